// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

/** A mixin target; it carries only what GalteRex calls and its mixin names. */
public class EntityRenderDispatcher {
    private final Quaternionf cameraOrientation = new Quaternionf();

    /**
     * Always identity here; the game follows the camera.
     */
    public Quaternionf cameraOrientation() { return cameraOrientation; }
}
