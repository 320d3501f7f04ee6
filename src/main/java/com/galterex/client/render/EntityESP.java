package com.galterex.client.render;

import com.galterex.config.AVConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

/**
 * Entity ESP: colored see-through boxes around entities.
 * Scanning is throttled to every 5 ticks; boxes are cached and drawn on top of
 * walls with a simple hand-rolled wireframe (position+color buffer).
 */
public class EntityESP {
    public static final EntityESP INSTANCE = new EntityESP();

    private static class Box {
        AABB aabb; float r, g, b;
        Box(AABB a, float r, float g, float b) { aabb = a; this.r = r; this.g = g; this.b = b; }
    }

    private final List<Box> cached = new ArrayList<>();
    private int tick;

    @SubscribeEvent
    public void onTick(ClientTickEvent.Post e) {
        if (!AVConfig.ENTITY_ESP.get()) { cached.clear(); return; }
        if (++tick % 5 != 0) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        // Reach is capped at 96 blocks regardless of the configured distance.
        double max = Math.min(AVConfig.ENTITY_ESP_DISTANCE.get(), 96.0), maxSq = max * max;
        Vec3 eye = mc.player.getEyePosition(), look = mc.player.getLookAngle();
        // The front-facing camera looks back at the player.
        if (mc.options.getCameraType().isMirrored()) look = look.reverse();
        boolean all = AVConfig.ENTITY_ESP_ALL.get();
        List<Box> next = new ArrayList<>(48);
        for (Entity ent : mc.level.entitiesForRendering()) {
            if (ent == mc.player || !ent.isAlive()) continue;
            float[] c = color(ent, all);
            if (c == null) continue;
            double dx = ent.getX() - eye.x, dy = ent.getY() + ent.getBbHeight() * 0.5 - eye.y, dz = ent.getZ() - eye.z;
            double dsq = dx * dx + dy * dy + dz * dz;
            if (dsq > maxSq) continue;
            // Beyond 5 blocks, skip entities that are not roughly in the look direction.
            if (dsq > 25) {
                double len = Math.sqrt(dsq);
                if ((dx / len) * look.x + (dy / len) * look.y + (dz / len) * look.z < 0.12) continue;
            }
            next.add(new Box(ent.getBoundingBox(), c[0], c[1], c[2]));
        }
        cached.clear();
        cached.addAll(next);
    }

    private float[] color(Entity e, boolean all) {
        if (all) {
            if (e instanceof Player) return new float[]{0.2f, 0.9f, 1f};
            if (e instanceof Enemy) return new float[]{1f, 0.25f, 0.25f};
            if (e instanceof Animal) return new float[]{0.3f, 1f, 0.3f};
            if (e instanceof ItemEntity) return new float[]{1f, 1f, 0.3f};
            if (e instanceof LivingEntity) return new float[]{0.8f, 0.8f, 0.8f};
            return null;
        }
        if (AVConfig.ENTITY_ESP_PLAYERS.get() && e instanceof Player) return new float[]{0.2f, 0.9f, 1f};
        if (AVConfig.ENTITY_ESP_HOSTILE.get() && e instanceof Enemy) return new float[]{1f, 0.25f, 0.25f};
        if (AVConfig.ENTITY_ESP_PASSIVE.get() && e instanceof Animal) return new float[]{0.3f, 1f, 0.3f};
        if (AVConfig.ENTITY_ESP_ITEMS.get() && e instanceof ItemEntity) return new float[]{1f, 1f, 0.3f};
        return null;
    }

    @SubscribeEvent
    public void onRender(RenderLevelStageEvent e) {
        if (!AVConfig.ENTITY_ESP.get() || cached.isEmpty()) return;
        if (e.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        Vec3 cam = e.getCamera().getPosition();
        PoseStack pose = e.getPoseStack();
        pose.pushPose();
        pose.translate(-cam.x, -cam.y, -cam.z);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.setShader(GameRenderer::getPositionColorShader);
        BufferBuilder buf = Tesselator.getInstance().begin(VertexFormat.Mode.DEBUG_LINES, DefaultVertexFormat.POSITION_COLOR);
        Matrix4f m = pose.last().pose();
        for (Box b : cached) box(buf, m, b.aabb, b.r, b.g, b.b);
        BufferUploader.drawWithShader(buf.buildOrThrow());

        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        pose.popPose();
    }

    private void box(BufferBuilder buf, Matrix4f m, AABB bb, float r, float g, float b) {
        float x1 = (float) bb.minX, y1 = (float) bb.minY, z1 = (float) bb.minZ;
        float x2 = (float) bb.maxX, y2 = (float) bb.maxY, z2 = (float) bb.maxZ;
        // 12 edges as line pairs
        line(buf, m, x1, y1, z1, x2, y1, z1, r, g, b); line(buf, m, x2, y1, z1, x2, y1, z2, r, g, b);
        line(buf, m, x2, y1, z2, x1, y1, z2, r, g, b); line(buf, m, x1, y1, z2, x1, y1, z1, r, g, b);
        line(buf, m, x1, y2, z1, x2, y2, z1, r, g, b); line(buf, m, x2, y2, z1, x2, y2, z2, r, g, b);
        line(buf, m, x2, y2, z2, x1, y2, z2, r, g, b); line(buf, m, x1, y2, z2, x1, y2, z1, r, g, b);
        line(buf, m, x1, y1, z1, x1, y2, z1, r, g, b); line(buf, m, x2, y1, z1, x2, y2, z1, r, g, b);
        line(buf, m, x2, y1, z2, x2, y2, z2, r, g, b); line(buf, m, x1, y1, z2, x1, y2, z2, r, g, b);
    }

    private void line(BufferBuilder buf, Matrix4f m, float x1, float y1, float z1, float x2, float y2, float z2, float r, float g, float b) {
        buf.addVertex(m, x1, y1, z1).setColor(r, g, b, 0.85f);
        buf.addVertex(m, x2, y2, z2).setColor(r, g, b, 0.85f);
    }
}
