/*
 * Draws a fading translucent ribbon behind the local player in world space. Each render at the
 * after-particles stage may sample the interpolated player position into a deque, keeping at most
 * 12 points and dropping any older than 400 ms. Each pair of consecutive points becomes a vertical
 * quad of configured height and colour. All quads are built into one buffer, drawn with the
 * position-colour shader, and the render state changed for the draw is then reset.
 */
package com.galterex.client.render;

import com.galterex.config.AVConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

public class PlayerTrail {

    public static final PlayerTrail INSTANCE = new PlayerTrail();

    private static class Point {
        final double x, y, z;
        final long time;
        /**
         * The timestamp is taken when the point is created and is used for both expiry and fade.
         */
        Point(double x, double y, double z) { this.x = x; this.y = y; this.z = z; this.time = System.currentTimeMillis(); }
    }

    private final Deque<Point> points = new ArrayDeque<>();

    @SubscribeEvent
    public void onRender(RenderLevelStageEvent event) {
        // Turning the option off drops the history, so a re-enabled trail starts empty.
        if (!AVConfig.PLAYER_TRAIL.get()) { points.clear(); return; }
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        // The partial tick gives the position between ticks, so the trail follows smooth rendered
        // motion.
        Vec3 pos = mc.player.getPosition(event.getPartialTick().getGameTimeDeltaPartialTick(false));
        long now = System.currentTimeMillis();

        // A point is added only after moving more than 0.3 blocks. Standing still adds none, so
        // the trail disappears within 400 ms.
        if (points.isEmpty() || dist(points.peekLast(), pos) > 0.30) {
            points.addLast(new Point(pos.x, pos.y, pos.z));
            while (points.size() > 12) points.removeFirst();
        }
        points.removeIf(p -> now - p.time > 400);
        // A quad needs at least two points.
        if (points.size() < 2) return;

        Vec3 cam = event.getCamera().getPosition();
        // Height is capped at 1 block.
        float h = (float) Math.min(AVConfig.TRAIL_HEIGHT.get(), 1.0);
        float r = AVConfig.TRAIL_COLOR_R.get() / 255f, g = AVConfig.TRAIL_COLOR_G.get() / 255f, b = AVConfig.TRAIL_COLOR_B.get() / 255f;

        PoseStack pose = event.getPoseStack();
        pose.pushPose();
        // Points are in world coordinates; translating by the negative camera position makes them
        // camera-relative.
        pose.translate(-cam.x, -cam.y, -cam.z);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::getPositionColorShader);
        // With depth writes off, the translucent ribbon does not block what is drawn after it.
        RenderSystem.depthMask(false);

        BufferBuilder buf = Tesselator.getInstance().begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);
        Matrix4f mat = pose.last().pose();
        Point[] arr = points.toArray(new Point[0]);
        for (int i = 0; i < arr.length - 1; i++) {
            Point a = arr[i], c = arr[i + 1];
            // Alpha comes from the older point's age. At 100 ms the bottom alpha is
            // (1-0.25)*0.4=0.3, and the top is a quarter of that, 0.075.
            float alpha = Math.max(0f, 1f - (now - a.time) / 400f) * 0.40f;
            buf.addVertex(mat, (float) a.x, (float) a.y,     (float) a.z).setColor(r, g, b, alpha);
            buf.addVertex(mat, (float) a.x, (float) (a.y + h), (float) a.z).setColor(r, g, b, alpha * 0.25f);
            buf.addVertex(mat, (float) c.x, (float) (c.y + h), (float) c.z).setColor(r, g, b, alpha * 0.25f);
            buf.addVertex(mat, (float) c.x, (float) c.y,     (float) c.z).setColor(r, g, b, alpha);
        }
        // buildOrThrow needs at least one quad, which the two-point check above ensures.
        BufferUploader.drawWithShader(buf.buildOrThrow());
        // Depth writes, culling and blending are reset after the draw.
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        pose.popPose();
    }

    private double dist(Point p, Vec3 v) {
        double dx = p.x - v.x, dy = p.y - v.y, dz = p.z - v.z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
