// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
