// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** A crafting grid, row by row: 3 by 3 at a table, 2 by 2 in the player's inventory. */
public class InventoryCrafting implements IInventory {
    public final int width;
    private final ItemStack[] stacks;

    public InventoryCrafting(int width, int height) {
        this.width = width;
        this.stacks = new ItemStack[width * height];
    }

    public int func_70302_i_() { return stacks.length; }

    public ItemStack func_70301_a(int slot) { return stacks[slot]; }

    public ItemStack func_70463_b(int row, int column) { return stacks[column + row * width]; }

    public ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = stacks[slot];
        if (stack == null) { return null; }
        if (stack.field_77994_a <= count) {
            stacks[slot] = null;
            return stack;
        }
        ItemStack taken = stack.func_77946_l();
        taken.field_77994_a = count;
        stack.field_77994_a -= count;
        return taken;
    }

    public void func_70299_a(int slot, ItemStack stack) { stacks[slot] = stack; }
}
