/*
 * Loads the mod on the client side in this JVM and on the server side in a child JVM, then checks
 * that the two agree. The client part counts warnings from the UnlitTorch logger, reads the config
 * file that Host.load returns, and inspects the block, item, tile entity, recipe, dungeon chest
 * and renderer registrations. The server part runs Loader with this JVM's classpath and reads all
 * of its output. It requires exit code 0, each listed registration line, no renderer or warning
 * lines, and a config file identical to the client's.
 */
package melrira.unlittorch;

import static melrira.unlittorch.UnlitTorchConfig.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.*;

import cpw.mods.fml.relauncher.Side;
import melrira.unlittorch.block.*;
import melrira.unlittorch.entity.*;
import melrira.unlittorch.item.*;
import melrira.unlittorch.proxy.ProxyClient;
import melrira.unlittorch.render.*;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.item.*;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.*;
import net.minecraftforge.common.*;
import org.junit.Test;

/** The mod loads on the client (here) and on the server (the start command, in a JVM of its own). */
public class LoadTest {
    @Test public void loadsOnBothSides() throws Exception {
        // A one-element array, so the lambda can change the count.
        int[] warned = { 0 };
        // Each record adds intValue()/900. WARNING (900) and SEVERE (1000) each add 1, while INFO
        // (800) and lower levels add 0. The filter returns true, so records are still logged.
        java.util.logging.Logger.getLogger("UnlitTorch").setFilter(r -> { warned[0] += r.getLevel().intValue() / 900; return true; });
        String cfg = new String(Files.readAllBytes(Host.load(Side.CLIENT).toPath()));
        assertEquals(0, warned[0]);
        // Each fragment between the '|' separators must appear in the config text; 1200 is the
        // expected torch lifespan.
        for (String s : ("I:lanternHook=" + blockIdLanternHook + "|I:tinderboxFS=" + itemIdTinderboxFS
                + "|I:lifespanTorch=1200|B:zombie=true|S:igniters <").split("\\|")) assertTrue(s, cfg.contains(s));
        assertTrue(Block.field_71973_m[50] instanceof BlockTorch && Item.field_77698_e[50] instanceof ItemTorch);
        assertTrue(Block.field_71973_m[blockIdLanternHook] instanceof BlockLanternHook && Block.field_71973_m[blockIdLanternLit] instanceof BlockLanternLit);
        assertTrue(Block.field_71973_m[blockIdLanternUnlit] instanceof BlockLanternUnlit && Item.field_77698_e[blockIdLanternUnlit] instanceof ItemLanternUnlit);
        for (int id : new int[] { itemIdLanternFuel, itemIdTinderbox, itemIdTinderboxFS }) assertNotNull(Item.field_77698_e[id]);
        // newInstance needs a public no-argument constructor on each tile entity class.
        for (Class<?> c : new Class<?>[] { TileEntityTorch.class, TileEntityLantern.class, TileEntityHook.class })
            ((TileEntity) c.newInstance()).func_70310_b(new NBTTagCompound()); // throws if unregistered
        List<?> recipes = CraftingManager.func_77594_a().func_77592_b();
        assertEquals(15, recipes.size()); // 14 of the mod, the jack-o-lantern
        // Every recipe has its own class, so no recipe class is registered twice.
        assertEquals(15, recipes.stream().map(Object::getClass).distinct().count());
        // The dungeon chest holds exactly the tinderbox and then the unlit lantern, in that order.
        assertEquals(Arrays.asList(itemIdTinderbox, blockIdLanternUnlit), Stream.of(ChestGenHooks.getItems(ChestGenHooks.DUNGEON_CHEST, null))
                .map(c -> c.field_76297_b.field_77993_c).collect(Collectors.toList()));
        // The renderer checks apply only to the client load; the server output must not mention a
        // renderer.
        assertTrue(MinecraftForgeClient.getItemRenderer(new ItemStack(50, 1, 1), IItemRenderer.ItemRenderType.INVENTORY) instanceof RenderItemTorch);
        assertEquals(ProxyClient.rId, Block.field_71973_m[50].func_71857_b());
        assertTrue(TileEntityRenderer.field_76963_a.field_76966_m.get(TileEntityHook.class) instanceof RenderHook);

        // The server writes UnlitTorch.cfg into this temporary directory, and that file is
        // compared with the client config at the end.
        File dir = Files.createTempDirectory("server").toFile();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "cpw.mods.fml.common.Loader", "server", "melrira.unlittorch.UnlitTorch", dir.getPath()).redirectErrorStream(true).start();
        // The \A delimiter reads the whole stream as one token, stderr included because of
        // redirectErrorStream. Reading to the end before waitFor keeps the child from blocking on
        // a full pipe.
        String out = new Scanner(p.getInputStream()).useDelimiter("\\A").next();
        // The output is the failure message, so a nonzero exit shows what the server printed.
        assertEquals(out, 0, p.waitFor());
        for (String s : ("torch 50 (ItemTorch)|(BlockLanternHook|(BlockLanternLit|item ItemLanternUnlit|ut_lanternFuel|ut_tinderbox |ut_tinderboxFS"
                + "|entity TileEntityTorch|entity TileEntityLantern|entity TileEntityHook|tracker SyncHandler|(EntityJoinWorldEvent)"
                + "|(EntityItemPickupEvent)|r RecipeStick|r RecipeTorchB|r RecipeTorchC|1x" + itemIdTinderbox + "|1x" + blockIdLanternUnlit
                + "|15 recipes").split("\\|")) assertTrue(s, out.contains(s));
        assertFalse(out, out.contains("renderer") || out.contains("WARNING"));
        assertEquals(cfg, new String(Files.readAllBytes(new File(dir, "UnlitTorch.cfg").toPath())));
    }
}
