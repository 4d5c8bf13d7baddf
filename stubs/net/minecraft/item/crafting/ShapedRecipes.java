// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe {
    public final int field_77576_b;
    public final int field_77577_c;
    public final ItemStack[] field_77574_d;
    private final ItemStack field_77575_e;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        field_77576_b = width;
        field_77577_c = height;
        field_77574_d = items;
        field_77575_e = output;
    }

    /** The pattern at any offset in the grid, every other slot empty. */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // Tries the pattern only as given, where the game's ShapedRecipes also tries it mirrored
        // left to right.
        for (int dx = 0; dx + field_77576_b <= inv.width; dx++) {
            for (int dy = 0; dy + field_77577_c <= inv.func_70302_i_() / inv.width; dy++) {
                if (matchesAt(inv, dx, dy)) { return true; }
            }
        }
        return false;
    }

    private boolean matchesAt(InventoryCrafting inv, int dx, int dy) {
        for (int col = 0; col < inv.width; col++) {
            for (int row = 0; row < inv.func_70302_i_() / inv.width; row++) {
                int c = col - dx, r = row - dy;
                ItemStack want = c >= 0 && r >= 0 && c < field_77576_b && r < field_77577_c ? field_77574_d[c + r * field_77576_b] : null;
                ItemStack have = inv.func_70463_b(row, col);
                if (want == null ? have != null : have == null || have.field_77993_c != want.field_77993_c
                        || (want.func_77960_j() != 32767 && want.func_77960_j() != have.func_77960_j())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) { return field_77575_e.func_77946_l(); }

    @Override
    public int func_77570_a() { return field_77576_b * field_77577_c; }

    @Override
    public ItemStack func_77571_b() { return field_77575_e; }
}
