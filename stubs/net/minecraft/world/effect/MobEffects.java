// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision");

    private MobEffects() {}

    public static Holder<MobEffect> register(String name) {
        return new Holder<>(new ResourceKey<>(ResourceLocation.withDefaultNamespace(name)));
    }
}
