package mod.azure.azurelib.hitbox;

/** One hitbox of an entity's pose: the bone it follows and its box in the world. */
public record AzHitboxHit(String bone, AzOrientedBox box) {}
