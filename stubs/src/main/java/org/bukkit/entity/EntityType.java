// Stand-in for the game server's Bukkit API.
package org.bukkit.entity;

import java.util.function.Supplier;

/**
 * Holds far fewer kinds than Bukkit's enum, and adds create, which Bukkit's lacks.
 */
public enum EntityType {
	ZOMBIE(Zombie::new), SKELETON(Skeleton::new), BOAT(Boat::new), MINECART(Minecart::new), CHICKEN(Chicken::new),
	COW(Cow::new), SHEEP(Sheep::new), PIG(Pig::new), BAT(Bat::new), HORSE(Horse::new), SPIDER(Spider::new),
	CAVE_SPIDER(CaveSpider::new), WOLF(Wolf::new), SILVERFISH(Silverfish::new), MAGMA_CUBE(MagmaCube::new),
	OCELOT(Ocelot::new), WITCH(Witch::new);

	private final Supplier<Entity> maker;

	EntityType(Supplier<Entity> maker) { this.maker = maker; }

	public Entity create() { return maker.get(); }
}
