/*
 * Makes sponges absorb liquids through three Bukkit events. Placing a sponge turns nearby lava
 * and/or water into air, left-clicking a sponge can break it instantly, and liquid flow near a
 * sponge can be cancelled. Radius and the lava, water and flow switches are copied from Main once
 * at construction, while the Factions, UUID, MCORE and Insta-Break options are read from the
 * config on each event. Placing and breaking both pass through the faction helpers before acting,
 * and a missing Factions class is logged and treated as allowed.
 */
package me.crz.lavasponge;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.ps.PS;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SpongeListener implements Listener{

    /**
     * Snapshot taken in the constructor, so a config change made after the listener exists is not
     * seen here.
     */
    private int radius;
    private boolean lava;
    private boolean water;
    private boolean flow;
    private Main pl;

    public SpongeListener(Main pl){
        this.pl = pl;
        this.radius = pl.getRadius();
        this.lava = pl.getLava();
        this.water = pl.getWater();
        this.flow = pl.getFlow();
    }

    /**
     * Scans a cube of side 2*radius+1 centred on the placed sponge; with radius 3 that is 7*7*7 =
     * 343 blocks. Faction checks run only when a matching liquid is found, so a sponge placed away
     * from liquid is never cancelled here. A player without lavasponge.place or op keeps the
     * placed sponge, but nothing is cleared.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void on(BlockPlaceEvent e){
        if(e.isCancelled()){
            return;
        }
        Block block = e.getBlock();
        World w = block.getWorld();
        Player p = e.getPlayer();
        if(!block.getType().equals(Material.SPONGE)){
            return;
        }else{
            int bx = block.getX();
            int by = block.getY();
            int bz = block.getZ();
            int fx;
            int fy;
            int fz;
            for(fx = -radius; fx <= radius; fx++){
                for(fy = -radius; fy <= radius; fy++){
                    for(fz = -radius; fz <= radius; fz++){
                        Block b = w.getBlockAt(bx + fx, by + fy, bz + fz);
                        // && binds tighter than ||, so this reads (lava enabled and block is lava)
                        // or (water enabled and block is water).
                        if(lava && (b.getType().equals(Material.STATIONARY_LAVA) || b.getType().equals(Material.LAVA)) || water && (b.getType().equals(Material.STATIONARY_WATER) || b.getType().equals(Material.WATER))){
                            try {
                                if(!mcoreAllowsPlace(p, e.getBlock().getLocation())){
                                    e.setCancelled(true);
                                    return;
                                }
                            } catch(ClassNotFoundException e2){
                                pl.getLogger().info("factions mcore is enabled in config but no factions uuid is found!");
                            }
                            try {
                                // Here a false result cancels only when FactionOnly is set; in
                                // onInteract the same false result stops the break regardless.
                                if(!uuidAllows(e.getBlock().getLocation(), p) && pl.getFactionOnly()){
                                    p.sendMessage("Sponges can only be placed in faction claimed land!");
                                    e.setCancelled(true);
                                    return;
                                }
                            } catch(ClassNotFoundException | NoClassDefFoundError e1){
                                pl.getLogger().info("factions uuid is enabled in config but no factions uuid is found!");
                            }
                            if(p.hasPermission("lavasponge.place") || p.isOp()){
                                if(e.isCancelled()){
                                    return;
                                }
                                b.setType(Material.AIR);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Insta-Break is read from the config on every event. The faction checks run for any
     * left-clicked block before the sponge test. A failed check just returns without cancelling
     * the event, leaving the block to normal breaking.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    private void onInteract(PlayerInteractEvent e){
        if(e.isCancelled()){
            return;
        }
        if(!pl.getInstaBreak()){
            return;
        }
        if(e.getPlayer().getGameMode().equals(GameMode.CREATIVE)){
            return;
        }
        if(e.getAction().equals(Action.LEFT_CLICK_BLOCK)){
            Block block = e.getClickedBlock();
            Player p = e.getPlayer();
            try {
                if(!mcoreAllowsBreak(p, e.getClickedBlock().getLocation())){
                    return;
                }
            } catch(ClassNotFoundException e2){
                pl.getLogger().info("factions mcore is enabled in config but no factions uuid is found!");
            }
            try {
                if(!uuidAllows(e.getClickedBlock().getLocation(), p)){
                    return;
                }
            } catch(ClassNotFoundException | NoClassDefFoundError e1){
                pl.getLogger().info("factions uuid is enabled in config but no factions uuid is found!");
            }
            if(!p.hasPermission("lavasponge.break")){
                return;
            }else{
                if(block != null){
                    if(block.getType().equals(Material.SPONGE)){
                        if(e.isCancelled()){
                            return;
                        }
                        // breakNaturally drops the sponge as an item; the next line plays a
                        // STEP_SOUND effect at the same spot.
                        e.getClickedBlock().breakNaturally();
                        block.getWorld().playEffect(block.getLocation(), Effect.STEP_SOUND, 19);
                    }
                }
            }
        }
    }

    /**
     * Cancels the liquid move when any sponge lies within radius+1 of the source block on each
     * axis; with radius 3 the loop visits 9*9*9 = 729 blocks. After the first cancel, the scan
     * continues until the next sponge is found and then returns.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void on(BlockFromToEvent e){
        if(!flow){
            return;
        }
        if(e.isCancelled()){
            return;
        }
        Block block = e.getBlock();
        World world = block.getWorld();
        int blockX = block.getX();
        int blockY = block.getY();
        int blockZ = block.getZ();
        int fx;
        int fy;
        int fz;
        for(fx = -(radius + 1); fx <= radius + 1; fx++){
            for(fy = -(radius + 1); fy <= radius + 1; fy++){
                for(fz = -(radius + 1); fz <= radius + 1; fz++){
                    Block b = world.getBlockAt(blockX + fx, blockY + fy, blockZ + fz);
                    if(b.getType().equals(Material.SPONGE)){
                        if(e.isCancelled()){
                            return;
                        }
                        e.setCancelled(true);
                    }
                }
            }
        }
    }

    /**
     * Returns true when the UUID option is off. Otherwise the faction the board reports at the
     * location must be the same object as the player's faction, since == compares references.
     */
    private boolean uuidAllows(Location l, Player p) throws ClassNotFoundException{
        if(pl.getUUID()){
            FPlayer fp = FPlayers.getInstance().getByPlayer(p);
            FLocation fl = new FLocation(l);
            if(Board.getInstance().getFactionAt(fl) == fp.getFaction()){
                return true;
            }else{
                return false;
            }
        }
        return true;
    }

    /**
     * Denies only when all four conditions hold: the MCORE option is on, Factions with MassiveCore
     * was detected at startup, the faction at the location differs by reference from the player's,
     * and FactionOnly is set. The player is then told why, and every other path returns true.
     */
    private boolean mcoreAllowsPlace(Player p, Location l) throws ClassNotFoundException{
        if(pl.getMCORE()){
            if(pl.factionsMcoreEnabled){
                MPlayer mp = MPlayer.get(p.getUniqueId());
                Faction f = BoardColl.get().getFactionAt(PS.valueOf(l));
                // The if has no braces, so it guards only the FactionOnly block.
                if(f != mp.getFaction())
                    if(pl.getFactionOnly()){
                        p.sendMessage("Sponges can only be placed in faction claimed land!");
                        return false;
                    }
                return true;
            }
            return true;
        }
        return true;
    }

    /**
     * Same rule as mcoreAllowsPlace but sends no message, since it runs on every qualifying left
     * click.
     */
    private boolean mcoreAllowsBreak(Player p, Location l) throws ClassNotFoundException{
        if(pl.getMCORE()){
            if(pl.factionsMcoreEnabled){
                MPlayer mp = MPlayer.get(p.getUniqueId());
                Faction f = BoardColl.get().getFactionAt(PS.valueOf(l));
                if(f != mp.getFaction())
                    if(pl.getFactionOnly()){
                        return false;
                    }
                return true;
            }
            return true;
        }
        return true;
    }

}
