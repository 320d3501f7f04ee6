// Stand-in (stubs/): not NeoForge's code; only what GalteRex calls, written from its calls.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
