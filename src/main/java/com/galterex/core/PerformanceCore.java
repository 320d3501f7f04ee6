/*
 * Deprecated static facade: each public method forwards unchanged to the same-named
 * OptimizationCore method, so callers through either class share one frame counter and one set of
 * culling rules.
 */
package com.galterex.core;

import com.galterex.core.optimize.OptimizationCore;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** @deprecated Use {@link OptimizationCore}. */
@Deprecated
public final class PerformanceCore {
    private PerformanceCore() {}

    public static void tick() { OptimizationCore.tick(); }
    public static int getFps() { return OptimizationCore.getFps(); }

    public static boolean shouldRenderEntity(Entity entity, Vec3 cameraPos) {
        return OptimizationCore.shouldRenderEntity(entity, cameraPos);
    }

    public static int getParticleBudget() { return OptimizationCore.getParticleBudget(); }
}
