// FactionsUUID stand-in.
package com.massivecraft.factions;

public class FPlayers{
    public static FPlayers getInstance(){ return new FPlayers(); }
    public FPlayer getByPlayer(org.bukkit.entity.Player player){ return () -> Board.get(player.getUniqueId()); }
}
