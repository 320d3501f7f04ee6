/*
 * On each client tick, while item physics is on and a world and player exist, every dropped item
 * within 48 blocks of the player's bounding box goes to VisualPhysicsCore.tickItem.
 * VisualPhysicsCore.cleanup runs every 64 ticks.
 */
package com.galterex.client.render;

import com.galterex.config.AVConfig;
import com.galterex.core.visual.VisualPhysicsCore;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public class ItemPhysics {

    public static final ItemPhysics INSTANCE = new ItemPhysics();
    private int cleanupTick = 0;

    @SubscribeEvent
    public void onTick(ClientTickEvent.Post event) {
        if (!AVConfig.ITEM_PHYSICS.get()) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;
        List<ItemEntity> nearby = mc.level.getEntitiesOfClass(ItemEntity.class,
                mc.player.getBoundingBox().inflate(48));
        for (ItemEntity item : nearby) VisualPhysicsCore.tickItem(item);
        // This is true once per 64 counted ticks, when the low six bits are zero.
        if ((++cleanupTick & 63) == 0) VisualPhysicsCore.cleanup();
    }
}
