// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ThrownEnderpearl extends Entity {
    public ThrownEnderpearl(Level level) { super(level, "ender_pearl"); }
}
