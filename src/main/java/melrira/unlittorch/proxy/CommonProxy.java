package melrira.unlittorch.proxy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JLabel;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

import melrira.unlittorch.UnlitTorch;
import melrira.unlittorch.ai.EntityAIBreakTorches;
import melrira.unlittorch.ai.EntityAIHandleTorches;
import melrira.unlittorch.block.BlockTorch;
import melrira.unlittorch.entity.TileEntityTorch;
import melrira.unlittorch.handler.LogHandler;
import melrira.unlittorch.handler.PacketHandler;
import melrira.unlittorch.handler.RecipeHandler;
import melrira.unlittorch.item.ItemTorch;
import melrira.unlittorch.recipe.RecipeStick;
import melrira.unlittorch.recipe.RecipeTorchA;
import melrira.unlittorch.recipe.RecipeTorchB;

import unnamed.apa;
import unnamed.sj;
import unnamed.sm;
import unnamed.wk;
import unnamed.wm;
import unnamed.yk;

public class CommonProxy {

    private static apa torchWoodBlock;
    private static wk torchWoodItem;

    private static final RecipeTorchA recipeTorchA = new RecipeTorchA();
    private static final RecipeTorchB recipeTorchB = new RecipeTorchB();
    private static final RecipeStick recipeStick = new RecipeStick();

    public void registerRenderers() { }

    public void registerBlocks() {

        LogHandler.info("Replacing torch block");

        // The slot is emptied before the replacement is built; checkModifications later expects
        // apa.r[50] to hold torchWoodBlock.
        apa.r[50] = null;
        torchWoodBlock = new BlockTorch().c("torch");

        LogHandler.fine("Block 50 replaced");

        // Assigning apa.au links only if that field was made writable when classes were loaded;
        // otherwise the IllegalAccessError is caught and the old reference stays.
        try {
            apa.au = torchWoodBlock;
            LogHandler.fine("Block field replaced");
        } catch (IllegalAccessError e) {
            LogHandler.warning("Block field not replaced! Transforming may have failed");
        }

    }

    public void registerItems() {

        LogHandler.info("Replacing torch item");

        // As with the block, checkModifications later expects wk.f[50] to hold torchWoodItem.
        wk.f[50] = null;
        torchWoodItem = new ItemTorch();
        LanguageRegistry.instance().addStringLocalization("item.torchLit.name", "en_US", "Torch");
        LanguageRegistry.instance().addStringLocalization("item.torchUnlit.name", "en_US", "Unlit Torch");
        GameRegistry.registerItem(torchWoodItem, "torch", "UnlitTorch");

        LogHandler.fine("Item 50 replaced");
    }

    public void registerTileEntities() {

        LogHandler.info("Registering tile entity");

        GameRegistry.registerTileEntity(TileEntityTorch.class, "TileEntityTorch");
    }

    public void registerRecipes() {

        // Runs before the new recipes are added, so the removal and ingredient swap cannot touch
        // them.
        modifyExistingRecipes();

        LogHandler.fine("Adding new recipes");

        yk.a().b().add(recipeStick);
        yk.a().b().add(recipeTorchA);
        yk.a().b().add(recipeTorchB);

        LogHandler.fine("Registering crafting handlers");

        GameRegistry.registerCraftingHandler(recipeStick);
        GameRegistry.registerCraftingHandler(recipeTorchA);
        GameRegistry.registerCraftingHandler(recipeTorchB);
    }

    private void modifyExistingRecipes() {

        LogHandler.info("Modifying recipes");

        // apa.au refers to torchWoodBlock here only if registerBlocks ran first and its field swap
        // succeeded.
        RecipeHandler.removeRecipeWithResult(new wm(apa.au, 4));
        RecipeHandler.replaceRecipeIngredient(new wm(apa.r[50]).c, 0, new wm(50, 1, 1));

    }

    public void registerTrackers() {

        LogHandler.info("Registering trackers");

        GameRegistry.registerPlayerTracker(PacketHandler.instance());
        MinecraftForge.EVENT_BUS.register(new EventHandler());
    }

    public class EventHandler {

        @ForgeSubscribe
        public void addTask(EntityJoinWorldEvent e) {

            if (UnlitTorch.config().villager && e.entity instanceof sm) {

                sm ev = (sm) e.entity;
                ev.bo.a(1, new EntityAIHandleTorches(ev));

            } else if (UnlitTorch.config().zombie && e.entity instanceof sj) {

                sj ez = (sj) e.entity;
                ez.bo.a(5, new EntityAIBreakTorches(ez));

            }

        }

        @ForgeSubscribe
        public void handlePickup(EntityItemPickupEvent e) {
            if (e.item.d().c == 50 && e.entityPlayer.ce.d && e.item.d().k() > 0) {
                e.item.d().b(1);
            }
        }

    }

    /**
     * Catches slots or recipes replaced by something loaded later, puts this mod's objects back
     * and reports what was missing.
     */
    public void checkModifications() {

        boolean block = apa.r[50] != torchWoodBlock;
        boolean item = wk.f[50] != torchWoodItem;
        boolean recipe = !yk.a().b().contains(recipeTorchA);
        boolean packet = PacketHandler.instance() == null;

        // Failures add 1 for the block, 3 for the item and 5 for the recipe, so every combination
        // has its own total: block and recipe give 6, all three give 9.
        int e = 0;

        if (block) { e = e + 1; apa.r[50] = torchWoodBlock; }
        if (item) { e = e + 3; wk.f[50] = torchWoodItem; }
        if (recipe) { e = e + 5; yk.a().b().add(recipeTorchA); }
        if (e != 0) { inform(e); }
        // A missing packet handler is fatal; e is still included so other failures show in the
        // same message.
        if (packet) {
            LogHandler.severe("LOADING ERROR (p" + e + ")");
            FMLCommonHandler.instance().raiseException(new Exception(), "UnlitTorch seems to have failed to load properly (" + e + ")", true);
        }

        LogHandler.finest("The mod seems to have loaded properly");

    }

    /**
     * Shows a desktop window in addition to the log line.
     */
    private void inform(int type) {

        LogHandler.warning("LOADING ERROR (" + type + ")");

        // If this call throws, the window is skipped and only the log warning remains.
        try {
            JFrame.setDefaultLookAndFeelDecorated(false);
        } catch (Exception e) {
            LogHandler.warning("Cannot notify. No GUI enabled");
            return;
        }

        JFrame mf = new JFrame("Unlit Torch");
        JLabel l = new JLabel("WARNING");
        JLabel l1 = new JLabel("UnlitTorch was not able to load properly. This is");
        JLabel l2 = new JLabel("most likely due to conflict with another mod.");
        JLabel l3 = new JLabel("Measures have been taken to rectify this, but");
        JLabel l4 = new JLabel("the game may become unstable. Please check if any");
        JLabel l5 = new JLabel("other installed mods also modify vanilla torches.");

        Container c = mf.getContentPane();
        Box b = Box.createVerticalBox();
        b.add(l);
        b.add(Box.createVerticalStrut(5));
        b.add(l1);
        b.add(l2);
        b.add(l3);
        b.add(l4);
        b.add(l5);
        b.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        c.add(b);

        mf.setLocation(100, 50);
        // Closing the window only disposes it; the game keeps running.
        mf.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        mf.setMinimumSize(new Dimension(250,120));

        mf.pack();
        mf.setVisible(true);

    }

}
