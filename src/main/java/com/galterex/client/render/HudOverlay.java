/*
 * Draws up to four HUD widgets after the game GUI each frame: a coordinate readout, the biome
 * name, durability bars for the four armor slots at the right edge, and potion timers in the top
 * right. Each widget has its own config switch, position, scale and colour values. Nothing is
 * drawn while the static screenshot flag is set, the GUI is hidden, there is no player, or the
 * debug screen is open. The instance must be registered on the event bus for onRender to run.
 */
package com.galterex.client.render;

import com.galterex.config.AVConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/** HUD overlay: koordinat, biyom, zirh ve iksir bilgileri; ekran goruntusu icin gizlenebilir. */
public class HudOverlay {

    public static final HudOverlay INSTANCE = new HudOverlay();
    /**
     * Static, so one flag serves the whole class. It stays set until setHideHud(false) is called.
     */
    private static boolean hideForScreenshot = false;

    public static void setHideHud(boolean hide) { hideForScreenshot = hide; }
    public static boolean isHudHidden() { return hideForScreenshot; }

    @SubscribeEvent
    public void onRender(RenderGuiEvent.Post event) {
        if (hideForScreenshot) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.options.hideGui) return;
        if (mc.gui != null && mc.gui.getDebugOverlay().showDebugScreen()) return;

        GuiGraphics g = event.getGuiGraphics();
        // GUI drawing uses scaled units. For example, a 1920-wide window at GUI scale 2 gives sw
        // 960.
        int sw = mc.getWindow().getGuiScaledWidth();
        int sh = mc.getWindow().getGuiScaledHeight();

        // ── Koordinat HUD ──
        if (AVConfig.COORD_HUD.get()) {
            int x = AVConfig.COORD_X.get(), y = AVConfig.COORD_Y.get();
            float sc = AVConfig.COORD_SCALE.get().floatValue();
            int color = rgb(AVConfig.COORD_COLOR_R.get(), AVConfig.COORD_COLOR_G.get(), AVConfig.COORD_COLOR_B.get());
            String text = String.format("XYZ %.1f %.1f %.1f", mc.player.getX(), mc.player.getY(), mc.player.getZ());
            drawScaled(g, mc, text, x, y, sc, color);
        }

        // ── Biyom gostergesi ──
        if (AVConfig.BIOME_HUD.get()) {
            Holder<Biome> holder = mc.player.level().getBiome(mc.player.blockPosition());
            // A biome with no registry key shows "unknown". Otherwise the key path is shown with
            // underscores as spaces, so dark_forest becomes "dark forest".
            String biome = holder.unwrapKey().map(k -> k.location().getPath().replace('_', ' ')).orElse("unknown");
            int bx = AVConfig.BIOME_X.get(), by = AVConfig.BIOME_Y.get();
            // A negative config value means automatic placement. The text is centred using its
            // unscaled font width, so sw 960 with a 60-wide name gives bx 450. The y position is
            // 50 above the bottom.
            if (bx < 0) bx = sw / 2 - mc.font.width(biome) / 2;
            if (by < 0) by = sh - 50;
            float sc = AVConfig.BIOME_SCALE.get().floatValue();
            int color = rgb(AVConfig.BIOME_COLOR_R.get(), AVConfig.BIOME_COLOR_G.get(), AVConfig.BIOME_COLOR_B.get());
            drawScaled(g, mc, biome, bx, by, sc, color);
        }

        // ── Zirh çubuklari ──
        if (AVConfig.ARMOR_HUD.get()) {
            // Four rows at 14-pixel steps span 56 pixels, starting 36 above the vertical centre.
            int ax = sw - 12, ay = sh / 2 - 36;
            EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
            for (EquipmentSlot slot : slots) {
                ItemStack stack = mc.player.getItemBySlot(slot);
                if (!stack.isEmpty() && stack.isDamageableItem()) {
                    // This is the fraction of durability left. Math.max(1, …) prevents division by
                    // zero when max damage is 0. For example, damage 300 of 400 gives 0.25, which
                    // is red because amber needs more than 0.25.
                    float pct = 1.0F - (float) stack.getDamageValue() / Math.max(1, stack.getMaxDamage());
                    int h = 10;
                    int col = pct > 0.5F ? 0xFF55FF55 : pct > 0.25F ? 0xFFFFAA00 : 0xFFFF5555;
                    g.fill(ax, ay, ax + 4, ay + h, 0x88000000);
                    // The coloured part fills from the bottom over the dark background. At pct
                    // 0.25 the top offset is (int)(10*0.75)=7, leaving 3 pixels coloured.
                    g.fill(ax, ay + (int) (h * (1.0F - pct)), ax + 4, ay + h, col);
                }
                // This advances for empty or undamageable slots too, so each slot keeps a fixed
                // row.
                ay += 14;
            }
        }

        // ── Iksir zamanlayicilari ──
        if (AVConfig.POTION_TIMERS.get()) {
            int py = 4;
            for (MobEffectInstance eff : mc.player.getActiveEffects()) {
                // Durations are in ticks, at 20 per second. For example, 1250 ticks gives 62
                // seconds, shown as 1:02.
                int sec = eff.getDuration() / 20;
                String name = eff.getDescriptionId();
                // The label is the last dot-separated part of the translation key, not a
                // translated name.
                String label = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : name;
                String t = label + " " + sec / 60 + ":" + String.format("%02d", sec % 60);
                // Text is right-aligned 6 pixels from the screen edge. Rows go down 10 pixels at a
                // time, starting at y 4.
                g.drawString(mc.font, t, sw - 6 - mc.font.width(t), py, 0xFFE0E0FF, true);
                py += 10;
            }
        }
    }

    private void drawScaled(GuiGraphics g, Minecraft mc, String text, int x, int y, float scale, int color) {
        // At scale 1 the text is drawn directly. Otherwise the pose is translated before scaling,
        // so the position itself is not scaled, and push/pop restores the pose for later drawing.
        if (scale == 1f) { g.drawString(mc.font, text, x, y, color, true); return; }
        g.pose().pushPose();
        g.pose().translate(x, y, 0);
        g.pose().scale(scale, scale, 1f);
        g.drawString(mc.font, text, 0, 0, color, true);
        g.pose().popPose();
    }

    /**
     * Alpha is forced to full. A channel above 255 would spill into the next channel's bits.
     */
    private int rgb(int r, int g, int b) { return 0xFF000000 | (r << 16) | (g << 8) | b; }
}
