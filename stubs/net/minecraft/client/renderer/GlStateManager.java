// Stand-in for the host (the game and its modding platform): render state; nothing to set.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179131_c(float red, float green, float blue, float alpha) { }
}
