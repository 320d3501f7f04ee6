// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {}
