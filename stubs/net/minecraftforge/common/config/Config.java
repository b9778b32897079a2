// Stand-in for the host (the game and its modding platform): marks a config class; nothing is read from a file, the defaults stand.
package net.minecraftforge.common.config;

public @interface Config {
    String modid();

    String name() default "";

    @interface Comment {
        String[] value();
    }
}
