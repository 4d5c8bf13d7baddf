// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements Player {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public String field_71092_bJ;

    public EntityPlayer(World world, String username) {
        super(world);
        field_71092_bJ = username;
    }

    public String func_70023_ak() { return field_71092_bJ; }

    public ItemStack func_71045_bC() { return field_71071_by.func_70448_g(); }

    /**
     * Ignores the scatter flag and gives the item no motion, unlike the game's player, which
     * throws it forward or scatters it.
     */
    public EntityItem func_71019_a(ItemStack stack, boolean scatter) {
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        item.field_70293_c = 40;
        field_70170_p.func_72838_d(item);
        return item;
    }

    public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack) { return field_71075_bZ.field_75099_e; }
}
