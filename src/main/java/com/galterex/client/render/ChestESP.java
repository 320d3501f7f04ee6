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
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

/**
 * ChestESP — wireframe around nearby chests/barrels/shulkers/ender chests.
 * Caches results every 20 ticks to keep getBlockEntities() calls cheap.
 */
public class ChestESP {

    public static final ChestESP INSTANCE = new ChestESP();

    private final List<AABB> cached = new ArrayList<>();
    private int tick;

    @SubscribeEvent
    public void onTick(ClientTickEvent.Post e) {
        if (!AVConfig.CHEST_ESP.get()) { cached.clear(); return; }
        if ((++tick % 20) != 0) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        double max = Math.min(AVConfig.CHEST_ESP_DISTANCE.get(), 80.0);
        double maxSq = max * max;

        Vec3 p = mc.player.position();
        Vec3 look = mc.player.getLookAngle();
        // The front-facing camera looks back at the player.
        if (mc.options.getCameraType().isMirrored()) look = look.reverse();

        int r = Math.min(4, (int) (max / 16) + 1);
        int pcx = mc.player.chunkPosition().x, pcz = mc.player.chunkPosition().z;

        List<AABB> next = new ArrayList<>(32);
        for (int cx = pcx - r; cx <= pcx + r; cx++) {
            for (int cz = pcz - r; cz <= pcz + r; cz++) {
                if (!mc.level.hasChunk(cx, cz)) continue;
                LevelChunk chunk = mc.level.getChunk(cx, cz);
                Map<BlockPos, BlockEntity> map = chunk.getBlockEntities();
                if (map == null || map.isEmpty()) continue;
                for (BlockEntity be : map.values()) {
                    if (!(be instanceof ChestBlockEntity)
                            && !(be instanceof BarrelBlockEntity)
                            && !(be instanceof ShulkerBoxBlockEntity)
                            && !(be instanceof EnderChestBlockEntity)) continue;
                    BlockPos pos = be.getBlockPos();
                    double dx = pos.getX() + 0.5 - p.x;
                    double dy = pos.getY() + 0.5 - p.y;
                    double dz = pos.getZ() + 0.5 - p.z;
                    double dsq = dx * dx + dy * dy + dz * dz;
                    if (dsq > maxSq) continue;
                    // Beyond 6 blocks, skip containers outside the view direction
                    if (dsq > 36) {
                        double len = Math.sqrt(dsq);
                        if ((dx / len * look.x + dy / len * look.y + dz / len * look.z) < 0.15) continue;
                    }
                    next.add(new AABB(pos));
                }
            }
        }
        cached.clear();
        cached.addAll(next);
    }

    @SubscribeEvent
    public void onRender(RenderLevelStageEvent e) {
        if (!AVConfig.CHEST_ESP.get() || cached.isEmpty()) return;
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

        for (AABB bb : cached) box(buf, m, bb);

        BufferUploader.drawWithShader(buf.buildOrThrow());
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        pose.popPose();
    }

    private void box(BufferBuilder buf, Matrix4f m, AABB bb) {
        float x1 = (float)bb.minX, y1 = (float)bb.minY, z1 = (float)bb.minZ;
        float x2 = (float)bb.maxX, y2 = (float)bb.maxY, z2 = (float)bb.maxZ;
        line(buf, m, x1,y1,z1, x2,y1,z1); line(buf, m, x2,y1,z1, x2,y1,z2);
        line(buf, m, x2,y1,z2, x1,y1,z2); line(buf, m, x1,y1,z2, x1,y1,z1);
        line(buf, m, x1,y2,z1, x2,y2,z1); line(buf, m, x2,y2,z1, x2,y2,z2);
        line(buf, m, x2,y2,z2, x1,y2,z2); line(buf, m, x1,y2,z2, x1,y2,z1);
        line(buf, m, x1,y1,z1, x1,y2,z1); line(buf, m, x2,y1,z1, x2,y2,z1);
        line(buf, m, x2,y1,z2, x2,y2,z2); line(buf, m, x1,y1,z2, x1,y2,z2);
    }

    private void line(BufferBuilder buf, Matrix4f m, float x1, float y1, float z1, float x2, float y2, float z2) {
        buf.addVertex(m, x1,y1,z1).setColor(1f, 1f, 1f, 0.85f);
        buf.addVertex(m, x2,y2,z2).setColor(1f, 1f, 1f, 0.85f);
    }
}
