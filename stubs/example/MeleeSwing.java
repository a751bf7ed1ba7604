package example;

import java.lang.reflect.*;
import java.util.List;

import mod.azure.azurelib.hitbox.*;
import mod.azure.azurelib.mixins.compat.*;

import net.bettercombat.BetterCombat;
import net.bettercombat.client.collision.*;
import net.bettercombat.logic.TargetHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Stand-in for the host: Better Combat's target search, calling the handlers as woven code would. */
public class MeleeSwing {

	public static void main(String[] args) throws Exception {
		Level level = new Level();
		Entity plain = new Entity(level, new Vec3(0.5, 0, 2), 0.6, 1.8), reaching = mob(level, 6, 0, 4), aside = mob(level, 2, -1.5, -0.5);
		List<Entity> targets = swing(new Player(level, new Vec3(0, 0, 0)), 0, 3, 0);
		System.out.println("targeted: plain " + targets.contains(plain) + ", reaching " + targets.contains(reaching) + ", aside " + targets.contains(aside));
	}

	static Entity mob(Level level, double z, double armX, double armZ) {
		Entity mob = new Entity(level, new Vec3(0, 0, z), 1, 2);
		AzHitboxes.setPose(mob, List.of(new AzHitboxHit("arm", new AzOrientedBox(new Vec3(armX, 1.5, armZ), new Vec3(0.14, 0, 0.14), new Vec3(0, 0.2, 0), new Vec3(-1.4, 0, 1.4)))));
		return mob;
	}

	public static List<Entity> swing(Player player, double yaw, double range, double angle) throws Exception {
		BetterCombat.config.allow_attacking_thru_walls = true;
		Vec3 look = new Vec3(-Math.sin(Math.toRadians(yaw)), 0, Math.cos(Math.toRadians(yaw)));
		Vec3 eye = player.m_20182_().m_82520_(0, player.m_20206_() * 0.9, 0);
		OrientedBoundingBox obb = new OrientedBoundingBox(eye.m_82549_(look.m_82490_(range / 2)), new Vec3(1, 1, 1).m_82490_(range / 2), yaw);
		List<Entity> targets = player.f_19853_.m_6249_(player, player.m_142469_().m_82400_(range * BetterCombat.config.target_search_range_multiplier + 1), e -> TargetHelper.getRelation(player, e) == TargetHelper.Relation.HOSTILE);
		call(new BetterCombatInitialTargetsMixin() {}, "azurelib$includeHitboxOverhang", player, null, range, new CallbackInfoReturnable<>("getInitialTargets", false, targets));
		targets = call(set(new BetterCombatCollisionFilterMixin() {}, "obb", obb), "azurelib$filterAnimatedHitboxes", targets, new CallbackInfoReturnable<>("filter", true));
		List<Entity> radial = call(set(new BetterCombatRadialFilterMixin() {}, "origin", eye, "orientation", look, "attackRange", range, "attackAngle", angle), "azurelib$radialFilterAnimatedHitboxes", targets, new CallbackInfoReturnable<>("filter", true));
		// With no return value set, Better Combat's own filter runs.
		return radial != null ? radial : targets.stream().filter(e -> CollisionHelper.distanceVector(eye, e.m_142469_()).m_82553_() <= range && (angle == 0 || CollisionHelper.angleBetween(e.m_20182_().m_82520_(0, e.m_20206_() / 2, 0).m_82546_(eye), look) <= angle / 2)).toList();
	}

	private static Object set(Object mixin, Object... fields) throws Exception {
		for (int i = 0; i < fields.length; i += 2) {
			Field field = mixin.getClass().getSuperclass().getDeclaredField((String) fields[i]);
			field.setAccessible(true);
			field.set(mixin, fields[i + 1]);
		}
		return mixin;
	}

	private static List<Entity> call(Object mixin, String handler, Object... args) throws Exception {
		for (Method method : mixin.getClass().getSuperclass().getDeclaredMethods()) {
			if (method.getName().equals(handler)) {
				method.setAccessible(true);
				method.invoke(mixin, args);
			}
		}
		return ((CallbackInfoReturnable<List<Entity>>) args[args.length - 1]).getReturnValue();
	}

}
