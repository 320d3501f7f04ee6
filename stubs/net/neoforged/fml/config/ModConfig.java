// Stand-in (stubs/): not NeoForge's code; only what GalteRex calls, written from its calls.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
