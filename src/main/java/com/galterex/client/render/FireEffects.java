package com.galterex.client.render;

import com.galterex.config.AVConfig;

/** Short fire – smaller flames. */
public class FireEffects {
    public static final FireEffects INSTANCE = new FireEffects();

    /** Whether short fire is enabled. */
    public static boolean isShortFire() {
        return AVConfig.SHORT_FIRE.get();
    }

    /** Scale factor for the flame. */
    public static float fireScale() {
        return AVConfig.FIRE_SCALE.get().floatValue();
    }
}
