/*
 * Replaces Better Combat's collision filter, so an entity with animated combat hitboxes is hit
 * only when one of those boxes meets the attack's oriented box. Other entities keep a
 * box-and-midpoint test. The boxes each entity touched are stored in the shared map from
 * collisionHits, which the radial filter mixin reads and then clears.
 */
package mod.azure.azurelib.mixins.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mod.azure.azurelib.compat.bettercombat.AzBetterCombatHitboxHandler;
import mod.azure.azurelib.hitbox.AzHitboxHit;
import mod.azure.azurelib.hitbox.AzOrientedBox;

import net.bettercombat.client.collision.OrientedBoundingBox;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.bettercombat.client.collision.TargetFinder$CollisionFilter", remap = false)
public abstract class BetterCombatCollisionFilterMixin {

	@Shadow
	private OrientedBoundingBox obb;

	@Inject(method = "filter(Ljava/util/List;)Ljava/util/List;", at = @At("HEAD"), cancellable = true)
	private void azurelib$filterAnimatedHitboxes(List<Entity> entities, CallbackInfoReturnable<List<Entity>> cir) {
		Map<Entity, List<AzOrientedBox>> hits = AzBetterCombatHitboxHandler.collisionHits();
		// Cleared first so boxes recorded for an earlier swing never carry into this one.
		hits.clear();

		ArrayList<Entity> result = new ArrayList<>(entities.size());
		for (Entity entity : entities) {
			List<AzHitboxHit> hitboxes = AzBetterCombatHitboxHandler.combatHitboxes(entity);
			// No animated boxes apply here, so the entity's m_142469_ box, grown by m_6143_, or
			// its midpoint decides instead.
			if (hitboxes.isEmpty()) {
				if (azurelib$vanillaHit(entity)) {
					result.add(entity);
				}
				continue;
			}

			List<AzOrientedBox> touched = AzBetterCombatHitboxHandler.intersecting(hitboxes, obb);
			if (!touched.isEmpty()) {
				hits.put(entity, touched);
				result.add(entity);
			}
		}
		// Setting the return value cancels the original filter, so this list is the whole result.
		cir.setReturnValue(result);
	}

	@Unique
	private boolean azurelib$vanillaHit(Entity entity) {
		return obb.intersects(entity.m_142469_().m_82400_(entity.m_6143_())) || obb
				.contains(entity.m_20182_().m_82520_(0.0, entity.m_20206_() / 2.0, 0.0));
	}

}
