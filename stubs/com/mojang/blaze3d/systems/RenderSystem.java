// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

/** Draws nothing; keeps the render state it is set to, so it can be read back. */
public final class RenderSystem {
    public static boolean blend, depthTest = true, cull = true, depthMask = true, defaultBlend;
    public static ShaderInstance shader;

    private RenderSystem() {}

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void defaultBlendFunc() { defaultBlend = true; }
    public static void enableDepthTest() { depthTest = true; }
    public static void disableDepthTest() { depthTest = false; }
    public static void enableCull() { cull = true; }
    public static void disableCull() { cull = false; }
    public static void depthMask(boolean on) { depthMask = on; }
    public static void setShader(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }
}
