// Stand-in for the game server's Bukkit API.
package org.bukkit.entity;

public class Bat extends LivingEntity {
}
