/*
 * Matches exactly two stacks: an itemIdTinderbox with damage 1, as RecipeTinderboxEmpty yields,
 * and an item that IDHandler.isLanternTinder accepts, placed directly above it. It yields a
 * tinderbox with damage 0, the kind RecipeTinderboxFS takes. The result is built during matching
 * and kept in tb for the result and output methods.
 */
package melrira.unlittorch.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import melrira.unlittorch.UnlitTorchConfig;
import melrira.unlittorch.handler.IDHandler;

public class RecipeTinderboxA implements IRecipe {
    
    private ItemStack tb;
    
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        int si = inv.func_70302_i_();
        int c = 0;
        int tinderSlot = -1;
        int tbSlot = -1;
        for(int i = 0; i < si; i++){
            ItemStack stack = inv.func_70301_a(i);
            if(stack != null){
                if(++c > 2){
                    return false;
                }
                int id = stack.field_77993_c;
                int md = stack.func_77960_j();
                // The tinderbox test runs first, so a second damage-1 tinderbox is checked as
                // tinder instead.
                if(tbSlot == -1 && id == UnlitTorchConfig.itemIdTinderbox && md == 1){
                    tbSlot = i;
                }else if(tinderSlot == -1 && IDHandler.isLanternTinder(id, md)){
                    tinderSlot = i;
                }else{
                    return false;
                }
            }
        }
        // With si = 9 the row offset checked next is 3, otherwise 2. So a tinderbox in slot 4 of a
        // 3x3 grid needs the tinder in slot 1.
        if(!(c == 2 && tinderSlot != -1 && tbSlot != -1)){
            return false;
        }
        // the tinder must sit directly above the empty tinderbox
        if(tinderSlot != tbSlot - (si == 9 ? 3 : 2)){
            return false;
        }
        tb = new ItemStack(UnlitTorchConfig.itemIdTinderbox, 1, 0);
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
