// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.item;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    public int field_77993_c;
    public NBTTagCompound field_77990_d;
    private int field_77991_e;

    public ItemStack(Block block) { this(block, 1); }

    public ItemStack(Block block, int size) { this(block.field_71990_ca, size, 0); }

    public ItemStack(Item item, int size, int damage) { this(item.field_77779_bT, size, damage); }

    public ItemStack(int id, int size, int damage) {
        field_77993_c = id;
        field_77994_a = size;
        field_77991_e = damage;
    }

    public Item func_77973_b() { return Item.field_77698_e[field_77993_c]; }

    public int func_77960_j() { return field_77991_e; }

    public void func_77964_b(int damage) { field_77991_e = damage; }

    public int func_77958_k() { return func_77973_b().func_77612_l(); }

    public int func_77976_d() { return func_77973_b().field_77777_bU; }

    public boolean func_77984_f() { return func_77973_b().func_77645_m(); }

    /** Adds the damage; true when that breaks the item. */
    public boolean func_96631_a(int amount, Random random) {
        // The random source goes unused, so every point lands, where the game's stack rolls it to
        // skip damage on items with unbreaking.
        if (!func_77984_f()) { return false; }
        field_77991_e += amount;
        return field_77991_e > func_77958_k();
    }

    /**
     * No creative-mode exemption, though the game's stack takes no damage from a player in
     * creative mode.
     */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (func_96631_a(amount, entity.func_70681_au())) {
            field_77994_a = Math.max(field_77994_a - 1, 0);
            field_77991_e = 0;
        }
    }

    public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_77993_c, field_77994_a, field_77991_e);
        if (field_77990_d != null) { copy.field_77990_d = field_77990_d.func_74737_b(); }
        return copy;
    }

    @Override
    public String toString() { return field_77994_a + "x" + field_77993_c + "@" + field_77991_e; }
}
