/*
 * Stands in for another mod by taking slot 50 in the block and item tables and removing the
 * RecipeTorchA recipe, then calls checkTorches, which must put all three back, log the loading
 * error and open a visible window titled Unlit Torch.
 */
package melrira.unlittorch;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.*;

import cpw.mods.fml.relauncher.Side;
import melrira.unlittorch.handler.SyncHandler;
import melrira.unlittorch.recipe.RecipeTorchA;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import org.junit.Test;

/** A load conflict: what another mod took is put back with a warning; no packet handler is a loading error. */
public class ConflictTest {
    @Test public void putBackWarnedOrRaised() throws Exception {
        Host.load(Side.SERVER);
        List<String> log = new ArrayList<String>();
        // The filter records every message the UnlitTorch logger receives and returns true, so
        // records still go on to its handlers.
        java.util.logging.Logger.getLogger("UnlitTorch").setFilter(r -> log.add(r.getMessage()));
        Block b = Block.field_71973_m[50];
        Item i = Item.field_77698_e[50];
        List<?> recipes = CraftingManager.func_77594_a().func_77592_b();
        Object a = recipes.stream().filter(r -> r instanceof RecipeTorchA).findFirst().get();
        Block.field_71973_m[50] = Block.field_72061_ba;
        Item.field_77698_e[50] = Item.field_77709_i;
        recipes.remove(a);
        UnlitTorch.proxy.checkTorches();
        assertTrue(b == Block.field_71973_m[50] && i == Item.field_77698_e[50] && recipes.contains(a));
        assertTrue(log.toString(), log.contains("LOADING ERROR (9)"));
        assertTrue(java.util.Arrays.stream(java.awt.Frame.getFrames()).anyMatch(w -> w.isVisible() && "Unlit Torch".equals(w.getTitle())));
        // With SyncHandler's static instance cleared by reflection and item 50 emptied again,
        // checkTorches must throw, yet afterwards the item must be back and p3 logged.
        Field f = SyncHandler.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        Item.field_77698_e[50] = null;
        try {
            UnlitTorch.proxy.checkTorches();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().endsWith("(3)"));
        }
        assertTrue(i == Item.field_77698_e[50] && log.contains("LOADING ERROR (p3)"));
    }
}
