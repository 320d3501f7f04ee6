/*
 * Sets client gamma each tick through three modes, in priority order. Fullbright sets gamma 16 and
 * keeps a night vision effect on. A brightness boost sets a configured gamma. Dynamic light raises
 * gamma while a light-giving item is held. originalGamma records the user's value on any tick that
 * begins with neither fbOn nor held set, and it is written back when a mode ends.
 */
package com.galterex.client.render;

import com.galterex.config.AVConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public class LightingEffects {

    public static final LightingEffects INSTANCE = new LightingEffects();

    /**
     * -1 until the first tick. Each tick stores the user's own gamma while nothing here holds
     * gamma (fbOn, held), so a change the user makes then is kept.
     */
    private static double originalGamma = -1.0;
    private static boolean fbOn = false;
    /** The brightness boost or a held light has set gamma. */
    private static boolean held = false;

    @SubscribeEvent
    public void onTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.options == null) return;
        if (!fbOn && !held) originalGamma = mc.options.gamma().get();

        // Tam Aydınlık (Fullbright) — gamma + night vision
        boolean fb = false;
        try { fb = AVConfig.FULLBRIGHT.get(); } catch (Exception ignored) {}
        if (fb) {
            // If setting 16 throws, gamma is set to 1.0 instead.
            try { mc.options.gamma().set(16.0); } catch (Exception e) { mc.options.gamma().set(1.0); }
            // A 40-tick effect is reapplied every tick, so it never expires while fullbright stays
            // on. Particles and the icon are off.
            if (mc.player != null) mc.player.addEffect(
                    new MobEffectInstance(MobEffects.NIGHT_VISION, 40, 0, false, false, false));
            fbOn = true;
            return;
        }
        if (fbOn) {
            // Falls back to 1.0 if no gamma was ever recorded.
            mc.options.gamma().set(originalGamma >= 0 ? originalGamma : 1.0);
            if (mc.player != null) mc.player.removeEffect(MobEffects.NIGHT_VISION);
            fbOn = false;
        }

        if (AVConfig.BRIGHTNESS_BOOST.get()) {
            mc.options.gamma().set(AVConfig.BRIGHTNESS_GAMMA.get());
            // Setting held stops the next tick from recording the boosted value as the user's
            // gamma.
            held = true;
            return;
        }

        if (AVConfig.DYNAMIC_LIGHT.get() && mc.player != null) {
            boolean lit = isLight(mc.player.getMainHandItem()) || isLight(mc.player.getOffhandItem());
            // Gamma is raised to at least 1.2 and a higher user value is kept. A user gamma of 0.5
            // becomes 1.2, while 1.5 stays 1.5.
            mc.options.gamma().set(lit ? Math.max(originalGamma, 1.2) : originalGamma);
            held = lit;
        } else {
            // With no mode active, this writes back the gamma just recorded at the start of the
            // tick.
            mc.options.gamma().set(originalGamma);
            held = false;
        }
    }

    private boolean isLight(ItemStack s) {
        if (s.isEmpty()) return false;
        return s.is(Items.TORCH) || s.is(Items.SOUL_TORCH) || s.is(Items.LANTERN)
                || s.is(Items.SOUL_LANTERN) || s.is(Items.GLOWSTONE) || s.is(Items.SHROOMLIGHT)
                || s.is(Items.JACK_O_LANTERN) || s.is(Items.GLOW_BERRIES)
                || s.is(Items.LAVA_BUCKET);
    }
}
