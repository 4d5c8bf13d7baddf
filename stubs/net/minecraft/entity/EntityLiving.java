// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    private final EntityLookHelper lookHelper = new EntityLookHelper();

    public EntityLiving(World world) { super(world); }

    public EntityLookHelper func_70671_ap() { return lookHelper; }
}
