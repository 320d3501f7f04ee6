// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk {
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public void add(BlockEntity be) { blockEntities.put(be.getBlockPos(), be); }

    public Map<BlockPos, BlockEntity> getBlockEntities() { return blockEntities; }
}
