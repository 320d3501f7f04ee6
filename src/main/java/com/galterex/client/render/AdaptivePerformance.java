package com.galterex.client.render;

import com.galterex.config.AVConfig;
import com.galterex.core.optimize.OptimizationCore;

import net.minecraft.client.CloudStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.ParticleStatus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;

/**
 * AdaptivePerformance adjusts graphics automatically based on the FPS reported by OptimizationCore.
 *
 * Behavior tiers driven by current FPS vs. target FPS:
 *   >= 95% of target : restore the user's own settings, captured while nothing here had changed them
 *   70–95%  of target : decreased particles, optionally shadows off
 *   45–70%  of target : render distance reduced by the mild cut, minimal particles, optional sim/shadow/cloud cuts
 *   < 45%   of target : render distance reduced by the hard cut, clouds off, etc.
 */
public class AdaptivePerformance {

    public static final AdaptivePerformance INSTANCE = new AdaptivePerformance();

    private static int originalRD = -1;
    private static int originalSD = -1;
    private static ParticleStatus originalParticles;
    private static boolean originalShadows;
    private static CloudStatus originalClouds;
    private static boolean forced = false;

    /** OptimizationCore counts frames, so it ticks once per rendered frame. */
    @SubscribeEvent
    public void onRenderFrame(RenderFrameEvent.Pre event) {
        OptimizationCore.tick();
    }

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        if (!AVConfig.ADAPTIVE_PERF.get()) {
            restore();
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        if (mc.options == null || mc.level == null) return;

        Options opt = mc.options;
        int fps = OptimizationCore.getFps();
        int target = AVConfig.TARGET_FPS.get();

        if (!forced) {
            originalRD = opt.renderDistance().get();
            originalSD = opt.simulationDistance().get();
            originalParticles = opt.particles().get();
            originalShadows = opt.entityShadows().get();
            originalClouds = opt.cloudStatus().get();
        }

        if (fps >= target * 0.95) { restore(); return; }

        if (fps >= target * 0.7) {
            forced = true;
            if (AVConfig.REDUCE_SHADOWS_UNDER_LOAD.get()) opt.entityShadows().set(false);
            if (originalParticles == ParticleStatus.ALL) opt.particles().set(ParticleStatus.DECREASED);
            return;
        }

        if (fps >= target * 0.45) {
            forced = true;
            int cut = AVConfig.ADAPTIVE_MILD_CUT.get();
            if (AVConfig.AGGRESSIVE_ADAPTIVE.get()) cut += 1;
            opt.renderDistance().set(Math.min(originalRD, Math.max(5, originalRD - cut)));
            if (AVConfig.REDUCE_SIM_DIST_UNDER_LOAD.get()) opt.simulationDistance().set(Math.max(4, originalSD - 2));
            opt.particles().set(ParticleStatus.MINIMAL);
            if (AVConfig.REDUCE_SHADOWS_UNDER_LOAD.get()) opt.entityShadows().set(false);
            if (AVConfig.REDUCE_CLOUDS_UNDER_LOAD.get() && originalClouds != CloudStatus.OFF) opt.cloudStatus().set(CloudStatus.FAST);
            return;
        }

        forced = true;
        int cut = AVConfig.ADAPTIVE_HARD_CUT.get();
        opt.renderDistance().set(Math.min(originalRD, Math.max(4, originalRD - cut)));
        if (AVConfig.REDUCE_SIM_DIST_UNDER_LOAD.get()) opt.simulationDistance().set(Math.max(4, originalSD - 4));
        opt.particles().set(ParticleStatus.MINIMAL);
        if (AVConfig.REDUCE_SHADOWS_UNDER_LOAD.get()) opt.entityShadows().set(false);
        if (AVConfig.REDUCE_CLOUDS_UNDER_LOAD.get()) opt.cloudStatus().set(CloudStatus.OFF);
    }

    private void restore() {
        if (!forced) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.options != null && originalRD >= 0) {
            mc.options.renderDistance().set(originalRD);
            mc.options.simulationDistance().set(originalSD);
            mc.options.particles().set(originalParticles);
            mc.options.entityShadows().set(originalShadows);
            mc.options.cloudStatus().set(originalClouds);
            forced = false;
        }
    }

    public static int getFps() { return OptimizationCore.getFps(); }
}
