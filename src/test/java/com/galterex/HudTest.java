/*
 * Tests the HUD that is drawn into each frame's GuiGraphics: the crosshair that replaces the
 * vanilla layer, the info lines for coordinates, biome, armour and potions, the combat HUD, and
 * the hit marker. The expected fills and texts are exact positions on a 480 × 270 GUI whose centre
 * is (240, 135), so any change to layout or colour will show up here.
 */
package com.galterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galterex.config.AVConfig;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

import org.junit.jupiter.api.Test;

class HudTest {
    /**
     * The crosshair colour: alpha 230 over RGB 0x00E5FF. Fills are counted by this exact ARGB
     * value.
     */
    static final int CROSSHAIR = (230 << 24) | 0x00E5FF;

    static long fillsOf(GuiGraphics g, int color) { return g.fills.stream().filter(f -> f.color() == color).count(); }

    @Test
    void crosshairReplacesTheVanillaLayerInFourStyles() {
        Host.world();
        // Cancelling the crosshair layer stops the vanilla one from drawing; other layers such as
        // the hotbar are left alone.
        assertTrue(NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(VanillaGuiLayers.CROSSHAIR)).isCanceled());
        ResourceLocation hotbar = ResourceLocation.withDefaultNamespace("hotbar");
        assertFalse(NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(hotbar)).isCanceled());
        // Cross, gapped cross, circle of 24 dots with a centre, dot.
        long[] fills = {2, 5, 25, 1};
        // Styles 0 to 3 are checked against their fill counts, and a failure message names the
        // style.
        for (int style = 0; style < 4; style++) {
            AVConfig.CROSSHAIR_STYLE.set(style);
            assertEquals(fills[style], fillsOf(Host.MC.renderFrame(1f), CROSSHAIR), "style " + style);
        }
        AVConfig.CUSTOM_CROSSHAIR.set(false);
        // With the custom crosshair off, the vanilla layer goes through and none of these fills
        // are drawn.
        assertFalse(NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(VanillaGuiLayers.CROSSHAIR)).isCanceled());
        assertEquals(0, fillsOf(Host.MC.renderFrame(1f), CROSSHAIR));
    }

    @Test
    void hudShowsCoordinatesBiomeArmourAndPotions() {
        LocalPlayer player = Host.world();
        // Coordinates are printed with one decimal, so y 64 appears as "64.0".
        player.at(8.5, 64, -3.5);
        // Underscores in the biome id become spaces: "dark_forest" is shown as "dark forest".
        Host.MC.level.biome = new Holder<>(new ResourceKey<>(ResourceLocation.withDefaultNamespace("dark_forest")));
        ItemStack helmet = new ItemStack(Items.TORCH, 1);
        helmet.maxDamage = 400;
        helmet.damage = 300;
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        // 1250 ticks is 62.5 s, shown as 1:02. The line is right-aligned, and 17 is the length of
        // "night_vision 1:02".
        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 1250, 0, false, true, true));
        GuiGraphics g = Host.MC.renderFrame(1f);
        assertTrue(g.texts.containsAll(List.of(new GuiGraphics.Text("XYZ 8.5 64.0 -3.5", 4, 4, 0xFFFFFFFF),
                new GuiGraphics.Text("dark forest", 240 - 33, 270 - 50, 0xFFB4FFB4),
                new GuiGraphics.Text("night_vision 1:02", 480 - 6 - 17 * 6, 4, 0xFFE0E0FF))), g.texts.toString());
        // A quarter of its durability left: red, the top three quarters of the bar empty.
        assertTrue(g.fills.contains(new GuiGraphics.Fill(468, 99 + 7, 472, 109, 0xFFFF5555)), g.fills.toString());
        // With hideGui set, no HUD string is drawn.
        Host.MC.options.hideGui = true;
        assertTrue(Host.hudTexts().isEmpty());
    }

    @Test
    void combatHudCombosReachAndDeathPointer() throws InterruptedException {
        LocalPlayer player = Host.world();
        Entity target = new LivingEntity(Host.MC.level, "Husk").at(0, 0, 3);
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
        // The second attack comes 850 ms after the first and reads Combo 1, so a gap that long
        // restarts the chain; the immediate third attack then makes it 2.
        Thread.sleep(850);
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
        // The ray meets the husk's near face at eye height, 2.7 blocks off.
        Host.MC.hitResult = new EntityHitResult(target, new Vec3(0, player.getEyePosition().y, 2.7));
        // The tick takes in the hit result: a reach of 2.70 from the hit point, and the target's
        // name with its 20 of 20 health.
        Host.MC.tick();
        List<String> texts = Host.hudTexts();
        assertTrue(texts.containsAll(List.of("Combo: 1", "Reach: 2.70", "Husk  20.0/20.0")), texts.toString());
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
        assertTrue(Host.hudTexts().contains("Combo: 2"));

        player.health = 0;
        // The tick after health reaches 0 records the death at the origin. From (30.5, 0, 40.5)
        // the distance is √2570.5 ≈ 50.7, shown as "50m".
        Host.MC.tick();
        player.at(30.5, 0, 40.5);
        assertTrue(Host.hudTexts().contains("Death: 50m"));
    }

    @Test
    void hitMarkerFlashesAfterAnAttack() {
        LocalPlayer player = Host.world();
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(player, new LivingEntity(Host.MC.level, "Husk")));
        // The marker's fills are white in RGB with any alpha. Four arms are drawn; the left one
        // runs from x 230 to 236 and from y 134 to 136, beside the centre (240, 135).
        List<GuiGraphics.Fill> marks = Host.MC.renderFrame(1f).fills.stream().filter(f -> (f.color() & 0xFFFFFF) == 0xFFFFFF).toList();
        assertEquals(4, marks.size());
        assertTrue(marks.contains(new GuiGraphics.Fill(240 - 10, 134, 236, 136, marks.get(0).color())));
    }
}
