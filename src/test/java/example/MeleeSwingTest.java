/*
 * Swings straight ahead from a player at the origin with yaw 0, range 3 and no angle limit, so the
 * attack box centres on (0, 1.62, 1.5) with half size 1.5.
 */
package example;

import static org.junit.Assert.assertEquals;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.Test;

public class MeleeSwingTest {

	Level level = new Level();
	Player player = new Player(level, new Vec3(0, 0, 0));
	Entity plain = new Entity(level, new Vec3(0.5, 0, 2), 0.6, 1.8);

	// Only the arm's own axis parts it from the attack box; Better Combat drops the far one.
	@Test
	public void collisionHitsOnlyHitboxesThatMeetTheAttackBox() throws Exception {
		MeleeSwing.mob(level, 2, -1.5, -0.5);
		// This thin entity's nearest point to the eye lies about 3.22 away, past range 3.
		new Entity(level, new Vec3(1.45, 0, 2.95), 0.1, 2);
		assertTargets(plain);
	}

	@Test
	public void radialMeasuresToTheTouchedHitbox() throws Exception {
		// The mob's own box lies 3.5 from the eye, past range 3, while its arm reaches in to z
		// 1.46.
		assertTargets(plain, MeleeSwing.mob(level, 4, 0, 3));
	}

	@Test
	public void initialTargetsTakeEntitiesWhoseHitboxesReachIn() throws Exception {
		// The search box, the player's box inflated by 3 + 1, ends at z 4.3, short of this mob's
		// box at z 5.5; its arm reaches z 2.46.
		assertTargets(plain, MeleeSwing.mob(level, 6, 0, 4));
	}

	void assertTargets(Entity... targets) throws Exception {
		assertEquals(List.of(targets), MeleeSwing.swing(player, 0, 3, 0));
	}

}
