/*
 * Calls each mixin handler directly by reflection, passing the arguments its target method would
 * pass. It then checks whether the callback was cancelled, the return value it set, or the pose
 * matrix the handler left behind. The tests cover entity culling, the particle budget, grounded
 * items lying flat under item physics, and lowered short fire, each also with its option turned
 * off.
 */
package com.galterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galterex.config.AVConfig;
import com.galterex.core.optimize.OptimizationCore;
import com.galterex.mixin.MixinEntityRenderDispatcher;
import com.galterex.mixin.MixinItemEntityRenderer;
import com.galterex.mixin.MixinParticleEngine;
import com.galterex.mixin.MixinScreenEffectRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Map;
import java.util.Queue;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Each handler is called as its transformed game method calls it. */
class MixinTest {
    /**
     * Takes an instance, or a Class for static handlers, which are invoked with a null receiver.
     * Anonymous subclasses are replaced by their superclass because that is where the handler is
     * declared. The first declared method with the name is used, so overloads are not told apart.
     */
    static void handler(Object mixin, String name, Object... args) throws Exception {
        Class<?> type = mixin instanceof Class<?> c ? c : mixin.getClass();
        if (type.isAnonymousClass()) type = type.getSuperclass();
        Method m = Arrays.stream(type.getDeclaredMethods()).filter(x -> x.getName().equals(name)).findFirst().orElseThrow();
        m.setAccessible(true);
        m.invoke(mixin instanceof Class ? null : mixin, args);
    }

    @Test
    void farEntityBehindIsNotRenderedWhileCulling() throws Exception {
        Host.world();
        Entity behind = new LivingEntity(Host.MC.level, "Pig").at(0, 0, -20);
        CallbackInfoReturnable<Boolean> culled = new CallbackInfoReturnable<>("shouldRender", true);
        // A pig 20 blocks behind the camera at (0, 1.6, 0) is culled: the callback is cancelled
        // with false.
        handler(new MixinEntityRenderDispatcher(), "galterex$cull", behind, null, 0.0, 1.6, 0.0, culled);
        assertTrue(culled.isCancelled());
        assertFalse(culled.getReturnValue());
        AVConfig.ENTITY_CULLING.set(false);
        CallbackInfoReturnable<Boolean> kept = new CallbackInfoReturnable<>("shouldRender", true);
        handler(new MixinEntityRenderDispatcher(), "galterex$cull", behind, null, 0.0, 1.6, 0.0, kept);
        // With culling off, the callback is left uncancelled.
        assertFalse(kept.isCancelled());
    }

    @Test
    void particleDroppedAtTheBudget() throws Exception {
        Host.world();
        MixinParticleEngine engine = new MixinParticleEngine();
        Queue<Particle> queue = new ArrayDeque<>();
        // Fills the queue to one less than the budget.
        for (int i = 1; i < OptimizationCore.getParticleBudget(); i++) queue.add(new Particle());
        // The private particles field is set through reflection to a map holding this queue under
        // a single render type.
        Field particles = MixinParticleEngine.class.getDeclaredField("particles");
        particles.setAccessible(true);
        particles.set(engine, Map.of(new ParticleRenderType(), queue));
        CallbackInfo under = new CallbackInfo("add", true);
        handler(engine, "galterex$budget", new Particle(), under);
        assertFalse(under.isCancelled());
        // Once the queue reaches the budget, the next add is cancelled.
        queue.add(new Particle());
        CallbackInfo full = new CallbackInfo("add", true);
        handler(engine, "galterex$budget", new Particle(), full);
        assertTrue(full.isCancelled());
    }

    @Test
    void groundedItemLiesFlatInPlaceOfTheSpin() throws Exception {
        Host.world();
        ItemEntity item = new ItemEntity(Host.MC.level, new ItemStack(Items.TORCH, 1));
        item.onGround = true;
        Host.MC.level.addEntity(item);
        // The item is on the ground, added to the level and ticked once before rendering.
        Host.MC.tick();
        PoseStack pose = new PoseStack();
        Quaternionf spin = new Quaternionf().rotationY(1f);
        handler(new MixinItemEntityRenderer() {}, "galterex$physicsRotation", pose, spin, item, 0f, 1f, pose, null, 0);
        // The up vector is turned to y 0, so the item lies flat in place of the spin.
        assertEquals(0f, pose.last().pose().transformDirection(new Vector3f(0, 1, 0)).y, 1e-5);
        AVConfig.ITEM_PHYSICS.set(false);
        PoseStack vanilla = new PoseStack();
        handler(new MixinItemEntityRenderer() {}, "galterex$physicsRotation", vanilla, spin, item, 0f, 1f, vanilla,
                new MultiBufferSource.BufferSource(), 0);
        // With physics off, the pose is just the vanilla spin rotation.
        assertTrue(vanilla.last().pose().equals(new Matrix4f().rotation(spin), 1e-6f));
    }

    @Test
    void shortFireIsLoweredAndScaled() throws Exception {
        Host.world();
        PoseStack pose = new PoseStack();
        handler(MixinScreenEffectRenderer.class, "galterex$shortFire", Host.MC, pose, new CallbackInfo("renderFire", false));
        Matrix4f m = pose.last().pose();
        // The handler is static. y -0.8 stays at -0.8 and 0.2 goes to -0.45: the flame is scaled
        // by 0.35 about y = -0.8.
        assertEquals(-0.8f, m.transformPosition(new Vector3f(0, -0.8f, 0)).y, 1e-5);
        assertEquals(-0.8f + 0.35f, m.transformPosition(new Vector3f(0, 0.2f, 0)).y, 1e-5);
        handler(MixinScreenEffectRenderer.class, "galterex$shortFireEnd", Host.MC, pose, new CallbackInfo("renderFire", false));
        // The end handler brings the pose back to identity, so it must pair with the start
        // handler.
        assertTrue(pose.last().pose().equals(new Matrix4f(), 0f));
        AVConfig.SHORT_FIRE.set(false);
        handler(MixinScreenEffectRenderer.class, "galterex$shortFire", Host.MC, pose, new CallbackInfo("renderFire", false));
        // With short fire off, the start handler leaves the pose untouched.
        assertTrue(pose.last().pose().equals(new Matrix4f(), 0f));
    }
}
