/*
 * Replaces the vanilla torch block with one that keeps a TileEntityTorch for its age and switches
 * between lit and unlit metadata. Placement picks the metadata from the clicked side and copies
 * the item's damage into the age. A click with an igniter relights an unlit torch, and an arrow
 * entity handed to the entity callback puts a lit one out. Both changes set metadata and age on
 * the server, then reach nearby clients through SyncHandler. A player breaking the torch gets a
 * stack whose damage carries the age, so a lit torch stays lit in the inventory.
 */
package melrira.unlittorch.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import melrira.unlittorch.entity.TileEntityTorch;
import melrira.unlittorch.handler.IDHandler;
import melrira.unlittorch.handler.SyncHandler;

/**
 * Block 50. Metadata 1 to 5 is a lit torch (1 to 4 on a wall, 5 standing), 6 to 10 the same torch
 * unlit.
 */
public class BlockTorch extends BlockContainer {

    /** Set by ProxyClient to the id of RenderBlockTorch; 2 draws a vanilla torch. */
    public static int renderType = 2;

    @SideOnly(Side.CLIENT)
    private Icon iconUnlit;

    public BlockTorch() {
        super(50, Material.field_76265_p);
        func_71848_c(0.0F);
        func_71900_a(0.9375F);
        func_71884_a(field_71967_e);
    }

    /**
     * Gives null when the position holds no block 50. Otherwise a missing tile entity, or one of
     * another class, is replaced by a new TileEntityTorch at age 0, so callers at a torch always
     * get one.
     */
    public static TileEntityTorch getTorchTileEntity(World world, int x, int y, int z) {
        if (world.func_72798_a(x, y, z) != 50) { return null; }
        TileEntity te = world.func_72796_p(x, y, z);
        if (te == null || !(te instanceof TileEntityTorch)) {
            te = new TileEntityTorch();
            world.func_72837_a(x, y, z, te);
        }
        return (TileEntityTorch) te;
    }

    public static int getTorchMetadata(World world, int x, int y, int z) {
        return world.func_72805_g(x, y, z);
    }

    @Override
    public TileEntity func_72274_a(World world) {
        return new TileEntityTorch();
    }

    public boolean func_71926_d() { return false; }
    public boolean func_71886_c() { return false; }
    public int func_71857_b() { return renderType; }
    public AxisAlignedBB func_71872_e(World world, int x, int y, int z) { return null; }

    @Override
    public int getLightValue(IBlockAccess world, int x, int y, int z) {
        return world.func_72805_g(x, y, z) > 5 ? 0 : super.getLightValue(world, x, y, z);
    }

    @Override
    public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        // The clicked side gives the wall the torch leans on; an unlit item (damage 0) places it unlit.
        int md = side > 1 ? 6 - side : 5;
        // Side 2 gives 4, side 5 gives 1, and top or bottom (0, 1) gives 5; an unlit item shifts
        // these to 9, 6 and 10.
        return meta == 0 ? md + 5 : md;
    }

    @Override
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack ist) {
        // An unlit item sets age 0; a lit item of damage 300 resumes burning at age 300 instead of
        // starting over.
        TileEntityTorch te = getTorchTileEntity(world, x, y, z);
        if (te != null) { te.setAge(ist.func_77960_j()); }
    }

    @Override
    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer p, int side, float hitX, float hitY, float hitZ) {
        ItemStack ist = p.func_71045_bC();
        int md = world.func_72805_g(x, y, z);
        // Only unlit torches react, and only to a held igniter; a torch item counts as one only at
        // damage above 0. Returning false leaves the click unhandled.
        if (md < 6 || ist == null || !IDHandler.isLanternIgniter(ist.field_77993_c, ist.func_77960_j())) {
            return false;
        }
        if (!world.field_72995_K) {
            // Metadata drops by five (8 becomes 3). Age 1 rather than 0 is set and sent because
            // clients read age 0 in the packet as a kill.
            world.func_72921_c(x, y, z, md - 5, 3);
            getTorchTileEntity(world, x, y, z).setAge(1);
            SyncHandler.sendIgnitePacket(1, x, y, z, world.field_73011_w.field_76574_g);
        }
        world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "fire.ignite", 1.0F, world.field_73012_v.nextFloat() * 0.4F + 0.8F);
        return true;
    }

    @Override
    public void func_71869_a(World world, int x, int y, int z, Entity entity) {
        int md = world.func_72805_g(x, y, z);
        // Server only, and only while lit, since putOut expects metadata 1 to 5.
        if (!world.field_72995_K && entity instanceof EntityArrow && md < 6) {
            putOut(world, x, y, z, md);
        }
    }

    /**
     * The torch goes out: unlit metadata, a fresh age and the kill packet for the clients.
     */
    public static void putOut(World world, int x, int y, int z, int md) {
        // md must be lit metadata 1 to 5, so md + 5 lands on its unlit partner.
        world.func_72921_c(x, y, z, md + 5, 3);
        getTorchTileEntity(world, x, y, z).setAge(0);
        SyncHandler.sendKillPacket(x, y, z, world.field_73011_w.field_76574_g);
    }

    @Override
    public boolean removeBlockByPlayer(World world, EntityPlayer player, int x, int y, int z) {
        // The drop is taken while the tile entity still holds the age.
        ArrayList<ItemStack> drops = getBlockDropped(world, x, y, z, world.func_72805_g(x, y, z), 0);
        boolean removed = world.func_94571_i(x, y, z);
        if (removed && !world.field_72995_K && !player.field_71075_bZ.field_75098_d) {
            // drops was filled before removal, while block 50 was still there, so it holds exactly
            // one stack.
            func_71929_a(world, x, y, z, drops.get(0));
        }
        return removed;
    }

    @Override
    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int md, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        // A lit drop has damage equal to the age but at least 1, so a lit torch at age 0 still
        // drops as a lit item: age 0 gives 1, age 450 gives 450. Unlit drops have damage 0.
        TileEntityTorch te = getTorchTileEntity(world, x, y, z);
        // Once the position holds no torch, as after removeBlockByPlayer, nothing drops.
        if (te != null) { drops.add(new ItemStack(50, 1, md > 5 ? 0 : Math.max(te.getAge(), 1))); }
        return drops;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Icon func_71858_a(int side, int md) {
        return md > 5 ? iconUnlit : field_94336_cN;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94332_a(IconRegister register) {
        field_94336_cN = register.func_94245_a("unlittorch:torch_on");
        iconUnlit = register.func_94245_a("unlittorch:torch_off");
    }

}
