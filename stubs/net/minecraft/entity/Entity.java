// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public float field_70131_O = 1.8F;
    public float field_70129_M;
    public boolean field_70122_E;
    public boolean field_70128_L;
    private boolean sneaking;
    private int fire;

    public Entity(World world) { field_70170_p = world; }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }

    public float func_70047_e() { return 0.0F; }

    public void func_70062_b(int slot, ItemStack stack) { }

    public boolean func_70093_af() { return sneaking; }

    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

    public void func_70106_y() { field_70128_L = true; }

    /**
     * Copies only position, yaw and pitch, while the game's Entity copies through saved data, so
     * motion, fire and the rest come along too.
     */
    public void func_82141_a(Entity other, boolean unused) {
        func_70012_b(other.field_70165_t, other.field_70163_u, other.field_70161_v, other.field_70177_z, other.field_70125_A);
    }
}
