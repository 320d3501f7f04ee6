// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.network.protocol.game;

/** An explosion the server tells the client of, by its centre. */
public class ClientboundExplodePacket {
    private final double x, y, z;

    public ClientboundExplodePacket(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
}
