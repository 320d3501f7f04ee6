/*
 * Tests features that draw on several parts at once: adaptive performance turning the measured
 * frame rate into render distance and cloud settings, container and entity ESP boxes, the combat
 * HUD with totems, player tags, world overlays, the World tab of the settings screen, fog
 * distance, and the rarity outline on tooltips. Meshes are read from BufferUploader.DRAWN, which
 * Host.world() clears, and onlyMesh requires that a frame uploaded exactly one of them.
 */
package com.galterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galterex.config.AVConfig;
import com.galterex.core.optimize.OptimizationCore;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.CloudStatus;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class JoinedPartsTest {
    /**
     * Implementing Enemy is what makes the ESP treat this entity as hostile.
     */
    static class Zombie extends LivingEntity implements Enemy {
        Zombie(Level level) { super(level, "Zombie"); }
    }

    static MeshData onlyMesh() {
        // Fails if the frame made anything other than a single upload.
        assertEquals(1, BufferUploader.DRAWN.size());
        return BufferUploader.DRAWN.get(0);
    }

    @Test
    void adaptivePerformanceCountsFramesNotTicks() throws InterruptedException {
        Host.world();
        AVConfig.ADAPTIVE_PERF.set(true);
        AVConfig.TARGET_FPS.set(360);
        // Runs about 2.1 s at roughly 100 frames a second with a tick every fifth frame, about 20
        // ticks a second, so a reading above 40 can only come from counting frames.
        Host.run(2100);
        assertTrue(OptimizationCore.getFps() > 40, "fps " + OptimizationCore.getFps());
        // A target of 360 is out of reach, so the tick lowers render distance to 7 and turns
        // clouds off. A reachable target of 30 raises it to 12 with fancy clouds.
        Host.MC.tick();
        assertEquals(7, Host.MC.options.renderDistance().get());
        assertEquals(CloudStatus.OFF, Host.MC.options.cloudStatus().get());
        AVConfig.TARGET_FPS.set(30);
        Host.MC.tick();
        assertEquals(12, Host.MC.options.renderDistance().get());
        assertEquals(CloudStatus.FANCY, Host.MC.options.cloudStatus().get());
    }

    @Test
    void chestEspBoxesContainersInView() {
        Host.world();
        AVConfig.CHEST_ESP.set(true);
        LevelChunk chunk = new LevelChunk();
        // One barrel is 10 blocks ahead, in the south direction the player faces, and one is 10
        // blocks behind.
        chunk.add(new BarrelBlockEntity(new BlockPos(0, 0, 10)));
        chunk.add(new BarrelBlockEntity(new BlockPos(0, 0, -10)));
        Host.MC.level.setChunk(0, 0, chunk);
        Host.ticks(20);
        Host.MC.renderFrame(1f);
        MeshData mesh = onlyMesh();
        assertEquals(VertexFormat.Mode.DEBUG_LINES, mesh.mode());
        // A single box: 12 edges with 2 vertices each gives 24 DEBUG_LINES vertices.
        assertEquals(24, mesh.vertices().size());
        // With the front-facing camera, the container behind the player is the one in view.
        Host.MC.options.setCameraType(CameraType.THIRD_PERSON_FRONT);
        Host.ticks(20);
        BufferUploader.DRAWN.clear();
        Host.MC.renderFrame(1f);
        // Once the camera faces front, the one box drawn is the one at negative z.
        assertTrue(onlyMesh().vertices().get(0).pos.z < 0);
    }

    @Test
    void entityEspBoxesHostilesInTheirColour() {
        Host.world();
        AVConfig.ENTITY_ESP.set(true);
        Host.MC.level.addEntity(new Zombie(Host.MC.level).at(0, 0, 4));
        Host.ticks(5);
        Host.MC.renderFrame(1f);
        MeshData mesh = onlyMesh();
        assertEquals(24, mesh.vertices().size());
        // The box's green channel is 0.25, from the hostile colour.
        assertEquals(0.25f, mesh.vertices().get(0).color[1]);
        // With the front-facing camera, the hostile behind the player is boxed too.
        Host.MC.level.addEntity(new Zombie(Host.MC.level).at(0, 0, -10));
        Host.MC.options.setCameraType(CameraType.THIRD_PERSON_FRONT);
        Host.ticks(5);
        BufferUploader.DRAWN.clear();
        Host.MC.renderFrame(1f);
        // Two boxes of 24 vertices each, 48 in a single mesh.
        assertEquals(48, onlyMesh().vertices().size());
    }

    @Test
    void combatHudShowsTargetAndCombo() {
        LocalPlayer player = Host.world();
        Zombie zombie = new Zombie(Host.MC.level);
        zombie.health = 12f;
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(player, zombie));
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(player, zombie));
        // The totem count comes from the stack size, 2.
        player.getInventory().items.add(new ItemStack(Items.TOTEM_OF_UNDYING, 2));
        List<String> texts = Host.MC.renderFrame(1f).texts.stream().map(GuiGraphics.Text::text).toList();
        // The target line shows its name and its health of 12.0 out of 20.0.
        assertTrue(texts.containsAll(List.of("Zombie  12.0/20.0", "Combo: 2", "Totems: 2")), texts.toString());
    }

    @Test
    void playerTagsDrawNameAndHealth() {
        Host.world();
        AVConfig.PLAYER_TAGS.set(true);
        AVConfig.PLAYER_HP_BARS.set(true);
        Host.MC.level.addEntity(new Player(Host.MC.level, "Alex").at(0, 0, 10));
        Host.MC.font.drawn.clear();
        Host.MC.renderFrame(1f);
        // The tag draws the name first, then health and armour.
        assertEquals(List.of("Alex", "20❤  armor:0"), Host.MC.font.drawn.stream().map(Font.Drawn::text).toList());
    }

    @Test
    void worldOverlaysDrawChunkBordersTrajectoriesAndFilteredItems() {
        Host.world();
        AVConfig.CHUNK_BORDERS.set(true);
        AVConfig.TRAJECTORY.set(true);
        AVConfig.ITEM_ESP_FILTER.set(true);
        AbstractArrow arrow = new AbstractArrow(Host.MC.level, "arrow") {};
        // The arrow starts at height 10 moving +1 along x each step.
        arrow.at(0, 10, 0).deltaMovement = new Vec3(1, 0, 0);
        Host.MC.level.addEntity(arrow);
        Host.MC.level.addEntity(new ItemEntity(Host.MC.level, new ItemStack(new Item("diamond", Rarity.COMMON), 1)));
        Host.MC.level.addEntity(new ItemEntity(Host.MC.level, new ItemStack(Items.TORCH, 1)));
        Host.MC.renderFrame(1f);
        // Two squares of 4 lines, 40 trajectory steps, one box of 12 edges: 2 vertices a line.
        List<MeshData.Vertex> v = onlyMesh().vertices();
        // 16 border, 80 trajectory and 24 box vertices; vertex 16 begins the trajectory (green
        // 0.4) and vertex 96 begins the box (blue 0.2).
        assertEquals(16 + 80 + 24, v.size());
        assertEquals(0.4f, v.get(16).color[1]);
        // The arrow's second step has fallen by its gravity, 0.05.
        assertEquals(-0.05f, v.get(19).pos.y - v.get(17).pos.y, 1e-4);
        assertEquals(0.2f, v.get(96).color[2]);
    }

    @Test
    void worldTabShowsItHasRows() {
        Host.world();
        Host.press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        Host.click("World", 0);
        // Labels are matched by prefix; "§a" is the colour code in the ON label, and clicking it
        // turns the option off.
        Host.click("Item Physics: §aON", 0);
        assertFalse(AVConfig.ITEM_PHYSICS.get());
        Host.click("Flat On Ground", 0);
        assertFalse(AVConfig.ITEM_FLAT_ON_GROUND.get());
    }

    @Test
    void fogTweakAndEnhancedSkyMoveTheFog() {
        Host.world();
        AVConfig.FOG_TWEAK.set(true);
        Host.MC.renderFrame(1f);
        // The fog tweak pushes the fog end from 192 to 192 × 1.2 = 230.4.
        assertEquals(192f * 1.2f, Host.MC.fogEnd, 1e-3);
        AVConfig.FOG_TWEAK.set(false);
        AVConfig.ENHANCED_SKY.set(true);
        AVConfig.FOG_DISTANCE_FACTOR.set(0.5);
        Host.MC.renderFrame(1f);
        // The enhanced sky scales the same 192 by the distance factor: 192 × 0.5 = 96.
        assertEquals(96f, Host.MC.fogEnd, 1e-3);
    }

    @Test
    void rarityGlowOutlinesTheTooltip() {
        Host.world();
        ClientTooltipComponent line = new ClientTooltipComponent() {
            public int getHeight() { return 10; }
            public int getWidth(Font font) { return 50; }
        };
        GuiGraphics g = new GuiGraphics();
        Item rare = new Item("trident", Rarity.RARE);
        NeoForge.EVENT_BUS.post(new RenderTooltipEvent.Pre(new ItemStack(rare, 1), g, 100, 100, Host.MC.font, List.of(line, line)));
        // RARE outline colour: alpha 200 over RGB (80, 120, 255).
        int color = (200 << 24) | (80 << 16) | (120 << 8) | 255;
        // For two 10-high, 50-wide lines at (100, 100), the outline runs from x 107 to 167 and
        // from y 83 to 113 as four 1-pixel edges.
        assertEquals(List.of(new GuiGraphics.Fill(107, 83, 167, 84, color), new GuiGraphics.Fill(107, 112, 167, 113, color),
                new GuiGraphics.Fill(107, 83, 108, 113, color), new GuiGraphics.Fill(166, 83, 167, 113, color)), g.fills);
        NeoForge.EVENT_BUS.post(new RenderTooltipEvent.Pre(new ItemStack(Items.TORCH, 1), g, 100, 100, Host.MC.font, List.of(line)));
        // A torch is common, so it adds no outline and the count stays at 4.
        assertEquals(4, g.fills.size());
    }
}
