package com.galterex;

import com.galterex.config.AVConfig;
import com.galterex.core.optimize.OptimizationCore;
import com.mojang.blaze3d.vertex.BufferUploader;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.lwjgl.glfw.GLFW;

/** The loader's and the game's part for the tests: the mod is loaded once, on the client. */
public final class Host {
    /**
     * These are static and the block below runs once per JVM, so every test shares one game and
     * one set of config values. Each test starts with world() to reset them.
     */
    public static final Minecraft MC = Minecraft.getInstance();
    public static final ModContainer CONTAINER = new ModContainer();

    static {
        FMLEnvironment.dist = Dist.CLIENT;
        IEventBus modBus = BusBuilder.builder().build();
        new GalteRex(modBus, CONTAINER);
        modBus.post(new RegisterKeyMappingsEvent());
    }

    private Host() {}

    /** Every option at its default, no screen, and a new level holding only the player, at the origin looking south. */
    public static LocalPlayer world() {
        // Puts every config value back to its default, so one test's option changes do not carry
        // into the next.
        for (ModConfigSpec.ConfigValue<?> v : AVConfig.SPEC.getValues().values()) reset(v);
        MC.options = new Options();
        MC.screen = null;
        MC.hitResult = null;
        MC.level = new ClientLevel();
        MC.player = new LocalPlayer(MC.level, "Dev");
        MC.level.addEntity(MC.player);
        // Meshes from earlier draws are dropped, so a test sees only what it draws itself.
        BufferUploader.DRAWN.clear();
        return MC.player;
    }

    /** Renders frames, and a tick every fifth, for the given milliseconds at about 100 frames a second. */
    public static void run(long millis) throws InterruptedException {
        // The loop is bounded by wall-clock time, so the number of frames depends on how fast the
        // machine is.
        long end = System.currentTimeMillis() + millis;
        for (int i = 0; System.currentTimeMillis() < end; i++) {
            MC.renderFrame(1f);
            // One tick per five frames gives about 20 ticks a second at 100 frames.
            if (i % 5 == 0) MC.tick();
            Thread.sleep(10);
        }
    }

    public static void ticks(int n) {
        for (int i = 0; i < n; i++) MC.tick();
    }

    /** Sets the frame rate OptimizationCore last measured. */
    public static void fps(int fps) throws ReflectiveOperationException {
        // The field is private and static, so it is opened by reflection and set with a null
        // receiver.
        Field measured = OptimizationCore.class.getDeclaredField("measuredFps");
        measured.setAccessible(true);
        measured.setInt(null, fps);
    }

    /** The strings the last frame drew on the GUI. */
    public static List<String> hudTexts() {
        return MC.renderFrame(1f).texts.stream().map(GuiGraphics.Text::text).toList();
    }

    private static <T> void reset(ModConfigSpec.ConfigValue<T> v) { v.set(v.getDefault()); }

    public static void press(int key) {
        MC.keyPress(key, GLFW.GLFW_PRESS);
        MC.keyPress(key, GLFW.GLFW_RELEASE);
    }

    /** Clicks the screen's button whose label starts with the text, with the mouse button given. */
    public static void click(String label, int mouseButton) {
        Screen s = MC.screen;
        Button b = s.children().stream().filter(w -> w.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
        // The click lands one pixel inside the button's top-left corner, so it falls within the
        // button.
        s.mouseClicked(b.getX() + 1, b.getY() + 1, mouseButton);
    }
}
