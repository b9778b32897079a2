// Stand-in for the host (the game and its modding platform): blocks, a few of them registered by name.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;

public class Block {
    private static final Map<String, Block> REGISTRY = new HashMap<>();

    static {
        for (String name : new String[] {"air", "stone", "bookshelf", "anvil", "cauldron", "crafting_table", "brewing_stand"}) {
            REGISTRY.put("minecraft:" + name, new Block());
        }
    }

    private final IBlockState defaultState = () -> this;

    public static Block func_149684_b(String name) { return REGISTRY.get(new ResourceLocation(name).toString()); }

    public IBlockState func_176223_P() { return defaultState; }
}
