/*
 * AI task that swaps the item in an entity's slot 0 between the lit and unlit lantern ids from
 * UnlitTorchConfig. func_75250_a compares the held id with the id expected for the world's current
 * flags, and func_75249_e swaps it and plays a fire sound.
 */
package melrira.unlittorch.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import melrira.unlittorch.UnlitTorchConfig;

public class EntityAIHandleLanterns extends EntityAIBase
{
	private EntityLivingBase entity;
	private World world;
	
	public EntityAIHandleLanterns(EntityLivingBase entity)
	{
		this.entity=entity;
		this.world=entity.field_70170_p;
	}
	
	@Override
	public boolean func_75250_a()
	{
		ItemStack item=entity.func_71124_b(0);
		if(item==null)
		{
			return false;
		}
		
		// The unlit id matches when func_72935_r is false, or when func_72935_r and func_72896_J
		// are both true. The lit id matches only when func_72935_r is true alone.
		if(world.func_72935_r())
		{
			if(world.func_72896_J())
			{
				return item.field_77993_c==UnlitTorchConfig.blockIdLanternUnlit;
			}

			return item.field_77993_c==UnlitTorchConfig.blockIdLanternLit;
		}
		
		return item.field_77993_c==UnlitTorchConfig.blockIdLanternUnlit;
	}
	
	@Override
	public void func_75249_e()
	{
		ItemStack item=entity.func_71124_b(0);
		if(item==null)
		{
			return;
		}

		if(item.field_77993_c==UnlitTorchConfig.blockIdLanternLit)
		{
			// Pitch runs 1.5 to 1.9 when unlighting and 0.8 to 1.2 when lighting.
			world.func_72956_a(entity,"fire.fire",1.0F,world.field_73012_v.nextFloat()*0.4F+1.5F);
			// A new stack of size 1 and damage 0 replaces the old one, so the old count and damage
			// are dropped.
			entity.func_70062_b(0,new ItemStack(UnlitTorchConfig.blockIdLanternUnlit,1,0));
		}
		else if(item.field_77993_c==UnlitTorchConfig.blockIdLanternUnlit)
		{
			world.func_72956_a(entity,"fire.fire",1.0F,world.field_73012_v.nextFloat()*0.4F+0.8F);
			entity.func_70062_b(0,new ItemStack(UnlitTorchConfig.blockIdLanternLit,1,0));
		}
	}
	
}
