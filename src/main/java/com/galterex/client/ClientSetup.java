package com.galterex.client;

import com.galterex.client.render.AdaptivePerformance;
import com.galterex.client.render.CameraExtras;
import com.galterex.client.render.ChestESP;
import com.galterex.client.render.CombatHud;
import com.galterex.client.render.CustomCrosshair;
import com.galterex.client.render.DamageIndicators;
import com.galterex.client.render.EntityESP;
import com.galterex.client.render.ExplosionEffects;
import com.galterex.client.render.HitEffects;
import com.galterex.client.render.HitMarkers;
import com.galterex.client.render.HudOverlay;
import com.galterex.client.render.ItemPhysics;
import com.galterex.client.render.LightingEffects;
import com.galterex.client.render.PlayerTags;
import com.galterex.client.render.PlayerTrail;
import com.galterex.client.render.RarityGlow;
import com.galterex.client.render.SkyEnhancer;
import com.galterex.client.render.WorldOverlays;
import com.galterex.client.render.ZoomHandler;
import com.galterex.core.shader.ShaderCore;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Wires up the client side: the mod constructor calls init once, and only on the client
 * distribution. init adds the key-registration listener to the mod bus and registers the key
 * handler plus every render, camera, world and performance singleton on the game bus. Objects are
 * registered as instances, so their non-static subscriber methods receive events.
 */
public class ClientSetup {

    /**
     * modBus must be the mod's own bus, because the key-registration event fires there while every
     * other handler listens on NeoForge.EVENT_BUS.
     */
    public static void init(IEventBus modBus) {
        // Keys — fires on mod bus
        modBus.addListener(KeyBindings::register);

        // A new instance is needed because onKey is an instance method; the mappings are static,
        // so this object carries no state of its own.
        NeoForge.EVENT_BUS.register(new ClientEvents());

        // Render handlers
        NeoForge.EVENT_BUS.register(CustomCrosshair.INSTANCE);
        NeoForge.EVENT_BUS.register(ZoomHandler.INSTANCE);
        NeoForge.EVENT_BUS.register(HudOverlay.INSTANCE);
        NeoForge.EVENT_BUS.register(HitMarkers.INSTANCE);
        NeoForge.EVENT_BUS.register(HitEffects.INSTANCE);
        NeoForge.EVENT_BUS.register(DamageIndicators.INSTANCE);
        NeoForge.EVENT_BUS.register(PlayerTrail.INSTANCE);
        NeoForge.EVENT_BUS.register(ExplosionEffects.INSTANCE);
        NeoForge.EVENT_BUS.register(CombatHud.INSTANCE);

        // Camera + physics
        NeoForge.EVENT_BUS.register(CameraExtras.INSTANCE);
        NeoForge.EVENT_BUS.register(ItemPhysics.INSTANCE);

        // Entity rendering
        NeoForge.EVENT_BUS.register(RarityGlow.INSTANCE);
        NeoForge.EVENT_BUS.register(ChestESP.INSTANCE);
        NeoForge.EVENT_BUS.register(EntityESP.INSTANCE);
        NeoForge.EVENT_BUS.register(PlayerTags.INSTANCE);

        // World / ambient
        NeoForge.EVENT_BUS.register(SkyEnhancer.INSTANCE);
        NeoForge.EVENT_BUS.register(LightingEffects.INSTANCE);
        NeoForge.EVENT_BUS.register(WorldOverlays.INSTANCE);

        // Performance
        NeoForge.EVENT_BUS.register(AdaptivePerformance.INSTANCE);
        NeoForge.EVENT_BUS.register(ShaderCore.INSTANCE);
    }
}
