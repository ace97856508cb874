// Bukkit server stand-in: typed commands become events.
package org.bukkit;

import com.massivecraft.factions.*;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.massivecore.ps.PS;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, World{
    final File folder;
    final PrintStream out;
    final Set<String> enabled = new HashSet<>();
    final List<JavaPlugin> plugins = new ArrayList<>();
    /**
     * Keyed by Method, so a second listener of one class replaces the first, and equal priorities
     * run in method-signature order; Bukkit keeps every listener, in registration order.
     */
    final Map<Method, Listener> handlers = new TreeMap<>(Comparator.comparing((Method m) -> m.getAnnotation(EventHandler.class).priority())
        .thenComparing(Method::toString));
    final Map<String, StandInPlayer> players = new HashMap<>();
    final Map<List<Integer>, StandInBlock> blocks = new HashMap<>();

    public StandInServer(File folder, PrintStream out){
        this.folder = folder;
        this.out = out;
    }

    public static void main(String[] args) throws Exception{
        StandInServer server = new StandInServer(new File("."), System.out);
        server.start(args);
        for(Scanner in = new Scanner(System.in); in.hasNextLine();){
            try{
                server.run(in.nextLine());
            }catch(Exception e){
                System.out.println(e);
            }
        }
        server.plugins.forEach(JavaPlugin::disable);
        System.exit(0);
    }

    public void start(String... args) throws Exception{
        // Every argument counts as an enabled plugin, even one with no file, unlike Bukkit, which
        // reports only loaded plugins.
        Collections.addAll(enabled, args);
        for(String jar : args){
            if(new File(jar).exists()){
                URLClassLoader loader = new URLClassLoader(new URL[]{new File(jar).toURI().toURL()}, getClass().getClassLoader());
                PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
                JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
                plugins.add(plugin);
                // Each plugin is enabled right after it loads, in argument order, with none of
                // Bukkit's sorting by declared dependencies.
                plugin.enable(this, description, new File(folder, "plugins/" + description.getName()));
            }
        }
    }

    public void run(String line) throws Exception{
        String[] a = line.trim().split(" +");
        int[] n = Arrays.stream(a).mapToInt(s -> s.matches("-?\\d+") ? Integer.parseInt(s) : 0).toArray();
        switch(a[0]){
            case "op": player(a[1]).op = true; break;
            case "perm": player(a[1]).permissions.add(a[2]); break;
            case "gamemode": player(a[1]).mode = GameMode.valueOf(a[2]); break;
            case "fill":
                for(int x = n[1]; x <= n[4]; x++){
                    for(int y = n[2]; y <= n[5]; y++){
                        for(int z = n[3]; z <= n[6]; z++){
                            getBlockAt(x, y, z).type = Material.valueOf(a[7]);
                        }
                    }
                }
                break;
            case "place":
                StandInBlock block = getBlockAt(n[2], n[3], n[4]);
                Material old = block.type;
                block.type = Material.valueOf(a[5]);
                if(fire(new BlockPlaceEvent(block, player(a[1])), "place", "placed")){
                    block.type = old;
                }
                break;
            case "click":
                fire(new org.bukkit.event.player.PlayerInteractEvent(player(a[1]), getBlockAt(n[2], n[3], n[4])), "click", "clicked");
                break;
            case "flow":
                StandInBlock from = getBlockAt(n[1], n[2], n[3]), to = getBlockAt(n[4], n[5], n[6]);
                if(!fire(new BlockFromToEvent(from, to), "flow", "flowed")){
                    to.type = from.type;
                }
                break;
            case "faction":
                Board.set(player(a[1]).getUniqueId(), a[2]);
                BoardColl.set(player(a[1]).getUniqueId(), a[2]);
                break;
            case "claim":
                Location land = getBlockAt(n[2], 0, n[3]);
                Board.set(new FLocation(land), a[1]);
                BoardColl.set(PS.valueOf(land), a[1]);
                break;
            case "blocks":
                Map<String, Integer> counts = new TreeMap<>();
                blocks.values().stream().filter(b -> b.type != Material.AIR).forEach(b -> counts.merge(b.type.name(), 1, Integer::sum));
                out.println(counts.toString().replaceAll("[{},]", "").replace('=', ' '));
                break;
            default: out.println("unknown command: " + line);
        }
    }

    StandInPlayer player(String name){
        return players.computeIfAbsent(name, StandInPlayer::new);
    }

    boolean fire(Event event, String verb, String done) throws Exception{
        for(Map.Entry<Method, Listener> h : handlers.entrySet()){
            if(h.getKey().getParameterTypes()[0].isInstance(event)){
                h.getKey().invoke(h.getValue(), event);
            }
        }
        out.println(event.isCancelled() ? verb + " cancelled" : done);
        return event.isCancelled();
    }

    public void registerEvents(Listener listener, Plugin plugin){
        for(Method m : listener.getClass().getDeclaredMethods()){
            if(m.isAnnotationPresent(EventHandler.class)){
                m.setAccessible(true);
                handlers.put(m, listener);
            }
        }
    }

    public PluginManager getPluginManager(){ return this; }
    public boolean isPluginEnabled(String name){ return enabled.contains(name); }
    public String getName(){ return "world"; }

    public StandInBlock getBlockAt(int x, int y, int z){
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new StandInBlock(x, y, z));
    }

    public void playEffect(Location l, Effect effect, int data){
        // Prints the effect, e.g. effect STEP_SOUND 19 at 0 0 0, instead of showing it.
        out.println("effect " + effect + " " + data + " at " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ());
    }

    class StandInBlock extends Location implements org.bukkit.block.Block{
        Material type = Material.AIR;

        StandInBlock(int x, int y, int z){ super(StandInServer.this, x, y, z); }
        public Material getType(){ return type; }
        public void setType(Material type){ this.type = type; }
        public int getX(){ return getBlockX(); }
        public int getY(){ return getBlockY(); }
        public int getZ(){ return getBlockZ(); }
        /**
         * Returns the block itself; Bukkit returns a new Location.
         */
        public Location getLocation(){ return this; }
        /**
         * Drops no items, unlike Bukkit.
         */
        public boolean breakNaturally(){ type = Material.AIR; return true; }
    }

    class StandInPlayer implements org.bukkit.entity.Player{
        final String name;
        final Set<String> permissions = new HashSet<>();
        GameMode mode = GameMode.SURVIVAL;
        boolean op;

        StandInPlayer(String name){ this.name = name; }
        public UUID getUniqueId(){ return UUID.nameUUIDFromBytes(name.getBytes()); }
        public GameMode getGameMode(){ return mode; }
        public boolean isOp(){ return op; }
        public boolean hasPermission(String permission){ return op || permissions.contains(permission); }
        public void sendMessage(String message){ out.println("[" + name + "] " + message); }
    }
}
