/*
 * Reads and writes private fields and calls a private method of EntityVillager and
 * ContainerMerchant through reflection. Each handle is resolved once, during class initialization,
 * and then wrapped in small typed static accessors. Every accessor turns IllegalAccessException,
 * or any ReflectiveOperationException for the method call, into IllegalStateException, so callers
 * never handle checked exceptions. findField is shared with other classes that need the same
 * SRG-then-MCP lookup.
 */
package com.example.customvillager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.village.Village;

final class VillagerAccess {

    /**
     * Handles are resolved in declaration order during static initialization. A single missing
     * name throws, which fails class initialization and makes every accessor unusable.
     */
    private static final Field BUYING_LIST = findField(EntityVillager.class, "buyingList", "field_70963_i");
    private static final Field TIME_UNTIL_RESET = findField(EntityVillager.class, "timeUntilReset", "field_70961_j");
    private static final Field NEEDS_INITIALIZATION = findField(EntityVillager.class, "needsInitilization", "field_70959_by");
    private static final Field CAREER_ID = findField(EntityVillager.class, "careerId", "field_175563_bv");
    private static final Field CAREER_LEVEL = findField(EntityVillager.class, "careerLevel", "field_175562_bw");
    private static final Field VILLAGE = findField(EntityVillager.class, "village", "field_70954_d");
    private static final Field LAST_BUYING_PLAYER = findField(EntityVillager.class, "lastBuyingPlayer", "field_82189_bL");
    /**
     * The method is looked up with no parameter types, so only a no-argument populateBuyingList
     * can resolve.
     */
    private static final Method POPULATE_BUYING_LIST = findMethod(EntityVillager.class, "populateBuyingList", "func_175554_cu");

    private static final Field CONTAINER_MERCHANT = findField(ContainerMerchant.class, "merchant", "field_75178_e");

    private VillagerAccess() {
    }

    static MerchantRecipeList getBuyingList(EntityVillager villager) {
        return (MerchantRecipeList) get(BUYING_LIST, villager);
    }

    /**
     * Stores the given list reference itself in the villager.
     */
    static void setBuyingList(EntityVillager villager, MerchantRecipeList list) {
        set(BUYING_LIST, villager, list);
    }

    static int getTimeUntilReset(EntityVillager villager) {
        return getInt(TIME_UNTIL_RESET, villager);
    }

    static boolean needsInitialization(EntityVillager villager) {
        try {
            return NEEDS_INITIALIZATION.getBoolean(villager);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setNeedsInitialization(EntityVillager villager, boolean value) {
        try {
            NEEDS_INITIALIZATION.setBoolean(villager, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static int getCareerId(EntityVillager villager) {
        return getInt(CAREER_ID, villager);
    }

    /**
     * The int is boxed for set, and Field.set unwraps it again for the primitive field.
     */
    static void setCareerId(EntityVillager villager, int careerId) {
        set(CAREER_ID, villager, careerId);
    }

    static int getCareerLevel(EntityVillager villager) {
        return getInt(CAREER_LEVEL, villager);
    }

    static void setCareerLevel(EntityVillager villager, int careerLevel) {
        set(CAREER_LEVEL, villager, careerLevel);
    }

    static Village getVillage(EntityVillager villager) {
        return (Village) get(VILLAGE, villager);
    }

    static UUID getLastBuyingPlayer(EntityVillager villager) {
        return (UUID) get(LAST_BUYING_PLAYER, villager);
    }

    /**
     * An exception thrown inside populateBuyingList arrives wrapped in InvocationTargetException,
     * a ReflectiveOperationException. It therefore surfaces as IllegalStateException, with the
     * original exception kept in the cause chain.
     */
    static void populateBuyingList(EntityVillager villager) {
        try {
            POPULATE_BUYING_LIST.invoke(villager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns whatever the container's merchant field holds, which may be null, so callers must
     * check for it.
     */
    static IMerchant getMerchant(ContainerMerchant container) {
        return (IMerchant) get(CONTAINER_MERCHANT, container);
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A boxed value for a primitive field is unwrapped by {@link Field#set}.
     */
    private static void set(Field field, Object owner, Object value) {
        try {
            field.set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int getInt(Field field, Object owner) {
        try {
            return field.getInt(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Example: for careerId, "field_175563_bv" is tried first and "careerId" second.
     * getDeclaredField sees only fields declared by owner itself, not inherited ones, and
     * setAccessible allows private access.
     */
    static Field findField(Class<?> owner, String mcpName, String srgName) {
        // Try the SRG name first, then the MCP name
        for (String name : new String[]{srgName, mcpName}) {
            try {
                Field field = owner.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        // The message names both candidates, so the log shows exactly which names were tried.
        throw new IllegalStateException(owner.getSimpleName() + " field not found: " + mcpName + " / " + srgName);
    }

    private static Method findMethod(Class<?> owner, String mcpName, String srgName) {
        // Uses the same search order as findField, SRG name first and MCP name second.
        for (String name : new String[]{srgName, mcpName}) {
            try {
                Method method = owner.getDeclaredMethod(name);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new IllegalStateException(owner.getSimpleName() + " method not found: " + mcpName + " / " + srgName);
    }
}
