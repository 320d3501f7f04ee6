package com.galterex.client.render;

import com.galterex.config.AVConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

/**
 * Enhanced explosion visuals for each explosion the server sends this client
 * (MixinClientPacketListener): a burst of end-rod particles plus soul-fire sparks.
 */
public class ExplosionEffects {
    public static final ExplosionEffects INSTANCE = new ExplosionEffects();

    @SubscribeEvent
    public void onExplosion(ExplosionEvent.Detonate event) {
        if (!AVConfig.EXPLOSION_EFFECTS.get()) return;
        // Detonate fires where the explosion is worked out: on the server, in singleplayer on its
        // own thread. Only a client level's detonation may touch the client's level.
        if (!event.getLevel().isClientSide()) return;
        spawn(event.getExplosion().center());
    }

    public static void spawn(Vec3 c) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;
        // outward-drifting burst
        for (int i = 0; i < 35; i++) {
            double ox = (Math.random() - 0.5) * 3, oy = (Math.random() - 0.5) * 2, oz = (Math.random() - 0.5) * 3;
            mc.level.addParticle(ParticleTypes.END_ROD, c.x + ox, c.y + oy, c.z + oz,
                    ox * 0.06, oy * 0.06 + 0.04, oz * 0.06);
            if (i % 3 == 0)
                mc.level.addParticle(ParticleTypes.SOUL_FIRE_FLAME, c.x + ox * 0.4, c.y + oy * 0.4, c.z + oz * 0.4,
                        ox * 0.03, 0.02, oz * 0.03);
        }
    }
}
