package com.galterex.mixin;

import com.galterex.client.render.ExplosionEffects;
import com.galterex.config.AVConfig;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundExplodePacket;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Targets ClientPacketListener: each explosion the server sends this client gets ExplosionEffects'
 * burst. At RETURN the handler has already moved the packet onto the client thread.
 */
@Mixin(ClientPacketListener.class)
public class MixinClientPacketListener {
    @Inject(method = "handleExplosion", at = @At("RETURN"))
    private void galterex$explosion(ClientboundExplodePacket packet, CallbackInfo ci) {
        // The option is read on every packet, so switching it off stops bursts from the next
        // explosion on. When it is off, no particles are added at all.
        if (AVConfig.EXPLOSION_EFFECTS.get()) ExplosionEffects.spawn(new Vec3(packet.getX(), packet.getY(), packet.getZ()));
    }
}
