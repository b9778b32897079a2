package com.example.customvillager;

import java.io.IOException;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * The merchant trade screen with a scrollable list of all trades in a panel left of the
 * vanilla trade area; clicking a row selects that trade and has the server fill the payment
 * slots. The level title, the XP bar and its tooltip come from {@link GuiMerchantLeveling}.
 */
@SideOnly(Side.CLIENT)
public class GuiMerchantModern extends GuiMerchantLeveling {

    private static final int PANEL_WIDTH = 80;
    private static final int PANEL_PADDING = 4;
    private static final int ROW_HEIGHT = 20;
    /** Row-relative x of the first payment, the second payment, the arrow and the result. */
    private static final int BUY_X = 4;
    private static final int BUY2_X = 22;
    private static final int ARROW_X = 41;
    private static final int SELL_X = 57;
    private static final int ITEM_SIZE = 16;
    private static final int COLOR_PANEL = 0xFFC6C6C6;
    private static final int COLOR_SELECTED = 0xFF8B8B8B;
    private static final int COLOR_USED_UP = 0x80FF0000;

    private final TradeListMerchant merchant;
    /**
     * Index of the first visible row; package-private so tests can scroll without a mouse.
     */
    int scroll;

    public GuiMerchantModern(InventoryPlayer inventory, TradeListMerchant merchant, World world) {
        super(inventory, merchant, world);
        this.merchant = merchant;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The vanilla code sees no trade list, so it draws no single trade of its own.
        merchant.hideRecipes = true;
        try {
            super.func_73863_a(mouseX, mouseY, partialTicks);
        } finally {
            merchant.hideRecipes = false;
        }
        drawPanel();

        // The item tooltip last, so it sits on top of the panel.
        ItemStack hovered = itemAt(mouseX, mouseY);
        if (!hovered.func_190926_b()) {
            func_146285_a(hovered, mouseX, mouseY);
        }
    }

    @Override
    public void func_73876_c() {
        // Keeps the vanilla update from stepping its own selected trade.
        merchant.hideRecipes = true;
        try {
            super.func_73876_c();
        } finally {
            merchant.hideRecipes = false;
        }
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();
        // One row per wheel notch, whatever the notch size.
        if (wheel != 0) {
            scroll = MathHelper.func_76125_a(scroll - Integer.signum(wheel), 0, maxScroll());
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException {
        int index = button == 0 ? rowAt(mouseX, mouseY) : -1;
        if (index < 0) {
            super.func_73864_a(mouseX, mouseY, button);
            return;
        }
        // Selected on the client for the XP preview and the result slot, and on the server, which
        // also fills the payment slots.
        try {
            SELECTED_RECIPE.setInt(this, index);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        ((ContainerMerchant) field_147002_h).func_75175_c(index);
        LevelingNetwork.CHANNEL.sendToServer(new SelectTradeMessage(index));
    }

    /**
     * The recipe index of the panel row under the point (screen coordinates, scroll included),
     * or -1 when the point is on no row.
     */
    int rowAt(int mouseX, int mouseY) {
        int x = mouseX - panelLeft();
        int y = mouseY - field_147009_r - PANEL_PADDING;
        if (x < 0 || x >= PANEL_WIDTH || y < 0 || y / ROW_HEIGHT >= visibleRows()) {
            return -1;
        }
        int index = scroll + y / ROW_HEIGHT;
        return index < recipeCount() ? index : -1;
    }

    private void drawPanel() {
        MerchantRecipeList recipes = merchant.recipes();
        int count = recipeCount();
        int rows = visibleRows();
        // The list may have shrunk since the last scroll.
        scroll = MathHelper.func_76125_a(scroll, 0, maxScroll());
        int left = panelLeft();
        int top = field_147009_r;
        Gui.func_73734_a(left, top, left + PANEL_WIDTH, top + field_147000_g, COLOR_BORDER);
        Gui.func_73734_a(left + 1, top + 1, left + PANEL_WIDTH - 1, top + field_147000_g - 1, COLOR_PANEL);

        int selected = selectedIndex();
        for (int row = 0; row < rows && scroll + row < count; row++) {
            int index = scroll + row;
            MerchantRecipe recipe = recipes.get(index);
            int y = top + PANEL_PADDING + row * ROW_HEIGHT;
            // Row marks go under the items: the selection, then a used-up trade's red.
            if (index == selected) {
                Gui.func_73734_a(left + 2, y, left + PANEL_WIDTH - 2, y + ROW_HEIGHT, COLOR_SELECTED);
            }
            if (recipe.func_82784_g()) {
                Gui.func_73734_a(left + 2, y, left + PANEL_WIDTH - 2, y + ROW_HEIGHT, COLOR_USED_UP);
            }
            drawItem(recipe.func_77394_a(), left + BUY_X, y + 2);
            if (recipe.func_77398_c()) {
                drawItem(recipe.func_77396_b(), left + BUY2_X, y + 2);
            }
            field_146289_q.func_78276_b("->", left + ARROW_X, y + 6, COLOR_TEXT);
            drawItem(recipe.func_77397_d(), left + SELL_X, y + 2);
        }

        // Colour is reset to opaque white so later drawing is not tinted by these fills.
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
    }

    private void drawItem(ItemStack stack, int x, int y) {
        field_146296_j.func_180450_b(stack, x, y);
        // The overlay draws the count, which a trade needs.
        field_146296_j.func_175030_a(field_146289_q, stack, x, y);
    }

    /** The item of the panel row under the point, or the empty stack. */
    private ItemStack itemAt(int mouseX, int mouseY) {
        int index = rowAt(mouseX, mouseY);
        if (index < 0) {
            return ItemStack.field_190927_a;
        }
        MerchantRecipe recipe = merchant.recipes().get(index);
        int x = mouseX - panelLeft();
        if (x >= BUY_X && x < BUY_X + ITEM_SIZE) {
            return recipe.func_77394_a();
        }
        if (x >= BUY2_X && x < BUY2_X + ITEM_SIZE && recipe.func_77398_c()) {
            return recipe.func_77396_b();
        }
        if (x >= SELL_X && x < SELL_X + ITEM_SIZE) {
            return recipe.func_77397_d();
        }
        return ItemStack.field_190927_a;
    }

    private int panelLeft() {
        return field_147003_i - PANEL_WIDTH;
    }

    private int visibleRows() {
        return (field_147000_g - 2 * PANEL_PADDING) / ROW_HEIGHT;
    }

    private int recipeCount() {
        // The list is null until the server's copy arrives.
        MerchantRecipeList recipes = merchant.recipes();
        return recipes == null ? 0 : recipes.size();
    }

    private int maxScroll() {
        return Math.max(0, recipeCount() - visibleRows());
    }

}
