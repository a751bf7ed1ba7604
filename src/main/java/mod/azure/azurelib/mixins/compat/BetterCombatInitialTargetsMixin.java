/*
 * After Better Combat gathers its initial targets, this adds hostile entities whose m_142469_ box
 * misses the search box but whose animated hitbox culling box reaches into it. It searches a wider
 * area, grown by the largest hitbox overhang, and extends the returned list in place.
 */
package mod.azure.azurelib.mixins.compat;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import mod.azure.azurelib.hitbox.AzHitboxes;

import net.bettercombat.BetterCombat;
import net.bettercombat.logic.TargetHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.bettercombat.client.collision.TargetFinder", remap = false)
public abstract class BetterCombatInitialTargetsMixin {

	@Inject(method = "getInitialTargets", at = @At("RETURN"))
	private static void azurelib$includeHitboxOverhang(Player player, Entity cursorTarget, double attackRange, CallbackInfoReturnable<List<Entity>> cir) {
		double overhang = AzHitboxes.maxOverhang();
		// With no overhang, no hitbox can reach past its entity's vanilla box, so the list is left
		// unchanged.
		if (overhang <= 0) {
			return;
		}

		List<Entity> entities = cir.getReturnValue();
		// For example, an attackRange of 3 and a multiplier of 1.0 grow the box by 4. An overhang
		// of 1.5 then makes the query below grow it by 5.5 in total.
		AABB searchBox = player.m_142469_()
				.m_82400_(attackRange * BetterCombat.config.target_search_range_multiplier + 1);
		// Identity set so already-found targets are skipped without repeated list scans
		Set<Entity> known = Collections.newSetFromMap(new IdentityHashMap<>());
		known.addAll(entities);
		List<Entity> wider = player.f_19853_.m_6249_(player, searchBox.m_82400_(overhang), e -> !e.m_5833_() && e.m_6087_());
		for (Entity entity : wider) {
			// Only entities whose animated hitboxes reach into the search box beyond their vanilla bounds
			if (!known.contains(entity) && entity != cursorTarget && !entity.m_142469_().m_82381_(searchBox) && AzHitboxes.hasLivePose(entity) && AzHitboxes.getCullingBox(entity, entity.m_142469_()).m_82381_(searchBox) && entity.m_6097_() && (!entity.equals(player.m_20202_()) || TargetHelper.isAttackableMount(entity)) && TargetHelper.getRelation(player, entity) == TargetHelper.Relation.HOSTILE) {
				entities.add(entity);
			}
		}
	}

}
