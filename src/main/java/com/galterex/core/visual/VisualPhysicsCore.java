/*
 * Holds per-item rotation state for client-side item physics, keyed by entity UUID in a concurrent
 * map. tickItem saves the previous angles and sets new ones from ground contact and velocity, the
 * item renderer mixin blends the two sets with lerp, and cleanup drops states that have not been
 * ticked for 5 seconds.
 */
package com.galterex.core.visual;

import com.galterex.config.AVConfig;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;

public final class VisualPhysicsCore {

    public static final class ItemState {
        public float rotX, rotY, rotZ;
        public float prevRotX, prevRotY, prevRotZ;
        public boolean onGround;
        public long lastUpdate;
        public final float baseYaw;

        ItemState() {
            // Each item gets a random yaw that stays fixed for the life of its state; starting
            // prev equal to current means the first frame shows no blend.
            baseYaw = (float) (Math.random() * 360.0);
            rotY = baseYaw;
            rotX = 90f;
            rotZ = 0f;
            prevRotX = rotX;
            prevRotY = rotY;
            prevRotZ = rotZ;
        }
    }

    private static final Map<UUID, ItemState> ITEM_STATES = new ConcurrentHashMap<>();

    private VisualPhysicsCore() {}

    public static ItemState getOrCreate(ItemEntity item) {
        return ITEM_STATES.computeIfAbsent(item.getUUID(), u -> new ItemState());
    }

    public static void tickItem(ItemEntity item) {
        if (!AVConfig.ITEM_PHYSICS.get()) return;
        if (!item.level().isClientSide()) return;

        ItemState s = getOrCreate(item);
        s.prevRotX = s.rotX;
        s.prevRotY = s.rotY;
        s.prevRotZ = s.rotZ;
        s.onGround = item.onGround();
        s.lastUpdate = System.currentTimeMillis();

        s.rotY = s.baseYaw;
        if (s.onGround) {
            s.rotX = 90f;
            s.rotZ = 0f;
        } else {
            Vec3 m = item.getDeltaMovement();
            // Tilt grows with vertical speed and is capped at 75 degrees; m.y = -0.8 gives 35 + 20
            // = 55. For roll, m.x = 0.1 and m.z = -0.1 give 2.4.
            s.rotX = 35f + (float) Math.min(40.0, Math.abs(m.y) * 25.0);
            s.rotZ = (float) (m.x * 12.0 - m.z * 12.0);
        }
    }

    public static void cleanup() {
        long now = System.currentTimeMillis();
        // A state created only through getOrCreate keeps lastUpdate at 0, so it is dropped on the
        // next call.
        ITEM_STATES.entrySet().removeIf(e -> now - e.getValue().lastUpdate > 5000);
    }

    public static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
