/*
 * Drives the settings and screenshot gallery screens as a player would: key presses open them, and
 * clicks on labelled buttons change AVConfig values or switch pages. Each check reads back the
 * open screen's button captions, its drawn texts and fills, or the config. The gallery test points
 * gameDirectory at a temporary folder, so the listing sees only the files it writes.
 */
package com.galterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galterex.client.gui.AVConfigScreen;
import com.galterex.client.gui.ScreenshotGalleryScreen;
import com.galterex.client.render.HudOverlay;
import com.galterex.config.AVConfig;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

class ScreensTest {
    /**
     * Button captions of the open screen, in order; a screen must be open.
     */
    static List<String> labels() { return Host.MC.screen.children().stream().map(b -> b.getMessage().getString()).toList(); }

    /**
     * Renders the open screen into a fresh GuiGraphics and returns only the strings it drew.
     */
    static List<String> screenTexts() {
        GuiGraphics g = new GuiGraphics();
        Host.MC.screen.render(g, 0, 0, 1f);
        return g.texts.stream().map(GuiGraphics.Text::text).toList();
    }

    @Test
    void settingsScreenTogglesCyclesAndOpensDetails() {
        Host.world();
        Host.press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertInstanceOf(AVConfigScreen.class, Host.MC.screen);
        assertEquals(List.of("Perf", "Cross", "FX", "HUD", "Cam", "World"), labels().subList(0, 6));
        // A left click (button 0) toggles the option and rewrites its caption to show the new
        // state.
        Host.click("Entity Culling", 0);
        assertFalse(AVConfig.ENTITY_CULLING.get());
        assertTrue(labels().contains("Entity Culling: §cOFF §8[ПКМ]"));
        // 140 climbs by 20 to 240, then wraps to the minimum of 60.
        for (int i = 0; i < 6; i++) Host.click("Target FPS", 0);
        assertEquals(60, AVConfig.TARGET_FPS.get());

        // A right click (button 1) opens the option's detail page, whose captions replace the main
        // list until Back is clicked.
        Host.click("Look Culling", 1);
        assertTrue(AVConfig.LOOK_CULLING.get());
        assertTrue(labels().containsAll(List.of("§e< Back", "Look Angle x100: §e18 §8[ПКМ]", "Done")), labels().toString());
        assertFalse(labels().contains("Entity Culling: §cOFF §8[ПКМ]"));
        Host.click("§e< Back", 0);
        assertTrue(labels().contains("Entity Culling: §cOFF §8[ПКМ]"));

        Host.click("FX", 0);
        Host.click("Player Trail", 0);
        assertTrue(AVConfig.PLAYER_TRAIL.get());
        Host.click("Done", 0);
        // Done closes the screen outright rather than returning to the main page.
        assertNull(Host.MC.screen);
    }

    @Test
    void galleryListsNewestImagesAndHidesTheHud(@TempDir Path dir) throws Exception {
        Host.world();
        Host.MC.gameDirectory = dir.toFile();
        Host.press(GLFW.GLFW_KEY_X);
        assertTrue(screenTexts().contains("§8No screenshots yet — press F2 in game"));
        Host.click("Open Folder", 0);
        File shots = dir.resolve("screenshots").toFile();
        assertTrue(shots.isDirectory());
        for (int i = 0; i < 14; i++) {
            File f = new File(shots, "shot" + i + (i % 2 == 0 ? ".png" : ".jpg"));
            Files.writeString(f.toPath(), "");
            // The modification time grows with i, so shot13 is the newest and shot0 the oldest.
            f.setLastModified(1_000_000L * (i + 1));
        }
        new File(shots, "notes.txt").createNewFile();
        Host.click("Close", 0);
        assertNull(Host.MC.screen);

        Host.press(GLFW.GLFW_KEY_X);
        ScreenshotGalleryScreen gallery = (ScreenshotGalleryScreen) Host.MC.screen;
        // y = 43 hits the second row, which is then drawn with the selected marker.
        gallery.mouseClicked(20, 30 + 12 + 1, 0);
        // The pattern also admits notes, so a listed text file would be counted; only 12 of the 14
        // images appear, newest first.
        List<String> rows = screenTexts().stream().filter(t -> t.matches("(§7|§e> )(shot|notes).*")).toList();
        assertEquals(12, rows.size());
        assertEquals(List.of("§7shot13.jpg", "§e> shot12.png", "§7shot11.jpg"), rows.subList(0, 3));

        Host.click("Hide HUD Shot", 0);
        assertNull(Host.MC.screen);
        // Hiding closes the gallery and keeps the HUD off, so its XYZ line is not drawn.
        assertTrue(HudOverlay.isHudHidden());
        assertFalse(Host.hudTexts().stream().anyMatch(t -> t.startsWith("XYZ")));
        // With no screen open, the X key reaches its mapping again; this press shows the HUD, and
        // the Close click that follows needs the gallery to be open again.
        Host.press(GLFW.GLFW_KEY_X);
        assertFalse(HudOverlay.isHudHidden());
        Host.click("Close", 0);
    }

    @Test
    void settingsCrossTabPreviewsTheCrosshair() {
        Host.world();
        Host.press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        Host.click("Cross", 0);
        Button style = Host.MC.screen.children().stream().filter(b -> b.getMessage().getString().startsWith("Style")).findFirst().orElseThrow();
        assertEquals("Style: §e1 §8[ПКМ]", style.getMessage().getString());
        GuiGraphics g = new GuiGraphics();
        Host.MC.screen.render(g, 0, 0, 1f);
        // The window is 480 GUI pixels wide, so the preview centre is at x = 420; the five cyan
        // fills within 8 pixels of it are the cross.
        int cx = Host.MC.screen.width - 60;
        // The gapped cross: four arms and the centre, about the preview's centre.
        assertEquals(5, g.fills.stream().filter(f -> (f.color() & 0xFFFFFF) == 0x00E5FF && Math.abs(f.x1() - cx) <= 8).count());
        Host.click("Done", 0);
    }
}
