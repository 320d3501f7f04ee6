// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client.multiplayer;

/** A mixin target; it carries only what the mixin names. */
public class ClientPacketListener {
}
