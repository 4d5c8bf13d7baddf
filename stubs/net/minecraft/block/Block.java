// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class Block {
    public static final Block[] field_71973_m = new Block[4096];
    public static final int[] field_71984_q = new int[4096];
    public static final StepSound field_71967_e = new StepSound("wood", 1.0F, 1.0F);
    public static final StepSound field_71977_i = new StepSound("stone", 1.0F, 1.5F);

    public static final Block field_71962_X = new Block(31, Material.field_76254_j);
    public static final Block field_71961_Y = new Block(32, Material.field_76254_j);
    /** Not final here: the mod points it at its own torch (the game's field is made writable when loaded). */
    public static Block field_72069_aq = new Block(50, Material.field_76265_p);
    public static final Block field_72037_aS = new Block(78, Material.field_76254_j);
    public static final Block field_72031_aZ = new Block(85, Material.field_76246_e);
    public static final Block field_72061_ba = new Block(86, Material.field_76246_e);
    public static final Block field_72008_bf = new Block(91, Material.field_76246_e);
    public static final Block field_72003_bq = new Block(102, Material.field_76246_e);
    public static final Block field_71998_bu = new Block(106, Material.field_76254_j);

    public final int field_71990_ca;
    public final Material field_72018_cp;
    public StepSound field_72020_cn = field_71967_e;
    protected boolean field_72025_cg;
    protected Icon field_94336_cN;
    protected String field_111026_f;
    protected double field_72026_ch, field_72023_ci, field_72024_cj, field_72021_ck, field_72022_cl, field_72019_cm;
    private String unlocalizedName;

    protected Block(int id, Material material) {
        if (field_71973_m[id] != null) {
            throw new IllegalArgumentException("Slot " + id + " is already occupied by " + field_71973_m[id] + " when adding " + this);
        }
        field_71973_m[id] = this;
        field_71990_ca = id;
        field_72018_cp = material;
        func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    public Block func_71849_a(CreativeTabs tab) { return this; }

    public Block func_71848_c(float hardness) { return this; }

    public Block func_71900_a(float light) {
        field_71984_q[field_71990_ca] = (int) (15.0F * light);
        return this;
    }

    public Block func_71884_a(StepSound sound) {
        field_72020_cn = sound;
        return this;
    }

    public Block func_71907_b(boolean tickRandomly) { return this; }

    public Block func_71864_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_71917_a() { return "tile." + unlocalizedName; }

    public Block func_111022_d(String textureName) {
        field_111026_f = textureName;
        return this;
    }

    public boolean func_71926_d() { return true; }

    public boolean func_71886_c() { return true; }

    public int func_71857_b() { return 0; }

    public String func_94327_t_() { return field_111026_f; }

    public void func_71862_a(World world, int x, int y, int z, Random random) { }

    public final void func_71905_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        field_72026_ch = minX;
        field_72023_ci = minY;
        field_72024_cj = minZ;
        field_72021_ck = maxX;
        field_72022_cl = maxY;
        field_72019_cm = maxZ;
    }

    public AxisAlignedBB func_71872_e(World world, int x, int y, int z) {
        return new AxisAlignedBB(x + field_72026_ch, y + field_72023_ci, z + field_72024_cj, x + field_72021_ck, y + field_72022_cl, z + field_72019_cm);
    }

    /** Where the segment from start to end first enters this block's bounds, or null. */
    public MovingObjectPosition func_71878_a(World world, int x, int y, int z, Vec3 start, Vec3 end) {
        double[] s = { start.field_72450_a, start.field_72448_b, start.field_72449_c };
        double[] d = { end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2] };
        double[] lo = { x + field_72026_ch, y + field_72023_ci, z + field_72024_cj };
        double[] hi = { x + field_72021_ck, y + field_72022_cl, z + field_72019_cm };
        int[][] faces = { { 4, 5 }, { 0, 1 }, { 2, 3 } };
        double enter = 0.0D, leave = 1.0D;
        int side = -1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0.0D) {
                if (s[i] < lo[i] || s[i] > hi[i]) { return null; }
                continue;
            }
            double a = (lo[i] - s[i]) / d[i], b = (hi[i] - s[i]) / d[i];
            int face = faces[i][d[i] > 0 ? 0 : 1];
            if (a > b) { double t = a; a = b; b = t; }
            if (a > enter) { enter = a; side = face; }
            leave = Math.min(leave, b);
            if (enter > leave) { return null; }
        }
        return new MovingObjectPosition(x, y, z, side < 0 ? 1 : side,
                Vec3.func_72443_a(s[0] + d[0] * enter, s[1] + d[1] * enter, s[2] + d[2] * enter));
    }

    public boolean hasTileEntity(int metadata) { return field_72025_cg; }

    public TileEntity createTileEntity(World world, int metadata) {
        return this instanceof BlockContainer ? ((BlockContainer) this).func_72274_a(world) : null;
    }

    public boolean removeBlockByPlayer(World world, EntityPlayer player, int x, int y, int z) {
        return world.func_94571_i(x, y, z);
    }

    public void func_71898_d(World world, int x, int y, int z, int metadata) { }

    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int metadata, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        drops.add(new ItemStack(field_71990_ca, 1, 0));
        return drops;
    }

    public void func_71897_c(World world, int x, int y, int z, int metadata, int fortune) {
        if (world.field_72995_K) { return; }
        for (ItemStack stack : getBlockDropped(world, x, y, z, metadata, fortune)) { func_71929_a(world, x, y, z, stack); }
    }

    protected void func_71929_a(World world, int x, int y, int z, ItemStack stack) {
        if (world.field_72995_K) { return; }
        EntityItem item = new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack);
        item.field_70293_c = 10;
        world.func_72838_d(item);
    }

    public void func_71847_b(World world, int x, int y, int z, Random random) { }

    public void func_71863_a(World world, int x, int y, int z, int neighborId) { }

    public boolean func_71930_b(World world, int x, int y, int z) {
        Block here = field_71973_m[world.func_72798_a(x, y, z)];
        return here == null || here.isBlockReplaceable(world, x, y, z);
    }

    public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
        return metadata;
    }

    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) { }

    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_71861_g(World world, int x, int y, int z) { }

    public void func_71869_a(World world, int x, int y, int z, Entity entity) { }

    public boolean canPlaceTorchOnTop(World world, int x, int y, int z) {
        return world.isBlockSolidOnSide(x, y, z, ForgeDirection.UP, false) || field_71990_ca == field_72031_aZ.field_71990_ca;
    }

    public boolean isBlockReplaceable(World world, int x, int y, int z) { return field_72018_cp.func_76222_j(); }

    public int getLightValue(IBlockAccess world, int x, int y, int z) { return field_71984_q[field_71990_ca]; }

    public Icon func_71858_a(int side, int metadata) { return field_94336_cN; }

    public void func_94332_a(IconRegister register) { field_94336_cN = register.func_94245_a(field_111026_f); }
}
