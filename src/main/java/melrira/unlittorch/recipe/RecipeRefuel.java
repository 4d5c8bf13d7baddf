/*
 * Refuels a lit or unlit lantern that must sit in slot 0 by lowering its damage for each fuel
 * stack in the other slots, with the result clamped at 0. Fuel damage 0 takes off fuelFatServer,
 * damage 1 takes off three times that, damage 2 takes off fuelOilServer, and any other damage
 * rejects. The match keeps the refueled stack in lantern.
 */
package melrira.unlittorch.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import melrira.unlittorch.UnlitTorchConfig;

public class RecipeRefuel implements IRecipe {
    
    private ItemStack lantern;
    
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        ItemStack lanternStack = inv.func_70301_a(0);
        if(lanternStack == null || (lanternStack.field_77993_c !=
                UnlitTorchConfig.blockIdLanternLit && lanternStack.field_77993_c !=
                UnlitTorchConfig.blockIdLanternUnlit)){
            return false;
        }
        // the damage value counts the burnt fuel, so fuel lowers it
        int lifespan = lanternStack.func_77960_j();
        // A lantern already at or below 0 needs no fuel, so any fuel stack rejects it.
        boolean refueled = lifespan < 1;
        for(int i = 1; i < inv.func_70302_i_(); i++){
            ItemStack fuelStack = inv.func_70301_a(i);
            if(fuelStack != null){
                if(fuelStack.field_77993_c != UnlitTorchConfig.itemIdLanternFuel){
                    return false;
                }
                // Only the stack that pushes lifespan below 1 is accepted, and any later one
                // rejects. Each slot counts once, whatever its stack size. With lifespan 100 and
                // fuelFatServer 40, two damage-0 stacks leave 20, a damage-1 stack then gives
                // -100, which is stored as 0, and a fourth stack fails.
                if(refueled){
                    return false;
                }
                int damage = fuelStack.func_77960_j();
                if(damage == 0){
                    lifespan -= UnlitTorchConfig.fuelFatServer;
                }else if(damage == 1){
                    lifespan -= UnlitTorchConfig.fuelFatServer * 3;
                }else if(damage == 2){
                    lifespan -= UnlitTorchConfig.fuelOilServer;
                }else{
                    return false;
                }
                refueled = lifespan < 1;
            }
        }
        if(lifespan != lanternStack.func_77960_j()){
            lantern = lanternStack.func_77946_l();
            lantern.func_77964_b(Math.max(lifespan, 0));
            return true;
        }
        return false;
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return lantern.func_77946_l();
    }

    public int func_77570_a() {
        return 9;
    }

    @Override
    public ItemStack func_77571_b() {
        return lantern;
    }
}
