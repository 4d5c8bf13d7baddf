/*
 * Matches exactly two stacks: an id-50 item with nonzero damage, and the Block.field_72061_ba
 * block directly above it. It yields one Block.field_72008_bf block. Unlike the other recipes
 * here, the result is built once with the object, so matching keeps no state.
 */
package melrira.unlittorch.recipe;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class RecipeJackoLantern implements IRecipe {
    
    private ItemStack lantern = new ItemStack(Block.field_72008_bf, 1);
    
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // With s = 9 the grid is 3 wide and the slot above i is i - 3. Any other size is taken as
        // 2 wide. So in a 3x3 grid an id-50 stack in slot 7 needs the block in slot 4.
        int s = inv.func_70302_i_();
        int c = 0;
        int torchSlot = -1;
        int pumpkinSlot = -1;
        for(int i = 0; i < s; i++){
            ItemStack stack = inv.func_70301_a(i);
            if(stack != null){
                if(++c > 2){
                    return false;
                }
                int id = stack.field_77993_c;
                if(torchSlot == -1 && id == 50 && stack.func_77960_j() != 0){
                    torchSlot = i;
                }else if(pumpkinSlot == -1 && id == (Block.field_72061_ba.field_71990_ca)){
                    pumpkinSlot = i;
                }else{
                    return false;
                }
            }
        }
        // the pumpkin must sit directly above the torch
        return c == 2 && torchSlot != -1 && pumpkinSlot != -1 &&
                pumpkinSlot == torchSlot - (s == 9 ? 3 : 2);
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return lantern.func_77946_l();
    }

    public int func_77570_a() {
        return 2;
    }

    @Override
    public ItemStack func_77571_b() {
        return lantern;
    }
}
