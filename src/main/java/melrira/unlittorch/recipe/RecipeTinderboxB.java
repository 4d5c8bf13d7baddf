/*
 * Matches a 3x3 column of exactly three stacks: tinder accepted by IDHandler.isLanternTinder in
 * the top row, and Item.field_77703_o in the two slots below it. It yields a tinderbox with damage
 * 0, the same item RecipeTinderboxA gives. The result is built during matching and kept in tb.
 */
package melrira.unlittorch.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import melrira.unlittorch.UnlitTorchConfig;
import melrira.unlittorch.handler.IDHandler;

public class RecipeTinderboxB implements IRecipe {
    
    private ItemStack tb;
    
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        int c = 0;
        int tinderSlot = -1;
        int fsSlotA = -1;
        int fsSlotB = -1;
        // tinder in the top row with two iron ingots stacked directly below it
        for(int i = 0; i < inv.func_70302_i_(); i++){
            ItemStack stack = inv.func_70301_a(i);
            if(stack != null){
                if(++c > 3){
                    return false;
                }
                int id = stack.field_77993_c;
                int md = stack.func_77960_j();
                // Slots are scanned in order, so each test can rely on the slot three above
                // already being recorded. For example, tinder in slot 1 needs ingots in slot 4 and
                // then slot 7.
                if(i < 3 && tinderSlot == -1 && IDHandler.isLanternTinder(id, md)){
                    tinderSlot = i;
                }else if(i < 6 && fsSlotA == -1 && id == Item.field_77703_o.field_77779_bT){
                    if(i - 3 != tinderSlot){
                        return false;
                    }else{
                        fsSlotA = i;
                        continue;
                    }
                }else if(i < 9 && fsSlotB == -1 && id == Item.field_77703_o.field_77779_bT){
                    if(i - 3 != fsSlotA){
                        return false;
                    }else{
                        fsSlotB = i;
                        continue;
                    }
                }else{
                    return false;
                }
            }
        }
        // This check also rejects shapes the scan lets through, such as ingots in slots 2 and 5
        // with no tinder, where 2 - 3 equals the unset -1.
        if(!(c == 3 && tinderSlot != -1 && fsSlotA != -1 && fsSlotB != -1)){
            return false;
        }
        tb = new ItemStack(UnlitTorchConfig.itemIdTinderbox, 1, 0);
        return true;
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return tb.func_77946_l();
    }

    public int func_77570_a() {
        return 3;
    }

    @Override
    public ItemStack func_77571_b() {
        return tb;
    }
}
