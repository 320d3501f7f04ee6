package com.galterex.client.render;

import com.galterex.config.AVConfig;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

/**
 * CameraExtras grab-bag of camera tweaks:
 *   - SPRINT_FOV_CONTROL: scale down the FOV while sprinting
 *   - AUTO_THIRD_PERSON: third person while flying/riding
 *   - SMOOTH_LANDING: dampen camera roll while hurt
 *   - FOG_TWEAK: configurable fog distance multiplier
 */
public class CameraExtras {

    public static final CameraExtras INSTANCE = new CameraExtras();

    private static CameraType previous = CameraType.FIRST_PERSON;
    private static boolean forcedThird = false;

    @SubscribeEvent
    public void onFov(ViewportEvent.ComputeFov event) {
        if (!AVConfig.SPRINT_FOV_CONTROL.get()) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        if (mc.player.isSprinting()) {
            double fov = event.getFOV();
            double factor = AVConfig.SPRINT_FOV_FACTOR.get();
            if (factor < 1.0) {
                event.setFOV(fov - (fov * 0.15 * (1.0 - factor)));
            }
        }
    }

    @SubscribeEvent
    public void onBob(ViewportEvent.ComputeCameraAngles event) {
        if (!AVConfig.SMOOTH_LANDING.get()) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        if (mc.player.hurtTime > 0) {
            event.setRoll(event.getRoll() * 0.25f);
            event.setPitch(event.getPitch());
        }
    }

    @SubscribeEvent
    public void onFog(ViewportEvent.RenderFog event) {
        if (!AVConfig.FOG_TWEAK.get()) return;
        event.scaleFarPlaneDistance(AVConfig.FOG_DISTANCE_FACTOR.get().floatValue());
        // NeoForge applies a fog change only from a cancelled event.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onTick(ClientTickEvent.Post event) {
        if (!AVConfig.AUTO_THIRD_PERSON.get()) {
            if (forcedThird) {
                Minecraft.getInstance().options.setCameraType(previous);
                forcedThird = false;
            }
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        boolean need = mc.player.isFallFlying() || mc.player.isPassenger();
        if (need && !forcedThird) {
            previous = mc.options.getCameraType();
            mc.options.setCameraType(CameraType.THIRD_PERSON_BACK);
            forcedThird = true;
        } else if (!need && forcedThird) {
            mc.options.setCameraType(previous);
            forcedThird = false;
        }
    }
}
