/*
 * Caps the number of live particles by checking the current count before each ParticleEngine.add.
 */
package com.galterex.mixin;

import com.galterex.core.optimize.OptimizationCore;

import java.util.Map;
import java.util.Queue;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleRenderType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Targets ParticleEngine: a new particle is dropped once the engine holds the particle budget.
 */
@Mixin(ParticleEngine.class)
public class MixinParticleEngine {
    /**
     * Shadows the engine's own per-render-type queues; they are read here and never changed.
     */
    @Shadow @Final private Map<ParticleRenderType, Queue<Particle>> particles;

    @Inject(method = "add(Lnet/minecraft/client/particle/Particle;)V", at = @At("HEAD"), cancellable = true)
    private void galterex$budget(Particle particle, CallbackInfo ci) {
        int held = 0;
        // The count is summed over every render type's queue on each add, and the budget is
        // recomputed on each call, so it follows fps changes at once.
        for (Queue<Particle> queue : particles.values()) held += queue.size();
        // Cancelling at HEAD means the particle is never queued; with a budget of 650, once 650
        // are held, further adds are dropped until the count falls.
        if (held >= OptimizationCore.getParticleBudget()) ci.cancel();
    }
}
