// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    private final ItemStack[] equipment = new ItemStack[5];
    private final Random rand = new Random();

    public EntityLivingBase(World world) { super(world); }

    public Random func_70681_au() { return rand; }

    @Override
    public float func_70047_e() { return field_70131_O * 0.85F; }

    public ItemStack func_71124_b(int slot) { return equipment[slot]; }

    @Override
    public void func_70062_b(int slot, ItemStack stack) { equipment[slot] = stack; }

    public ItemStack func_70694_bm() { return func_71124_b(0); }
}
