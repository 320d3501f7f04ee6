/*
 * Draws debug-line overlays into the world each frame: a wireframe around the player's current
 * chunk, predicted flight paths for thrown ender pearls and arrows, and boxes around dropped items
 * whose display name contains the configured filter text. Each enabled feature adds vertex pairs
 * to one DEBUG_LINES buffer through the line helpers, and a single draw call uploads them all at
 * the end. The pose is shifted by the negative camera position so world coordinates can be passed
 * directly. Depth testing is off while drawing, so the lines show through blocks.
 */
package com.galterex.client.render;

import com.galterex.config.AVConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

public class WorldOverlays {
    public static final WorldOverlays INSTANCE = new WorldOverlays();

    @SubscribeEvent
    public void onRender(RenderLevelStageEvent e) {
        // The event fires once per stage each frame, so filtering to one stage keeps the overlay
        // from being drawn several times.
        if (e.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        Vec3 cam = e.getCamera().getPosition();
        PoseStack pose = e.getPoseStack();
        pose.pushPose();
        // Translating by minus the camera position lets every later vertex use absolute world
        // coordinates; the matching popPose at the end undoes this for later renderers.
        pose.translate(-cam.x, -cam.y, -cam.z);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.setShader(GameRenderer::getPositionColorShader);

        // DEBUG_LINES takes vertices in pairs, each pair one separate segment, which is why every
        // line call adds exactly two vertices.
        BufferBuilder buf = Tesselator.getInstance().begin(VertexFormat.Mode.DEBUG_LINES, DefaultVertexFormat.POSITION_COLOR);
        Matrix4f m = pose.last().pose();

        if (AVConfig.CHUNK_BORDERS.get()) {
            // Chunk coordinates times 16 give the block corner of the chunk; for example, chunk x
            // 3 gives x 48, and the square spans x 48 to 64.
            int cx = mc.player.chunkPosition().x * 16;
            int cz = mc.player.chunkPosition().z * 16;
            // The two squares sit 16 blocks below and 32 above the player's feet, so they follow
            // the player vertically; no vertical edges join them.
            float y0 = (float) (mc.player.getY() - 16);
            float y1 = (float) (mc.player.getY() + 32);
            line(buf, m, cx, y0, cz, cx + 16, y0, cz);
            line(buf, m, cx + 16, y0, cz, cx + 16, y0, cz + 16);
            line(buf, m, cx + 16, y0, cz + 16, cx, y0, cz + 16);
            line(buf, m, cx, y0, cz + 16, cx, y0, cz);
            line(buf, m, cx, y1, cz, cx + 16, y1, cz);
            line(buf, m, cx + 16, y1, cz, cx + 16, y1, cz + 16);
            line(buf, m, cx + 16, y1, cz + 16, cx, y1, cz + 16);
            line(buf, m, cx, y1, cz + 16, cx, y1, cz);
        }

        if (AVConfig.TRAJECTORY.get()) {
            for (Entity ent : mc.level.entitiesForRendering()) {
                if (ent instanceof ThrownEnderpearl || ent instanceof AbstractArrow) {
                    Vec3 p = ent.position();
                    Vec3 v = ent.getDeltaMovement();
                    double x = p.x, y = p.y, z = p.z, vx = v.x, vy = v.y, vz = v.z;
                    // Arrows fall by 0.05 a tick, ender pearls by 0.03.
                    double gravity = ent instanceof AbstractArrow ? 0.05 : 0.03;
                    // Step the projectile forward with gravity and drag, drawing each segment
                    for (int i = 0; i < 40; i++) {
                        // Each iteration stands for one tick: move by the current velocity, then
                        // apply gravity and a 0.99 horizontal drag. For example, an arrow with vy
                        // 0.5 goes to 0.45, then 0.40. Vertical speed gets no drag.
                        double nx = x + vx, ny = y + vy, nz = z + vz;
                        line(buf, m, (float)x, (float)y, (float)z, (float)nx, (float)ny, (float)nz, 1.0f, 0.4f, 1.0f);
                        x = nx; y = ny; z = nz;
                        vy -= gravity;
                        vx *= 0.99; vz *= 0.99;
                        // Stops the path once it falls 40 blocks below the player; otherwise at
                        // most 40 segments are drawn.
                        if (y < mc.player.getY() - 40) break;
                    }
                }
            }
        }

        if (AVConfig.ITEM_ESP_FILTER.get()) {
            // Both the filter and the item name are lowercased, so matching ignores case; an empty
            // filter draws no boxes.
            String filter = AVConfig.ITEM_FILTER_TEXT.get().toLowerCase();
            if (!filter.isEmpty()) {
                for (Entity ent : mc.level.entitiesForRendering()) {
                    if (ent instanceof ItemEntity ie) {
                        String name = ie.getItem().getHoverName().getString().toLowerCase();
                        if (name.contains(filter)) {
                            // Grows the box by 0.15 on every side so the outline stays visible
                            // around the item model.
                            AABB bb = ie.getBoundingBox().inflate(0.15);
                            box(buf, m, bb, 1.0f, 1.0f, 0.2f);
                        }
                    }
                }
            }
        }

        // build can return null when no vertices were added, for example with every feature off,
        // and the draw is skipped then.
        MeshData mesh = buf.build();
        if (mesh != null) BufferUploader.drawWithShader(mesh);
        // Restores depth testing and turns blending off so later rendering is not affected.
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        pose.popPose();
    }

    /**
     * Outlines an axis-aligned box with twelve edges: four on the bottom face, four on the top and
     * four vertical.
     */
    private void box(BufferBuilder buf, Matrix4f m, AABB bb, float r, float g, float b) {
        float x1 = (float) bb.minX, y1 = (float) bb.minY, z1 = (float) bb.minZ;
        float x2 = (float) bb.maxX, y2 = (float) bb.maxY, z2 = (float) bb.maxZ;
        line(buf, m, x1,y1,z1, x2,y1,z1,r,g,b);
        line(buf, m, x2,y1,z1, x2,y1,z2,r,g,b);
        line(buf, m, x2,y1,z2, x1,y1,z2,r,g,b);
        line(buf, m, x1,y1,z2, x1,y1,z1,r,g,b);
        line(buf, m, x1,y2,z1, x2,y2,z1,r,g,b);
        line(buf, m, x2,y2,z1, x2,y2,z2,r,g,b);
        line(buf, m, x2,y2,z2, x1,y2,z2,r,g,b);
        line(buf, m, x1,y2,z2, x1,y2,z1,r,g,b);
        line(buf, m, x1,y1,z1, x1,y2,z1,r,g,b);
        line(buf, m, x2,y1,z1, x2,y2,z1,r,g,b);
        line(buf, m, x2,y1,z2, x2,y2,z2,r,g,b);
        line(buf, m, x1,y1,z2, x1,y2,z2,r,g,b);
    }

    private void line(BufferBuilder buf, Matrix4f m, float x1, float y1, float z1, float x2, float y2, float z2, float r, float g, float b) {
        // Alpha is fixed at 0.9 for every overlay line.
        buf.addVertex(m, x1, y1, z1).setColor(r, g, b, 0.9f);
        buf.addVertex(m, x2, y2, z2).setColor(r, g, b, 0.9f);
    }

    /**
     * Green default, used for the chunk border lines.
     */
    private void line(BufferBuilder buf, Matrix4f m, float x1, float y1, float z1, float x2, float y2, float z2) {
        line(buf, m, x1, y1, z1, x2, y2, z2, 0.2f, 1.0f, 0.2f);
    }
}
