// Stand-in for the host (the game and its modding platform): item drawing.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public void func_180450_b(ItemStack stack, int x, int y) {
        if (!stack.func_190926_b()) {
            Gui.DRAWN.add("item " + stack.func_82833_r() + " at " + x + "," + y);
        }
    }

    /**
     * Only the count is drawn; the game also draws durability and cooldown bars.
     */
    public void func_175030_a(FontRenderer font, ItemStack stack, int x, int y) {
        if (stack.func_190916_E() != 1) {
            font.func_78276_b(String.valueOf(stack.func_190916_E()), x + 17 - font.func_78256_a(String.valueOf(stack.func_190916_E())), y + 9, 0xFFFFFF);
        }
    }
}
