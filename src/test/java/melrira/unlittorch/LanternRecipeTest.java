/*
 * Builds crafting grids from one-character codes, asks the crafting manager for the result and
 * checks its id and damage, or null where a grid must match no recipe.
 */
package melrira.unlittorch;

import static org.junit.Assert.*;
import static melrira.unlittorch.UnlitTorchConfig.*;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.BeforeClass;
import org.junit.Test;

/** The lantern and tinderbox recipes as the crafting grid finds them. */
public class LanternRecipeTest {
    @BeforeClass public static void load() throws Exception { Host.load(Side.SERVER); }

    /**
     * Each code gives a fresh stack: L is an unlit lantern at damage 1000, l a lit one at 1500, H
     * an unlit one whose NBT has handle set, and any other letter a fuel item whose damage is its
     * index in fbow, or -1 if it is not there.
     */
    static ItemStack st(char c) {
        int L = blockIdLanternUnlit;
        switch (c) {
        case 'i': return new ItemStack(265, 1, 0);
        case 'g': return new ItemStack(102, 1, 0);
        case 't': return new ItemStack(31, 1, 0);
        case 's': return new ItemStack(259, 1, 12);
        case 'r': case 'e': return new ItemStack(itemIdTinderbox, 1, c == 'e' ? 1 : 0);
        case 'L': return new ItemStack(L, 1, 1000);
        case 'l': return new ItemStack(blockIdLanternLit, 1, 1500);
        case 'H': ItemStack h = new ItemStack(L, 1, 1000); h.func_77982_d(new NBTTagCompound()); h.field_77990_d.func_74757_a("handle", true); return h;
        case '.': return null;
        default: return new ItemStack(itemIdLanternFuel, 1, "fbow".indexOf(c)); // fat, bottle of fat, oil, handle
        }
    }

    /** The result for this grid, row by row: 9 characters for the table, 4 for the inventory. */
    static ItemStack craft(String grid) {
        // A 9-character grid fills a 3 by 3 table; any other length fills a 2 by 2 grid.
        int n = grid.length() == 9 ? 3 : 2;
        InventoryCrafting inv = new InventoryCrafting(n, n);
        for (int i = 0; i < grid.length(); i++) { inv.func_70299_a(i, st(grid.charAt(i))); }
        return CraftingManager.func_77594_a().func_82787_a(inv, Host.world(false));
    }

    /**
     * Comparing id@damage strings makes a failure show both numbers at once.
     */
    static void is(int id, int dmg, ItemStack s) { assertEquals(id + "@" + dmg, s.field_77993_c + "@" + s.func_77960_j()); }
    static void handled(int id, String grid) {
        ItemStack s = craft(grid);
        is(id, 1000, s);
        assertTrue(s.field_77990_d.func_74767_n("handle"));
    }

    @Test public void lanternRecipes() {
        is(blockIdLanternUnlit, lifespanLanternMaxServer, craft("iiig.giii"));
        assertNull(craft("iiigigiii"));
        handled(blockIdLanternUnlit, ".i.i.i.L.");
        assertNull(craft(".i.i.i.H."));
        handled(blockIdLanternUnlit, "wL..");
        assertNull(craft("wH.."));
        // The lit lantern's damage falls as fuel is added: f and b together count as four fat,
        // plus one oil.
        is(blockIdLanternLit, 1500 - 4 * fuelFatServer - fuelOilServer, craft("lfbo"));
        assertNull(craft("Loooo....")); // no fuel once full
        is(itemIdLanternFuel, 3, craft(".i.i.i..."));
        is(itemIdLanternFuel, 3, craft("....i.i.i"));
        assertNull(craft(".i.i.ig.."));
    }

    @Test public void tinderboxRecipes() {
        // Each tinderbox recipe matches only when its items sit directly above one another in one
        // column, in this order; a gap, a shifted item or the reverse order gives null.
        is(itemIdTinderbox, 1, craft("..i..i..."));
        assertNull(craft("..i.....i"));
        is(itemIdTinderbox, 0, craft("..t..e..."));
        assertNull(craft("..e..t..."));
        is(itemIdTinderbox, 0, craft(".t..i..i."));
        assertNull(craft(".t..i...i"));
        // The flint tinderbox takes its damage, 12, from the s stack; with e, at damage 1, in
        // place of r nothing crafts.
        is(itemIdTinderboxFS, 12, craft("sr.."));
        assertNull(craft("se.."));
    }
}
