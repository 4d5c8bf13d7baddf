// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityArrow extends Entity {
    public Entity field_70250_c;
    private double damage = 2.0D;
    private int knockback;

    public EntityArrow(World world) {
        super(world);
        field_70131_O = 0.5F;
    }

    public void func_70239_b(double damage) { this.damage = damage; }

    public double func_70242_d() { return damage; }

    public void func_70240_a(int knockback) { this.knockback = knockback; }

    /** Sets off along x, y, z at the given speed; the spread is left out of this stand-in. */
    public void func_70186_c(double x, double y, double z, float speed, float spread) {
        double length = Math.sqrt(x * x + y * y + z * z);
        field_70159_w = x / length * speed;
        field_70181_x = y / length * speed;
        field_70179_y = z / length * speed;
    }
}
