package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft's Level: its entities, and no blocks. */
public class Level {

	public final List<Entity> entities = new ArrayList<>();

	public List<Entity> m_6249_(Entity except, AABB box, Predicate<Entity> predicate) {
		return new ArrayList<>(entities.stream().filter(entity -> entity != except && entity.m_142469_().m_82381_(box) && predicate.test(entity)).toList());
	}

}
