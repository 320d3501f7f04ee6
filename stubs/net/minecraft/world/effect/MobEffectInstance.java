// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int duration;

    /**
     * Amplifier and flags are dropped here; the game keeps them.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
    }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public String getDescriptionId() { return "effect.minecraft." + effect.unwrapKey().orElseThrow().location().getPath(); }
}
