// FactionsUUID stand-in.
package com.massivecraft.factions;

public interface FPlayer{
    Faction getFaction();
}
