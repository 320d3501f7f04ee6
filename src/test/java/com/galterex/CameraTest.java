/*
 * Tests the camera and lighting handlers by posting events and by driving the client's frames and
 * ticks. It covers zoom held on C, sprint FOV, hurt roll, automatic third person while riding, the
 * fog tint, and gamma from fullbright, a held light and the brightness boost. Each test starts
 * with Host.world(), which puts every option back to its default, so settings changed here stay
 * inside their own test.
 */
package com.galterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galterex.config.AVConfig;

import net.minecraft.client.CameraType;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class CameraTest {
    /**
     * Returns whether a handler cancelled the scroll; true means a handler took it over.
     */
    static boolean scroll(double delta) { return NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta)).isCanceled(); }

    @Test
    void zoomWhileCIsHeldScrollsWithinItsRange() {
        Host.world();
        // With C not held, the scroll goes through uncancelled.
        assertFalse(scroll(1));
        Host.MC.keyPress(GLFW.GLFW_KEY_C, GLFW.GLFW_PRESS);
        Host.MC.renderFrame(1f);
        // Holding C drops the FOV from the default 70 to 16 and turns smooth camera on.
        assertEquals(16.0, Host.MC.fov);
        assertTrue(Host.MC.options.smoothCamera);
        // Four steps in take the FOV from 16 to 8, and each step is consumed.
        for (int i = 0; i < 4; i++) assertTrue(scroll(1));
        Host.MC.renderFrame(1f);
        assertEquals(8.0, Host.MC.fov);
        // Twenty steps out stop at 40, the top of the zoom range.
        for (int i = 0; i < 20; i++) scroll(-1);
        Host.MC.renderFrame(1f);
        assertEquals(40.0, Host.MC.fov);
        Host.MC.keyPress(GLFW.GLFW_KEY_C, GLFW.GLFW_RELEASE);
        Host.MC.renderFrame(1f);
        // Releasing C puts back the normal 70 and turns smooth camera off.
        assertEquals(70.0, Host.MC.fov);
        assertFalse(Host.MC.options.smoothCamera);
    }

    @Test
    void cameraExtrasSprintFovHurtRollAndAutoThirdPerson() {
        LocalPlayer player = Host.world();
        player.sprinting = true;
        AVConfig.SPRINT_FOV_FACTOR.set(0.5);
        Host.MC.renderFrame(1f);
        // Sprinting lowers the FOV by 15% scaled by the factor: 70 - 70 × 0.15 × 0.5 = 64.75.
        assertEquals(70 - 70 * 0.15 * 0.5, Host.MC.fov, 1e-9);

        player.hurtTime = 5;
        // While hurtTime is 5, the camera angles event (yaw 10, pitch 8) gets a roll of 2.
        assertEquals(2f, NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(10f, 8f)).getRoll());

        AVConfig.AUTO_THIRD_PERSON.set(true);
        player.passenger = true;
        // Riding switches the camera to third person back on the next tick, and dismounting brings
        // it back to first person.
        Host.MC.tick();
        assertEquals(CameraType.THIRD_PERSON_BACK, Host.MC.options.getCameraType());
        player.passenger = false;
        Host.MC.tick();
        assertEquals(CameraType.FIRST_PERSON, Host.MC.options.getCameraType());
    }

    @Test
    void enhancedSkyTintsTheFog() {
        Host.world();
        AVConfig.ENHANCED_SKY.set(true);
        ViewportEvent.ComputeFogColor fog = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor(0.5f, 0.5f, 0.5f));
        // A grey fog of 0.5 comes back as 0.48, 0.5, 0.565: red lowered by 0.02, blue raised by
        // 0.065.
        assertEquals(0.48f, fog.getRed(), 1e-6);
        assertEquals(0.5f, fog.getGreen(), 1e-6);
        assertEquals(0.565f, fog.getBlue(), 1e-6);
    }

    @Test
    void lightingFullbrightBoostAndDynamicLight() {
        LocalPlayer player = Host.world();
        AVConfig.FULLBRIGHT.set(true);
        Host.MC.tick();
        // Fullbright holds gamma at 16 and gives night vision; turning it off restores 0.5 and
        // removes the effect.
        assertEquals(16.0, Host.MC.options.gamma().get());
        assertTrue(player.getActiveEffects().stream().anyMatch(e -> e.getEffect() == MobEffects.NIGHT_VISION));
        AVConfig.FULLBRIGHT.set(false);
        Host.MC.tick();
        assertEquals(0.5, Host.MC.options.gamma().get());
        assertTrue(player.getActiveEffects().isEmpty());
        // The user's own brightness stays while nothing here holds gamma, and comes back after.
        Host.MC.options.gamma().set(0.8);
        Host.MC.tick();
        assertEquals(0.8, Host.MC.options.gamma().get());

        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.TORCH, 1));
        Host.MC.tick();
        // A torch in the offhand raises gamma from the user's 0.8 to 1.2; the boost makes it 1.5,
        // and clearing both brings back 0.8.
        assertEquals(1.2, Host.MC.options.gamma().get());
        AVConfig.BRIGHTNESS_BOOST.set(true);
        Host.MC.tick();
        assertEquals(1.5, Host.MC.options.gamma().get());
        AVConfig.BRIGHTNESS_BOOST.set(false);
        player.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        Host.MC.tick();
        assertEquals(0.8, Host.MC.options.gamma().get());
    }
}
