// Stand-in for the host (the game and its modding platform): the 16 dye colours.
package net.minecraft.item;

public enum EnumDyeColor {
    WHITE(0xFFFFFF), ORANGE(0xFF8000), MAGENTA(0xFF00FF), LIGHT_BLUE(0x80C0FF), YELLOW(0xFFFF00), LIME(0x80FF00),
    PINK(0xFFC0CB), GRAY(0x808080), SILVER(0xC0C0C0), CYAN(0x00FFFF), PURPLE(0x800080), BLUE(0x0000FF),
    BROWN(0x804000), GREEN(0x008000), RED(0xFF0000), BLACK(0x000000);

    private final int rgb;

    EnumDyeColor(int rgb) { this.rgb = rgb; }

    public int func_193350_e() { return rgb; }
}
