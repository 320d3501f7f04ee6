package com.galterex.mixin;

import net.minecraft.client.renderer.ScreenEffectRenderer;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Targets ScreenEffectRenderer but declares no injections, so it adds nothing.
 */
@Mixin(ScreenEffectRenderer.class)
public class MixinScreenEffectRenderer {
}
