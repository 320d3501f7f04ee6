package com.galterex.client.render;

import com.galterex.config.AVConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

/**
 * CombatHud — small set of competitive HUD widgets:
 *   - Target panel (name + HP + bar)
 *   - CPS counter
 *   - Combo counter (consecutive hits within window)
 *   - Reach display
 *   - Totem count
 *   - Last death pointer
 */
public class CombatHud {

    public static final CombatHud INSTANCE = new CombatHud();

    private int clicks;
    private long cpsWindowStart = System.currentTimeMillis();
    private int cps;

    private long lastAttack;
    private int combo;

    private BlockPos lastDeath;
    private String targetName = "";
    private float targetHp;
    private float targetMaxHp;

    private double reachDist;

    private float lastPlayerHp = 20f;

    @SubscribeEvent
    public void onAttack(AttackEntityEvent e) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || e.getEntity() != mc.player) return;
        long now = System.currentTimeMillis();
        if (now - lastAttack < 800) combo++;
        else combo = 1;
        lastAttack = now;
        clicks++;
        if (e.getTarget() instanceof LivingEntity le) {
            targetName = e.getTarget().getName().getString();
            targetHp = le.getHealth();
            targetMaxHp = le.getMaxHealth();
        }
    }

    @SubscribeEvent
    public void onTick(ClientTickEvent.Post e) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        long now = System.currentTimeMillis();
        if (now - cpsWindowStart >= 1000) {
            cps = clicks;
            clicks = 0;
            cpsWindowStart = now;
        }

        if (now - lastAttack > 1200) combo = 0;

        float hp = mc.player.getHealth();
        if (lastPlayerHp > 0 && hp <= 0) {
            lastDeath = mc.player.blockPosition();
        }
        lastPlayerHp = hp;

        reachDist = 0;
        if (mc.hitResult != null && mc.hitResult.getType() == HitResult.Type.ENTITY) {
            Entity ent = ((EntityHitResult) mc.hitResult).getEntity();
            reachDist = mc.player.getEyePosition().distanceTo(mc.hitResult.getLocation());
            if (ent instanceof LivingEntity le) {
                targetName = ent.getName().getString();
                targetHp = le.getHealth();
                targetMaxHp = le.getMaxHealth();
            }
        }
    }

    @SubscribeEvent
    public void onGui(RenderGuiEvent.Post e) {
        if (HudOverlay.isHudHidden()) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.options.hideGui) return;
        GuiGraphics g = e.getGuiGraphics();
        int sw = mc.getWindow().getGuiScaledWidth();
        int sh = mc.getWindow().getGuiScaledHeight();

        try {
            if (AVConfig.TARGET_HUD.get() && !targetName.isEmpty() && System.currentTimeMillis() - lastAttack < 3000) {
                g.drawCenteredString(mc.font, String.format("%s  %.1f/%.1f", targetName, targetHp, targetMaxHp),
                        sw / 2, sh / 2 + 20, 0xFFFF5555);
                float pct = targetMaxHp > 0 ? Mth.clamp(targetHp / targetMaxHp, 0, 1) : 0;
                g.fill(sw / 2 - 40, sh / 2 + 30, sw / 2 + 40, sh / 2 + 34, 0x88000000);
                g.fill(sw / 2 - 40, sh / 2 + 30, sw / 2 - 40 + (int)(80 * pct), sh / 2 + 34, 0xFF55FF55);
            }

            if (AVConfig.CPS_COUNTER.get()) {
                g.drawString(mc.font, "CPS: " + cps, 4, sh - 40, 0xFFFFFF55, true);
            }

            if (AVConfig.COMBO_COUNTER.get() && combo > 0) {
                g.drawString(mc.font, "Combo: " + combo, 4, sh - 50, 0xFFFFAA00, true);
            }

            if (AVConfig.REACH_DISPLAY.get() && reachDist > 0) {
                g.drawString(mc.font, String.format("Reach: %.2f", reachDist), 4, sh - 60, 0xFF55FFFF, true);
            }

            if (AVConfig.TOTEM_COUNTER.get()) {
                int totems = 0;
                for (ItemStack s : mc.player.getInventory().items) if (s.is(Items.TOTEM_OF_UNDYING)) totems += s.getCount();
                if (mc.player.getOffhandItem().is(Items.TOTEM_OF_UNDYING)) totems += mc.player.getOffhandItem().getCount();
                g.drawString(mc.font, "Totems: " + totems, 4, sh - 80, 0xFFFFD700, true);
            }

            if (AVConfig.DEATH_POINTER.get() && lastDeath != null) {
                double dx = lastDeath.getX() + 0.5 - mc.player.getX();
                double dz = lastDeath.getZ() + 0.5 - mc.player.getZ();
                g.drawString(mc.font, String.format("Death: %.0fm", Math.sqrt(dx * dx + dz * dz)),
                        4, sh - 90, 0xFFFF5555, true);
            }
        } catch (Exception ignored) {}
    }
}
