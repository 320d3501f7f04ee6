/*
 * Swaps the PoseStack rotation in ItemEntityRenderer.render for one built from the item's physics
 * angles. The angles are stored in degrees; each is blended from its previous to its current tick
 * value by partialTick, converted to radians and applied in yaw, pitch, roll order.
 */
package com.galterex.mixin;

import com.galterex.config.AVConfig;
import com.galterex.core.visual.VisualPhysicsCore;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.minecraft.world.entity.item.ItemEntity;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Targets ItemEntityRenderer: with item physics on, an item turns by its VisualPhysicsCore state in
 * place of the vanilla spin.
 */
@Mixin(ItemEntityRenderer.class)
public abstract class MixinItemEntityRenderer {
    @Redirect(method = "render(Lnet/minecraft/world/entity/item/ItemEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
            at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;mulPose(Lorg/joml/Quaternionf;)V"))
    private void galterex$physicsRotation(PoseStack pose, Quaternionf spin, ItemEntity item, float yaw, float partialTick,
                                          PoseStack poseStack, MultiBufferSource buffers, int light) {
        // With the setting off, the original quaternion is applied and vanilla rendering is
        // unchanged.
        if (!AVConfig.ITEM_PHYSICS.get()) { pose.mulPose(spin); return; }
        // This creates a state if tickItem has not run yet; its previous and current angles match,
        // so the first frame shows no swing.
        VisualPhysicsCore.ItemState s = VisualPhysicsCore.getOrCreate(item);
        pose.mulPose(new Quaternionf().rotationYXZ(
                (float) Math.toRadians(VisualPhysicsCore.lerp(s.prevRotY, s.rotY, partialTick)),
                (float) Math.toRadians(VisualPhysicsCore.lerp(s.prevRotX, s.rotX, partialTick)),
                (float) Math.toRadians(VisualPhysicsCore.lerp(s.prevRotZ, s.rotZ, partialTick))));
    }
}
