// Stand-in (stubs/): not NeoForge's code; only what GalteRex calls, written from its calls.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    /** The game bus: a real bus from NeoForge's own event bus library. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
