package com.galterex.client.render;

import com.galterex.config.AVConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

/**
 * Visual hit markers. Draws a brief gapped-cross marker at the crosshair when the
 * local player attacks an entity. Listens to AttackEntityEvent.
 */
public class HitMarkers {
    public static final HitMarkers INSTANCE = new HitMarkers();

    private static long hitTime = 0;

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        if (!AVConfig.HIT_MARKERS.get()) return;
        if (event.getEntity().level().isClientSide()) {
            hitTime = System.currentTimeMillis();
        }
    }

    @SubscribeEvent
    public void onRender(RenderGuiEvent.Post event) {
        if (!AVConfig.HIT_MARKERS.get()) return;
        long dt = System.currentTimeMillis() - hitTime;
        if (dt > 250) return;
        Minecraft mc = Minecraft.getInstance();
        GuiGraphics g = event.getGuiGraphics();
        int cx = mc.getWindow().getGuiScaledWidth() / 2;
        int cy = mc.getWindow().getGuiScaledHeight() / 2;
        float a = 1.0f - (dt / 250f);
        int col = (int) (a * 220) << 24 | 0xFFFFFF;
        int s = 6;
        g.fill(cx - s - 4, cy - 1, cx - 4, cy + 1, col);
        g.fill(cx + 4, cy - 1, cx + s + 4, cy + 1, col);
        g.fill(cx - 1, cy - s - 4, cx + 1, cy - 4, col);
        g.fill(cx - 1, cy + 4, cx + 1, cy + s + 4, col);
    }
}
