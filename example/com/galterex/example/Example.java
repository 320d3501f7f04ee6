/*
 * Runs the mod through a scripted client session and prints what each frame draws. It sets the
 * dist to client before building GalteRex on a fresh mod bus, then posts RegisterKeyMappingsEvent
 * so the mod's keys exist before any press. It then fills a level with the player, ticks, and
 * renders the HUD. After that it presses Right Shift, leaves that screen through its Done button,
 * and presses X, printing each frame's rectangles and strings.
 */
package com.galterex.example;

import com.galterex.GalteRex;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

/** The host's part, on the stand-in client: load the mod, enter a world, render, press Right Shift and X. */
public final class Example {
    private Example() {}

    public static void main(String[] args) {
        // Set before the constructor runs, since GalteRex sets up its key mappings only on the
        // client dist, as GalteRexTest shows for the dedicated server.
        FMLEnvironment.dist = Dist.CLIENT;
        IEventBus modBus = BusBuilder.builder().build();
        new GalteRex(modBus, new ModContainer());
        modBus.post(new RegisterKeyMappingsEvent());

        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level, "Dev");
        mc.player.at(8.5, 64, -3.25);
        // Added to the level's entities as well as set as mc.player, so handlers walking the level
        // also see it.
        mc.level.addEntity(mc.player);

        for (int i = 0; i < 3; i++) mc.tick();
        print("HUD", mc.renderFrame(1f));

        press(mc, GLFW.GLFW_KEY_RIGHT_SHIFT);
        print("Right Shift opened " + mc.screen.getClass().getSimpleName(), mc.renderFrame(1f));
        // The button is matched by its exact label, and orElseThrow ends the run with
        // NoSuchElementException if the screen has no Done button.
        Button done = mc.screen.children().stream().filter(b -> b.getMessage().getString().equals("Done")).findFirst().orElseThrow();
        done.onPress();

        press(mc, GLFW.GLFW_KEY_X);
        print("X opened " + mc.screen.getClass().getSimpleName(), mc.renderFrame(1f));
    }

    /**
     * Sends a press followed by a release, as one full key stroke.
     */
    private static void press(Minecraft mc, int key) {
        mc.keyPress(key, GLFW.GLFW_PRESS);
        mc.keyPress(key, GLFW.GLFW_RELEASE);
    }

    /**
     * Prints a header with the frame's fill and text counts, then each string with its GUI
     * position.
     */
    private static void print(String title, GuiGraphics g) {
        System.out.println("== " + title + ": " + g.fills.size() + " rectangles, " + g.texts.size() + " strings");
        for (GuiGraphics.Text t : g.texts) System.out.println("  (" + t.x() + ", " + t.y() + ") " + t.text());
    }
}
