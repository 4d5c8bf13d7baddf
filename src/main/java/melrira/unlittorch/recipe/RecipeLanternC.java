/*
 * Matches exactly two stacks in any slots: an itemIdLanternFuel item with damage 3, as
 * RecipeHandle yields, and a lit or unlit lantern whose tag lacks a true handle flag. It yields
 * that lantern with the flag set. The result is built during matching and kept in lantern for the
 * result and output methods.
 */
package melrira.unlittorch.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import melrira.unlittorch.UnlitTorchConfig;

public class RecipeLanternC implements IRecipe {
    
    private ItemStack lantern;
    
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        int c = 0;
        int lanternSlot = -1;
        int handleSlot = -1;
        for(int i = 0; i < inv.func_70302_i_(); i++){
            ItemStack stack = inv.func_70301_a(i);
            if(stack != null){
                if(++c > 2){
                    return false;
                }
                int id = stack.field_77993_c;
                // The handle test runs first, so a second handle item falls to the lantern test,
                // fails it and rejects the grid. A lantern that already has its flag set is
                // rejected the same way.
                if(handleSlot == -1 && id == UnlitTorchConfig.itemIdLanternFuel &&
                        stack.func_77960_j() == 3){
                    handleSlot = i;
                }else if(lanternSlot == -1 && (id == UnlitTorchConfig.blockIdLanternLit ||
                        id == UnlitTorchConfig.blockIdLanternUnlit) && (stack.field_77990_d == null ||
                        !stack.field_77990_d.func_74767_n("handle"))){
                    lanternSlot = i;
                }else{
                    return false;
                }
            }
        }
        if(c == 2 && lanternSlot != -1 && handleSlot != -1){
            lantern = inv.func_70301_a(lanternSlot).func_77946_l();
            if(lantern.field_77990_d == null){
                lantern.func_77982_d(new NBTTagCompound());
            }
            lantern.field_77990_d.func_74757_a("handle", true);
            return true;
        }
        return false;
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
