package net.minecraft.world.phys;

/** Stand-in for Minecraft's AABB. */
public class AABB {

	public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

	/**
	 * Stores the corners as given; Minecraft's AABB takes the min and max of each coordinate, so
	 * swapped corners differ here.
	 */
	public AABB(Vec3 min, Vec3 max) {
		f_82288_ = min.f_82479_;
		f_82289_ = min.f_82480_;
		f_82290_ = min.f_82481_;
		f_82291_ = max.f_82479_;
		f_82292_ = max.f_82480_;
		f_82293_ = max.f_82481_;
	}

	public AABB m_82400_(double d) {
		return new AABB(new Vec3(f_82288_ - d, f_82289_ - d, f_82290_ - d), new Vec3(f_82291_ + d, f_82292_ + d, f_82293_ + d));
	}

	public boolean m_82381_(AABB b) {
		return f_82288_ < b.f_82291_ && f_82291_ > b.f_82288_ && f_82289_ < b.f_82292_ && f_82292_ > b.f_82289_ && f_82290_ < b.f_82293_ && f_82293_ > b.f_82290_;
	}

	public AABB m_82367_(AABB b) {
		return new AABB(new Vec3(Math.min(f_82288_, b.f_82288_), Math.min(f_82289_, b.f_82289_), Math.min(f_82290_, b.f_82290_)), new Vec3(Math.max(f_82291_, b.f_82291_), Math.max(f_82292_, b.f_82292_), Math.max(f_82293_, b.f_82293_)));
	}

}
