// Stand-in for the host (the game and its modding platform): potion types: the five base ones and a few more.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class PotionType {
    public static final RegistryNamespaced<ResourceLocation, PotionType> field_185176_a = new RegistryNamespaced<>();

    static {
        for (String name : new String[] {"empty", "water", "mundane", "thick", "awkward", "night_vision", "invisibility", "swiftness", "healing"}) {
            field_185176_a.register(new ResourceLocation(name), new PotionType());
        }
    }
}
