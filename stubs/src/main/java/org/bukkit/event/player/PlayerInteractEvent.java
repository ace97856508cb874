// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends org.bukkit.event.Event{
    final Player player;
    final Block clickedBlock;

    public PlayerInteractEvent(Player player, Block clickedBlock){ this.player = player; this.clickedBlock = clickedBlock; }

    public Player getPlayer(){ return player; }
    /**
     * Always left-click here; Bukkit reports the real action.
     */
    public Action getAction(){ return Action.LEFT_CLICK_BLOCK; }
    public Block getClickedBlock(){ return clickedBlock; }
}
