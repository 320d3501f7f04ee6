// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.io.File;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

/**
 * One client: its fields are what the host has loaded. It renders nothing, but runs ticks, frames
 * and key presses as the game posts them on NeoForge.EVENT_BUS, and keeps what they settle.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public Options options = new Options();
    public Screen screen;
    public HitResult hitResult;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public File gameDirectory = new File(".");
    private final Window window = new Window();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    /** What the last frame settled: the field of view and the fog's far plane. */
    public double fov;
    public float fogEnd;

    public static Minecraft getInstance() { return INSTANCE; }

    /** Makes the screen current and initialises it at the window's GUI-scaled size; null closes it. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public Window getWindow() { return window; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public RenderBuffers renderBuffers() { return renderBuffers; }

    /** The end of a client tick. */
    public void tick() { NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }

    /** A key press or release as the keyboard handler delivers it; a press reaches the key mappings only with no screen open. */
    public void keyPress(int key, int action) {
        if (action == GLFW.GLFW_RELEASE || screen == null) KeyMapping.set(key, action != GLFW.GLFW_RELEASE);
        NeoForge.EVENT_BUS.post(new InputEvent.Key());
    }

    /** One frame: its start, the view, the level's stages, the HUD, then the open screen. Returns what was drawn on the GUI. */
    public GuiGraphics renderFrame(float partialTick) {
        IEventBus bus = NeoForge.EVENT_BUS;
        DeltaTracker delta = new DeltaTracker(partialTick);
        bus.post(new RenderFrameEvent.Pre());
        // Starts from a fixed 70 here; the game starts from the FOV option and applies its
        // modifiers first.
        fov = bus.post(new ViewportEvent.ComputeFov(70.0)).getFOV();
        float far = options.renderDistance().get() * 16f;
        ViewportEvent.RenderFog fog = bus.post(new ViewportEvent.RenderFog(far));
        fogEnd = fog.isCanceled() ? fog.getFarPlaneDistance() : far;
        // At the eye even in third person; the game's camera stands back from the player then.
        Camera camera = new Camera(player == null ? Vec3.ZERO : player.getEyePosition());
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            bus.post(new RenderLevelStageEvent(stage, new PoseStack(), camera, delta));
        }
        GuiGraphics g = new GuiGraphics();
        bus.post(new RenderGuiEvent.Post(g));
        if (screen != null) screen.render(g, 0, 0, partialTick);
        return g;
    }
}
