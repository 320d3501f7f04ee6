// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

    public String getPath() { return path; }
}
