/*
 * Matches a full 3x3 shape: Item.field_77703_o in the top and bottom rows, Block.field_72003_bq at
 * both ends of the middle row, and the centre empty. It yields one unlit lantern whose damage is
 * set to lifespanLanternMaxServer, the value RecipeRefuel lowers as fuel is added. The match
 * stores that result in lantern for the result and output methods.
 */
package melrira.unlittorch.recipe;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import melrira.unlittorch.UnlitTorchConfig;

public class RecipeLanternA implements IRecipe {
    
    private ItemStack lantern;
    
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        int c = 0;
        for(int i = 0; i < inv.func_70302_i_(); i++){
            ItemStack stack = inv.func_70301_a(i);
            // c counts slots, not stacks, so c == 9 only confirms a 3x3 grid; a 2x2 grid stops at
            // 4.
            c++;
            // slots 3 and 5 take the side block, slot 4 stays empty, the rest take iron
            if(stack != null){
                if(((i < 3 || 5 < i) && stack.field_77993_c != Item.field_77703_o.field_77779_bT) ||
                        i == 4 || ((i == 3 || i == 5) && stack.field_77993_c !=
                        Block.field_72003_bq.field_71990_ca)){
                    return false;
                }
            }else if(i != 4){
                return false;
            }
        }
        if(c == 9){
            lantern = new ItemStack(UnlitTorchConfig.blockIdLanternUnlit, 1,
                    UnlitTorchConfig.lifespanLanternMaxServer);
            return true;
        }
        return false;
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return lantern.func_77946_l();
    }

    public int func_77570_a() {
        return 8;
    }

    @Override
    public ItemStack func_77571_b() {
        return lantern;
    }
}
