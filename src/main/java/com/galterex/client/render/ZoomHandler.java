/*
 * Zooms the view while the zoom key is held by replacing the computed field of view, and lets the
 * scroll wheel narrow or widen that zoom. Shared static state records whether zoom is active, the
 * current zoomed FOV and the player's smooth-camera setting from before zoom began, so releasing
 * the key or turning zoom off restores it.
 */
package com.galterex.client.render;

import com.galterex.client.ClientEvents;
import com.galterex.config.AVConfig;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

public class ZoomHandler {
    public static final ZoomHandler INSTANCE = new ZoomHandler();
    private static boolean zooming = false;
    private static boolean wasSmooth = false;
    private static double currentFov = 16.0;

    @SubscribeEvent
    public void onFov(ViewportEvent.ComputeFov event) {
        try {
            if (!AVConfig.ZOOM.get()) {
                disable(); return;
            }
            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null || mc.options == null) return;
            if (ClientEvents.ZOOM_KEY.isDown()) {
                // Only the first frame of a key press saves the smooth-camera setting and resets
                // the FOV from config; later frames keep any scroll changes.
                if (!zooming) {
                    zooming = true;
                    wasSmooth = mc.options.smoothCamera;
                    if (AVConfig.ZOOM_SMOOTH_CAMERA.get()) mc.options.smoothCamera = true;
                    currentFov = AVConfig.ZOOM_FOV.get();
                }
                event.setFOV(currentFov);
            } else if (zooming) {
                disable();
            }
        } catch (Exception ignored) {}
    }

    @SubscribeEvent
    public void onScroll(InputEvent.MouseScrollingEvent event) {
        try {
            if (!AVConfig.ZOOM.get() || !zooming) return;
            double d = event.getScrollDeltaY();
            // Scrolling up narrows the view by 2.5 degrees, down by the configured minimum; for
            // example, 16 becomes 13.5. Scrolling down widens it up to the configured maximum.
            if (d > 0) currentFov = Math.max(AVConfig.ZOOM_MIN_FOV.get(), currentFov - 2.5);
            else if (d < 0) currentFov = Math.min(AVConfig.ZOOM_MAX_FOV.get(), currentFov + 2.5);
            // Cancelling keeps the game's own scroll handling from also acting while zoomed.
            event.setCanceled(true);
        } catch (Exception ignored) {}
    }

    private void disable() {
        // This guard makes repeated calls harmless and keeps wasSmooth from being written back
        // when no zoom was started.
        if (!zooming) return;
        zooming = false;
        try {
            Minecraft mc = Minecraft.getInstance();
            if (mc.options != null) mc.options.smoothCamera = wasSmooth;
        } catch (Exception ignored) {}
    }
}
