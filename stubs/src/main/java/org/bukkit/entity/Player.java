// Stands in for the Minecraft server's API (org.bukkit): a player who is online.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;

public interface Player extends OfflinePlayer {
}
