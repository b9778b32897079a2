// Stand-in for the host (the game and its modding platform): drawing; nothing is drawn, each call adds a line saying what it drew to DRAWN.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class Gui {
    public static final List<String> DRAWN = new ArrayList<>();

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        DRAWN.add(String.format("rect %d,%d to %d,%d color %08X", left, top, right, bottom, color));
    }

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        DRAWN.add("texture " + u + "," + v + " " + width + "x" + height + " at " + x + "," + y);
    }
}
