// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client.gui.components;

/** The F3 screen. */
public class DebugScreenOverlay {
    public boolean shown;

    public boolean showDebugScreen() { return shown; }
}
