package com.galterex.client.render;

import com.galterex.config.AVConfig;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

/**
 * Floating damage numbers above entities that just took damage.
 * Detects HP deltas between ticks for nearby living entities.
 */
public class DamageIndicators {
    public static final DamageIndicators INSTANCE = new DamageIndicators();

    private static class FloatNum {
        double x, y, z; float amount; long spawn; int color;
        FloatNum(double x, double y, double z, float a) {
            this.x = x; this.y = y; this.z = z; this.amount = a;
            this.spawn = System.currentTimeMillis();
            this.color = a >= 6 ? 0xFFFF4444 : a >= 3 ? 0xFFFFAA00 : 0xFFFFFFFF;
        }
    }

    private final List<FloatNum> nums = new ArrayList<>();
    private final Map<Integer, Float> lastHealth = new HashMap<>();
    private int tick;

    @SubscribeEvent
    public void onTick(ClientTickEvent.Post event) {
        if (!AVConfig.DAMAGE_INDICATORS.get()) return;
        // HP-delta scan runs every other tick.
        if ((++tick & 1) != 0) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        for (LivingEntity e : mc.level.getEntitiesOfClass(LivingEntity.class, mc.player.getBoundingBox().inflate(24))) {
            int id = e.getId();
            float hp = e.getHealth();
            Float prev = lastHealth.get(id);
            if (prev != null && hp < prev - 0.1f) {
                nums.add(new FloatNum(e.getX(), e.getY() + e.getBbHeight() + 0.2, e.getZ(), prev - hp));
                if (nums.size() > 20) nums.remove(0);
            }
            lastHealth.put(id, hp);
        }
        // Periodically drop entries for entities that are no longer in the world.
        if ((tick & 63) == 0) {
            lastHealth.keySet().removeIf(id -> mc.level.getEntity(id) == null);
        }
    }

    @SubscribeEvent
    public void onRender(RenderLevelStageEvent event) {
        if (!AVConfig.DAMAGE_INDICATORS.get() || nums.isEmpty()) return;
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;
        Minecraft mc = Minecraft.getInstance();
        long now = System.currentTimeMillis();
        nums.removeIf(n -> now - n.spawn > 800);

        Vec3 cam = event.getCamera().getPosition();
        Font font = mc.font;
        PoseStack pose = event.getPoseStack();
        for (FloatNum n : nums) {
            float age = (now - n.spawn) / 800f;
            pose.pushPose();
            pose.translate(n.x - cam.x, n.y - cam.y + age * 0.7, n.z - cam.z);
            pose.mulPose(mc.getEntityRenderDispatcher().cameraOrientation());
            pose.scale(-0.025f, -0.025f, 0.025f);
            String text = String.format("%.1f", n.amount);
            font.drawInBatch(text, -font.width(text) / 2f, 0, n.color, false,
                    pose.last().pose(), mc.renderBuffers().bufferSource(),
                    Font.DisplayMode.SEE_THROUGH, 0, LightTexture.FULL_BRIGHT);
            pose.popPose();
        }
        mc.renderBuffers().bufferSource().endBatch();
    }
}
