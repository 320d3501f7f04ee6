// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** The host places and moves it through its public fields. */
public class Entity {
    private static int nextId;

    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private final String name;
    public double x, y, z, xo, yo, zo;
    public Vec3 deltaMovement = Vec3.ZERO;
    /** Where the entity looks, a unit vector. */
    public Vec3 lookAngle = new Vec3(0, 0, 1);
    public float bbWidth = 0.6f, bbHeight = 1.8f;
    public boolean onGround, alive = true, invisible, sprinting, passenger;

    public Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Entity at(double x, double y, double z) {
        this.x = xo = x;
        this.y = yo = y;
        this.z = zo = z;
        return this;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public Vec3 getPosition(float partialTick) {
        return new Vec3(xo + (x - xo) * partialTick, yo + (y - yo) * partialTick, zo + (z - zo) * partialTick);
    }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public float getBbWidth() { return bbWidth; }
    public float getBbHeight() { return bbHeight; }
    public AABB getBoundingBox() { return new AABB(x - bbWidth / 2, y, z - bbWidth / 2, x + bbWidth / 2, y + bbHeight, z + bbWidth / 2); }
    public UUID getUUID() { return uuid; }
    public int getId() { return id; }
    /**
     * Uses the name string given to the constructor, where the game takes the custom name or else
     * the entity type's name.
     */
    public Component getName() { return Component.literal(name); }
    public Level level() { return level; }
    public boolean onGround() { return onGround; }
    public boolean isAlive() { return alive; }
    public boolean isInvisible() { return invisible; }
    public boolean isSprinting() { return sprinting; }
    public boolean isPassenger() { return passenger; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public ChunkPos chunkPosition() { return new ChunkPos((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4); }
    /**
     * Always sets the eye at 0.85 of the box height, so a player's eye sits lower here than the
     * game's standing eye height.
     */
    public Vec3 getEyePosition() { return new Vec3(x, y + bbHeight * 0.85, z); }
    /**
     * Returns the field as the host set it, where the game works the vector out from the entity's
     * pitch and yaw.
     */
    public Vec3 getLookAngle() { return lookAngle; }
    public float distanceTo(Entity o) { return (float) position().distanceTo(o.position()); }
}
