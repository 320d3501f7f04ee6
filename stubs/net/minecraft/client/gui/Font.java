// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;

/** Six pixels a visible character; keeps the strings drawn in the world. */
public class Font {
    public enum DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }

    public record Drawn(String text, int color, Matrix4f pose) {}

    public final List<Drawn> drawn = new ArrayList<>();

    /**
     * Every visible character counts six here; the game measures each glyph.
     */
    public int width(String text) { return text.replaceAll("§.", "").length() * 6; }

    public int drawInBatch(String text, float x, float y, int color, boolean shadow, Matrix4f pose,
                           MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        drawn.add(new Drawn(text, color, new Matrix4f(pose).translate(x, y, 0)));
        return (int) x + width(text);
    }
}
