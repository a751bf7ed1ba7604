package mod.azure.azurelib.hitbox;

import net.minecraft.world.phys.*;

/** A box turned in space: its centre and three half axes, unit axes scaled by the half sizes. */
public record AzOrientedBox(Vec3 center, Vec3... axes) {

	public Vec3 closestPoint(Vec3 point) {
		Vec3 d = point.m_82546_(center), closest = center;
		for (Vec3 axis : axes) {
			// Dividing by squared length gives d in half sizes; clamping to ±1 keeps the point on
			// the box.
			closest = closest.m_82549_(axis.m_82490_(Math.max(-1, Math.min(1, d.m_82526_(axis) / axis.m_82526_(axis)))));
		}
		return closest;
	}

	// Separating axes: both boxes' face axes and the cross products of their edges.
	public boolean intersects(AzOrientedBox other) {
		Vec3 d = other.center.m_82546_(center);
		for (int i = 0; i < 15; i++) {
			// i 0-5 take both boxes' axes, 6-14 each cross product axes[i/3-2] × other.axes[i%3];
			// a zero one from parallel edges never separates.
			Vec3 n = i < 3 ? axes[i] : i < 6 ? other.axes[i - 3] : axes[i / 3 - 2].m_82537_(other.axes[i % 3]);
			if (Math.abs(d.m_82526_(n)) > radius(n) + other.radius(n)) {
				return false;
			}
		}
		return true;
	}

	public AABB bounds() {
		Vec3 reach = new Vec3(radius(new Vec3(1, 0, 0)), radius(new Vec3(0, 1, 0)), radius(new Vec3(0, 0, 1)));
		return new AABB(center.m_82546_(reach), center.m_82549_(reach));
	}

	private double radius(Vec3 axis) {
		double radius = 0;
		for (Vec3 half : axes) {
			radius += Math.abs(half.m_82526_(axis));
		}
		return radius;
	}

}
