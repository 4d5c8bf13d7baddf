// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class Item {
    public static final Item[] field_77698_e = new Item[32000];

    public static final Item field_77709_i = new Item(3).func_77625_d(1).func_77656_e(64);
    public static final Item field_77705_m = new Item(7);
    public static final Item field_77703_o = new Item(9);
    public static final Item field_77669_D = new Item(24);
    public static final Item field_77677_M = new Item(33);
    public static final Item field_77804_ap = new Item(62);
    public static final Item field_77775_ay = new Item(71).func_77625_d(1);
    public static final Item field_77729_bt = new Item(118);

    static {
        // Every block of the game has its item in the same slot.
        for (int id = 1; id < 256; id++) {
            if (Block.field_71973_m[id] != null && field_77698_e[id] == null) { new ItemBlock(id - 256); }
        }
    }

    public final int field_77779_bT;
    protected int field_77777_bU = 64;
    protected int field_77699_b;
    protected boolean field_77787_bX;
    protected Icon field_77791_bV;
    protected String field_111218_cA;
    private String unlocalizedName;

    public Item(int id) {
        field_77779_bT = 256 + id;
        if (field_77698_e[field_77779_bT] != null) {
            System.out.println("CONFLICT @ " + id + " item slot already occupied by " + field_77698_e[field_77779_bT] + " while adding " + this);
        }
        field_77698_e[field_77779_bT] = this;
    }

    /**
     * Ignores the tab and returns this, where the game's Item stores the tab that it is listed in.
     */
    public Item func_77637_a(CreativeTabs tab) { return this; }

    public Item func_77625_d(int size) {
        field_77777_bU = size;
        return this;
    }

    public Item func_77656_e(int damage) {
        field_77699_b = damage;
        return this;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        field_77787_bX = hasSubtypes;
        return this;
    }

    /**
     * Ignores the call, where Forge's Item turns off repairing for the item.
     */
    public Item setNoRepair() { return this; }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public Item func_111206_d(String textureName) {
        field_111218_cA = textureName;
        return this;
    }

    public int func_77612_l() { return field_77699_b; }

    public boolean func_77645_m() { return field_77699_b > 0 && !field_77787_bX; }

    public int func_77647_b(int damage) { return 0; }

    public boolean func_77616_k(ItemStack stack) { return field_77777_bU == 1 && func_77645_m(); }

    public void func_77633_a(int id, CreativeTabs tab, List list) { list.add(new ItemStack(id, 1, 0)); }

    public String func_77658_a() { return "item." + unlocalizedName; }

    public String func_77667_c(ItemStack stack) { return func_77658_a(); }

    public int func_94901_k() { return 1; }

    public void func_94581_a(IconRegister register) { field_77791_bV = register.func_94245_a(field_111218_cA); }

    public Icon func_77617_a(int damage) { return field_77791_bV; }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }

    public boolean func_77660_a(ItemStack stack, World world, int id, int x, int y, int z, EntityLivingBase entity) { return false; }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) { return stack; }

    public int getEntityLifespan(ItemStack stack, World world) { return 6000; }
}
