// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/** A registry entry: its key and its value. */
public class Holder<T> {
    private final ResourceKey<T> key;
    private final T value;

    public Holder(ResourceKey<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
    public T value() { return value; }
}
