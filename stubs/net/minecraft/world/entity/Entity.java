package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

/** Stand-in for Minecraft's Entity: a plain mob of fixed place and size. */
public class Entity {

	public Level f_19853_;
	private final Vec3 position;
	private final double width, height;

	public Entity(Level level, Vec3 position, double width, double height) {
		f_19853_ = level;
		this.position = position;
		this.width = width;
		this.height = height;
		// Joins the level when constructed; a Minecraft entity joins only once it is added to its
		// level.
		level.entities.add(this);
	}

	public AABB m_142469_() {
		return new AABB(position.m_82520_(-width / 2, 0, -width / 2), position.m_82520_(width / 2, height, width / 2));
	}

	public Vec3 m_20182_() {
		return position;
	}

	public double m_20206_() {
		return height;
	}

	public float m_6143_() {
		return 0;
	}

	public boolean m_5833_() {
		return false;
	}

	public boolean m_6087_() {
		return true;
	}

	public boolean m_6097_() {
		return true;
	}

	public Entity m_20202_() {
		return null;
	}

}
