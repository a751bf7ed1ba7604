package net.bettercombat.client.collision;

import net.minecraft.world.phys.*;

/** Stand-in for Better Combat's attack box, turned by a yaw in degrees. */
public class OrientedBoundingBox {

	public final Vec3 center, extent, axisX, axisY = new Vec3(0, 1, 0), axisZ;

	public OrientedBoundingBox(Vec3 center, Vec3 extent, double yaw) {
		double sin = Math.sin(Math.toRadians(yaw)), cos = Math.cos(Math.toRadians(yaw));
		this.center = center;
		this.extent = extent;
		axisX = new Vec3(cos, 0, sin);
		axisZ = new Vec3(-sin, 0, cos);
	}

	public boolean intersects(AABB box) {
		Vec3 min = new Vec3(box.f_82288_, box.f_82289_, box.f_82290_), half = new Vec3(box.f_82291_, box.f_82292_, box.f_82293_).m_82546_(min).m_82490_(0.5);
		OrientedBoundingBox other = new OrientedBoundingBox(min.m_82549_(half), half, 0);
		for (Vec3 n : new Vec3[] { axisX, axisY, axisZ, other.axisX, other.axisZ }) {
			if (Math.abs(other.center.m_82546_(center).m_82526_(n)) > radius(n) + other.radius(n)) {
				return false;
			}
		}
		return true;
	}

	public boolean contains(Vec3 p) {
		return intersects(new AABB(p, p));
	}

	private double radius(Vec3 n) {
		return extent.f_82479_ * Math.abs(axisX.m_82526_(n)) + extent.f_82480_ * Math.abs(axisY.m_82526_(n)) + extent.f_82481_ * Math.abs(axisZ.m_82526_(n));
	}

}
