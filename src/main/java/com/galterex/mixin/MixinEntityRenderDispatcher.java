package com.galterex.mixin;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Targets EntityRenderDispatcher but declares no injections, so it adds nothing.
 */
@Mixin(EntityRenderDispatcher.class)
public class MixinEntityRenderDispatcher {
}
