// MassiveCore Factions stand-in.
package com.massivecraft.factions.entity;

public class MPlayer{
    final Object oid;

    private MPlayer(Object oid){ this.oid = oid; }
    public static MPlayer get(Object oid){ return new MPlayer(oid); }
    /**
     * Reads BoardColl, not membership.
     */
    public Faction getFaction(){ return BoardColl.get(oid); }
}
