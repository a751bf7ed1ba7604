package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's Player. */
public class Player extends Entity {

	public Player(Level level, Vec3 position) {
		super(level, position, 0.6, 1.8);
	}

}
