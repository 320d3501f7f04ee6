/*
 * Runs OptimizationCore's distance, view and mob rules before the vanilla render check, with the
 * camera position passed in as separate coordinates.
 */
package com.galterex.mixin;

import com.galterex.core.optimize.OptimizationCore;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Targets EntityRenderDispatcher: an entity that OptimizationCore culls is not rendered.
 */
@Mixin(EntityRenderDispatcher.class)
public class MixinEntityRenderDispatcher {
    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void galterex$cull(Entity entity, Frustum frustum, double camX, double camY, double camZ,
                               CallbackInfoReturnable<Boolean> cir) {
        // This only ever forces false; when the core allows the entity, the callback is left alone
        // and the vanilla frustum test still decides.
        if (!OptimizationCore.shouldRenderEntity(entity, new Vec3(camX, camY, camZ))) cir.setReturnValue(false);
    }
}
