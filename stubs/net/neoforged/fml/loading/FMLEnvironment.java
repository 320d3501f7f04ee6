// Stand-in (stubs/): not NeoForge's code; only what GalteRex calls, written from its calls.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/** The physical side, set by the host before it constructs any mod. */
public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
