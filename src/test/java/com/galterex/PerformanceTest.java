/*
 * Checks the client performance logic against set frame rates and positions: OptimizationCore's
 * entity culling and particle budget, the adaptive option cuts applied on each client tick,
 * VisualPhysicsCore's per-item tilt states and RarityGlow's colours. Each test first calls
 * Host.world(), then sets the frame rate, AVConfig switches, camera and entities, and reads back
 * the decision or the game options. Entities sit on the z axis, so z alone is their distance and
 * its sign tells front from behind.
 */
package com.galterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galterex.client.render.RarityGlow;
import com.galterex.config.AVConfig;
import com.galterex.core.optimize.OptimizationCore;
import com.galterex.core.visual.VisualPhysicsCore;

import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.CloudStatus;
import net.minecraft.client.Options;
import net.minecraft.client.ParticleStatus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class PerformanceTest {
    /**
     * Passes the origin as the second argument, the point every test position is measured from;
     * true means the entity is kept for rendering.
     */
    static boolean seen(Entity e) { return OptimizationCore.shouldRenderEntity(e, Vec3.ZERO); }

    static Entity at(Entity e, double x, double y, double z) { return e.at(x, y, z); }

    static Entity plain(double z) { return at(new Entity(Host.MC.level, "e"), 0, 0, z); }

    @Test
    void reachShrinksByFpsTier() throws ReflectiveOperationException {
        Host.world();
        // Target 140: at 95%, 80%, 60% and 40% of it the 32-block reach becomes 85%, 70%, 50%, 35%.
        int[] fps = {140, 120, 100, 70, 40};
        // Each reach is 32 times its tier factor: 120/140 is about 86%, under 95%, so 32 × 0.85 =
        // 27.2; 100/140 ≈ 71% gives 22.4; 70/140 = 50% gives 16; 40/140 ≈ 29%, under 40%, gives
        // 11.2.
        double[] reach = {32, 27.2, 22.4, 16, 11.2};
        for (int i = 0; i < fps.length; i++) {
            Host.fps(fps[i]);
            assertTrue(seen(plain(reach[i] - 0.1)), "fps " + fps[i]);
            assertFalse(seen(plain(reach[i] + 0.1)), "fps " + fps[i]);
        }
    }

    @Test
    void cullingRulesAndTheirSwitches() throws ReflectiveOperationException {
        Host.world();
        Host.fps(140);
        // Items are capped at 14 blocks, XP orbs at 80% of that.
        assertTrue(seen(at(new ItemEntity(Host.MC.level, new ItemStack(Items.TORCH, 1)), 0, 0, 13.9)));
        assertFalse(seen(at(new ItemEntity(Host.MC.level, new ItemStack(Items.TORCH, 1)), 0, 0, 14.1)));
        // 80% of 14 is 11.2, so the orb at 11.1 stays and the one at 11.3 goes.
        assertTrue(seen(at(new ExperienceOrb(Host.MC.level), 0, 0, 11.1)));
        assertFalse(seen(at(new ExperienceOrb(Host.MC.level), 0, 0, 11.3)));
        // Behind the player: kept within 8 blocks, culled beyond.
        assertTrue(seen(plain(-7.9)));
        assertFalse(seen(plain(-8.1)));
        // The front-facing camera looks back at the player: what is behind the player is in view.
        Host.MC.options.setCameraType(CameraType.THIRD_PERSON_FRONT);
        assertTrue(seen(plain(-20)));
        assertFalse(seen(plain(20)));
        // Set back to first person, or the later checks would run with the flipped view.
        Host.MC.options.setCameraType(CameraType.FIRST_PERSON);
        // Invisible non-players go; invisible players stay. Small mobs go beyond 16 blocks.
        LivingEntity ghost = (LivingEntity) at(new LivingEntity(Host.MC.level, "ghost"), 0, 0, 5);
        ghost.invisible = true;
        assertFalse(seen(ghost));
        Player hidden = (Player) at(new Player(Host.MC.level, "hidden"), 0, 0, 5);
        hidden.invisible = true;
        assertTrue(seen(hidden));
        LivingEntity rabbit = (LivingEntity) at(new LivingEntity(Host.MC.level, "rabbit"), 0, 0, 15.9);
        // Width 0.4 and height 0.5 make this mob small, so the 16-block limit applies instead of
        // the 32-block reach.
        rabbit.bbWidth = 0.4f;
        rabbit.bbHeight = 0.5f;
        assertTrue(seen(rabbit));
        rabbit.z = 16.1;
        assertFalse(seen(rabbit));
        // More than 22 blocks above and 12 away: culled by height, even in view.
        Host.MC.player.lookAngle = new Vec3(0, 1, 0);
        Entity above = at(new Entity(Host.MC.level, "bird"), 0, 23, 1);
        assertFalse(seen(above));
        AVConfig.VERTICAL_CULL.set(false);
        assertTrue(seen(above));

        // With ENTITY_CULLING off the other rules no longer apply: an entity 90 blocks behind and
        // the invisible ghost are both kept.
        AVConfig.ENTITY_CULLING.set(false);
        assertTrue(seen(plain(-90)));
        assertTrue(seen(ghost));
    }

    @Test
    void particleBudgetByTier() throws ReflectiveOperationException {
        Host.world();
        // 105 is 75% of the 140 target, 70 is 50% and 69 falls just under it, so each step lands
        // in a lower budget tier; 140 gets the full 180.
        int[] fps = {140, 105, 70, 69};
        int[] budget = {180, 117, 62, 27};
        for (int i = 0; i < fps.length; i++) {
            Host.fps(fps[i]);
            assertEquals(budget[i], OptimizationCore.getParticleBudget(), "fps " + fps[i]);
        }
        // The frame rate is still 69 from the loop, so the new cap is read through that lowest
        // tier.
        AVConfig.MAX_PARTICLES.set(100);
        assertEquals(20, OptimizationCore.getParticleBudget());
        AVConfig.PARTICLE_CULLING.set(false);
        assertEquals(2500, OptimizationCore.getParticleBudget());
    }

    @Test
    void adaptiveCutsAndRestores() throws ReflectiveOperationException {
        Host.world();
        AVConfig.ADAPTIVE_PERF.set(true);
        AVConfig.TARGET_FPS.set(100);
        Options opt = Host.MC.options;
        Host.fps(80);
        // The tick posts ClientTickEvent.Post, which is when the adaptive cuts are applied.
        Host.MC.tick();
        assertEquals(ParticleStatus.DECREASED, opt.particles().get());
        assertFalse(opt.entityShadows().get());
        assertEquals(12, opt.renderDistance().get());
        Host.fps(60);
        Host.MC.tick();
        assertEquals(12 - 3, opt.renderDistance().get());
        assertEquals(10, opt.simulationDistance().get());
        assertEquals(CloudStatus.FAST, opt.cloudStatus().get());
        AVConfig.AGGRESSIVE_ADAPTIVE.set(false);
        // A second tick at 60 fps with AGGRESSIVE_ADAPTIVE off gives the milder cut of 2, taken
        // from 12 again and not from the 9 already set.
        Host.MC.tick();
        assertEquals(12 - 2, opt.renderDistance().get());
        Host.fps(30);
        Host.MC.tick();
        assertEquals(12 - 5, opt.renderDistance().get());
        assertEquals(CloudStatus.OFF, opt.cloudStatus().get());
        Host.fps(95);
        Host.MC.tick();
        assertEquals(12, opt.renderDistance().get());
        assertEquals(12, opt.simulationDistance().get());
        assertEquals(ParticleStatus.ALL, opt.particles().get());
        assertEquals(CloudStatus.FANCY, opt.cloudStatus().get());
        assertTrue(opt.entityShadows().get());

        // The user's own settings, changed since the last restore, are what comes back.
        opt.renderDistance().set(10);
        opt.particles().set(ParticleStatus.DECREASED);
        opt.entityShadows().set(false);
        opt.cloudStatus().set(CloudStatus.FAST);
        // This tick runs at 95 fps before the drop, so the user's new values are the ones in place
        // when the cut at 30 starts.
        Host.MC.tick();
        Host.fps(30);
        Host.MC.tick();
        Host.fps(95);
        Host.MC.tick();
        assertEquals(List.of(10, ParticleStatus.DECREASED, false, CloudStatus.FAST),
                List.of(opt.renderDistance().get(), opt.particles().get(), opt.entityShadows().get(), opt.cloudStatus().get()));

        // A render distance, particle level or cloud setting already below a tier's is not raised.
        opt.renderDistance().set(3);
        opt.particles().set(ParticleStatus.MINIMAL);
        opt.cloudStatus().set(CloudStatus.OFF);
        Host.MC.tick();
        for (int fps : new int[] {80, 60, 30}) {
            Host.fps(fps);
            Host.MC.tick();
            // In every tier they stay at 3, MINIMAL and OFF, neither raised to the tier's values
            // nor cut further.
            assertEquals(List.of(3, ParticleStatus.MINIMAL, CloudStatus.OFF),
                    List.of(opt.renderDistance().get(), opt.particles().get(), opt.cloudStatus().get()), "fps " + fps);
        }
    }

    @Test
    void itemPhysicsTiltsFallingItemsAndDropsStaleStates() {
        Host.world();
        ItemEntity falling = (ItemEntity) at(new ItemEntity(Host.MC.level, new ItemStack(Items.TORCH, 1)), 0, 5, 2);
        falling.deltaMovement = new Vec3(0.5, -0.8, 0);
        // Added to the level so ticks update its state; the item named away below is never added.
        Host.MC.level.addEntity(falling);
        Host.MC.tick();
        // The state the first tick made; later ticks update this same object, so s is read again
        // after each.
        VisualPhysicsCore.ItemState s = VisualPhysicsCore.getOrCreate(falling);
        // Moving at (0.5, −0.8, 0) tilts it to 55° about X and 6° about Z.
        assertEquals(55f, s.rotX, 1e-4);
        assertEquals(6f, s.rotZ, 1e-4);
        falling.deltaMovement = new Vec3(0, -3, 0);
        Host.MC.tick();
        // Falling straight down at 3 tilts it further to 75, and prevRotX keeps the previous
        // tick's 55.
        assertEquals(75f, s.rotX, 1e-4);
        assertEquals(55f, s.prevRotX, 1e-4);
        falling.onGround = true;
        Host.MC.tick();
        assertEquals(90f, s.rotX);
        assertEquals(0f, s.rotZ);
        assertEquals(s.baseYaw, s.rotY);

        ItemEntity away = new ItemEntity(Host.MC.level, new ItemStack(Items.TORCH, 1));
        VisualPhysicsCore.ItemState stale = VisualPhysicsCore.getOrCreate(away);
        // The away item was never in the level, so after 64 ticks its state is dropped and
        // getOrCreate makes a new one, while the item in the level keeps its state.
        Host.ticks(64);
        assertNotSame(stale, VisualPhysicsCore.getOrCreate(away));
        assertSame(s, VisualPhysicsCore.getOrCreate(falling));
    }

    @Test
    void rarityGlowColours() {
        Host.world();
        // The dragon egg is epic, but its rainbow (opaque) comes before the epic colour.
        assertEquals(0xFF, RarityGlow.colorFor(new ItemStack(Items.DRAGON_EGG, 1)) >>> 24);
        AVConfig.RAINBOW_DRAGON_EGG.set(false);
        // With the rainbow off the egg gets the epic colour, packed as alpha 200, red 200, green
        // 80, blue 255.
        assertEquals((200 << 24) | (200 << 16) | (80 << 8) | 255, RarityGlow.colorFor(new ItemStack(Items.DRAGON_EGG, 1)));
        assertEquals(0, RarityGlow.colorFor(new ItemStack(Items.TORCH, 1)));
        assertEquals(0, RarityGlow.colorFor(ItemStack.EMPTY));
        AVConfig.RARITY_GLOW.set(false);
        assertEquals(0, RarityGlow.colorFor(new ItemStack(new Item("trident", Rarity.RARE), 1)));
    }
}
