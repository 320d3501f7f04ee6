/*
 * Tests the visual effect handlers: crit bursts on an attack and on a left click, floating damage
 * numbers from health drops, the player trail quad, and explosion bursts from the client packet
 * handler. Results are read directly from the client level's particle list, the strings the font
 * drew, and the meshes in BufferUploader.DRAWN.
 */
package com.galterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galterex.config.AVConfig;
import com.galterex.mixin.MixinClientPacketListener;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundExplodePacket;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class EffectsTest {
    /**
     * Counts the level's particles of one type.
     */
    static long particles(ClientLevel level, Object type) { return level.particles.stream().filter(p -> p.type().equals(type)).count(); }

    @Test
    void hitEffectsBurstCritsOnAttackAndOnClick() throws InterruptedException {
        LocalPlayer player = Host.world();
        LivingEntity target = new LivingEntity(Host.MC.level, "Husk");
        target.at(0, 0, 3);
        // Waits past the 100 ms gap, so that no earlier burst holds this one back.
        Thread.sleep(110);
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
        // One attack gives 8 crits around the target at z = 3, all within 0.3 of its z and between
        // heights 0.6 and 1.4.
        assertEquals(8, particles(Host.MC.level, ParticleTypes.CRIT));
        assertTrue(Host.MC.level.particles.stream().allMatch(p -> Math.abs(p.z() - 3) <= 0.3 && p.y() > 0.6 && p.y() < 1.4));
        // Within 100 ms of a burst, and for a click on nothing, no more.
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
        Thread.sleep(110);
        // With hitResult null the click aims at nothing, so even after the gap has passed the
        // count stays at 8.
        NeoForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS));
        assertEquals(8, particles(Host.MC.level, ParticleTypes.CRIT));
        // With the crosshair on the husk, a click bursts like an attack: 8 more, 16 in all.
        Host.MC.hitResult = new EntityHitResult(target);
        NeoForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS));
        assertEquals(16, particles(Host.MC.level, ParticleTypes.CRIT));
    }

    @Test
    void damageNumbersFollowHealthDrops() {
        Host.world();
        LivingEntity husk = new LivingEntity(Host.MC.level, "Husk");
        husk.at(0, 0, 5);
        Host.MC.level.addEntity(husk);
        // Two ticks pass before the first drop, and two more after each drop, so each drop is seen
        // as a separate change.
        Host.ticks(2);
        // 0.05 is the only drop expected to show nothing; 7, 4 and 1 land in the three colour
        // bands.
        float[] drops = {0.05f, 7f, 4f, 1f};
        for (float drop : drops) {
            husk.health -= drop;
            Host.ticks(2);
        }
        // Cleared so that only the strings from the next frame are compared.
        Host.MC.font.drawn.clear();
        Host.MC.renderFrame(1f);
        // A drop of 0.1 or less shows nothing; 6 or more is red, 3 or more orange, less white.
        assertEquals(List.of("7.0", "4.0", "1.0"), Host.MC.font.drawn.stream().map(Font.Drawn::text).toList());
        // ARGB colours in drop order: red for 7, orange for 4, white for 1.
        assertEquals(List.of(0xFFFF4444, 0xFFFFAA00, 0xFFFFFFFF), Host.MC.font.drawn.stream().map(Font.Drawn::color).toList());
    }

    @Test
    void playerTrailFollowsMovement() {
        LocalPlayer player = Host.world();
        AVConfig.PLAYER_TRAIL.set(true);
        Host.MC.renderFrame(1f);
        // With the player not moving, the first frame draws no trail.
        assertTrue(BufferUploader.DRAWN.isEmpty());
        // After a move of one block along x, the trail is a single quad: 1 wide along x (vertex 3
        // minus vertex 0) and 0.7 tall (vertex 1 minus vertex 0).
        player.x = 1;
        Host.MC.renderFrame(1f);
        MeshData mesh = BufferUploader.DRAWN.get(0);
        assertEquals(VertexFormat.Mode.QUADS, mesh.mode());
        assertEquals(4, mesh.vertices().size());
        assertEquals(1f, mesh.vertices().get(3).pos.x - mesh.vertices().get(0).pos.x, 1e-5);
        assertEquals(0.7f, mesh.vertices().get(1).pos.y - mesh.vertices().get(0).pos.y, 1e-5);
        // After the trail is drawn, culling and the depth mask are on again and blending is off.
        assertTrue(RenderSystem.cull && RenderSystem.depthMask && !RenderSystem.blend);
    }

    @Test
    void explosionBurstsEndRodsAndSoulFire() throws Exception {
        Host.world();
        // The server's detonation (in singleplayer, on its own thread) leaves the client's level alone.
        NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(new Level(false), new Explosion(new Vec3(10, 64, 10))));
        assertTrue(Host.MC.level.particles.isEmpty());
        ClientboundExplodePacket packet = new ClientboundExplodePacket(10, 64, 10);
        // Calls the handler as handleExplosion's RETURN would: 35 end rods and 12 soul fire
        // flames, 47 particles.
        MixinTest.handler(new MixinClientPacketListener(), "galterex$explosion", packet, new CallbackInfo("handleExplosion", false));
        assertEquals(35, particles(Host.MC.level, ParticleTypes.END_ROD));
        assertEquals(12, particles(Host.MC.level, ParticleTypes.SOUL_FIRE_FLAME));
        AVConfig.EXPLOSION_EFFECTS.set(false);
        MixinTest.handler(new MixinClientPacketListener(), "galterex$explosion", packet, new CallbackInfo("handleExplosion", false));
        // With explosion effects off, a second packet adds nothing, so the total stays at 47.
        assertEquals(47, Host.MC.level.particles.size());
    }
}
