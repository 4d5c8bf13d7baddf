/*
 * Matches a 3x3 grid with Item.field_77703_o in slots 1, 3 and 5, a lit or unlit lantern in slot 7
 * whose tag lacks a true handle flag, and every other slot empty. It yields that lantern with the
 * flag set. It reaches the same result as RecipeLanternC, which takes the RecipeHandle item
 * instead of loose ingots.
 */
package melrira.unlittorch.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import melrira.unlittorch.UnlitTorchConfig;

public class RecipeLanternB implements IRecipe {
    private ItemStack lantern;
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        int c = 0;
        for(int i = 0; i < inv.func_70302_i_(); i++){
            ItemStack stack = inv.func_70301_a(i);
            c++;
            // slots 1, 3 and 5 take iron, slot 7 a lantern without handle, the rest stay empty
            if(stack != null){
                int id = stack.field_77993_c;
                // A stack is rejected unless it is the ingot in slot 1, 3 or 5 or the handle-less
                // lantern in slot 7, so any stack in an even slot fails.
                if(((i != 1 && i != 3 && i != 5) || id != Item.field_77703_o.field_77779_bT) &&
                        (i != 7 || (id != UnlitTorchConfig.blockIdLanternLit && id !=
                        UnlitTorchConfig.blockIdLanternUnlit) || (stack.field_77990_d != null &&
                        stack.field_77990_d.func_74767_n("handle")))){
                    return false;
                }
            }else if(i % 2 != 0){
                return false;
            }
        }
        if(c == 9){
            // Building from slot 7 keeps the lantern's damage and tag. The tag is created first
            // because the flag is written into it.
            lantern = inv.func_70301_a(7).func_77946_l();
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
        return 4;
    }

    @Override
    public ItemStack func_77571_b() {
        return lantern;
    }
}
