package com.galterex.client.render;

import com.galterex.config.AVConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

/**
 * Enhanced hit effects: a punchy critical-hit particle burst at the target on
 * attack. Triggers when the local player hits an entity.
 */
public class HitEffects {
    public static final HitEffects INSTANCE = new HitEffects();
    private static long lastHit = 0;

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        if (!AVConfig.HIT_EFFECTS.get()) return;
        // In singleplayer the integrated server posts the attack too, on its own thread.
        if (!event.getEntity().level().isClientSide()) return;
        spawnHit(event.getTarget());
    }

    // Also react to a raw left click while the crosshair is on an entity.
    @SubscribeEvent
    public void onClick(InputEvent.MouseButton.Pre event) {
        if (!AVConfig.HIT_EFFECTS.get()) return;
        if (event.getAction() != org.lwjgl.glfw.GLFW.GLFW_PRESS
                || event.getButton() != org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_LEFT) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null || mc.screen != null) return;
        if (mc.hitResult != null && mc.hitResult.getType() == HitResult.Type.ENTITY) {
            spawnHit(((EntityHitResult) mc.hitResult).getEntity());
        }
    }

    private void spawnHit(Entity target) {
        if (target == null) return;
        long now = System.currentTimeMillis();
        if (now - lastHit < 100) return;
        lastHit = now;

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;
        int count = AVConfig.HIT_PARTICLE_COUNT.get();
        double x = target.getX(), y = target.getY() + target.getBbHeight() * 0.55, z = target.getZ();
        for (int i = 0; i < count; i++) {
            double ox = (Math.random() - 0.5) * 0.6, oy = (Math.random() - 0.5) * 0.4, oz = (Math.random() - 0.5) * 0.6;
            mc.level.addParticle(ParticleTypes.CRIT,
                    x + ox, y + oy, z + oz,
                    (Math.random() - 0.5) * 0.2, Math.random() * 0.12, (Math.random() - 0.5) * 0.2);
        }
    }
}
