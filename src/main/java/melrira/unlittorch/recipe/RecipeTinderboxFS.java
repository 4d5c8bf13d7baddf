/*
 * Matches exactly two stacks in any slots, an itemIdTinderbox with damage 0 and an
 * Item.field_77709_i stack, and yields one itemIdTinderboxFS item. The result is built during
 * matching and kept in tb for the result and output methods.
 */
package melrira.unlittorch.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import melrira.unlittorch.UnlitTorchConfig;

public class RecipeTinderboxFS implements IRecipe {
    
    private ItemStack tb;
    
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        int c = 0;
        int tbSlot = -1;
        int fsSlot = -1;
        for(int i = 0; i < inv.func_70302_i_(); i++){
            ItemStack stack = inv.func_70301_a(i);
            if(stack != null){
                if(++c > 2){
                    return false;
                }
                int id = stack.field_77993_c;
                // The tinderbox test runs first, so a second damage-0 tinderbox fails the other
                // test and rejects the grid.
                if(tbSlot == -1 && id == UnlitTorchConfig.itemIdTinderbox &&
                        stack.func_77960_j() == 0){
                    tbSlot = i;
                }else if(fsSlot == -1 && id == Item.field_77709_i.field_77779_bT){
                    fsSlot = i;
                }else{
                    return false;
                }
            }
        }
        // For example, an Item.field_77709_i stack with damage 12 gives a result with damage 12.
        if(c == 2 && tbSlot != -1 && fsSlot != -1){
            // the result keeps the flint and steel's wear
            tb = new ItemStack(UnlitTorchConfig.itemIdTinderboxFS, 1, inv.func_70301_a(
                    fsSlot).func_77960_j());
            return true;
        }
        return false;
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
