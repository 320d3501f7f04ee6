// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Keeps every mesh it is asked to draw. */
public final class BufferUploader {
    public static final List<MeshData> DRAWN = new ArrayList<>();

    private BufferUploader() {}

    public static void drawWithShader(MeshData mesh) { DRAWN.add(mesh); }
}
