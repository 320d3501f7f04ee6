/*
 * Client-side frame counter and AVConfig-driven culling rules. tick is meant to run once per frame
 * and turns the calls seen in each wall-clock second into measuredFps, which shouldRenderEntity
 * and getParticleBudget both use to tighten their limits the further it falls below TARGET_FPS.
 * All state is static and shared, so the rate lags by up to a second and reads 120 until the first
 * full second has passed.
 */
package com.galterex.core.optimize;

import com.galterex.config.AVConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public final class OptimizationCore {
    private static int measuredFps = 120;
    private static long lastSecond = System.currentTimeMillis();
    private static int framesThisSecond = 0;

    private OptimizationCore() {}

    public static void tick() {
        framesThisSecond++;
        long now = System.currentTimeMillis();
        // A window closes on the first call 1000 ms or more after the last one, and the calls
        // counted in it become the new rate; for example, 58 calls over 1003 ms gives 58.
        if (now - lastSecond >= 1000L) {
            measuredFps = framesThisSecond;
            framesThisSecond = 0;
            lastSecond = now;
        }
    }

    public static int getFps() { return measuredFps; }

    public static boolean shouldRenderEntity(Entity entity, Vec3 cameraPos) {
        if (!AVConfig.ENTITY_CULLING.get()) return true;
        if (entity == null) return false;

        Minecraft mc = Minecraft.getInstance();
        // The local player, and any entity while no player exists, stays visible; past this point
        // mc.player is non-null, which the look test relies on.
        if (mc.player == null || entity == mc.player) return true;

        double maxDist = AVConfig.ENTITY_DISTANCE.get();
        int fps = measuredFps;
        int target = AVConfig.TARGET_FPS.get();

        // The distance shrinks in steps as fps drops; with target 60 and fps 30, 30 is not below
        // 24 but is below 36, so maxDist is halved.
        if (fps < target * 0.40) maxDist *= 0.35;
        else if (fps < target * 0.60) maxDist *= 0.50;
        else if (fps < target * 0.80) maxDist *= 0.70;
        else if (fps < target * 0.95) maxDist *= 0.85;

        if (entity instanceof ItemEntity && AVConfig.CULL_ITEM_ENTITIES.get()) {
            maxDist = Math.min(maxDist, AVConfig.ITEM_ENTITY_DISTANCE.get());
        }

        // Orbs get 80% of the item distance, still capped by the fps-scaled limit.
        if (entity instanceof ExperienceOrb && AVConfig.CULL_XP_ORBS.get()) {
            maxDist = Math.min(maxDist, AVConfig.ITEM_ENTITY_DISTANCE.get() * 0.8);
        }

        double dx = entity.getX() - cameraPos.x;
        double dy = entity.getY() - cameraPos.y;
        double dz = entity.getZ() - cameraPos.z;
        // Squared distances avoid a square root; the 144, 64 and 256 thresholds below are 12, 8
        // and 16 blocks squared.
        double distSq = dx * dx + dy * dy + dz * dz;
        double maxSq = maxDist * maxDist;

        if (distSq > maxSq) return false;

        if (AVConfig.VERTICAL_CULL.get()) {
            double vh = AVConfig.VERTICAL_CULL_HEIGHT.get();
            if (Math.abs(dy) > vh && distSq > 144.0) return false;
        }

        // dot is the cosine of the angle between the view direction and the unit vector to the
        // entity; entities further off-axis than the configured cosine are hidden, but only beyond
        // 8 blocks.
        if (AVConfig.LOOK_CULLING.get() && distSq > 64.0) {
            Vec3 look = mc.player.getLookAngle();
            // The front-facing camera looks back at the player.
            if (mc.options.getCameraType().isMirrored()) look = look.reverse();
            double len = Math.sqrt(distSq);
            double dot = (dx / len) * look.x + (dy / len) * look.y + (dz / len) * look.z;
            if (dot < AVConfig.LOOK_ANGLE_COS.get()) return false;
        }

        if (entity instanceof LivingEntity living) {
            // Invisible players are exempt from this rule.
            if (AVConfig.SKIP_HIDDEN_ENTITIES.get() && living.isInvisible()
                    && !(entity instanceof Player)) {
                return false;
            }
            if (AVConfig.CULL_SMALL_MOBS.get() && living.getBbWidth() < 0.55f
                    && living.getBbHeight() < 1.1f && distSq > 256.0) {
                return false;
            }
        }

        return true;
    }

    public static int getParticleBudget() {
        // With culling off, a fixed cap of 2500 applies; with base 1000 and target 60, fps 50
        // gives 650 and fps 20 gives max(20, 150) = 150.
        if (!AVConfig.PARTICLE_CULLING.get()) return 2500;
        int base = AVConfig.MAX_PARTICLES.get();
        int fps = measuredFps;
        int target = AVConfig.TARGET_FPS.get();
        if (fps >= target) return base;
        if (fps >= target * 0.75) return (int) (base * 0.65);
        if (fps >= target * 0.50) return (int) (base * 0.35);
        return Math.max(20, (int) (base * 0.15));
    }
}
