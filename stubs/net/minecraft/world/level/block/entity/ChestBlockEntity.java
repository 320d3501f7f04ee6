// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class ChestBlockEntity extends BlockEntity {
    public ChestBlockEntity(BlockPos pos) { super(pos); }
}
