package melrira.unlittorch.ai;

import java.util.Comparator;

import net.minecraft.entity.Entity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class EntityAIHelper
{
	public static class TorchCoordinates
	{
		public final int x;
		public final int y;
		public final int z;
		
		public TorchCoordinates(int x,int y,int z)
		{
			this.x=x;
			this.y=y;
			this.z=z;
		}
		
		double distanceSq(Entity entity)
		{
			double dx=x+0.5D-entity.field_70165_t;
			double dy=y+0.5D-entity.field_70163_u;
			double dz=z+0.5D-entity.field_70161_v;
			return dx*dx+dy*dy+dz*dz;
		}
	}
	
	/**
	 * Orders torches nearest to the entity first.
	 */
	public static class TorchSorter implements Comparator<TorchCoordinates>
	{
		private Entity entity;
		
		public TorchSorter(Entity entity)
		{
			this.entity=entity;
		}
		
		@Override
		public int compare(TorchCoordinates a,TorchCoordinates b)
		{
			return Double.compare(a.distanceSq(entity),b.distanceSq(entity));
		}
	}
	
	/**
	 * True when the torch lies within range and the game's ray trace from the entity's eyes to the
	 * torch's centre meets no other block first.
	 */
	public static boolean canEntitySeeTorch(Entity entity,TorchCoordinates torch,int range)
	{
		if(torch.distanceSq(entity)>range*range)
		{
			return false;
		}
		Vec3 eyes=Vec3.func_72443_a(entity.field_70165_t,entity.field_70163_u+entity.func_70047_e(),entity.field_70161_v);
		Vec3 target=Vec3.func_72443_a(torch.x+0.5D,torch.y+0.5D,torch.z+0.5D);
		MovingObjectPosition hit=entity.field_70170_p.func_72933_a(eyes,target);
		return hit==null||(hit.field_72311_b==torch.x&&hit.field_72312_c==torch.y&&hit.field_72309_d==torch.z);
	}
}
