// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    public int field_70293_c;
    private ItemStack stack;

    public EntityItem(World world) { super(world); }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        func_70012_b(x, y, z, 0.0F, 0.0F);
        this.stack = stack;
    }

    public ItemStack func_92059_d() { return stack; }

    public void func_92058_a(ItemStack stack) { this.stack = stack; }

    /** As the game copies an entity through its saved data, the stack comes along as a copy. */
    @Override
    public void func_82141_a(Entity other, boolean unused) {
        super.func_82141_a(other, unused);
        ItemStack s = ((EntityItem) other).stack;
        stack = s == null ? null : s.func_77946_l();
    }
}
