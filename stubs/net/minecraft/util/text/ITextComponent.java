// Stand-in for the host (the game and its modding platform): a chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150260_c();
}
