/*
 * Works on two id-50 stacks of different damage. The recipe yields one id-50 item whose damage is
 * the smaller of the two, with a 0 taking the other's value. onCrafting then adds one back to the
 * input stack whose damage matches that result. The net effect is that one item of the other stack
 * takes on the result's damage. Both methods scan the grid with the same rules, and the match
 * keeps its result in torch.
 */
package melrira.unlittorch.recipe;

import cpw.mods.fml.common.ICraftingHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class RecipeTorchB implements IRecipe, ICraftingHandler {
    
    private ItemStack torch;
    
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        int c = 0;
        int tA = -1;
        int tB = -1;
        for(int i = 0; i < inv.func_70302_i_(); i++){
            ItemStack stack = inv.func_70301_a(i);
            if(stack != null){
                if(++c > 2){
                    return false;
                }
                if(stack.field_77993_c != 50){
                    return false;
                }
                if(tA == -1){
                    tA = i;
                }else if(tB == -1){
                    tB = i;
                }else{
                    return false;
                }
            }
        }
        if(!(c == 2 && tA != -1 && tB != -1)){
            return false;
        }
        int mA = inv.func_70301_a(tA).func_77960_j();
        int mB = inv.func_70301_a(tB).func_77960_j();
        if(mA == mB){
            return false;
        }
        // A 0 is replaced by the other value before taking the minimum, so damages 0 and 3 give 3,
        // and damages 2 and 5 give 2.
        if(mA == 0){
            mA = mB;
        }
        if(mB == 0){
            mB = mA;
        }
        torch = new ItemStack(50, 1, Math.min(mA, mB));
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

    @Override
    public void onCrafting(EntityPlayer player, ItemStack item, IInventory inv) {
        // Only id-50 results are handled. The rescan below returns early unless the grid holds
        // exactly two id-50 stacks.
        if(item.field_77993_c != 50){
            return;
        }
        int c = 0;
        int tA = -1;
        int tB = -1;
        for(int i = 0; i < inv.func_70302_i_(); i++){
            ItemStack stack = inv.func_70301_a(i);
            if(stack != null){
                if(++c > 2){
                    return;
                }
                if(stack.field_77993_c != 50){
                    return;
                }
                if(tA == -1){
                    tA = i;
                }else if(tB == -1){
                    tB = i;
                }else{
                    return;
                }
            }
        }
        if(!(c == 2 && tA != -1 && tB != -1)){
            return;
        }
        // give back one of the two input torches
        int mA = inv.func_70301_a(tA).func_77960_j();
        int mB = inv.func_70301_a(tB).func_77960_j();
        // With both damages nonzero, the slot with the smaller damage gets the extra item,
        // matching the result. So damages 2 and 5 refill the damage-2 slot.
        if(mA != 0 && mB != 0){
            if(mA > mB){
                inv.func_70301_a(tB).field_77994_a++;
            }else{
                inv.func_70301_a(tA).field_77994_a++;
            }
        }else{
            // With one damage 0, the other, nonzero slot is refilled, which again is the one the
            // result copied.
            int slot = mA > mB ? tA : tB;
            inv.func_70301_a(slot).field_77994_a++;
        }
    }

    @Override
    public void onSmelting(EntityPlayer player, ItemStack item) {}
}
