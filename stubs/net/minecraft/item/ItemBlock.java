// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    public ItemBlock(int id) {
        super(id);
    }

    @Override
    public String func_77658_a() { return Block.field_71973_m[field_77779_bT].func_71917_a(); }

    @Override
    public int func_94901_k() { return 0; }

    /** Places the block on the clicked side, or in the clicked block where that is replaceable. */
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        Block here = Block.field_71973_m[world.func_72798_a(x, y, z)];
        if (here != null && !here.isBlockReplaceable(world, x, y, z)) {
            x += side == 4 ? -1 : side == 5 ? 1 : 0;
            y += side == 0 ? -1 : side == 1 ? 1 : 0;
            z += side == 2 ? -1 : side == 3 ? 1 : 0;
        }
        // Unlike the game's ItemBlock, this skips the player's permission check and the
        // top-of-world check, and plays no placing sound.
        if (stack.field_77994_a == 0 || !world.func_72931_a(field_77779_bT, x, y, z, false, side, player, stack)) {
            return false;
        }
        Block block = Block.field_71973_m[field_77779_bT];
        int metadata = block.func_85104_a(world, x, y, z, side, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()));
        if (world.func_72832_d(x, y, z, field_77779_bT, metadata, 3)) {
            block.func_71860_a(world, x, y, z, player, stack);
            stack.field_77994_a--;
        }
        return true;
    }

    public boolean func_77884_a(World world, int x, int y, int z, int side, EntityPlayer player, ItemStack stack) {
        return world.func_72931_a(field_77779_bT, x, y, z, false, side, player, stack);
    }
}
