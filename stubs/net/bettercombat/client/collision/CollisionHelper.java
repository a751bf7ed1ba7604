package net.bettercombat.client.collision;

import net.minecraft.world.phys.*;

/** Stand-in for Better Combat's CollisionHelper. */
public class CollisionHelper {

	public static Vec3 distanceVector(Vec3 origin, AABB box) {
		return new Vec3(Math.max(box.f_82288_, Math.min(box.f_82291_, origin.f_82479_)), Math.max(box.f_82289_, Math.min(box.f_82292_, origin.f_82480_)), Math.max(box.f_82290_, Math.min(box.f_82293_, origin.f_82481_))).m_82546_(origin);
	}

	public static double angleBetween(Vec3 a, Vec3 b) {
		return Math.toDegrees(Math.acos(a.m_82526_(b) / (a.m_82553_() * b.m_82553_())));
	}

}
