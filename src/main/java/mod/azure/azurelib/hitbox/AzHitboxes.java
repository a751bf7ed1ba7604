/*
 * Keeps the last list given to setPose for each entity and derives from it the pose (empty if
 * none), a box widened over the hitboxes, and the widest overhang of any stored entity.
 */
package mod.azure.azurelib.hitbox;

import java.util.*;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

/** Posed hitboxes, stored by the renderer each frame and held weakly by entity. */
public final class AzHitboxes {

	private static final Map<Entity, List<AzHitboxHit>> POSES = new WeakHashMap<>();

	public static void setPose(Entity entity, List<AzHitboxHit> hitboxes) {
		POSES.put(entity, hitboxes);
	}

	public static List<AzHitboxHit> getPose(Entity entity) {
		return POSES.getOrDefault(entity, List.of());
	}

	public static boolean hasLivePose(Entity entity) {
		return POSES.containsKey(entity);
	}

	public static AABB getCullingBox(Entity entity, AABB bounds) {
		// Unions each hitbox's axis-aligned bounds into the given box, so an entity with no pose
		// gets that box back unchanged.
		return getPose(entity).stream().map(hitbox -> hitbox.box().bounds()).reduce(bounds, AABB::m_82367_);
	}

	public static double maxOverhang() {
		double overhang = 0;
		for (Entity entity : POSES.keySet()) {
			AABB own = entity.m_142469_(), all = getCullingBox(entity, own);
			// A width-1 mob at z 6 whose arm bounds start at z 2.46 gives 5.5 − 2.46 = 3.04 on its
			// low-z side.
			overhang = Collections.max(List.of(overhang, own.f_82288_ - all.f_82288_, own.f_82289_ - all.f_82289_, own.f_82290_ - all.f_82290_, all.f_82291_ - own.f_82291_, all.f_82292_ - own.f_82292_, all.f_82293_ - own.f_82293_));
		}
		return overhang;
	}

}
