/*
 * Implements the hook block that lanterns hang from, keeping its mounting in metadata: 0 to 3 mean
 * it is fixed to one horizontal neighbour, 4 to 7 that it hangs from the block above. func_85104_a
 * picks the value at placement from the clicked face, func_71860_a turns 4 into one of 4 to 7, and
 * func_71878_a shapes the selection box from it. dropOrKeepHook rereads the value to confirm the
 * support still holds. A dropped lantern item with a handle tag that touches the hook is either
 * hung here as a lantern block, which shares this metadata scheme, or split into a bare lantern
 * and a handle item.
 */
package melrira.unlittorch.block;

import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import melrira.unlittorch.UnlitTorchConfig;
import melrira.unlittorch.entity.TileEntityHook;
import melrira.unlittorch.entity.TileEntityLantern;

/**
 * Block class to represent a lantern hook.
 */
public class BlockLanternHook extends BlockContainer {

	public BlockLanternHook() {
		super(UnlitTorchConfig.blockIdLanternHook, Material.field_76238_C);
		func_71849_a(CreativeTabs.field_78031_c);
		func_71848_c(0.5F);
		func_71884_a(field_71967_e);
		func_71907_b(true);
		func_71864_b("ut_hook");
		func_111022_d("unlittorch:hook");
	}

	@Override
	public boolean func_71926_d() {
		return false;
	}

	@Override
	public boolean func_71886_c() {
		return false;
	}

	@Override
	public int func_71857_b() {
		return -1;
	}

    @Override
    public AxisAlignedBB func_71872_e(World world, int i, int j, int k) {
        return null;
    }

	@Override
	public MovingObjectPosition func_71878_a(World world, int i, int j, int k, Vec3 origin, Vec3 direction) {
	    
	    int meta = world.func_72805_g(i, j, k);
        float hookLength = 0.15F;
        
	    // Each case puts a thin box against the supporting side; with hookLength 0.15, metadata 0
	    // spans x 0 to 0.2, y 0.6 to 0.9 and z 0.35 to 0.65, touching the i - 1 neighbour that
	    // metadata 0 depends on.
	    switch (meta) {
	    case 0:
	        func_71905_a(0F, 0.6F, 0.5F - hookLength, hookLength + 0.05F, 0.9F, 0.5F + hookLength);
	        break;
	    case 1:
	        func_71905_a(1F - hookLength - 0.05F, 0.6F, 0.5F - hookLength, 1F, 0.9F, 0.5F + hookLength);
	        break;
        case 2:
            func_71905_a(0.5F - hookLength, 0.6F, 0F, 0.5F + hookLength, 0.9F, hookLength + 0.05F);
            break;
        case 3:
            func_71905_a(0.5F - hookLength, 0.6F, 1F - hookLength - 0.05F, 0.5F + hookLength, 0.9F, 1F);
            break;
	    // Metadata 4 to 7, and any other value, share one centred box from y 0.8 to 1, right under
	    // the block above.
	    default:
	        func_71905_a(0.5F - hookLength, 0.8F, 0.5F - hookLength, 0.5F + hookLength, 1F, 0.5F + hookLength);
	    }	    
	    
	    // The bounds belong to this one block object, which serves every hook, so they are reset
	    // from this position's metadata before the super call tests against them.
	    return super.func_71878_a(world, i, j, k, origin, direction);
	}

	@Override
	public TileEntity createTileEntity(World world, int i) {
		return new TileEntityHook();
	}

    @Override
    public TileEntity func_72274_a(World world) {
        return new TileEntityHook();
    }

	@Override
	public void func_71847_b(World world, int i, int j, int k, Random random) {
	    super.func_71847_b(world, i, j, k, random);
        // func_71847_b, func_71863_a and func_71861_g all end in dropOrKeepHook, so the support
        // test runs from each of these three entry points.
        dropOrKeepHook(world, i, j, k);
	}
	
	@Override
	public void func_71863_a(World world, int i, int j, int k, int l) {
	    dropOrKeepHook(world, i, j, k);
	}
	
    @Override
    public boolean func_71930_b(World world, int i, int j, int k) {
        // True when any mounting exists: a horizontal neighbour solid on the face toward this
        // block, the block above solid on its down face, or the block above having the id of
        // field_72031_aZ; these are the same tests that func_85104_a and dropOrKeepHook apply per
        // metadata.
        return world.isBlockSolidOnSide(i - 1, j, k, ForgeDirection.EAST, true) || 
               world.isBlockSolidOnSide(i + 1, j, k, ForgeDirection.WEST, true) ||
               world.isBlockSolidOnSide(i, j, k - 1, ForgeDirection.SOUTH, true) ||
               world.isBlockSolidOnSide(i, j, k + 1, ForgeDirection.NORTH, true) ||
               world.isBlockSolidOnSide(i, j + 1, k, ForgeDirection.DOWN, true)
               || world.func_72798_a(i, j + 1, k) == field_72031_aZ.field_71990_ca;
    }

    @Override
    public int func_85104_a(World world, int i, int j, int k, int s, float hitX, float hitY, float hitZ, int meta) {
        // Stays 0 when no branch matches, so a hook with no support at all is placed as metadata
        // 0.
        int md = 0;
        // The first five branches prefer the clicked face s: s == 5 with a solid i - 1 neighbour
        // gives 0. If that neighbour is not solid, the later branches take the first support found
        // in the fixed order i - 1, i + 1, k - 1, k + 1, above, so a solid i + 1 neighbour then
        // gives 1.
        if      (s == 5 && world.isBlockSolidOnSide(i - 1, j, k, ForgeDirection.EAST, true))  md = 0;
        else if (s == 4 && world.isBlockSolidOnSide(i + 1, j, k, ForgeDirection.WEST, true))  md = 1;
        else if (s == 3 && world.isBlockSolidOnSide(i, j, k - 1, ForgeDirection.SOUTH, true)) md = 2;
        else if (s == 2 && world.isBlockSolidOnSide(i, j, k + 1, ForgeDirection.NORTH, true)) md = 3;
        else if (s == 0 && (world.isBlockSolidOnSide(i, j + 1, k, ForgeDirection.DOWN, true) 
                || world.func_72798_a(i, j + 1, k) == field_72031_aZ.field_71990_ca))        md = 4;
        else if (            world.isBlockSolidOnSide(i - 1, j, k, ForgeDirection.EAST, true))  md = 0;
        else if (            world.isBlockSolidOnSide(i + 1, j, k, ForgeDirection.WEST, true))  md = 1;
        else if (            world.isBlockSolidOnSide(i, j, k - 1, ForgeDirection.SOUTH, true)) md = 2;
        else if (            world.isBlockSolidOnSide(i, j, k + 1, ForgeDirection.NORTH, true)) md = 3;
        else if (            world.isBlockSolidOnSide(i, j + 1, k, ForgeDirection.DOWN, true)
                || world.func_72798_a(i, j + 1, k) == field_72031_aZ.field_71990_ca)        md = 4;
        return md;
    }
	
	@Override
	public void func_71861_g(World world, int i, int j, int k) {
        dropOrKeepHook(world, i, j, k);
	}

    /**
     * Drops and removes the hook when the support matching its metadata is gone; it rechecks only
     * that one side, not every side func_71930_b accepts.
     */
    private void dropOrKeepHook(World world, int i, int j, int k) {
        int md = world.func_72805_g(i, j, k);
        boolean shouldStay = false;
        // Values 8 and up match no case, so shouldStay stays false and such a hook is always
        // dropped.
        switch (md) {
        case 0: shouldStay = world.isBlockSolidOnSide(i - 1, j, k, ForgeDirection.EAST, true); break;
        case 1: shouldStay = world.isBlockSolidOnSide(i + 1, j, k, ForgeDirection.WEST, true); break;
        case 2: shouldStay = world.isBlockSolidOnSide(i, j, k - 1, ForgeDirection.SOUTH, true); break;
        case 3: shouldStay = world.isBlockSolidOnSide(i, j, k + 1, ForgeDirection.NORTH, true); break;
        case 4:
        case 5:
        case 6:
        case 7: shouldStay = world.isBlockSolidOnSide(i, j + 1, k, ForgeDirection.DOWN, true) 
                || world.func_72798_a(i, j + 1, k) == field_72031_aZ.field_71990_ca;           break;
        }
        if (!shouldStay) {
            // Drops first, using the metadata read before removal, then clears the position.
            func_71897_c(world, i, j, k, md, 0);
            world.func_94571_i(i, j, k);
        }
    }
	
	@Override
	public void func_71860_a(World world, int i, int j, int k, EntityLivingBase entityliving, ItemStack itemstack) {
	    // Only metadata 4, the value func_85104_a gives for a hook under a block, is rotated; wall
	    // hooks 0 to 3 keep their side.
	    int metadata = world.func_72805_g(i, j, k);
	    if (metadata == 4) {
	        // The angle field_70177_z is split into quarters: 90 gives floor(1.5) = 1 and metadata
	        // 4, 0 gives 7, 180 gives 6, 270 gives 5, and -90 gives floor(-0.5) = -1, which & 3
	        // turns into 3 and metadata 5.
	        switch(MathHelper.func_76128_c((double) (entityliving.field_70177_z * 4F / 360F) + 0.5D) & 3) {
	        case 0: metadata = 7; break;
	        case 1: metadata = 4; break;
	        case 2: metadata = 6; break;
	        case 3: metadata = 5; break;
	        }
	        world.func_72921_c(i, j, k, metadata, 0x03);
	    }
	}
	
	@Override
	public void func_71869_a(World world, int i, int j, int k, Entity entity) {
		// Acts only when world.field_72995_K and entity.field_70122_E are false, and then on one
		// call in eight.
		if (!world.field_72995_K && !entity.field_70122_E && entity instanceof EntityItem && world.field_73012_v.nextInt(8) == 0) {
			EntityItem itemEntity = (EntityItem) entity;
			// ignore freshly spawned items
			if (itemEntity.field_70293_c > 10) {
				ItemStack s = itemEntity.func_92059_d();
				// The stack's item id is compared with the two lantern block ids, so only lantern
				// stacks pass.
				int blockId = s.field_77993_c;
				if ( (blockId == UnlitTorchConfig.blockIdLanternLit || 
				      blockId == UnlitTorchConfig.blockIdLanternUnlit) && 
				     s.field_77990_d != null && s.field_77990_d.func_74767_n("handle")) {
					// One roll in four splits the item, the rest hang it, so each qualifying call
					// splits with chance 1/32 and hangs with chance 3/32.
					if (world.field_73012_v.nextInt(4) == 0) {
						EntityItem itemLantern = new EntityItem(world);
						EntityItem handleItem = new EntityItem(world);
						itemLantern.func_82141_a(itemEntity, true);
						itemLantern.func_92059_d().field_77990_d.func_74757_a("handle", false);
						itemLantern.field_70293_c = itemEntity.field_70293_c;
						handleItem.func_82141_a(itemEntity, true);
						// Damage 3 of the lantern fuel item is the handle, the same value
						// BlockLanternLit accepts to give a lantern its handle back.
						handleItem.func_92058_a(new ItemStack(UnlitTorchConfig.itemIdLanternFuel, 1, 3));
						handleItem.field_70293_c = itemEntity.field_70293_c;
						world.func_72908_a(i + 0.5D, j + 0.5D, k + 0.5D, "random.break", 1.0F, 1.5F);
						world.func_72838_d(itemLantern);
						world.func_72838_d(handleItem);
					} else {
						// Replaces the hook with a lantern block of the item's id while keeping
						// the hook's metadata, so the lantern keeps the hook's wall or ceiling
						// side.
						world.func_72832_d(i, j, k, blockId, world.func_72805_g(i, j, k), 3);
						world.func_72908_a(i + 0.5D, j + 0.5D, k + 0.5D, "random.break", 0.8F, 2.0F);
						// The item's damage carries the lantern age over to the new tile entity.
						TileEntityLantern tile = getTileEntityLantern(world, i, j, k);
						if (tile != null) {
							tile.setAge(itemEntity.func_92059_d().func_77960_j());
						}
					}
					// The original item entity is removed in both branches.
					itemEntity.func_70106_y();	
				}
			}
		}
	}
	
	/**
	 * Returns null unless a lit or unlit lantern occupies the position; a missing or foreign tile
	 * entity is replaced with a fresh TileEntityLantern whose age is half of
	 * lifespanLanternMaxServer, e.g. 500 for a maximum of 1000.
	 */
	private TileEntityLantern getTileEntityLantern(World world, int i, int j, int k) {
		int blockId = world.func_72798_a(i, j, k);
		if (blockId != UnlitTorchConfig.blockIdLanternLit &&
			blockId != UnlitTorchConfig.blockIdLanternUnlit) {
			return null;
		}
		TileEntity tile = world.func_72796_p(i, j, k);
		// this should not be the case, but hey, you never know
		if (tile == null || !(tile instanceof TileEntityLantern)) {
			tile = new TileEntityLantern(true, UnlitTorchConfig.lifespanLanternMaxServer / 2);
			world.func_72837_a(i, j, k, tile);
		} 
		return (TileEntityLantern)tile;
	}
}
