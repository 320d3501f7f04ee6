// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {}
