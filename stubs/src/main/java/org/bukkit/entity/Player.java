// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.GameMode;

public interface Player{
    UUID getUniqueId();
    GameMode getGameMode();
    boolean isOp();
    boolean hasPermission(String name);
    void sendMessage(String message);
}
