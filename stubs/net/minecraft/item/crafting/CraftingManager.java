// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** The game's recipe list, with the two vanilla recipes that the mod touches: the torch and the jack-o-lantern. */
public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();
    private final List recipes = new ArrayList();

    private CraftingManager() {
        recipes.add(new ShapedRecipes(1, 2, new ItemStack[] { new ItemStack(Item.field_77705_m, 1, 32767), new ItemStack(Item.field_77669_D, 1, 0) },
                new ItemStack(Block.field_72069_aq, 4)));
        recipes.add(new ShapedRecipes(1, 2, new ItemStack[] { new ItemStack(Block.field_72061_ba), new ItemStack(Block.field_72069_aq) },
                new ItemStack(Block.field_72008_bf)));
    }

    public static CraftingManager func_77594_a() { return INSTANCE; }

    public List func_77592_b() { return recipes; }

    public ItemStack func_82787_a(InventoryCrafting inv, World world) {
        for (Object recipe : recipes) {
            if (((IRecipe) recipe).func_77569_a(inv, world)) { return ((IRecipe) recipe).func_77572_b(inv); }
        }
        return null;
    }
}
