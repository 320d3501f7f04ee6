/*
 * In the world, after particles, draws a name line and/or a health and armor line above every
 * other living player within 64 blocks. Each label is camera-facing text that shows through
 * blocks. Text for all players is queued into the shared buffer source and flushed once at the
 * end.
 */
package com.galterex.client.render;

import com.galterex.config.AVConfig;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

/** Oyuncu etiketleri: isim ve HP bari, mesafeye gore olceklenir. */
public class PlayerTags {

    public static final PlayerTags INSTANCE = new PlayerTags();

    @SubscribeEvent
    public void onRender(RenderLevelStageEvent e) {
        if (!AVConfig.PLAYER_TAGS.get() && !AVConfig.PLAYER_HP_BARS.get()) return;
        // The event fires for several stages. Only this one is used, so labels are drawn once per
        // frame.
        if (e.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        Vec3 cam = e.getCamera().getPosition();
        Font font = mc.font;
        PoseStack pose = e.getPoseStack();

        for (Player p : mc.level.players()) {
            if (p == mc.player || !p.isAlive()) continue;
            double dist = mc.player.distanceTo(p);
            if (dist > 64) continue;

            double x = p.getX() - cam.x;
            // The label sits 0.35 above the top of the player's box. Positions are made relative
            // to the camera, as the pose stack expects.
            double y = p.getY() + p.getBbHeight() + 0.35 - cam.y;
            double z = p.getZ() - cam.z;

            pose.pushPose();
            pose.translate(x, y, z);
            // Rotating by the camera orientation makes the text face the viewer.
            pose.mulPose(mc.getEntityRenderDispatcher().cameraOrientation());
            // Text grows only beyond 25 blocks. At 40 blocks s is 0.025*1.6=0.04; within 25 blocks
            // it stays 0.025.
            float s = 0.025f * (float) Math.max(1.0, dist * 0.04);
            // Negative x and y scales flip the font's downward y axis and mirror it to face the
            // camera.
            pose.scale(-s, -s, s);

            int yOff = 0;
            if (AVConfig.PLAYER_TAGS.get()) {
                String name = p.getName().getString();
                font.drawInBatch(name, -font.width(name) / 2f, yOff, 0xFFFFFFFF, false,
                        pose.last().pose(), mc.renderBuffers().bufferSource(), Font.DisplayMode.SEE_THROUGH,
                        0, net.minecraft.client.renderer.LightTexture.FULL_BRIGHT);
                // The health line moves down one row only if a name was drawn above it.
                yOff += 10;
            }
            if (AVConfig.PLAYER_HP_BARS.get()) {
                // Health is rounded to whole points, so 17.6 prints as 18.
                String hp = String.format("%.0f❤  armor:%d", p.getHealth(), p.getArmorValue());
                font.drawInBatch(hp, -font.width(hp) / 2f, yOff, 0xFF55FF55, false,
                        pose.last().pose(), mc.renderBuffers().bufferSource(), Font.DisplayMode.SEE_THROUGH,
                        0, net.minecraft.client.renderer.LightTexture.FULL_BRIGHT);
            }
            pose.popPose();
        }
        // One flush after the loop draws all queued labels.
        mc.renderBuffers().bufferSource().endBatch();
    }
}
