// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public int field_70461_c;

    public ItemStack func_70448_g() { return field_70462_a[field_70461_c]; }

    public int func_70302_i_() { return field_70462_a.length; }

    public ItemStack func_70301_a(int slot) { return field_70462_a[slot]; }

    public ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = field_70462_a[slot];
        if (stack == null) { return null; }
        if (stack.field_77994_a <= count) {
            field_70462_a[slot] = null;
            return stack;
        }
        ItemStack taken = stack.func_77946_l();
        taken.field_77994_a = count;
        stack.field_77994_a -= count;
        return taken;
    }

    public void func_70299_a(int slot, ItemStack stack) { field_70462_a[slot] = stack; }

    /** Fills stacks of the same item first, then the first empty slot; false when some is left over. */
    public boolean func_70441_a(ItemStack stack) {
        // Stacks with a tag never merge here, while the game merges stacks whose tags are equal.
        for (ItemStack s : field_70462_a) {
            if (s != null && s.field_77993_c == stack.field_77993_c && s.func_77960_j() == stack.func_77960_j() && s.field_77990_d == null && stack.field_77990_d == null) {
                int moved = Math.min(stack.field_77994_a, s.func_77976_d() - s.field_77994_a);
                s.field_77994_a += moved;
                stack.field_77994_a -= moved;
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                // The whole rest goes into one empty slot whatever its size, where the game caps
                // each slot at the stack limit.
                field_70462_a[i] = stack.func_77946_l();
                stack.field_77994_a = 0;
            }
        }
        return stack.field_77994_a == 0;
    }
}
