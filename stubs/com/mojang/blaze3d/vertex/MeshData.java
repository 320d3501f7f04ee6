// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package com.mojang.blaze3d.vertex;

import java.util.List;

import org.joml.Vector3f;

public record MeshData(VertexFormat.Mode mode, List<Vertex> vertices) {
    public static final class Vertex {
        public final Vector3f pos;
        public float[] color;

        Vertex(Vector3f pos) { this.pos = pos; }
    }
}
