// Stand-in for the host (the game and its modding platform): the client: its player, world and screen, resources and language; tasks run at once.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft implements IThreadListener {
    private static Minecraft instance;
    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
    private final LanguageManager languageManager = new LanguageManager();
    private final RenderItem renderItem = new RenderItem();

    public Minecraft() {
        instance = this;
        resourceManager.func_110542_a(languageManager);
    }

    public static Minecraft func_71410_x() { return instance; }

    public IResourceManager func_110442_L() { return resourceManager; }

    public LanguageManager func_135016_M() { return languageManager; }

    public RenderItem func_175599_af() { return renderItem; }

    public void refreshResources() { resourceManager.reload(); }

    @Override
    public void func_152344_a(Runnable task) { task.run(); }

    public void func_147108_a(GuiScreen screen) {
        GuiOpenEvent event = new GuiOpenEvent(screen);
        MinecraftForge.EVENT_BUS.post(event);
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = event.getGui();
        if (field_71462_r != null) {
            // The size is always 427 by 240 here, not the scaled window size, and cancelling
            // GuiOpenEvent does not stop the change.
            field_71462_r.func_146280_a(this, 427, 240);
        }
    }
}
