package com.galterex.mixin;

import net.minecraft.client.particle.ParticleEngine;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Targets ParticleEngine but declares no injections, so it adds nothing.
 */
@Mixin(ParticleEngine.class)
public class MixinParticleEngine {
}
