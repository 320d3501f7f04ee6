// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.item;

public class Item {
    private final String id;
    private final Rarity rarity;

    public Item(String id, Rarity rarity) {
        this.id = id;
        this.rarity = rarity;
    }

    public String getId() { return id; }
    public Rarity getRarity() { return rarity; }
}
