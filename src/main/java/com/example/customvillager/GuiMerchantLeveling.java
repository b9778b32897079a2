/*
 * Draws the merchant trade screen with the villager's level in the title and an XP progress bar
 * under it, using the leveling data stored for this container's window id. When no matching data
 * is held, the foreground falls back to the parent's drawing and no tooltip is shown. The bar
 * shows current progress toward the next level plus a lighter preview of the XP the selected trade
 * would add. Hovering the bar lists the level, XP and trade XP. Closing the screen drops the
 * stored data for its window.
 */
package com.example.customvillager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The merchant trade screen with the leveling level shown in the title and a progress
 * bar under it.
 */
@SideOnly(Side.CLIENT)
public class GuiMerchantLeveling extends GuiMerchant {

    private static final int BAR_X = 36;
    private static final int BAR_Y = 16;
    private static final int BAR_WIDTH = 100;
    private static final int BAR_HEIGHT = 5;
    static final int COLOR_BORDER = 0xFF262626;
    private static final int COLOR_EMPTY = 0xFF4E4E4E;
    private static final int COLOR_FILL = 0xFF5DB33C;
    private static final int COLOR_PREVIEW = 0xFFA6E87C;
    static final int COLOR_TEXT = 0x404040;

    /**
     * The selected trade index is private in the parent screen, so it is read by reflection, found
     * under either of two field names.
     */
    static final Field SELECTED_RECIPE =
            VillagerAccess.findField(GuiMerchant.class, "selectedMerchantRecipe", "field_147041_z");

    public GuiMerchantLeveling(InventoryPlayer inventory, IMerchant merchant, World world) {
        super(inventory, merchant, world);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // The stored data is used only if it matches this container's window id, so data from
        // another merchant window is never shown here.
        ClientLevelingData data = ClientLevelingData.forWindow(field_147002_h.field_75152_c);
        if (data == null) {
            super.func_146979_b(mouseX, mouseY);
            return;
        }

        String title = I18n.func_135052_a(
                "customvillager.merchant.title",
                func_147035_g().func_145748_c_().func_150260_c(),
                levelName(data.level));
        field_146289_q.func_78276_b(title,
                field_146999_f / 2 - field_146289_q.func_78256_a(title) / 2, 6, COLOR_TEXT);
        // The inventory label sits 94 pixels above the bottom edge of the panel.
        field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, field_147000_g - 96 + 2, COLOR_TEXT);

        // A maxed villager gets no preview, since it can gain no more progress.
        drawXpBar(BAR_X, BAR_Y, BAR_WIDTH, data, data.maxed ? 0 : selectedTradeXp(data));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        ClientLevelingData data = ClientLevelingData.forWindow(field_147002_h.field_75152_c);
        // The tooltip is drawn after the full screen, so it appears on top.
        if (data != null && func_146978_c(BAR_X, BAR_Y, BAR_WIDTH, BAR_HEIGHT, mouseX, mouseY)) {
            func_146283_a(xpTooltip(data, selectedTradeXp(data)), mouseX, mouseY);
        }
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        // This clears only data tagged with this window id, so data already replaced for a newer
        // window is kept.
        ClientLevelingData.clear(field_147002_h.field_75152_c);
    }

    static void drawXpBar(int x, int y, int width, ClientLevelingData data, int previewXp) {
        int innerWidth = width - 2;
        // The inner width excludes the one-pixel border on each side.
        int filled = data.maxed ? innerWidth : progressWidth(data.xp, data, innerWidth);
        int preview = data.maxed ? filled : progressWidth(data.xp + previewXp, data, innerWidth);

        Gui.func_73734_a(x, y, x + width, y + BAR_HEIGHT, COLOR_BORDER);
        Gui.func_73734_a(x + 1, y + 1, x + width - 1, y + BAR_HEIGHT - 1, COLOR_EMPTY);
        if (preview > filled) {
            Gui.func_73734_a(x + 1 + filled, y + 1, x + 1 + preview, y + BAR_HEIGHT - 1, COLOR_PREVIEW);
        }
        if (filled > 0) {
            Gui.func_73734_a(x + 1, y + 1, x + 1 + filled, y + BAR_HEIGHT - 1, COLOR_FILL);
        }
        // Resets the GL colour to opaque white so the last rectangle's colour does not tint later
        // drawing.
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
    }

    static List<String> xpTooltip(ClientLevelingData data, int previewXp) {
        List<String> lines = new ArrayList<>();
        lines.add(levelName(data.level));
        if (data.maxed) {
            lines.add(I18n.func_135052_a("customvillager.leveling.gui.max"));
        } else {
            lines.add(I18n.func_135052_a("customvillager.leveling.gui.xp",
                    data.xp, data.xpNextLevel));
            // The trade line appears only when the selected trade gives XP, so an index of -1 or
            // one out of range shows nothing.
            if (previewXp > 0) {
                lines.add(I18n.func_135052_a("customvillager.leveling.gui.trade", previewXp));
            }
        }
        return lines;
    }

    static String levelName(int level) {
        // Levels 1 to 5 have their own keys; any other level, such as 7, uses the generic key with
        // the number filled in.
        return level >= 1 && level <= 5
                ? I18n.func_135052_a("customvillager.level." + level)
                : I18n.func_135052_a("customvillager.level.n", level);
    }

    private static int progressWidth(int xp, ClientLevelingData data, int innerWidth) {
        int levelSpan = data.xpNextLevel - data.xpCurrentLevel;
        // A span of zero or less would divide by zero or invert the bar.
        if (levelSpan <= 0) {
            return innerWidth; // degenerate curve: full bar
        }
        // Multiplying before dividing keeps integer precision, e.g. width 98, thresholds 10 and
        // 70, xp 40 gives 98*30/60 = 49. The clamp keeps XP outside the level's range within the
        // bar.
        return MathHelper.func_76125_a(innerWidth * (xp - data.xpCurrentLevel) / levelSpan, 0, innerWidth);
    }

    private int selectedTradeXp(ClientLevelingData data) {
        return data.tradeXp(selectedIndex());
    }

    /** The index of the selected trade; -1 if it cannot be read, which has no trade XP. */
    int selectedIndex() {
        try {
            return SELECTED_RECIPE.getInt(this);
        } catch (IllegalAccessException e) {
            return -1;
        }
    }
}
