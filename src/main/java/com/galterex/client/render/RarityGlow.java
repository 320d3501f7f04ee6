package com.galterex.client.render;

import com.galterex.config.AVConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;

/** Item nadirligine gore cerceve / rainbow glow. */
public class RarityGlow {

    public static final RarityGlow INSTANCE = new RarityGlow();

    /** Zamana bagli rainbow renk uretir. */
    public static int rainbowColor(float speed) {
        // Taking millis modulo 100000 keeps float precision; the colour jumps once every 100 s. t
        // is in seconds times speed.
        float t = (System.currentTimeMillis() % 100000) / 1000.0f * speed;
        float r = (float) (Math.sin(t) * 0.5 + 0.5);
        // Offsets of about a third and two thirds of a cycle keep the three channels out of phase;
        // each channel ranges 0-255.
        float g = (float) (Math.sin(t + 2.094) * 0.5 + 0.5);
        float b = (float) (Math.sin(t + 4.188) * 0.5 + 0.5);
        int ri = (int) (r * 255), gi = (int) (g * 255), bi = (int) (b * 255);
        return 0xFF000000 | (ri << 16) | (gi << 8) | bi;
    }

    /** ItemStack icin glow rengini hesaplar (0 = none). */
    public static int colorFor(ItemStack stack) {
        // 0 means no outline, and drawOutline skips it.
        if (stack.isEmpty() || !AVConfig.RARITY_GLOW.get()) return 0;
        // The dragon egg is checked before rarity, so it wins; epic rainbow cycles at 0.7 times
        // the speed.
        if (AVConfig.RAINBOW_DRAGON_EGG.get() && stack.is(Items.DRAGON_EGG))
            return rainbowColor(AVConfig.RAINBOW_SPEED.get().floatValue());
        if (AVConfig.RAINBOW_EPIC.get() && stack.getRarity() == Rarity.EPIC)
            return rainbowColor(AVConfig.RAINBOW_SPEED.get().floatValue() * 0.7f);
        // Common and any other rarity get no outline.
        return switch (stack.getRarity()) {
            case UNCOMMON -> pack(AVConfig.GLOW_UNCOMMON_R.get(), AVConfig.GLOW_UNCOMMON_G.get(), AVConfig.GLOW_UNCOMMON_B.get());
            case RARE     -> pack(AVConfig.GLOW_RARE_R.get(), AVConfig.GLOW_RARE_G.get(), AVConfig.GLOW_RARE_B.get());
            case EPIC     -> pack(AVConfig.GLOW_EPIC_R.get(), AVConfig.GLOW_EPIC_G.get(), AVConfig.GLOW_EPIC_B.get());
            default       -> 0;
        };
    }

    private static int pack(int r, int g, int b) {
        // Alpha comes from config. Alpha 0 with black packs to 0, which means no outline.
        int a = AVConfig.GLOW_ALPHA.get();
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /** Verilen dikdortgenin etrafina cerceve cizer. */
    public static void drawOutline(GuiGraphics g, int x, int y, int w, int h, int color) {
        if (color == 0) return;
        // Thickness is at least 1. The four strips lie inside the rectangle and overlap at the
        // corners.
        int t = Math.max(1, AVConfig.GLOW_THICKNESS.get());
        g.fill(x, y, x + w, y + t, color);
        g.fill(x, y + h - t, x + w, y + h, color);
        g.fill(x, y, x + t, y + h, color);
        g.fill(x + w - t, y, x + w, y + h, color);
    }

    @SubscribeEvent
    public void onTooltip(RenderTooltipEvent.Pre event) {
        int color = colorFor(event.getItemStack());
        if (color == 0) return;
        // The tooltip's size as the game sums it: the widest line, and the heights less 2 for a
        // single line. The default positioner puts the box 12 right of and 12 above the mouse.
        int w = 0, h = event.getComponents().size() == 1 ? -2 : 0;
        for (ClientTooltipComponent c : event.getComponents()) {
            w = Math.max(w, c.getWidth(event.getFont()));
            h += c.getHeight();
        }
        // Just outside the game's 4-pixel frame, so the frame drawn after does not cover it.
        int pad = 4 + Math.max(1, AVConfig.GLOW_THICKNESS.get());
        drawOutline(event.getGraphics(), event.getX() + 12 - pad, event.getY() - 12 - pad, w + 2 * pad, h + 2 * pad, color);
    }
}
