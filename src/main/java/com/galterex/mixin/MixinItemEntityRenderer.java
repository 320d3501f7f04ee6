package com.galterex.mixin;

import net.minecraft.client.renderer.entity.ItemEntityRenderer;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Targets ItemEntityRenderer but declares no injections, so it adds nothing.
 */
@Mixin(ItemEntityRenderer.class)
public abstract class MixinItemEntityRenderer {
}
