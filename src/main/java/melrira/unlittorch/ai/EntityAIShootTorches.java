/*
 * AI task that makes an entity fire arrows at torches near it. func_75250_a counts down delay, and
 * only at zero does it scan for visible torches. func_75249_e sorts the torches with TorchSorter,
 * shoots at the nearest-ranked one and clears the list. func_75246_d then fires again at that same
 * spot after each random delay while retry stays positive. func_75251_c sets delay to 80.
 */
package melrira.unlittorch.ai;

import java.util.ArrayList;
import java.util.Collections;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityAIShootTorches extends EntityAIBase
{
	private EntityLiving entity;
	private World world;
	
	/**
	 * findTorch gathers candidates here, and func_75249_e clears the list once one is chosen.
	 */
	private ArrayList<EntityAIHelper.TorchCoordinates> torches=new ArrayList<EntityAIHelper.TorchCoordinates>();
	private EntityAIHelper.TorchSorter sorter;
	private EntityAIHelper.TorchCoordinates torch;
	/**
	 * Both func_75250_a and func_75246_d count delay down. retry holds the follow-up shots left,
	 * which is 0 or 1 after the first shot.
	 */
	private int delay=0;
	private int retry=0;
	
	public EntityAIShootTorches(EntityLiving entity)
	{
		this.entity=entity;
		this.world=entity.field_70170_p;
		this.sorter=new EntityAIHelper.TorchSorter(entity);
	}
	
	@Override
	public boolean func_75250_a()
	{
		if(delay>0)
		{
			delay--;
		}
		
		// The scan is skipped while delay is positive. After a reset to 80, the scan runs again on
		// the 80th call.
		return delay==0&&findTorch();
	}
	
	@Override
	public void func_75249_e()
	{
		Collections.sort(torches,sorter);
		// This relies on findTorch having just returned true, so the list is not empty.
		torch=torches.get(0);
		torches.clear();
		// Sets a wait of 30 to 59.
		delay=30+world.field_73012_v.nextInt(30);
		retry=world.field_73012_v.nextInt(2);
		shoot(torch.x+0.5,torch.y+0.5,torch.z+0.5);
	}
	
	private void shoot(double x,double y,double z)
	{
		EntityArrow arrow=new EntityArrow(world);
		double distx=x-entity.field_70165_t;
		// The target is lowered by 2 more. dist is only the horizontal distance, so a target
		// almost straight above or below aborts here before nx and nz would divide by it.
		double disty=y-entity.field_70163_u-2.0D;
		double distz=z-entity.field_70161_v;
		double dist=MathHelper.func_76133_a(distx*distx+distz*distz);
		if(dist<0.0000001D)
		{
			return;
		}
		
		arrow.field_70250_c=entity;
		arrow.field_70163_u=entity.field_70163_u+entity.func_70047_e()-0.1F;
		arrow.func_70239_b(1.0D+world.field_73012_v.nextGaussian()*0.25D+world.field_73013_u*0.11F);
		float yaw=(float)(Math.atan2(distz,distx)*180.0D/Math.PI)-90.0F;
		float pitch=(float)-(Math.atan2(disty,dist)*180.0D/Math.PI);
		double nx=distx/dist;
		double nz=distz/dist;
		// Raises the aim by a fifth of the horizontal distance, for example 2 for a torch 10 away.
		double lift=(float)dist*0.2F;
		arrow.func_70012_b(entity.field_70165_t+nx,arrow.field_70163_u,entity.field_70161_v+nz,yaw,pitch);
		arrow.field_70129_M=0.0F;
		// Spread is 14 when field_73013_u is 0 and drops by 4 per step, to 2 at 3.
		arrow.func_70186_c(distx,disty+lift,distz,1.3F,14-world.field_73013_u*4);
		int power=EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x,entity.func_70694_bm());
		int punch=EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x,entity.func_70694_bm());
		if(power>0)
		{
			// Adds 0.5 per level plus 0.5, so level 2 adds 1.5.
			arrow.func_70239_b(arrow.func_70242_d()+power*0.5D+0.5D);
		}
		if(punch>0)
		{
			arrow.func_70240_a(punch);
		}
		if(EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x,entity.func_70694_bm())>0)
		{
			arrow.func_70015_d(100);
		}
		entity.func_70671_ap().func_75650_a(x,y,z,30.0F,30.0F);
		world.func_72956_a(entity,"random.bow",1.0F,1.0F/(world.field_73012_v.nextFloat()*0.4F+0.8F));
		world.func_72838_d(arrow);
	}
	
	@Override
	public boolean func_75253_b()
	{
		return retry>0;
	}
	
	@Override
	public void func_75246_d()
	{
		// Retries end once the spot no longer passes findTorch's id-50, metadata-below-6 test.
		if(world.func_72798_a(torch.x,torch.y,torch.z)!=50)
		{
			retry=0;
		}
		else if(world.func_72805_g(torch.x,torch.y,torch.z)>5)
		{
			retry=0;
		}
		else if(delay--==0)
		{
			delay=30+world.field_73012_v.nextInt(30);
			retry--;
			shoot(torch.x+0.5,torch.y+0.5,torch.z+0.5);
		}
	}
	
	@Override
	public void func_75251_c()
	{
		delay=80;
	}
	
	private boolean findTorch()
	{
		int x=MathHelper.func_76128_c(entity.field_70165_t);
		int y=MathHelper.func_76128_c(entity.field_70163_u);
		int z=MathHelper.func_76128_c(entity.field_70161_v);
		// Covers a 33-wide cube centered on the entity, which is 35,937 positions per scan. The
		// same r is the range passed to canEntitySeeTorch.
		int r=16;
		for(int i=-r;i<=r;i++)
			for(int j=-r;j<=r;j++)
				for(int k=-r;k<=r;k++)
				{
					int blockX=x+i;
					int blockY=y+j;
					int blockZ=z+k;
					// block 50 with metadata below 6 is a placed torch
					if(world.func_72798_a(blockX,blockY,blockZ)==50&&world.func_72805_g(blockX,blockY,blockZ)<6)
					{
						EntityAIHelper.TorchCoordinates coords=new EntityAIHelper.TorchCoordinates(blockX,blockY,blockZ);
						if(EntityAIHelper.canEntitySeeTorch(entity,coords,r))
						{
							torches.add(coords);
						}
					}
				}
		
		return !torches.isEmpty();
	}
	
}
