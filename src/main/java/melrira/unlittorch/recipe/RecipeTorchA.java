/*
 * Matches exactly two stacks, Item.field_77705_m directly above Item.field_77669_D, and yields
 * four id-50 items whose damage depends on recipeOverrideServer. The result is built during
 * matching and kept in torch for the result and output methods.
 */
package melrira.unlittorch.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import melrira.unlittorch.UnlitTorchConfig;

public class RecipeTorchA implements IRecipe{
    
    private ItemStack torch;
    
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // An s of 9 means 3 wide, so in a 3x3 grid a stick in slot 7 needs the Item.field_77705_m
        // stack in slot 4. Other sizes use an offset of 2.
        int s = inv.func_70302_i_();
        int c = 0;
        int stickSlot = -1;
        int coalSlot = -1;
        for(int i = 0; i < s; i++){
            ItemStack stack = inv.func_70301_a(i);
            if(stack != null){
                if(++c > 2){
                    return false;
                }
                int id = stack.field_77993_c;
                if(stickSlot == -1 && id == Item.field_77669_D.field_77779_bT){
                    stickSlot = i;
                }else if(coalSlot == -1 && id == Item.field_77705_m.field_77779_bT){
                    coalSlot = i;
                }else{
                    return false;
                }
            }
        }
        if(!(c == 2 && stickSlot != -1 && coalSlot != -1)){
            return false;
        }
        // the coal must sit directly above the stick
        if(coalSlot != stickSlot - (s == 9 ? 3 : 2)){
            return false;
        }
        // The damage is 0 when recipeOverrideServer is set, else 1. RecipeTorchB merges id-50
        // stacks by these damage values.
        if(UnlitTorchConfig.recipeOverrideServer){
            torch = new ItemStack(50, 4, 0);
        }else{
            torch = new ItemStack(50, 4, 1);
        }
        return true;
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return torch.func_77946_l();
    }

    public int func_77570_a() {
        return 2;
    }

    @Override
    public ItemStack func_77571_b() {
        return torch;
    }
}
