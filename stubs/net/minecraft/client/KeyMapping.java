// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.neoforge.client.settings.KeyConflictContext;

/** A key press the host delivers counts one click; the key reads as down while it is held. */
public class KeyMapping {
    /** The registered mappings by key code; only these receive presses. */
    private static final Map<Integer, KeyMapping> REGISTERED = new HashMap<>();

    private final String name;
    private final int key;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.key = key;
    }

    /**
     * A second mapping on the same key replaces the first here; NeoForge keeps every mapping bound
     * to a key.
     */
    public static void register(KeyMapping mapping) { REGISTERED.put(mapping.key, mapping); }

    /** What the game's keyboard handler does for a key before it posts the key event. */
    public static void set(int key, boolean down) {
        KeyMapping mapping = REGISTERED.get(key);
        if (mapping == null) return;
        if (down && !mapping.down) mapping.clickCount++;
        mapping.down = down;
    }

    public String getName() { return name; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean isDown() { return down; }
}
