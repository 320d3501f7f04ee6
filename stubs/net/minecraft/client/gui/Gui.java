// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.DebugScreenOverlay;

public class Gui {
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();

    public DebugScreenOverlay getDebugOverlay() { return debugOverlay; }
}
