// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions END_ROD = new ParticleOptions("end_rod");
    public static final ParticleOptions SOUL_FIRE_FLAME = new ParticleOptions("soul_fire_flame");
    public static final ParticleOptions CRIT = new ParticleOptions("crit");

    private ParticleTypes() {}
}
