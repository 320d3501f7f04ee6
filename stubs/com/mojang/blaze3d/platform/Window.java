// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package com.mojang.blaze3d.platform;

/** The window's size in GUI-scaled pixels. */
public class Window {
    /**
     * Fixed here unless a test sets them; the game computes them from the framebuffer size and GUI
     * scale.
     */
    public int guiScaledWidth = 480, guiScaledHeight = 270;

    public int getGuiScaledWidth() { return guiScaledWidth; }
    public int getGuiScaledHeight() { return guiScaledHeight; }
}
