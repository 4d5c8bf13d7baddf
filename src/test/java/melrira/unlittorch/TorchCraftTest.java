/*
 * Checks that the mod replaces the torch block and item at id 50, that its recipes and crafting
 * handlers give the expected results and leave the expected grid contents, and that creative
 * pickup changes a torch's damage. craft copies what a crafting slot does: it asks CraftingManager
 * for a match, runs GameRegistry.onItemCrafted with the grid, then takes one item from each of the
 * nine slots. A torch's damage is its lit age: 0 is unlit and a positive value is lit. The world
 * and player are static and shared by all tests.
 */
package melrira.unlittorch;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import org.junit.BeforeClass;
import org.junit.Test;

import melrira.unlittorch.block.BlockTorch;
import melrira.unlittorch.item.ItemTorch;

/** The torch replaced, its recipes and crafting handlers, creative pickup. */
public class TorchCraftTest {
    static World w;
    static EntityPlayer p;

    @BeforeClass public static void load() throws Exception {
        Host.load(Side.SERVER);
        w = Host.world(false);
        p = Host.player(w, null);
    }

    static ItemStack s(int id, int n, int dmg) { return new ItemStack(id, n, dmg); }

    /** A 3x3 grid of (slot, stack) pairs. */
    static InventoryCrafting grid(Object... a) {
        InventoryCrafting inv = new InventoryCrafting(3, 3);
        // The arguments alternate a slot index and a stack; an odd count fails when a[i + 1] is
        // read.
        for (int i = 0; i < a.length; i += 2) { inv.func_70299_a((Integer) a[i], (ItemStack) a[i + 1]); }
        return inv;
    }

    /** Takes the result as the crafting slot does: handlers, then one off each slot. */
    static ItemStack craft(InventoryCrafting inv) {
        // Null when no recipe matches; then no handler runs and the grid is left as it was.
        ItemStack out = CraftingManager.func_77594_a().func_82787_a(inv, w);
        if (out != null) {
            GameRegistry.onItemCrafted(p, out, inv);
            // One item is removed from every slot as the last step, empty slots included.
            for (int i = 0; i < 9; i++) { inv.func_70298_a(i, 1); }
        }
        return out;
    }

    /**
     * String.valueOf gives the n x id @ damage form the expected string uses, and "null" for a
     * missing stack, so a null result fails with a readable message.
     */
    static void is(int id, int n, int dmg, ItemStack st) { assertEquals(n + "x" + id + "@" + dmg, String.valueOf(st)); }

    @Test public void torchReplaced() {
        assertTrue(Block.field_71973_m[50] instanceof BlockTorch);
        // The replacement block is also what the static torch field points to.
        assertSame(Block.field_71973_m[50], Block.field_72069_aq);
        Item item = Item.field_77698_e[50];
        assertTrue(item instanceof ItemTorch);
        LanguageRegistry l = LanguageRegistry.instance();
        // The name depends on damage: 7 reads as "Torch" and 0 as "Unlit Torch".
        assertEquals("Torch", l.getStringLocalization(item.func_77667_c(s(50, 1, 7)) + ".name"));
        assertEquals("Unlit Torch", l.getStringLocalization(item.func_77667_c(s(50, 1, 0)) + ".name"));
    }

    @Test public void torchRecipesSwapped() {
        // Coal above a stick: RecipeTorchA, the vanilla recipe (4 unlit) being gone.
        is(50, 4, 1, craft(grid(4, s(263, 1, 0), 7, s(280, 1, 0))));
        UnlitTorchConfig.recipeOverrideServer = true;
        // With recipeOverrideServer true, the same shape gives unlit torches at damage 0.
        is(50, 4, 0, craft(grid(1, s(263, 1, 0), 4, s(280, 1, 0))));
        UnlitTorchConfig.recipeOverrideServer = false;
        // Slots 4 and 8 are on a diagonal, so no recipe matches.
        assertNull(craft(grid(4, s(263, 1, 0), 8, s(280, 1, 0))));
        // In a 2x2 grid, slots 1 and 3 again stack one above the other. The result is read without
        // craft, so no handler runs.
        InventoryCrafting small = new InventoryCrafting(2, 2);
        small.func_70299_a(1, s(263, 1, 0));
        small.func_70299_a(3, s(280, 1, 0));
        is(50, 4, 1, CraftingManager.func_77594_a().func_82787_a(small, w));
        // The vanilla jack-o-lantern takes a lit torch, no longer an unlit one.
        is(91, 1, 0, craft(grid(1, s(86, 1, 0), 4, s(50, 1, 1))));
        assertNull(craft(grid(1, s(86, 1, 0), 4, s(50, 1, 0))));
    }

    @Test public void torchCrafting() {
        // RecipeTorchB: the lower lit age is kept and the other torch used up.
        InventoryCrafting g = grid(0, s(50, 1, 0), 1, s(50, 1, 5));
        is(50, 1, 5, craft(g));
        assertNull(g.func_70301_a(0));
        is(50, 1, 5, g.func_70301_a(1));
        g = grid(0, s(50, 1, 7), 1, s(50, 1, 3));
        is(50, 1, 3, craft(g));
        assertNull(g.func_70301_a(0));
        is(50, 1, 3, g.func_70301_a(1));
        // Two equal ages do not match.
        assertNull(craft(grid(0, s(50, 1, 5), 1, s(50, 1, 5))));
        // RecipeTorchC: the tool is damaged, not used up; a worn out FS tinderbox leaves a tinderbox.
        g = grid(0, s(50, 1, 0), 4, s(259, 1, 0));
        is(50, 1, 1, craft(g));
        assertNull(g.func_70301_a(0));
        is(259, 1, 1, g.func_70301_a(4));
        // A stack of two torches at age 6 with a tinderboxFS at 64 gives age 1. One torch stays in
        // slot 0, and slot 1 becomes a plain tinderbox at damage 0.
        g = grid(0, s(50, 2, 6), 1, s(UnlitTorchConfig.itemIdTinderboxFS, 1, 64));
        is(50, 1, 1, craft(g));
        is(50, 1, 6, g.func_70301_a(0));
        is(UnlitTorchConfig.itemIdTinderbox, 1, 0, g.func_70301_a(1));
        // Item 318 is used up, leaving slot 1 empty.
        g = grid(0, s(50, 1, 0), 1, s(318, 1, 0));
        is(50, 1, 1, craft(g));
        assertNull(g.func_70301_a(1));
        // A torch at age 1 with 259 does not match.
        assertNull(craft(grid(0, s(50, 1, 1), 1, s(259, 1, 0))));
        // RecipeStick: exactly four unlit torches make a stick, however they lie.
        g = grid(0, s(50, 4, 0));
        is(280, 1, 0, craft(g));
        assertNull(g.func_70301_a(0));
        g = grid(0, s(50, 1, 0), 1, s(50, 3, 0));
        is(280, 1, 0, craft(g));
        assertNull(g.func_70301_a(1));
        // Six single unlit torches give one stick. Slots 0 and 1 keep their torches and slot 2 is
        // emptied.
        g = grid(0, s(50, 1, 0), 1, s(50, 1, 0), 2, s(50, 1, 0), 3, s(50, 1, 0), 4, s(50, 1, 0), 5, s(50, 1, 0));
        is(280, 1, 0, craft(g));
        is(50, 1, 0, g.func_70301_a(0));
        is(50, 1, 0, g.func_70301_a(1));
        assertNull(g.func_70301_a(2));
        // Five torches, one of them lit, do not match.
        assertNull(craft(grid(0, s(50, 2, 0), 1, s(50, 2, 0), 2, s(50, 1, 3))));
        // RecipeJackoLantern: a pumpkin above a torch of any lit age.
        is(91, 1, 0, craft(grid(1, s(86, 1, 0), 4, s(50, 1, 9))));
        // With the torch above the pumpkin, the recipe does not match.
        assertNull(craft(grid(4, s(86, 1, 0), 1, s(50, 1, 9))));
    }

    @Test public void creativePickup() {
        EntityPlayer c = Host.player(w, null);
        c.field_71075_bZ.field_75098_d = true;
        // Each damage is tried for the creative player c and the normal player p. Only the
        // creative pickup of a lit torch changes its damage, from 40 to 1; every other case keeps
        // the damage it had.
        for (int dmg : new int[] { 40, 0 }) {
            for (EntityPlayer who : new EntityPlayer[] { c, p }) {
                EntityItem e = new EntityItem(w, 0, 0, 0, s(50, 1, dmg));
                MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(who, e));
                assertEquals(who == c && dmg > 0 ? 1 : dmg, e.func_92059_d().func_77960_j());
            }
        }
    }
}
