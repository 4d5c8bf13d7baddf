// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    /** The level kept in the stack's tag as "ench" plus the enchantment id; 0 without. */
    public static int func_77506_a(int id, ItemStack stack) {
        return stack == null || stack.field_77990_d == null ? 0 : stack.field_77990_d.func_74762_e("ench" + id);
    }
}
