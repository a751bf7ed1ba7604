/*
 * Connects stored poses to Better Combat's attack box: combatHitboxes reads an entity's hitboxes
 * from AzHitboxes, intersecting keeps those meeting the attack box, and collisionHits exposes one
 * shared, strongly keyed map for callers.
 */
package mod.azure.azurelib.compat.bettercombat;

import java.util.*;

import mod.azure.azurelib.hitbox.*;

import net.bettercombat.client.collision.OrientedBoundingBox;
import net.minecraft.world.entity.Entity;

/** Hands the posed hitboxes to Better Combat's target search. */
public final class AzBetterCombatHitboxHandler {

	private static final Map<Entity, List<AzOrientedBox>> COLLISION_HITS = new HashMap<>();

	public static Map<Entity, List<AzOrientedBox>> collisionHits() {
		return COLLISION_HITS;
	}

	public static List<AzHitboxHit> combatHitboxes(Entity entity) {
		return AzHitboxes.getPose(entity);
	}

	public static List<AzOrientedBox> intersecting(List<AzHitboxHit> hitboxes, OrientedBoundingBox obb) {
		// Scales each unit axis by its extent into the half axes AzOrientedBox expects; yaw 0 with
		// extent 1.5 gives (1.5,0,0), (0,1.5,0) and (0,0,1.5).
		AzOrientedBox attack = new AzOrientedBox(obb.center, obb.axisX.m_82490_(obb.extent.f_82479_), obb.axisY.m_82490_(obb.extent.f_82480_), obb.axisZ.m_82490_(obb.extent.f_82481_));
		return hitboxes.stream().map(AzHitboxHit::box).filter(attack::intersects).toList();
	}

}
