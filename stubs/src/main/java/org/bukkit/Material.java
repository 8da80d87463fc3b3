// Stand-in for the game server's Bukkit API.
package org.bukkit;

public enum Material { AIR, CHEST }
