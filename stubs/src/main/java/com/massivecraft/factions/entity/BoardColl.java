// MassiveCore Factions stand-in.
package com.massivecraft.factions.entity;

import java.util.*;

public class BoardColl{
    static final Faction NONE = new Faction();
    static final Map<String, Faction> names = new HashMap<>();
    static final Map<Object, Faction> factions = new HashMap<>();

    public static BoardColl get(){ return new BoardColl(); }
    public Faction getFactionAt(com.massivecraft.massivecore.ps.PS ps){ return get(ps); }
    /**
     * Unclaimed keys give a placeholder, not Factions' none faction.
     */
    static Faction get(Object key){ return factions.getOrDefault(key, NONE); }
    public static void set(Object key, String name){ factions.put(key, names.computeIfAbsent(name, n -> new Faction())); }
}
