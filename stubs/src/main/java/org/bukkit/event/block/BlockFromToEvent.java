// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockFromToEvent extends org.bukkit.event.Event{
    final Block block, toBlock;

    public BlockFromToEvent(Block block, Block toBlock){ this.block = block; this.toBlock = toBlock; }

    public Block getBlock(){ return block; }
    public Block getToBlock(){ return toBlock; }
}
