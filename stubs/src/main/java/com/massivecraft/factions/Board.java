// FactionsUUID stand-in.
package com.massivecraft.factions;

import java.util.*;

public class Board{
    static final Faction NONE = new Faction(){};
    static final Map<String, Faction> names = new HashMap<>();
    static final Map<Object, Faction> factions = new HashMap<>();

    public static Board getInstance(){ return new Board(); }
    public Faction getFactionAt(FLocation location){ return get(location); }
    /**
     * Unclaimed keys give a placeholder, not FactionsUUID's Wilderness faction.
     */
    static Faction get(Object key){ return factions.getOrDefault(key, NONE); }
    public static void set(Object key, String name){ factions.put(key, names.computeIfAbsent(name, n -> new Faction(){})); }
}
