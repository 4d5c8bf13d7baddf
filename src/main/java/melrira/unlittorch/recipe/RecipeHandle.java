/*
 * Matches three Item.field_77703_o stacks at slots 1, 3 and 5 of a 3x3 grid, or one row lower at
 * slots 4, 6 and 8. It yields one itemIdLanternFuel item with damage 3, the handle that
 * RecipeLanternC accepts. The match method builds that result into the handle field, and the
 * result and output methods return what the field holds, so they rely on a successful match having
 * run first.
 */
package melrira.unlittorch.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import melrira.unlittorch.UnlitTorchConfig;

public class RecipeHandle implements IRecipe {
    private ItemStack handle;
    
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        if(UnlitTorchConfig.recipeDisableHandleServer){
            return false;
        }
        ItemStack stack;
        boolean valid = false;
        int ironCount = 0;
        int si = inv.func_70302_i_();
        for(int i = 0; i < si; i++){
            stack = inv.func_70301_a(i);
            if(stack != null){
                if(stack.field_77993_c != Item.field_77703_o.field_77779_bT){
                    return false;
                }
                if(i == 1 || i == 3 || i == 5){
                    valid = ++ironCount == 3;
                }
            }else if(stack == null && (i == 1 || i == 3 || i == 5)){
                // An empty slot in the upper shape ends the first pass early and leaves valid
                // false, so the lower shape is tried next.
                break;
            }
        }
        // A 2x2 grid has no slot 5 or above, so neither pass reaches three and the method returns
        // false.
        if(!valid){
            ironCount = 0;
            for(int i = 0; i < si; i++){
                stack = inv.func_70301_a(i);
                if(stack != null){
                    if(stack.field_77993_c != Item.field_77703_o.field_77779_bT){
                        return false;
                    }
                    if(i == 4 || i == 6 || i == 8){
                        valid = ++ironCount == 3;
                    }
                }else if(stack == null && (i == 4 || i == 6 || i == 8)){
                    return false;
                }
            }
        }
        if(valid){
            handle = new ItemStack(UnlitTorchConfig.itemIdLanternFuel, 1, 3);
            return true;
        }
        return false;
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return handle.func_77946_l();
    }

    public int func_77570_a() {
        return 3;
    }

    @Override
    public ItemStack func_77571_b() {
        return handle;
    }
}
