/*
 * Item form of an unlit lantern block, held one per stack, whose damage value counts wear up to
 * the configured lifespan and whose NBT "handle" flag picks its name and lets the handle break
 * off. Hitting entities and breaking blocks each add one twenty-fourth of the lifespan to the
 * damage. Using it on a block resolves the target cell, checks it, and places the block through
 * placeLanternAt. Using it in the air switches the stack to the lit lantern id when the player is
 * in creative mode, or when it is not worn out and checkPlayer finds ignition items and uses them
 * up.
 */
package melrira.unlittorch.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import melrira.unlittorch.UnlitTorchConfig;
import melrira.unlittorch.block.BlockLanternLit;
import melrira.unlittorch.handler.IDHandler;

public class ItemLanternUnlit extends ItemBlock
{
	private static Icon icon_complete;
	public ItemLanternUnlit(int def)
	{
		super(def);
		func_77637_a(CreativeTabs.field_78031_c);
		func_77656_e(UnlitTorchConfig.lifespanLanternMaxServer);
		func_77625_d(1);
		setNoRepair();
		func_77655_b("ut_lanternUnlit");
		func_111206_d("unlittorch:lantern_completeoff");
	}

	/**
	 * The configured lifespan serves as the damage cap for every wear step below; with a lifespan
	 * of 2400, each step adds 100, so 24 steps wear it out.
	 */
	@Override public int func_77612_l(){return UnlitTorchConfig.lifespanLanternMaxServer;}
	@Override public boolean func_77616_k(ItemStack ist){return false;}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77633_a(int id, CreativeTabs creativeTab, List list)
	{
		// The two creative entries differ only in the handle flag. The second is derived from the
		// first and then set to false.
		ItemStack handle = new ItemStack(id, 1, 0);
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74757_a("handle", true);
		handle.func_77982_d(tag);
		ItemStack nohandle = handle.func_77946_l();
		nohandle.field_77990_d.func_74757_a("handle", false);
		list.add(handle);
		list.add(nohandle);
	}
	@Override public String func_77667_c(ItemStack ist)
	{
		// A stack with no tag counts as having no handle.
		return ist.field_77990_d != null && ist.field_77990_d.func_74767_n("handle") ? "item.ut_lanternUnlitHandle" : "item.ut_lanternUnlit";
	}
	@Override public String func_77658_a(){return "ut_lanternUnlit";}
	@Override
	@SideOnly(Side.CLIENT)
	public int func_94901_k() {return 1;}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("unlittorch:lantern_bodyoff");
		icon_complete = iconRegister.func_94245_a("unlittorch:lantern_completeoff");
	}

	@Override
	public Icon func_77617_a(int damage)
	{
		// Damage 0 shows the body icon, and any other damage shows the complete icon.
		return damage == 0 ? this.field_77791_bV : icon_complete;
	}

	@Override
	public boolean func_77644_a(ItemStack ist, EntityLivingBase entity, EntityLivingBase player)
	{
		EntityPlayer p = (EntityPlayer) player;
		// Creative players cause no wear.
		if(!p.field_71075_bZ.field_75098_d)
		{
			// The damage is clamped at the cap. For example, with lifespan 2400 and damage 2350,
			// the sum is 2450, which is stored as 2400.
			int age = ist.func_77960_j() + func_77612_l() / 24;
			ist.func_77964_b(Math.min(age, func_77612_l()));
		}
		return false;
	}
	
	@Override
	public boolean func_77660_a(ItemStack ist, World world, int id, int x, int y, int z, EntityLivingBase entity)
	{
		// Damage is raised before the copy below, so the dropped lantern keeps the new
		// damage.
		int age = ist.func_77960_j() + func_77612_l() / 24;
		ist.func_77964_b(Math.min(age, func_77612_l()));
		// This runs on the server only, only for stacks with a handle, and at 1 chance in 10. The
		// held slot receives the handle item (damage 3 of the fuel item), and a handleless copy of
		// the lantern is dropped.
		if(!world.field_72995_K && ist.field_77990_d != null && ist.field_77990_d.func_74767_n("handle") && world.field_73012_v.nextInt(10) == 0)
		{
			final ItemStack lantern = ist.func_77946_l();
			final ItemStack handle = new ItemStack(UnlitTorchConfig.itemIdLanternFuel, 1, 3);
			EntityPlayer p = (EntityPlayer) entity;
			lantern.field_77990_d.func_74757_a("handle", false);
			p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, handle);
			p.func_71019_a(lantern, false);
			world.func_72908_a(x + 0.5, y + 0.5, z + 0.5, "random.break", 1.0F, 1.5F);
		}
		return false;
	}
	
    @Override
	public boolean func_77648_a(ItemStack ist, EntityPlayer p, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
    	int id = world.func_72798_a(x, y, z);
    	final int hook = UnlitTorchConfig.blockIdLanternHook;

        // Clicking this block while its low three metadata bits are 0 places into that same cell,
        // with side forced to 1.
        if (id == Block.field_72037_aS.field_71990_ca && (world.func_72805_g(x, y, z) & 7) < 1)
        {
            side = 1;
        }
        else if (id == hook
        		|| id == Block.field_71998_bu.field_71990_ca
        		|| id == Block.field_71962_X.field_71990_ca
        		|| id == Block.field_71961_Y.field_71990_ca
                || Block.field_71973_m[id] != null && Block.field_71973_m[id].isBlockReplaceable(world, x, y, z))
        {

        }
        else
        {
	        // Otherwise the target moves one cell off the clicked face: 0 is down, 1 is up, 2 is
	        // -z, 3 is +z, 4 is -x and 5 is +x. The id is read again so the hook tests below see
	        // the new cell.
	        switch(side)
	        {
		        case 0: --y; break;
		        case 1: ++y; break;
		        case 2: --z; break;
		        case 3: ++z; break;
		        case 4: --x; break;
		        case 5: ++x; break;
	        }
            id = world.func_72798_a(x, y, z);
        }
        
        if (ist.field_77994_a == 0)
        {
            return false;
        }
        else if (!p.func_82247_a(x, y, z, side, ist))
        {
            return false;
        }
        else if (y == 255 && Block.field_71973_m[field_77779_bT].field_72018_cp.func_76220_a())
        {
            return false;
        }
        else if (id != hook && !world.func_72931_a(this.field_77779_bT, x, y, z, false, side, p, ist))
        {
            return false;
        }
        else if (ist.field_77990_d != null && ist.field_77990_d.func_74767_n("handle") || id != hook && BlockLanternLit.canPlaceLanternOn(world, x, y - 1, z))
        {
            Block block = Block.field_71973_m[this.field_77779_bT];
            // The block computes the metadata from the face, the hit point and the item's damage.
            int md = block.func_85104_a(world, x, y, z, side, hitX, hitY, hitZ, ist.func_77960_j());

            if (placeLanternAt(ist, p, world, x, y, z, md))
            {
                if (md < 4) world.func_72908_a(x + 0.5, y + 0.5, z + 0.5, "random.break", 0.5F, 2F);
                else world.func_72908_a(x + 0.5, y + 0.5, z + 0.5, block.field_72020_cn.func_82593_b(), (block.field_72020_cn.func_72677_b() + 1.0F) / 2.0F, block.field_72020_cn.func_72678_c() * 0.8F);
                // The stack shrinks only when the block was actually set. The method still returns
                // true when placement fails.
                --ist.field_77994_a;
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
	public ItemStack func_77659_a(ItemStack ist, World world, EntityPlayer p)
    {
    	// Because && binds tighter than ||, checkPlayer is skipped for creative players and for
    	// worn-out lanterns, so neither consumes any items.
    	if(p.field_71075_bZ.field_75098_d || ist.func_77960_j() < func_77612_l() && checkPlayer(p))
    	{
    		// Only the item id changes, so the damage and the handle tag carry over to the lit
    		// form.
    		ist.field_77993_c = UnlitTorchConfig.blockIdLanternLit;
            world.func_72956_a(p, "fire.fire", 1.0F, world.field_73012_v.nextFloat() * 0.4F + 0.8F);
    	}
    	return ist;
    }
	
    /**
     * Scans the main inventory. The first stack that has the tinderbox id and also counts as an
     * igniter lights the lantern at once; it is worn by 1 and, if that breaks it, replaced with a
     * plain tinderbox. Otherwise lighting needs both a plain tinderbox (damage 0) and an igniter
     * outside the two excluded ids. Of these two, only the igniter is spent.
     */
    private boolean checkPlayer(EntityPlayer p)
    {
    	int tinderbox = -1;
    	int igniter = -1;
    	for(int i = 0; i < p.field_71071_by.field_70462_a.length; i++)
    	{
    		ItemStack ist = p.field_71071_by.field_70462_a[i];
    		if(ist == null) continue;
    		int id = ist.field_77993_c;
    		int d = ist.func_77960_j();
    		
        	if(id == UnlitTorchConfig.itemIdTinderboxFS && IDHandler.isLanternIgniter(id, d))
        	{
        		if(ist.func_96631_a(1, p.func_70681_au()))
        		{
        			p.field_71071_by.func_70299_a(i, new ItemStack(UnlitTorchConfig.itemIdTinderbox, 1, 0));
        		}
        		return true;
        	}
        	else if(tinderbox == -1 && id == UnlitTorchConfig.itemIdTinderbox && d == 0)
    		{
    			tinderbox = i;
    		}
        	else if(igniter == -1 && IDHandler.isLanternIgniter(id, d) && id != Item.field_77804_ap.field_77779_bT && id != Item.field_77677_M.field_77779_bT)
        	{
        		igniter = i;
        	}
    	}
    	boolean light = false;
    	if(igniter != -1 && tinderbox != -1)
    	{
    		ItemStack ign = p.field_71071_by.field_70462_a[igniter];
    		light = true;
    		// An igniter with this id gains a tenth of its max damage per lighting, for example 6
    		// when the max is 64.
    		if(ign.field_77993_c == 50)
    		{
        		ign.func_77964_b(ign.func_77960_j() + (ign.func_77958_k() / 10));
    		}
    		else
    		{
    	    	if(ign.func_77984_f())
    	    	{
    	    		ign.func_77972_a(1, p);
    	    	}
    	    	else if(ign.field_77993_c != Item.field_77775_ay.field_77779_bT)
    	    	{
    	    		p.field_71071_by.func_70298_a(igniter, 1);
    	    	}
    		}
    	}
    	return light;
    }
    
    @Override
	@SideOnly(Side.CLIENT)
	public boolean func_77884_a(World world, int x, int y, int z, int side, EntityPlayer player, ItemStack ist)
    {
        int id = world.func_72798_a(x, y, z);
        final int hook = UnlitTorchConfig.blockIdLanternHook;
        
        if (id == Block.field_72037_aS.field_71990_ca && (world.func_72805_g(x, y, z) & 7) < 1)
        {
            side = 1;
        }
        else if (id == hook
        		|| id == Block.field_71998_bu.field_71990_ca
        		|| id == Block.field_71962_X.field_71990_ca
        		|| id == Block.field_71961_Y.field_71990_ca
                || Block.field_71973_m[id] != null && Block.field_71973_m[id].isBlockReplaceable(world, x, y, z))
        {

        }
        else
        {
	        switch(side)
	        {
		        case 0: --y; break;
		        case 1: ++y; break;
		        case 2: --z; break;
		        case 3: ++z; break;
		        case 4: --x; break;
		        case 5: ++x; break;
	        }
            id = world.func_72798_a(x, y, z);
        }

        // Client-side mirror of the target resolution in the use method. Here a hook cell is
        // accepted outright, and the other cells are checked with no player.
        return (id == hook || world.func_72931_a(this.field_77779_bT, x, y, z, false, side, null, ist));
	}
    
    private boolean placeLanternAt(ItemStack ist, EntityPlayer player, World world, int x, int y, int z, int md)
    {
        if(!world.func_72832_d(x, y, z, this.field_77779_bT, md, 3))
        {
            return false;
        }
        else
        {
            // The block's placement hook runs only if the cell really holds this block after the
            // set.
            if (world.func_72798_a(x, y, z) == this.field_77779_bT)
            {
                Block.field_71973_m[this.field_77779_bT].func_71860_a(world, x, y, z, player, ist);
            }

            return true;
        }
    }
	
	/**
	 * Returns a fixed 8000 for every stack and world.
	 */
	public int getEntityLifespan(ItemStack ist, World world)
	{
		return 8000;
	}
}
