/*
 * Loads the mod on the server side from a hand-written config and checks that each edited value
 * reaches where it is used: block and item slots, lifespans and fuel, the igniter and tinder
 * lists, the crafting result once recipeOverride is on, and what villagers and zombies get when
 * they join a world.
 */
package melrira.unlittorch;

import static melrira.unlittorch.UnlitTorchConfig.*;
import static melrira.unlittorch.handler.IDHandler.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import cpw.mods.fml.relauncher.Side;
import melrira.unlittorch.block.BlockLanternHook;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.*;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import org.junit.Test;

/** The values edited in the config file are the ones the mod uses. */
public class ConfigTest {
    /**
     * Host.load writes these lines as UnlitTorch.cfg before the mod loads; an S: entry opens a
     * list with < and closes it with >, one value a line.
     */
    @Test public void editedValuesUsed() throws Exception {
        Host.load(Side.SERVER, "block {", "    I:lanternHook=2700", "}", "item {", "    I:tinderbox=5701", "}", "general {",
                "    I:lifespanTorch=50", "    I:fuelFat=7", "    B:recipeOverride=true", "    B:villager=false", "    B:zombie=false",
                "    S:igniters <", "        259", "        50", "        4321", "        flint", "     >", "    S:tinder <", "        32", "     >", "}");
        assertTrue(Block.field_71973_m[2700] instanceof BlockLanternHook && Block.field_71973_m[2600] == null);
        assertTrue(Item.field_77698_e[5701] != null && Item.field_77698_e[5601] == null);
        // lifespanLanternMaxServer is absent from the file, so it keeps 2400 while the two edited
        // values change.
        assertTrue(lifespanTorchMaxServer == 50 && fuelFatServer == 7 && lifespanLanternMaxServer == 2400);
        // Of the four listed entries, 4321 and flint drop out and the rest keep their file order.
        assertEquals(Arrays.asList(259, 50), igniters); // entries naming no item dropped
        assertTrue(isLanternIgniter(259, 0) && isLanternIgniter(50, 1) && isLanternTinder(32, 0));
        // Id 50 counts as an igniter only with metadata 1, and ids absent from the lists, such as
        // 318 and 31, are refused.
        assertFalse(isLanternIgniter(50, 0) || isLanternIgniter(318, 0) || isLanternTinder(31, 0));
        InventoryCrafting inv = new InventoryCrafting(3, 3);
        inv.func_70299_a(4, new ItemStack(263, 1, 0));
        inv.func_70299_a(7, new ItemStack(280, 1, 0));
        ItemStack torches = CraftingManager.func_77594_a().func_82787_a(inv, null);
        assertTrue(torches.field_77993_c == 50 && torches.field_77994_a == 4 && torches.func_77960_j() == 0);
        for (EntityLiving e : new EntityLiving[] { new EntityVillager(null), new EntityZombie(null) }) {
            MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(e, null));
            assertTrue(e.field_70714_bg.field_75782_a.isEmpty());
        }
    }
}
