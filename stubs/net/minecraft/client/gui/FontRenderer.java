// Stand-in for the host (the game and its modding platform): text drawing, 6 px a character.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78256_a(String text) { return text.length() * 6; }

    public int func_78276_b(String text, int x, int y, int color) {
        Gui.DRAWN.add("text \"" + text + "\" at " + x + "," + y);
        return x + func_78256_a(text);
    }
}
