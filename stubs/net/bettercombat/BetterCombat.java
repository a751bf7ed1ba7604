package net.bettercombat;

/** Stand-in for Better Combat's mod class, holding its config. */
public class BetterCombat {

	public static final BetterCombat config = new BetterCombat();

	public double target_search_range_multiplier = 1;
	public boolean allow_attacking_thru_walls;

}
