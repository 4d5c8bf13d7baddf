/*
 * Matches exactly two Item.field_77703_o stacks, one directly above the other, and yields a
 * tinderbox with damage 1, the empty kind RecipeTinderboxA fills. Setting recipeDisableEmptyServer
 * turns the recipe off. The result is built during matching and kept in tb.
 */
package melrira.unlittorch.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import melrira.unlittorch.UnlitTorchConfig;

public class RecipeTinderboxEmpty implements IRecipe {
    
    private ItemStack tb;
    
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        if(UnlitTorchConfig.recipeDisableEmptyServer){
            return false;
        }
        int s = inv.func_70302_i_();
        int c = 0;
        int sa = -1;
        int sb = -1;
        for(int i = 0; i < s; i++){
            ItemStack stack = inv.func_70301_a(i);
            if(stack != null){
                if(++c > 2){
                    return false;
                }
                if(stack.field_77993_c != Item.field_77703_o.field_77779_bT){
                    return false;
                }
                // sa gets the first stack scanned and so the lower index, which is why it must be
                // the upper slot.
                if(sa == -1){
                    sa = i;
                }else if(sb == -1){
                    sb = i;
                }else{
                    return false;
                }
            }
        }
        // In a 3x3 grid, slots 2 and 5 pass the vertical check. In a 2x2 grid the offset is 2, so
        // slots 1 and 3 pass.
        if(!(c == 2 && sa != -1 && sb != -1)){
            return false;
        }
        // the two ingots must be stacked vertically
        if(sa != sb - (s == 9 ? 3 : 2)){
            return false;
        }
        tb = new ItemStack(UnlitTorchConfig.itemIdTinderbox, 1, 1);
        return true;
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return tb.func_77946_l();
    }

    public int func_77570_a() {
        return 2;
    }

    @Override
    public ItemStack func_77571_b() {
        return tb;
    }
}
