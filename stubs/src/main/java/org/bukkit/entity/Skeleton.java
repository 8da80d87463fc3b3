// Stand-in for the game server's Bukkit API.
package org.bukkit.entity;

public class Skeleton extends LivingEntity {
	public SkeletonType skeletonType = SkeletonType.NORMAL;

	public void setSkeletonType(SkeletonType type) { skeletonType = type; }

	public enum SkeletonType { NORMAL, WITHER }
}
