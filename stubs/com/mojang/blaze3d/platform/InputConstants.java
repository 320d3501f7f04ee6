// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    private InputConstants() {}

    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
