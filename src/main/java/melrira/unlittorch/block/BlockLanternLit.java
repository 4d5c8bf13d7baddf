/*
 * Implements the burning lantern block, whose metadata records where it sits: 0 to 3 on a wall
 * hook, 4 to 7 on a ceiling hook, 8 to 11 standing on the block below, the low values matching a
 * hook's so the two blocks can swap in place. The age and the handle flag live in a
 * TileEntityLantern, fetched or created by getTileEntityLantern, and travel to and from item
 * stacks as stack damage and a "handle" tag. Placement, activation and removal all move these two
 * values between block, tile entity and item, while keepOrDropLantern removes lanterns that lost
 * their support.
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
import melrira.unlittorch.handler.SyncHandler;

/**
 * Block class for lit lantern.
 */
public class BlockLanternLit extends BlockContainer {

	public BlockLanternLit() {
		super(UnlitTorchConfig.blockIdLanternLit, Material.field_76238_C);
		func_71849_a(CreativeTabs.field_78031_c);
		func_71848_c(0.0F);
		func_71900_a(1.0F);
		func_71884_a(field_71977_i);
		func_71907_b(true);
		func_71864_b("ut_lanternLit");
		func_111022_d("unlittorch:lantern_on");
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
	@SideOnly(Side.CLIENT)
	public String func_94327_t_() {
		return "unlittorch:lantern_on";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_71862_a(World world, int i, int j, int k, Random random) {
		// roll ranges over 0 to 7, so flames appear on 5 of 8 calls and smoke only on roll 0, 1 of
		// 8.
		int roll = random.nextInt(8);
		if (roll < 5) {
			double spawnX = i + 0.5d;
			double spawnY = j + 0.2d;
			double spawnZ = k + 0.5d;
			double vertcialOffset = 0.15d;
			double horizontalOffset = 0.35d;
			// Starting from (i + 0.5, j + 0.2, k + 0.5), metadata 0 moves to (i + 0.15, j + 0.35,
			// k + 0.5) and hanging values 4 to 7 rise to j + 0.45, while standing values 8 to 11
			// match no case and keep the base point.
			switch (world.func_72805_g(i, j, k)) {
			case 0:
				spawnX -= horizontalOffset;
				spawnY += vertcialOffset;
				break;
			case 1:
				spawnX += horizontalOffset;
				spawnY += vertcialOffset;
				break;
			case 2:
                spawnY += vertcialOffset;
				spawnZ -= horizontalOffset;
				break;
			case 3:
                spawnY += vertcialOffset;
				spawnZ += horizontalOffset;
				break;
			case 4:
			case 5:
			case 6:
			case 7:
				spawnY += vertcialOffset + 0.1d;
				break;
			}			
			world.func_72869_a("flame", spawnX, spawnY, spawnZ, 0, 0, 0);
			if (roll == 0) {
				world.func_72869_a("smoke", spawnX, spawnY, spawnZ, 0, 0, 0);
			}
		}
	}

    @Override
    public AxisAlignedBB func_71872_e(World world, int i, int j, int k) {
        return null;
    }
	
	@Override
	public MovingObjectPosition func_71878_a(World world, int i, int j, int k, Vec3 origin, Vec3 direction) {
	    
	    int metadata = world.func_72805_g(i, j, k);
	    float quota = 0.3f;
	    
	    // With quota 0.3, metadata 0 spans x 0 to 0.35, y 0.1 to 0.85 and z 0.3 to 0.7 against the
	    // wall side; metadata 1 mirrors it as x 0.65 to 1.
	    switch(metadata) {
	    case 0:
	        func_71905_a(0f, 0.1f, quota, 0.95f - quota * 2, 0.85f, 1f - quota);
	        break;
	    case 1:
	        func_71905_a(0.05f + quota * 2, 0.1f, quota, 1f, 0.85f, 1f - quota);
            break;
	    case 2:
	        func_71905_a(quota, 0.1f, 0f, 1f - quota, 0.85f, 0.95f - quota * 2);
	        break;
	    case 3:
	        func_71905_a(quota, 0.1f, 0.05f + quota * 2, 1f - quota, 0.85f, 1f);
	        break;
	    case 4:
	    case 5:
	    case 6:
	    case 7:
	        func_71905_a(quota, 0.25f, quota, 1f - quota, 1f, 1f - quota);
	        break;
	    // Standing lanterns, metadata 8 to 11, fall here and get a 0.4 wide box from y 0 to 0.5.
	    default: 
	        func_71905_a(quota, 0f, quota, 1f - quota, 0.5f, 1f - quota);
	        break;
	    }	    
	    
	    // The bounds belong to this one block object, so they are reset from this position's
	    // metadata before the super call tests against them.
	    return super.func_71878_a(world, i, j, k, origin, direction);
	}


	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		return new TileEntityLantern(true, 0); 
	}

    @Override
    public TileEntity func_72274_a(World world) {
        return new TileEntityLantern(true, 0);
    }
	
	@Override
	public boolean removeBlockByPlayer(World world, EntityPlayer player, int i, int j, int k) {
	    // Age and handle are read before func_94571_i, because once the lantern is gone
	    // getTileEntityLantern returns null for the position.
	    TileEntityLantern tile = getTileEntityLantern(world, i, j, k);
	    int age = tile.getAge();
	    boolean hasHandle = tile.hasHandle();
	    boolean canBeBroken = world.func_94571_i(i, j, k);
	    
	    // A lantern stack is dropped only if the removal succeeded, world.field_72995_K is false
	    // and player.field_71075_bZ.field_75098_d is false.
	    if (canBeBroken && !world.field_72995_K && !player.field_71075_bZ.field_75098_d) {
	        NBTTagCompound tag = new NBTTagCompound();
	        ItemStack droppedLantern = new ItemStack(field_71990_ca, 1, age);
	        tag.func_74757_a("handle", hasHandle);
	        droppedLantern.func_77982_d(tag);
            func_71929_a(world, i, j, k, droppedLantern); 
	    }
	    
	    return canBeBroken;
	}
	
	@Override
    public void func_71898_d(World world, int i, int j, int k, int l) {
        // a hung lantern leaves its hook behind
        if (l < 8) {
            // Keeping the metadata l leaves the hook facing the same wall side or still under the
            // ceiling.
            world.func_72832_d(i, j, k, UnlitTorchConfig.blockIdLanternHook, l, 0x03);
        }
    }

    @Override
	public ArrayList<ItemStack> getBlockDropped(World world, int i, int j, int k, int l, int i1) {
	    ArrayList<ItemStack> droppedList = new ArrayList<ItemStack>();
	    TileEntityLantern tile = getTileEntityLantern(world, i, j, k);
	    // No lantern at the position yields an empty list rather than a bare lantern.
	    if (tile == null) {
	        return droppedList;
	    }
	    NBTTagCompound tag = new NBTTagCompound();
	    // The age becomes the stack damage and the handle a tag flag, the same encoding
	    // func_71860_a reads back on placement.
	    ItemStack droppedLantern = new ItemStack(field_71990_ca, 1, tile.getAge());
	    tag.func_74757_a("handle", tile.hasHandle());
	    droppedLantern.func_77982_d(tag);
	    droppedList.add(droppedLantern);
	    // Hung lanterns, metadata below 8, also return their hook, so breaking one gives two
	    // stacks, e.g. metadata 5 yields the lantern and a hook with damage 0.
	    if (l < 8) {
	        droppedList.add(new ItemStack(UnlitTorchConfig.blockIdLanternHook, 1, 0));
	    }

	    return droppedList;
	}
	
	@Override
	public void func_71847_b(World world, int i, int j, int k, Random random) {
        super.func_71847_b(world, i, j, k, random);
	    keepOrDropLantern(world, i, j, k);
	}
	
	@Override
	public void func_71863_a(World world, int i, int j, int k, int l) {
        keepOrDropLantern(world, i, j, k);
	}
	
	/**
	 * A lantern can be hung on a hook or stood on a supporting block below.
	 */
    public boolean func_71930_b(World world, int i, int j, int k) {
        // Allowing the position to hold a hook lets the lantern be placed straight onto one,
        // replacing it.
        return world.func_72798_a(i, j, k) == UnlitTorchConfig.blockIdLanternHook ||
               canPlaceLanternOn(world, i, j - 1, k);
    }
    
    public static boolean canPlaceLanternOn(World world, int i, int j, int k) {
        // A block that passes func_72797_t is enough; otherwise the block's own canPlaceTorchOnTop
        // decides, and ids with no entry in Block.field_71973_m give false.
        if (world.func_72797_t(i, j, k)) {
            return true;
        }

        int id = world.func_72798_a(i, j, k);
        if (Block.field_71973_m[id] != null) {
            return Block.field_71973_m[id].canPlaceTorchOnTop(world, i, j, k);
        }

        return false;
    }
    
    @Override
    public int func_85104_a(World world, int i, int j, int k, int s, float hitX, float hitY, float hitZ, int meta) {
        // Taking the hook's metadata keeps the hanging side. Any
        // other placement starts at 8, which func_71860_a then rotates.
        if ( world.func_72798_a(i, j, k) == UnlitTorchConfig.blockIdLanternHook) {
            // On a hook this returns 0 to 7, so func_71860_a, which rotates only 8, leaves the
            // value untouched.
            return world.func_72805_g(i, j, k);
        } else {
            return 8;
        }
    }
	
	@Override
	public void func_71860_a(World world, int i, int j, int k, EntityLivingBase entityliving, ItemStack itemstack) {
	    // The placed stack's damage becomes the age, and a stack without a tag counts as having no
	    // handle.
	    TileEntityLantern tile = getTileEntityLantern(world, i, j, k);
	    if (tile != null) {
	        tile.setAge(itemstack.func_77960_j());
	        tile.setHandle(itemstack.field_77990_d != null && itemstack.field_77990_d.func_74767_n("handle"));
	    }
		int metadata = world.func_72805_g(i, j, k);
		if (metadata == 8) {
    		// The angle field_70177_z is split into quarters as on the hook: 90 gives 1 and
    		// metadata 8, 0 gives 11, 180 gives 10, 270 gives 9.
    		switch(MathHelper.func_76128_c((double) (entityliving.field_70177_z * 4F / 360F) + 0.5D) & 3) {
	        case 0: metadata = 11; break;
	        case 1: metadata =  8; break;
	        case 2: metadata = 10; break;
	        case 3: metadata =  9; break;
	        }
    		world.func_72921_c(i, j, k, metadata, 0x03);
		}
	}

    
    @Override
    public boolean func_71903_a(World world, int i, int j, int k, EntityPlayer player, int s, float fx, float fy, float fz) {
        ItemStack heldItem = player.func_71045_bC();
        TileEntityLantern tile = getTileEntityLantern(world, i, j, k);
        
        
        // pickup lantern
        if (heldItem == null && player.func_70093_af()) {
            
            int metadata = world.func_72805_g(i, j, k);
            // A hung lantern gives back its hook with the same metadata; a standing one just
            // leaves the position empty.
            if (metadata < 8) {
                world.func_72832_d(i, j, k, UnlitTorchConfig.blockIdLanternHook, metadata, 0x03);
            } else {
                world.func_94571_i(i, j, k);
            }
            
            NBTTagCompound tag = new NBTTagCompound();
            ItemStack droppedLantern = new ItemStack(field_71990_ca, 1, tile.getAge());
            tag.func_74757_a("handle", tile.hasHandle());
            droppedLantern.func_77982_d(tag);
            // The lantern stack goes into the currently selected slot, which is empty because this
            // branch needs an empty hand.
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, droppedLantern); 
            world.func_72908_a(i + 0.5D, j + 0.5D, k + 0.5D, "random.break", 0.5F, 2.0F);
            return true;
        }
        
        // fueling lantern
        if (heldItem != null && heldItem.field_77993_c == UnlitTorchConfig.itemIdLanternFuel &&
            (heldItem.func_77960_j() < 3 || (heldItem.func_77960_j() == 3 && !tile.hasHandle()))) {
            int heldItemMetadata = heldItem.func_77960_j();
            
            // adding a missing handle
            if (heldItemMetadata == 3) {
                tile.setHandle(true);
                world.func_72908_a(i + 0.5D, j + 0.5D, k + 0.5D, "random.break", 0.5F, 3.0F);
                
                if (!player.field_71075_bZ.field_75098_d) {
                    player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
                }
                
                return true;
            } 
            // adding fuel
            else if (tile.getAge() > 0){
                if (heldItemMetadata == 0) {
                    tile.setAge(tile.getAge() - UnlitTorchConfig.fuelFatServer);
                    if (!player.field_71075_bZ.field_75098_d) {
                        player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
                    }
                } else
                if (heldItemMetadata == 1 || heldItemMetadata == 2){
                    if (heldItemMetadata == 1) {
                        tile.setAge(tile.getAge() - 3 * UnlitTorchConfig.fuelFatServer);
                    } else {
                        tile.setAge(tile.getAge() - UnlitTorchConfig.fuelOilServer);
                    }
                    if (!player.field_71075_bZ.field_75098_d) {
                        ItemStack bottle = new ItemStack(Item.field_77729_bt, 1, 0);
                        // When the last item is used the bottle takes its slot and that slot is
                        // synced; otherwise it is added to the inventory with a full-inventory
                        // sync, or dropped with field_70293_c set to 10 when it does not fit.
                        if (--heldItem.field_77994_a <= 0) {
                            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, bottle);
                            SyncHandler.sendInvUpdatePacket(player, (byte) 1, (byte) player.field_71071_by.field_70461_c);
                        } else {
                            if (player.field_71071_by.func_70441_a(bottle)) {
                                world.func_72956_a(player, "random.pop", 1.0F, world.field_73012_v.nextFloat() * 0.4F + 1.5F);
                                SyncHandler.sendInvUpdatePacket(player, (byte) 1, (byte) -1);
                            } else {
                                player.func_71019_a(bottle, true).field_70293_c = 10;
                            }   
                        }
                        
                    }
                }
                return true;
            }
        }
        
        // Age and handle are saved first, because swapping to the unlit block leaves the lantern
        // data on whatever tile getTileEntityLantern returns afterwards, which is then written
        // back.
        int age = tile.getAge();
        boolean hasHandle = tile.hasHandle();
        
        // The metadata is kept, so the unlit lantern stays on the same hook or standing block.
        world.func_72832_d(i, j, k, UnlitTorchConfig.blockIdLanternUnlit, world.func_72805_g(i, j, k), 0x03);
        world.func_72908_a(i + 0.5D, j + 0.5D, k + 0.5D, "fire.fire", 1.0F, world.field_73012_v.nextFloat() * 0.4F + 1.5F);
        
        tile = getTileEntityLantern(world, i, j, k);
        tile.setAge(age);
        tile.setHandle(hasHandle);
        return true;
	}
    
	/**
	 * Drops the lantern, together with its hook when hung, once it is no
	 * longer supported.
	 */
	private void keepOrDropLantern(World world, int i, int j, int k) {
	    int metadata = world.func_72805_g(i, j, k);
	    boolean shouldStay = false;
	    switch (metadata) {
        case 0: shouldStay = world.isBlockSolidOnSide(i - 1, j, k, ForgeDirection.EAST, true); break;
        case 1: shouldStay = world.isBlockSolidOnSide(i + 1, j, k, ForgeDirection.WEST, true); break;
        case 2: shouldStay = world.isBlockSolidOnSide(i, j, k - 1, ForgeDirection.SOUTH, true); break;
        case 3: shouldStay = world.isBlockSolidOnSide(i, j, k + 1, ForgeDirection.NORTH, true); break;
        case 4:
        case 5:
        case 6:
        case 7: shouldStay = world.isBlockSolidOnSide(i, j + 1, k, ForgeDirection.DOWN, true) 
                || world.func_72798_a(i, j + 1, k) == field_72031_aZ.field_71990_ca;           break;
        // Standing lanterns, 8 and up, need the block below to pass canPlaceLanternOn; hung ones
        // check the side their hook is fixed to.
        default:shouldStay = canPlaceLanternOn(world, i, j - 1, k);
	    }

	    // The block id is rechecked so that only a lit lantern still at the position is dropped
	    // and removed.
	    if (!shouldStay && world.func_72798_a(i, j, k) == field_71990_ca) {
	        func_71897_c(world, i, j, k, metadata, 0);
	        world.func_94571_i(i, j, k);
	    }
	}
	
	
	
	/**
	 * Returns the lantern tile entity at the given position, creating one if
	 * it is missing, or null if the block there is no lantern.
	 */
	private TileEntityLantern getTileEntityLantern(World world, int i, int j, int k) {
		// Both lit and unlit ids are accepted, since func_71903_a fetches the tile entity again
		// right after switching to the unlit block.
		int blockId = world.func_72798_a(i, j, k);
		if (blockId != field_71990_ca &&
			blockId != UnlitTorchConfig.blockIdLanternUnlit) {
			return null;
		}
		TileEntity tile = world.func_72796_p(i, j, k);
		// this should not be the case, but hey, you never know
		if (tile == null || !(tile instanceof TileEntityLantern)) {
			// A missing tile entity is replaced with one at half of lifespanLanternMaxServer, e.g.
			// 500 for a maximum of 1000.
			tile = new TileEntityLantern(true, UnlitTorchConfig.lifespanLanternMaxServer / 2);
			world.func_72837_a(i, j, k, tile);
		} 
		return (TileEntityLantern)tile;
	}
}
