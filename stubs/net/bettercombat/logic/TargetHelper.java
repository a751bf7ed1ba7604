package net.bettercombat.logic;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Better Combat's TargetHelper: players are friendly, the rest hostile. */
public class TargetHelper {

	public enum Relation {
		FRIENDLY, HOSTILE
	}

	public static Relation getRelation(Player attacker, Entity target) {
		return target instanceof Player ? Relation.FRIENDLY : Relation.HOSTILE;
	}

	public static boolean isAttackableMount(Entity mount) {
		return !(mount instanceof Player);
	}

}
