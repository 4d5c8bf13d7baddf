/*
 * Rewrites CraftingManager's one shared recipe list in place: one method deletes recipes by exact
 * output, the other swaps matching ingredients in shaped and shapeless recipes, so every later
 * crafting lookup sees the change.
 */
package melrira.unlittorch.handler;

import java.util.Iterator;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;

/**
 * Edits the game's own recipe list.
 */
public class RecipeHandler {

    public static void removeRecipeWithResult(ItemStack result) {
        // Removal goes through the iterator, which keeps the walk valid while entries are deleted.
        Iterator it = CraftingManager.func_77594_a().func_77592_b().iterator();
        while (it.hasNext()) {
            ItemStack out = ((IRecipe) it.next()).func_77571_b();
            // Id, stack size and damage must all agree: asked for four torches at damage 0, a
            // recipe making four is removed but one making two is kept. Null outputs are skipped.
            if (out != null && out.field_77993_c == result.field_77993_c && out.field_77994_a == result.field_77994_a
                    && out.func_77960_j() == result.func_77960_j()) {
                LogHandler.fine("Removing recipe for " + out.field_77994_a + " of " + out.field_77993_c);
                it.remove();
            }
        }
    }

    /**
     * In every vanilla shaped and shapeless recipe, an ingredient with this id and damage becomes
     * a copy of the given stack.
     */
    public static void replaceRecipeIngredient(int id, int damage, ItemStack replacement) {
        for (Object recipe : CraftingManager.func_77594_a().func_77592_b()) {
            if (recipe instanceof ShapedRecipes) {
                ItemStack[] items = ((ShapedRecipes) recipe).field_77574_d;
                for (int i = 0; i < items.length; i++) {
                    // Each slot gets its own copy, so no two slots and not the caller's stack
                    // share one object.
                    if (matches(items[i], id, damage)) { items[i] = replacement.func_77946_l(); }
                }
            } else if (recipe instanceof ShapelessRecipes) {
                List items = ((ShapelessRecipes) recipe).field_77579_b;
                for (int i = 0; i < items.size(); i++) {
                    if (matches((ItemStack) items.get(i), id, damage)) { items.set(i, replacement.func_77946_l()); }
                }
            }
        }
    }

    private static boolean matches(ItemStack stack, int id, int damage) {
        // Empty grid cells are null and never match.
        return stack != null && stack.field_77993_c == id && stack.func_77960_j() == damage;
    }

}
