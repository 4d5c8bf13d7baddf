/*
 * An unlit lantern block that stores its mounting in metadata and its age and handle flag in a
 * TileEntityLantern. Metadata 0–3 mean a lantern on a side hook, 4–7 one hanging from above, and 8
 * or more one standing on the block below; below 8 a hook block takes its place when the lantern
 * is removed. Pickup, drops and placement carry the age as item damage and the handle as an NBT
 * "handle" boolean. Right-click picks the lantern up, applies a fuel item, or lights it by
 * swapping in blockIdLanternLit. Support is rechecked on ticks, on neighbour changes and when the
 * block is added.
 */
package melrira.unlittorch.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import melrira.unlittorch.UnlitTorchConfig;
import melrira.unlittorch.entity.TileEntityLantern;
import melrira.unlittorch.handler.IDHandler;
import melrira.unlittorch.handler.SyncHandler;

public class BlockLanternUnlit extends BlockContainer
{
    public BlockLanternUnlit()
    {
        super(UnlitTorchConfig.blockIdLanternUnlit, Material.field_76238_C);
        func_71849_a(CreativeTabs.field_78031_c);
        func_71848_c(0.0F);
        func_71900_a(0.0F);
        func_71884_a(field_71977_i);
        func_71907_b(true);
        func_71864_b("ut_lanternUnlit");
        func_111022_d("unlittorch:lantern_off");
    }

    public boolean func_71926_d() { return false; }
    public boolean func_71886_c() { return false; }
    public int func_71857_b() { return -1; }

    @SideOnly(Side.CLIENT)
    public String func_94327_t_() { return "unlittorch:lantern_off"; }

    public AxisAlignedBB func_71872_e(World world, int x, int y, int z) { return null; }

    @Override
    public MovingObjectPosition func_71878_a(World world, int x, int y, int z, Vec3 startVec, Vec3 endVec) {
        int md = world.func_72805_g(x, y, z);

        float adj = 0.3F;
        switch (md) {
        case 0: this.func_71905_a(0, 0.1F, adj, (0.95F - adj * 2), 0.85F, (1 - adj)); break;
        case 1: this.func_71905_a(0.05F + adj * 2, 0.1F, adj, 1, 0.85F, (1 - adj)); break;
        case 2: this.func_71905_a(adj, 0.1F, 0, (1 - adj), 0.85F, (0.95F - adj * 2)); break;
        case 3: this.func_71905_a(adj, 0.1F, 0.05F + adj * 2, (1 - adj), 0.85F, 1); break;
        case 4: case 5: case 6: case 7: this.func_71905_a(adj, 0.25F, adj, (1 - adj), 1, (1 - adj)); break;
        default: this.func_71905_a(adj, 0, adj, (1 - adj), 0.5F, (1 - adj));
        }

        return super.func_71878_a(world, x, y, z, startVec, endVec);
    }

    public TileEntity createTileEntity(World world, int md) {
        return new TileEntityLantern();
    }
    public TileEntity func_72274_a(World world) {
        return new TileEntityLantern();
    }

    /**
     * Age and handle are read before func_94571_i runs, because the tile entity goes with the
     * block. The item is only dropped when removal succeeded, the world is not remote and the
     * player flag that also gates item use in func_71903_a is off.
     */
    public boolean removeBlockByPlayer(World world, EntityPlayer player, int x, int y, int z) {
        TileEntityLantern te = getTileEntityLantern(world, x, y, z);
        int age = te.getAge();
        boolean handle = te.hasHandle();
        boolean drop = world.func_94571_i(x, y, z);
        if (drop && !world.field_72995_K && !player.field_71075_bZ.field_75098_d) {
            NBTTagCompound tag = new NBTTagCompound();
            ItemStack lantern = new ItemStack(this.field_71990_ca, 1, age);
            tag.func_74757_a("handle", handle);
            lantern.func_77982_d(tag);
            func_71929_a(world, x, y, z, lantern);
        }
        return drop;
    }

    /**
     * When the metadata is below 8, the hook block is placed back with the same metadata, so a
     * hook-mounted lantern leaves its hook behind.
     */
    public void func_71898_d(World world, int x, int y, int z, int md) {
        if (md < 8) {
            world.func_72832_d(x, y, z, UnlitTorchConfig.blockIdLanternHook, md, 3);
        }
    }

    /**
     * Gives one lantern stack whose damage is the age and whose NBT holds the handle flag, plus a
     * hook item when the metadata is below 8. The list is empty when no lantern tile entity can be
     * found.
     */
    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int md, int fortune) {
        ArrayList<ItemStack> stacks = new ArrayList<ItemStack>();
        TileEntityLantern te = getTileEntityLantern(world, x, y, z);
        if (te == null) { return stacks; }

        NBTTagCompound tag = new NBTTagCompound();
        ItemStack lantern = new ItemStack(this.field_71990_ca, 1, te.getAge());
        tag.func_74757_a("handle", te.hasHandle());
        lantern.func_77982_d(tag);

        stacks.add(lantern);
        if (md < 8) {
            stacks.add(new ItemStack(UnlitTorchConfig.blockIdLanternHook, 1, 0));
        }
        return stacks;
    }

    public void func_71847_b(World world, int x, int y, int z, Random rand) {
        super.func_71847_b(world, x, y, z, rand);
        keepOrDropLantern(world, x, y, z);
    }

    public void func_71863_a(World world, int x, int y, int z, int neighborId) {
        keepOrDropLantern(world, x, y, z);
    }

    /**
     * Placement is allowed into an existing hook, or on top of a block that canPlaceLanternOn
     * accepts.
     */
    public boolean func_71930_b(World world, int x, int y, int z) {
        return world.func_72798_a(x, y, z) == UnlitTorchConfig.blockIdLanternHook || canPlaceLanternOn(world, x, y - 1, z);
    }

    /**
     * Falls back to the block's canPlaceTorchOnTop. An empty slot in the block array counts as not
     * placeable.
     */
    public static boolean canPlaceLanternOn(World world, int x, int y, int z) {
        if (world.func_72797_t(x, y, z)) { return true; }
        int id = world.func_72798_a(x, y, z);
        return Block.field_71973_m[id] != null && Block.field_71973_m[id].canPlaceTorchOnTop(world, x, y, z);
    }

    @Override
    public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        // 8 marks a standing lantern. Placed into a hook, the lantern takes over the hook's
        // metadata (0–7), so it keeps the hook's mounting.
        int md = 8;
        if (world.func_72798_a(x, y, z) == UnlitTorchConfig.blockIdLanternHook) {
            md = world.func_72805_g(x, y, z);
        }
        return md;
    }

    @Override
    public void func_71861_g(World world, int x, int y, int z) {
        keepOrDropLantern(world, x, y, z);
    }

    /**
     * Each metadata group checks its own support. For example, metadata 2 needs the block at z-1
     * to be solid on its SOUTH face, and 4–7 accept a solid underside above or one specific block
     * id above. Only a block that still has this lantern's id is dropped and removed.
     */
    private void keepOrDropLantern(World world, int x, int y, int z) {
        boolean keep;
        int md = world.func_72805_g(x, y, z);
        switch (md) {
        case 0: keep = world.isBlockSolidOnSide(x - 1, y, z, ForgeDirection.EAST, true); break;
        case 1: keep = world.isBlockSolidOnSide(x + 1, y, z, ForgeDirection.WEST, true); break;
        case 2: keep = world.isBlockSolidOnSide(x, y, z - 1, ForgeDirection.SOUTH, true); break;
        case 3: keep = world.isBlockSolidOnSide(x, y, z + 1, ForgeDirection.NORTH, true); break;
        case 4: case 5: case 6: case 7:
            keep = world.isBlockSolidOnSide(x, y + 1, z, ForgeDirection.DOWN, true)
                || world.func_72798_a(x, y + 1, z) == field_72031_aZ.field_71990_ca;
            break;
        default: keep = canPlaceLanternOn(world, x, y - 1, z);
        }
        if (!keep && world.func_72798_a(x, y, z) == this.field_71990_ca) {
            this.func_71897_c(world, x, y, z, md, 0);
            world.func_94571_i(x, y, z);
        }
    }

    @Override
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack ist) {
        TileEntityLantern te = getTileEntityLantern(world, x, y, z);
        if (te != null) {
            // The age comes from the item damage. A stack without NBT gives no handle.
            te.setAge(ist.func_77960_j());
            te.setHandle(ist.field_77990_d != null && ist.field_77990_d.func_74767_n("handle"));
        }

        int md = world.func_72805_g(x, y, z);
        // Standing rotation: yaw*4/360+0.5 is floored and masked to 0–3. Yaw 0 gives 0 and
        // metadata 11, 90 gives 1 and 8, 180 gives 2 and 10. All four values stay at 8 or above,
        // so other code still treats the lantern as standing.
        if (md == 8) { // Standing lantern: orient by the placer's facing
            switch (MathHelper.func_76128_c((double)(placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3) {
            case 0: md = 11; break;
            case 1: md = 8; break;
            case 2: md = 10; break;
            case 3: md = 9; break;
            }
            world.func_72921_c(x, y, z, md, 3);
        }
    }

    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer p, int side, float hitX, float hitY, float hitZ) {
        ItemStack ist = p.func_71045_bC();
        TileEntityLantern te = getTileEntityLantern(world, x, y, z);

        // Sneaking with an empty hand picks the lantern up. The held slot is known to be empty, so
        // the new lantern stack is written straight into it.
        if (ist == null && p.func_70093_af()) {
            // Remove lantern
            int md = world.func_72805_g(x, y, z);
            if (md < 8) {
                world.func_72832_d(x, y, z, UnlitTorchConfig.blockIdLanternHook, md, 3);
            } else {
                world.func_94571_i(x, y, z);
            }

            NBTTagCompound tag = new NBTTagCompound();
            ItemStack lantern = new ItemStack(this.field_71990_ca, 1, te.getAge());
            tag.func_74757_a("handle", te.hasHandle());
            lantern.func_77982_d(tag);
            p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, lantern);

            world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "random.break", 0.5F, 2.0F);
            return true;
        }

        // Damage 0–2 are fuels, and 3 adds a handle, accepted only when the lantern has none. Fuel
        // only applies when age is above 0; otherwise control falls through to lighting.
        if (ist != null && ist.field_77993_c == UnlitTorchConfig.itemIdLanternFuel && (ist.func_77960_j() < 3 || (ist.func_77960_j() == 3 && !te.hasHandle()))) {
            int d = ist.func_77960_j();
            if (d == 3) {
                te.setHandle(true);
                world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "random.break", 0.5F, 3.0F);
                if (!p.field_71075_bZ.field_75098_d) {
                    p.field_71071_by.func_70298_a(p.field_71071_by.field_70461_c, 1);
                }
                return true;
            }
            if (te.getAge() > 0) {
                if (d == 0) {
                    // Fuel lowers the age: damage 0 by fuelFatServer, 1 by three times that, 2 by
                    // fuelOilServer.
                    te.setAge(te.getAge() - UnlitTorchConfig.fuelFatServer);
                    if (!p.field_71075_bZ.field_75098_d) {
                        p.field_71071_by.func_70298_a(p.field_71071_by.field_70461_c, 1);
                    }
                } else if (d == 1 || d == 2) {
                    if (d == 1) {
                        te.setAge(te.getAge() - UnlitTorchConfig.fuelFatServer * 3);
                    } else {
                        te.setAge(te.getAge() - UnlitTorchConfig.fuelOilServer);
                    }
                    if (!p.field_71075_bZ.field_75098_d) {
                        ItemStack bottle = new ItemStack(Item.field_77729_bt, 1, 0);
                        // For the bottled fuels an empty bottle is returned. It replaces the used
                        // stack if that stack ran out, else goes into the inventory with a pop
                        // sound, else is dropped into the world. Each inventory change is followed
                        // by a sync packet.
                        if (--ist.field_77994_a <= 0) {
                            p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, bottle);
                            SyncHandler.sendInvUpdatePacket(p, (byte)1, (byte)p.field_71071_by.field_70461_c);
                        } else if (p.field_71071_by.func_70441_a(bottle)) {
                            world.func_72956_a(p, "random.pop", 1.0F, world.field_73012_v.nextFloat() * 0.4F + 1.5F);
                            SyncHandler.sendInvUpdatePacket(p, (byte)1, (byte)(-1));
                        } else {
                            p.func_71019_a(bottle, true).field_70293_c = 10;
                        }
                    }
                }
                return true;
            }
        }

        // Light
        int age = te.getAge();
        // The age test comes before checkPlayer in the ||, so igniter items are only used up when
        // the lantern is still young enough to light.
        if (!p.field_71075_bZ.field_75098_d && (age >= UnlitTorchConfig.lifespanLanternMaxServer || !checkPlayer(p))) {
            return false;
        }

        // Age and handle are saved first because swapping in the lit block id gives a new tile
        // entity, which is then fetched and refilled.
        boolean handle = te.hasHandle();

        world.func_72832_d(x, y, z, UnlitTorchConfig.blockIdLanternLit, world.func_72805_g(x, y, z), 3);
        world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "fire.fire", 1.0F, world.field_73012_v.nextFloat() * 0.4F + 0.8F);

        te = getTileEntityLantern(world, x, y, z);
        te.setAge(age);
        te.setHandle(handle);

        return true;
    }

    /**
     * Scans the main inventory. A TinderboxFS that counts as an igniter lights at once; when
     * func_96631_a(1, ...) reports true, that slot becomes a plain tinderbox. Otherwise the first
     * plain tinderbox with damage 0 and the first other igniter are needed together, with two item
     * ids excluded as igniters.
     */
    private boolean checkPlayer(EntityPlayer p) {
        int tinderbox = -1, igniter = -1;
        for (int i = 0; i < p.field_71071_by.field_70462_a.length; i++) {
            ItemStack ist = p.field_71071_by.field_70462_a[i];
            if (ist == null) { continue; }

            int id = ist.field_77993_c;
            int d = ist.func_77960_j();

            if (id == UnlitTorchConfig.itemIdTinderboxFS && IDHandler.isLanternIgniter(id, d)) {
                if (ist.func_96631_a(1, p.func_70681_au())) {
                    p.field_71071_by.func_70299_a(i, new ItemStack(UnlitTorchConfig.itemIdTinderbox, 1, 0));
                }
                return true;
            }

            if (tinderbox == -1 && id == UnlitTorchConfig.itemIdTinderbox && d == 0) {
                tinderbox = i;
            } else if (igniter == -1 && IDHandler.isLanternIgniter(id, d)
                    && id != Item.field_77804_ap.field_77779_bT && id != Item.field_77677_M.field_77779_bT) {
                // Use first found
                igniter = i;
            }
        }

        boolean light = false;
        if (igniter != -1 && tinderbox != -1) {
            ItemStack ign = p.field_71071_by.field_70462_a[igniter];
            light = true;
            // Only the igniter pays, never the plain tinderbox. A torch with max damage 100 gains
            // 10 damage, a damageable item takes 1, and any other item loses one from its stack
            // unless it is the field_77775_ay item.
            if (ign.field_77993_c == 50) { // Torch
                ign.func_77964_b(ign.func_77960_j() + ign.func_77958_k() / 10); // each use costs a tenth of its max damage
            } else if (ign.func_77984_f()) { // Damageable
                ign.func_77972_a(1, p);
            } else if (ign.field_77993_c != Item.field_77775_ay.field_77779_bT) {
                p.field_71071_by.func_70298_a(igniter, 1);
            }
        }
        return light;
    }

    private TileEntityLantern getTileEntityLantern(World world, int x, int y, int z) {
        int id = world.func_72798_a(x, y, z);
        // Only this block or the lit lantern gives a tile entity; any other id returns null.
        if (id != this.field_71990_ca && id != UnlitTorchConfig.blockIdLanternLit) {
            return null;
        }

        TileEntity te = world.func_72796_p(x, y, z);
        if (te == null || !(te instanceof TileEntityLantern)) {
            // With max lifespan 1000, the new tile entity starts at 500.
            te = new TileEntityLantern(true, UnlitTorchConfig.lifespanLanternMaxServer / 2); // Missing tile entity: recreate with half the max lifespan
            world.func_72837_a(x, y, z, te);
        }
        return (TileEntityLantern)te;
    }
}
