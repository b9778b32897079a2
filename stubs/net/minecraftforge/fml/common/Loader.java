// Stand-in for the host (the game and its modding platform): the loader: does the platform's part for one mod class.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.config.Configurator;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    private static Loader instance;
    private final File configDir;

    private Loader(File configDir) { this.configDir = configDir; }

    public static Loader instance() { return instance; }

    public File getConfigDir() { return configDir; }

    public static Object load(Class<?> modClass, File configDir, Side side) throws Exception {
        Configurator.setRootLevel(Level.INFO);
        instance = new Loader(configDir);
        String modid = modClass.getAnnotation(Mod.class).modid();
        if (side.isClient()) {
            new Minecraft().resourceManager.domains.add(modid);
            Minecraft.func_71410_x().refreshResources();
        }
        Object mod = modClass.newInstance();
        // Only class files directly in the mod class's own folder are checked for subscribers, not
        // subpackages, whereas Forge finds annotated classes anywhere in the mod.
        String[] files = new File(modClass.getResource(modClass.getSimpleName() + ".class").toURI()).getParentFile().list();
        Arrays.sort(files);
        for (String file : files) {
            Class<?> type = file.endsWith(".class")
                    ? Class.forName(modClass.getPackage().getName() + "." + file.replace(".class", ""), false, modClass.getClassLoader()) : Object.class;
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        handle(mod, new FMLPreInitializationEvent(LogManager.getLogger(modid)));
        // Only the villager profession registry event is posted, whereas Forge posts one for each
        // of its registries.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.VILLAGER_PROFESSIONS));
        handle(mod, new FMLInitializationEvent(side));
        return mod;
    }

    private static void handle(Object mod, Object event) throws ReflectiveOperationException {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                method.invoke(mod, event);
            }
        }
    }
}
