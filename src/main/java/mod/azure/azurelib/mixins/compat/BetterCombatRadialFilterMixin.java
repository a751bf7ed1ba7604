/*
 * Reworks Better Combat's radial filter so entities with recorded hitboxes are judged by those
 * boxes instead of their vanilla bounds. When the map from the collision filter mixin is empty,
 * the original filter runs unchanged. Otherwise this filter replaces it and clears the map
 * afterwards. Every entity goes through the same range, angle and line-of-sight test.
 */
package mod.azure.azurelib.mixins.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mod.azure.azurelib.compat.bettercombat.AzBetterCombatHitboxHandler;
import mod.azure.azurelib.hitbox.AzOrientedBox;

import net.bettercombat.BetterCombat;
import net.bettercombat.client.collision.CollisionHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.bettercombat.client.collision.TargetFinder$RadialFilter", remap = false)
public abstract class BetterCombatRadialFilterMixin {

	@Shadow
	@Final
	private Vec3 origin;

	@Shadow
	@Final
	private Vec3 orientation;

	@Shadow
	@Final
	private double attackRange;

	@Shadow
	@Final
	private double attackAngle;

	/**
	 * The body never runs, because Mixin binds calls to the target class's own method.
	 */
	@Shadow
	private static boolean rayContainsNoObstacle(Vec3 start, Vec3 end) {
		throw new AssertionError();
	}

	@Inject(method = "filter(Ljava/util/List;)Ljava/util/List;", at = @At("HEAD"), cancellable = true)
	private void azurelib$radialFilterAnimatedHitboxes(List<Entity> entities, CallbackInfoReturnable<List<Entity>> cir) {
		Map<Entity, List<AzOrientedBox>> hits = AzBetterCombatHitboxHandler.collisionHits();
		if (hits.isEmpty()) {
			return;
		}

		ArrayList<Entity> result = new ArrayList<>(entities.size());
		for (Entity entity : entities) {
			// An entity with recorded boxes passes if any one box passes, using that box's closest
			// point for range and its center for angle.
			List<AzOrientedBox> boxes = hits.get(entity);
			boolean passes;
			if (boxes != null) {
				passes = false;
				for (AzOrientedBox box : boxes) {
					Vec3 closestPositionVector = box.closestPoint(origin).m_82546_(origin);
					Vec3 centerPositionVector = box.center().m_82546_(origin);
					if (azurelib$passes(closestPositionVector, centerPositionVector)) {
						passes = true;
						break;
					}
				}
			} else {
				Vec3 distanceVector = CollisionHelper.distanceVector(origin, entity.m_142469_());
				Vec3 positionVector = entity.m_20182_().m_82520_(0, entity.m_20206_() / 2.0, 0).m_82546_(origin);
				passes = azurelib$passes(distanceVector, positionVector);
			}

			if (passes) {
				result.add(entity);
			}
		}
		// Cleared after use so the next attack starts from an empty map.
		hits.clear();
		cir.setReturnValue(result);
	}

	@Unique
	private boolean azurelib$passes(Vec3 distanceVector, Vec3 positionVector) {
		// Only the distance vector limits range. The angle test fails only when both vectors lie
		// beyond half the attack angle: an attackAngle of 90 gives 45, so a box whose center is at
		// 60 degrees but whose nearest point is at 40 still passes. An attackAngle of 0 skips the
		// angle test, and a clear ray to either point is enough.
		double maxAngleDif = attackAngle / 2.0;

		return !((distanceVector.m_82553_() > attackRange)
				|| (attackAngle != 0
				&& CollisionHelper.angleBetween(positionVector, this.orientation) > maxAngleDif
				&& CollisionHelper.angleBetween(distanceVector, this.orientation) > maxAngleDif))
				&& (BetterCombat.config.allow_attacking_thru_walls
				|| rayContainsNoObstacle(this.origin, this.origin.m_82549_(distanceVector))
				|| rayContainsNoObstacle(this.origin, this.origin.m_82549_(positionVector)));
	}

}
