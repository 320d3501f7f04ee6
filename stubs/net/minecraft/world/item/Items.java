// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.item;

public final class Items {
    public static final Item TOTEM_OF_UNDYING = new Item("totem_of_undying", Rarity.UNCOMMON);
    public static final Item DRAGON_EGG = new Item("dragon_egg", Rarity.EPIC);
    public static final Item TORCH = new Item("torch", Rarity.COMMON);
    public static final Item SOUL_TORCH = new Item("soul_torch", Rarity.COMMON);
    public static final Item LANTERN = new Item("lantern", Rarity.COMMON);
    public static final Item SOUL_LANTERN = new Item("soul_lantern", Rarity.COMMON);
    public static final Item GLOWSTONE = new Item("glowstone", Rarity.COMMON);
    public static final Item SHROOMLIGHT = new Item("shroomlight", Rarity.COMMON);
    public static final Item JACK_O_LANTERN = new Item("jack_o_lantern", Rarity.COMMON);
    public static final Item GLOW_BERRIES = new Item("glow_berries", Rarity.COMMON);
    public static final Item LAVA_BUCKET = new Item("lava_bucket", Rarity.COMMON);

    private Items() {}
}
