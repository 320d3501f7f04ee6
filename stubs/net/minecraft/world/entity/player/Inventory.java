// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
    /**
     * Starts empty, unlike the game's fixed 36 slots.
     */
    public final List<net.minecraft.world.item.ItemStack> items = new ArrayList<>();
}
