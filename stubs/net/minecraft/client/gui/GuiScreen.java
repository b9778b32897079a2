// Stand-in for the host (the game and its modding platform): a screen.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected FontRenderer field_146289_q;
    protected RenderItem field_146296_j;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146296_j = mc.func_175599_af();
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() { }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) { }

    public void func_73876_c() { }

    protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException { }

    public void func_146274_d() throws IOException { }

    public void func_146281_b() { }

    public void func_146283_a(List<String> lines, int x, int y) { DRAWN.add("tooltip " + lines + " at " + x + "," + y); }

    /**
     * Here the tooltip is only the display name; the game uses the stack's full tooltip lines.
     */
    protected void func_146285_a(ItemStack stack, int x, int y) { func_146283_a(Collections.singletonList(stack.func_82833_r()), x, y); }
}
