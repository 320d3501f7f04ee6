// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class Level {
    private final boolean clientSide;
    /** One biome everywhere, as the host sets it. */
    public Holder<Biome> biome = new Holder<>(new ResourceKey<>(ResourceLocation.withDefaultNamespace("plains")));

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }
    public Holder<Biome> getBiome(BlockPos pos) { return biome; }
}
