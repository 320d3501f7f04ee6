/*
 * Defines the mod's three key mappings and, on every key input event on the game bus, polls two of
 * them. Settings opens the config screen and the screenshot key opens the gallery, each taking the
 * current screen as its parent. The mappings only respond after KeyBindings passes them to the
 * mod-bus registration event.
 */
package com.galterex.client;

import com.galterex.client.gui.AVConfigScreen;
import com.galterex.client.gui.ScreenshotGalleryScreen;
import com.galterex.client.render.HudOverlay;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

/**
 * ClientEvents — key handling on the game bus.
 * Registered manually in ClientSetup via NeoForge.EVENT_BUS.register(new ClientEvents()).
 * The key mappings themselves are registered on the mod bus by KeyBindings.
 */
public class ClientEvents {

    public static final KeyMapping OPEN_SETTINGS = new KeyMapping(
            "key.galterex.settings", KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_RIGHT_SHIFT,
            "key.categories.galterex");

    public static final KeyMapping ZOOM_KEY = new KeyMapping(
            "key.galterex.zoom", KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_C,
            "key.categories.galterex");

    public static final KeyMapping SCREENSHOT_MENU = new KeyMapping(
            "key.galterex.screenshots", KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_X,
            "key.categories.galterex");

    @SubscribeEvent
    public void onKey(InputEvent.Key event) {
        Minecraft mc = Minecraft.getInstance();
        // With no player there is no loaded world, so neither screen is opened.
        if (mc.player == null) return;

        if (OPEN_SETTINGS.consumeClick()) {
            mc.setScreen(new AVConfigScreen(mc.screen));
        }
        // This is checked independently of the settings key, so if both fired in one event the
        // gallery opens last and takes the just-opened settings screen as its parent.
        if (SCREENSHOT_MENU.consumeClick()) {
            // The HUD-hidden flag is cleared before the gallery is shown.
            HudOverlay.setHideHud(false);
            mc.setScreen(new ScreenshotGalleryScreen(mc.screen));
        }
    }

}
