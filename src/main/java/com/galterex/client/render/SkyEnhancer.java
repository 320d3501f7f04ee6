/*
 * When enhanced sky is on, fog colour is shifted toward blue and the fog's far distance is scaled
 * by a config factor.
 */
package com.galterex.client.render;

import com.galterex.config.AVConfig;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

public class SkyEnhancer {

    public static final SkyEnhancer INSTANCE = new SkyEnhancer();

    @SubscribeEvent
    public void onFogColor(ViewportEvent.ComputeFogColor e) {
        if (!AVConfig.ENHANCED_SKY.get()) return;
        // For example, red 0.5 becomes 0.48, and blue 0.5 becomes 0.565, capped at 1.
        e.setRed(e.getRed() * 0.92f + 0.02f);
        e.setGreen(e.getGreen() * 0.94f + 0.03f);
        e.setBlue(Math.min(1f, e.getBlue() * 1.05f + 0.04f));
    }

    @SubscribeEvent
    public void onFog(ViewportEvent.RenderFog e) {
        if (!AVConfig.ENHANCED_SKY.get()) return;
        e.scaleFarPlaneDistance(AVConfig.FOG_DISTANCE_FACTOR.get().floatValue());
        // Cancelling the event is what makes the changed far distance take effect.
        e.setCanceled(true);
    }
}
