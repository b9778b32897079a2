// Stand-in for the host (the game and its modding platform): a screen over a container: background, then the foreground layer (relative to guiLeft/guiTop).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;
    public Container field_147002_h;

    public GuiContainer(Container container) { field_147002_h = container; }

    @Override
    public void func_73866_w_() {
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Unlike the game's screen, this draws no slots, buttons or tooltips between the layers.
        func_146976_a(partialTicks, mouseX, mouseY);
        func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) { }

    protected boolean func_146978_c(int x, int y, int width, int height, int mouseX, int mouseY) {
        int relX = mouseX - field_147003_i;
        int relY = mouseY - field_147009_r;
        // Exact bounds here, while the game widens the region by one pixel on each side.
        return relX >= x && relX < x + width && relY >= y && relY < y + height;
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) {
            field_146297_k.field_71439_g.closeScreen();
        }
    }
}
