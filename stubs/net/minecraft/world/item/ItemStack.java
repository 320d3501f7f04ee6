// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

/** A count of one item; durability is set by the host where it has one. */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    public int damage, maxDamage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(Item other) { return item == other; }
    public int getCount() { return count; }
    public Rarity getRarity() { return isEmpty() ? Rarity.COMMON : item.getRarity(); }
    public boolean isDamageableItem() { return maxDamage > 0; }
    public int getDamageValue() { return damage; }
    public int getMaxDamage() { return maxDamage; }
    /**
     * Gives the id with spaces, in lower case; the game translates the name.
     */
    public Component getHoverName() { return Component.literal(isEmpty() ? "Air" : item.getId().replace('_', ' ')); }
}
