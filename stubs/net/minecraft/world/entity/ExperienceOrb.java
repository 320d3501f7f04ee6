// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public ExperienceOrb(Level level) { super(level, "experience_orb"); }
}
