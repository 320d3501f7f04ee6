// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Collects vertices, placed by the matrix they are given, with their colours. */
public class BufferBuilder {
    private final VertexFormat.Mode mode;
    private final List<MeshData.Vertex> vertices = new ArrayList<>();

    BufferBuilder(VertexFormat.Mode mode) { this.mode = mode; }

    public BufferBuilder addVertex(Matrix4f pose, float x, float y, float z) {
        vertices.add(new MeshData.Vertex(pose.transformPosition(new Vector3f(x, y, z))));
        return this;
    }

    public BufferBuilder setColor(float r, float g, float b, float a) {
        vertices.get(vertices.size() - 1).color = new float[]{r, g, b, a};
        return this;
    }

    /** Null when nothing was added. */
    public MeshData build() { return vertices.isEmpty() ? null : new MeshData(mode, vertices); }

    public MeshData buildOrThrow() {
        MeshData mesh = build();
        if (mesh == null) throw new IllegalStateException("BufferBuilder was empty");
        return mesh;
    }
}
