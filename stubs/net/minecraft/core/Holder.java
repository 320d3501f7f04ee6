// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/** A registry entry, known by its key. */
public class Holder<T> {
    private final ResourceKey<T> key;

    public Holder(ResourceKey<T> key) { this.key = key; }

    public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
}
