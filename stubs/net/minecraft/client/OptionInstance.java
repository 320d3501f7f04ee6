// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    public OptionInstance(T value) { this.value = value; }

    public T get() { return value; }
    /**
     * Stores any value; the game's option checks it against its allowed values first.
     */
    public void set(T value) { this.value = value; }
}
