package com.galterex.client.render;

import com.galterex.config.AVConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Fully replaces the vanilla overlay crosshair with an GalteRex one that
 * supports style (cross/gap/circle/dot), color, size and thickness. When
 * disabled it is a no-op and the vanilla crosshair returns.
 */
public class CustomCrosshair {
    public static final CustomCrosshair INSTANCE = new CustomCrosshair();

    @SubscribeEvent
    public void cancelVanilla(RenderGuiLayerEvent.Pre event) {
        if (!AVConfig.CUSTOM_CROSSHAIR.get()) return;
        // Cancel the vanilla crosshair layer; we re-draw the crosshair ourselves
        // in onRenderGui.
        if (event.getName().equals(VanillaGuiLayers.CROSSHAIR)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onRenderGui(RenderGuiEvent.Post event) {
        if (!AVConfig.CUSTOM_CROSSHAIR.get()) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.options.hideGui || mc.player == null) return;
        if (mc.gui != null && mc.gui.getDebugOverlay().showDebugScreen()) return;
        if (!mc.options.getCameraType().isFirstPerson()) return;

        GuiGraphics g = event.getGuiGraphics();
        int cx = mc.getWindow().getGuiScaledWidth() / 2;
        int cy = mc.getWindow().getGuiScaledHeight() / 2;
        drawCrosshair(g, cx, cy, 1.0f);
    }

    public static void drawCrosshair(GuiGraphics g, int cx, int cy, float alpha) {
        int style = AVConfig.CROSSHAIR_STYLE.get();
        int r = AVConfig.CROSSHAIR_COLOR_R.get();
        int gr = AVConfig.CROSSHAIR_COLOR_G.get();
        int b = AVConfig.CROSSHAIR_COLOR_B.get();
        int a = (int) (alpha * 230);
        int color = (a << 24) | (r << 16) | (gr << 8) | b;
        int size = AVConfig.CROSSHAIR_SIZE.get().intValue();
        int t = Math.max(1, (int) Math.round(AVConfig.CROSSHAIR_THICKNESS.get()));

        switch (style) {
            case 0 -> { // classic cross
                g.fill(cx - size, cy - t / 2, cx + size + 1, cy + t / 2 + 1, color);
                g.fill(cx - t / 2, cy - size, cx + t / 2 + 1, cy + size + 1, color);
            }
            case 1 -> {// gapped cross
                int gap = 3;
                g.fill(cx - size, cy - t / 2, cx - gap, cy + t / 2 + 1, color);
                g.fill(cx + gap + 1, cy - t / 2, cx + size + 1, cy + t / 2 + 1, color);
                g.fill(cx - t / 2, cy - size, cx + t / 2 + 1, cy - gap, color);
                g.fill(cx - t / 2, cy + gap + 1, cx + t / 2 + 1, cy + size + 1, color);
                g.fill(cx - 1, cy - 1, cx + 2, cy + 2, color);
            }
            case 2 -> { // circle of dots
                int segs = 24;
                for (int i = 0; i < segs; i++) {
                    double ang = (Math.PI * 2 * i) / segs;
                    int x = cx + (int) Math.round(Math.cos(ang) * size);
                    int y = cy + (int) Math.round(Math.sin(ang) * size);
                    g.fill(x, y, x + t, y + t, color);
                }
                g.fill(cx - 1, cy - 1, cx + 2, cy + 2, color);
            }
            default -> // dot
                    g.fill(cx - t, cy - t, cx + t + 1, cy + t + 1, color);
        }
    }
}
