package com.galterex.mixin;

import com.galterex.client.render.FireEffects;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ScreenEffectRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Targets ScreenEffectRenderer: with short fire on, the first-person fire overlay is drawn lowered
 * and scaled by fireScale.
 */
@Mixin(ScreenEffectRenderer.class)
public class MixinScreenEffectRenderer {
    /** The fire quads span y -0.8 to 0.2; their height is scaled about their bottom edge. */
    @Inject(method = "renderFire", at = @At("HEAD"))
    private static void galterex$shortFire(Minecraft minecraft, PoseStack pose, CallbackInfo ci) {
        if (!FireEffects.isShortFire()) return;
        float scale = FireEffects.fireScale();
        pose.pushPose();
        pose.translate(0f, (scale - 1f) * 0.8f, 0f);
        pose.scale(1f, scale, 1f);
    }

    @Inject(method = "renderFire", at = @At("RETURN"))
    private static void galterex$shortFireEnd(Minecraft minecraft, PoseStack pose, CallbackInfo ci) {
        if (FireEffects.isShortFire()) pose.popPose();
    }
}
