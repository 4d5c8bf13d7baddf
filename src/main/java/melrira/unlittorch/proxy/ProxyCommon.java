/*
 * Sets the mod up on both sides in steps: loadConfig fills UnlitTorchConfig, registerTorches puts
 * BlockTorch and ItemTorch into slot 50, and the other register methods add lantern blocks, items,
 * tile entities, loot, recipes, the player tracker and an entity event handler. The steps depend
 * on each other: item and loot ids come from the config, modifyExistingRecipes reads the torch
 * slot and field that registerTorches set, and checkTorches compares slot 50 with the objects
 * registerTorches kept. checkTorches restores whatever another mod replaced and reports it in the
 * log, a desktop window and, for a missing packet handler, a game exception.
 */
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

import net.minecraft.creativetab.CreativeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

import melrira.unlittorch.UnlitTorch;
import net.minecraft.block.Block;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.Configuration;

import melrira.unlittorch.UnlitTorchConfig;
import melrira.unlittorch.ai.EntityAIHandleLanterns;
import melrira.unlittorch.ai.EntityAIShootTorches;
import melrira.unlittorch.block.BlockLanternHook;
import melrira.unlittorch.block.BlockLanternLit;
import melrira.unlittorch.block.BlockLanternUnlit;
import melrira.unlittorch.block.BlockTorch;
import melrira.unlittorch.entity.TileEntityHook;
import melrira.unlittorch.entity.TileEntityLantern;
import melrira.unlittorch.entity.TileEntityTorch;
import melrira.unlittorch.handler.LogHandler;
import melrira.unlittorch.handler.SyncHandler;
import melrira.unlittorch.handler.RecipeHandler;
import melrira.unlittorch.item.ItemLanternUnlit;
import melrira.unlittorch.item.ItemTorch;
import melrira.unlittorch.recipe.RecipeHandle;
import melrira.unlittorch.recipe.RecipeJackoLantern;
import melrira.unlittorch.recipe.RecipeLanternA;
import melrira.unlittorch.recipe.RecipeLanternB;
import melrira.unlittorch.recipe.RecipeLanternC;
import melrira.unlittorch.recipe.RecipeRefuel;
import melrira.unlittorch.recipe.RecipeStick;
import melrira.unlittorch.recipe.RecipeTinderboxA;
import melrira.unlittorch.recipe.RecipeTinderboxB;
import melrira.unlittorch.recipe.RecipeTinderboxEmpty;
import melrira.unlittorch.recipe.RecipeTinderboxFS;
import melrira.unlittorch.recipe.RecipeTorchA;
import melrira.unlittorch.recipe.RecipeTorchB;
import melrira.unlittorch.recipe.RecipeTorchC;

public class ProxyCommon {

    /**
     * Set only by registerTorches; checkTorches compares slot 50 against these by reference and
     * writes them back, so it needs registerTorches to have run.
     */
    private static Block torchWoodBlock;
    private static Item torchWoodItem;

    /**
     * Single instances: checkTorches looks for recipeTorchA in the recipe list and re-adds it, and
     * recipeStick, recipeTorchB and recipeTorchC are registered both as recipes and as crafting
     * handlers.
     */
    private static final RecipeTorchA recipeTorchA = new RecipeTorchA();
    private static final RecipeTorchB recipeTorchB = new RecipeTorchB();
    private static final RecipeStick recipeStick = new RecipeStick();
    private static final RecipeTorchC recipeTorchC = new RecipeTorchC();

    public void loadConfig() {

        LogHandler.info("Loading config");

        // UnlitTorchConfig.setConfig must have set configFile before this runs.
        Configuration c = new Configuration(UnlitTorchConfig.configFile);
        c.load();

        // Each read passes the current static value as the default, so a key absent from the file
        // keeps the value written in UnlitTorchConfig.
        UnlitTorchConfig.blockIdLanternHook = c.getBlock("lanternHook", UnlitTorchConfig.blockIdLanternHook).getInt();
        UnlitTorchConfig.blockIdLanternLit = c.getBlock("lanternLit", UnlitTorchConfig.blockIdLanternLit).getInt();
        UnlitTorchConfig.blockIdLanternUnlit = c.getBlock("lanternUnlit", UnlitTorchConfig.blockIdLanternUnlit).getInt();
        UnlitTorchConfig.itemIdLanternFuel = c.getItem("lanternFuel", UnlitTorchConfig.itemIdLanternFuel).getInt();
        UnlitTorchConfig.itemIdTinderbox = c.getItem("tinderbox", UnlitTorchConfig.itemIdTinderbox).getInt();
        UnlitTorchConfig.itemIdTinderboxFS = c.getItem("tinderboxFS", UnlitTorchConfig.itemIdTinderboxFS).getInt();

        String g = Configuration.CATEGORY_GENERAL;
        UnlitTorchConfig.lifespanTorchMaxServer = c.get(g, "lifespanTorch", UnlitTorchConfig.lifespanTorchMaxServer).getInt();
        UnlitTorchConfig.lifespanLanternMaxServer = c.get(g, "lifespanLantern", UnlitTorchConfig.lifespanLanternMaxServer).getInt();
        UnlitTorchConfig.fuelFatServer = c.get(g, "fuelFat", UnlitTorchConfig.fuelFatServer).getInt();
        UnlitTorchConfig.fuelOilServer = c.get(g, "fuelOil", UnlitTorchConfig.fuelOilServer).getInt();
        UnlitTorchConfig.recipeOverrideServer = c.get(g, "recipeOverride", UnlitTorchConfig.recipeOverrideServer).getBoolean(UnlitTorchConfig.recipeOverrideServer);
        UnlitTorchConfig.recipeDisableHandleServer = c.get(g, "recipeDisableHandle", UnlitTorchConfig.recipeDisableHandleServer).getBoolean(UnlitTorchConfig.recipeDisableHandleServer);
        UnlitTorchConfig.recipeDisableEmptyServer = c.get(g, "recipeDisableEmpty", UnlitTorchConfig.recipeDisableEmptyServer).getBoolean(UnlitTorchConfig.recipeDisableEmptyServer);
        UnlitTorchConfig.villager = c.get(g, "villager", UnlitTorchConfig.villager).getBoolean(UnlitTorchConfig.villager);
        UnlitTorchConfig.zombie = c.get(g, "zombie", UnlitTorchConfig.zombie).getBoolean(UnlitTorchConfig.zombie);
        // Item ids, or block ids for blocks; the tinderbox with flint and steel lights on its own.
        UnlitTorchConfig.igniterConfig = c.get(g, "igniters", new String[] { "50", "259", "289", "318", "327", String.valueOf(UnlitTorchConfig.itemIdTinderboxFS) }).getStringList();
        // Only the string lists are stored here; UnlitTorchConfig.postInit turns them into item
        // ids.
        UnlitTorchConfig.tinderConfig = c.get(g, "tinder", new String[] { "31", "32" }).getStringList();

        // Saving writes back any keys that were missing, with their defaults, so the file lists
        // every option after the first run.
        c.save();
    }

    public void registerRenderers() { }

    public void registerTorches() {

        LogHandler.info("Replacing torch block");

        // The slot is emptied before the replacement is built; checkTorches later expects
        // Block.field_71973_m[50] to hold torchWoodBlock.
        Block.field_71973_m[50] = null;
        torchWoodBlock = new BlockTorch().func_71864_b("torch");

        LogHandler.fine("Block 50 replaced");

        // Assigning Block.field_72069_aq links only if that field was made writable when classes were loaded;
        // otherwise the IllegalAccessError is caught and the old reference stays.
        try {
            Block.field_72069_aq = torchWoodBlock;
            LogHandler.fine("Block field replaced");
        } catch (IllegalAccessError e) {
            LogHandler.warning("Block field not replaced! Transforming may have failed");
        }

        LogHandler.info("Replacing torch item");

        // As with the block, checkTorches later expects Item.field_77698_e[50] to hold torchWoodItem.
        Item.field_77698_e[50] = null;
        // ItemTorch passes 50 - 256 to its super constructor, the same offset registerItems
        // subtracts, so it lands in item slot 50.
        torchWoodItem = new ItemTorch();
        // Keys match ItemTorch.func_77667_c: damage above 0 gives item.torchLit, damage 0 gives
        // item.torchUnlit.
        LanguageRegistry.instance().addStringLocalization("item.torchLit.name", "en_US", "Torch");
        LanguageRegistry.instance().addStringLocalization("item.torchUnlit.name", "en_US", "Unlit Torch");
        GameRegistry.registerItem(torchWoodItem, "torch", "UnlitTorch");

        LogHandler.fine("Item 50 replaced");
    }

    public void registerBlocks() {

        LogHandler.info("Registering lantern blocks");

        GameRegistry.registerBlock(new BlockLanternHook(), "ut_hook");
        GameRegistry.registerBlock(new BlockLanternLit(), "ut_lanternLit");
        // Only the unlit lantern gets its own item class; two display names are registered for it,
        // with and without a handle.
        GameRegistry.registerBlock(new BlockLanternUnlit(), ItemLanternUnlit.class, "ut_lanternUnlit");
        LanguageRegistry.instance().addStringLocalization("tile.ut_hook.name", "en_US", "Lantern Hook");
        LanguageRegistry.instance().addStringLocalization("tile.ut_lanternLit.name", "en_US", "Lantern");
        LanguageRegistry.instance().addStringLocalization("item.ut_lanternUnlit.name", "en_US", "Unlit Lantern");
        LanguageRegistry.instance().addStringLocalization("item.ut_lanternUnlitHandle.name", "en_US", "Unlit Lantern with Handle");
    }

    public void registerItems() {

        LogHandler.info("Registering items");

        // Each config id is reduced by 256 for the Item constructor, as ItemTorch does with 50;
        // without loadConfig first, the UnlitTorchConfig defaults such as 5600 are used.
        registerItem(new Item(UnlitTorchConfig.itemIdLanternFuel - 256), "ut_lanternFuel", "Lantern Fuel");
        registerItem(new Item(UnlitTorchConfig.itemIdTinderbox - 256).func_77625_d(1), "ut_tinderbox", "Tinderbox");
        // The tinderbox with flint and steel takes the limit that Item.field_77709_i reports
        // through func_77612_l, the same method ItemTorch overrides to return the torch lifespan.
        registerItem(new Item(UnlitTorchConfig.itemIdTinderboxFS - 256).func_77625_d(1).func_77656_e(Item.field_77709_i.func_77612_l()), "ut_tinderboxFS", "Tinderbox with Flint and Steel");
    }

    private void registerItem(Item item, String name, String title) {
        // One name feeds func_77655_b, func_111206_d with the unlittorch: prefix, the
        // item.<name>.name translation and the registry, so the strings in registerItems are the
        // only place to rename an item.
        item.func_77655_b(name).func_111206_d("unlittorch:" + name).func_77637_a(CreativeTabs.field_78031_c);
        LanguageRegistry.instance().addStringLocalization("item." + name + ".name", "en_US", title);
        GameRegistry.registerItem(item, name, "UnlitTorch");
    }

    public void registerChestLoot() {

        LogHandler.info("Adding chest loot");

        // Each entry adds exactly one item (minimum and maximum 1) with weight 10; the lantern
        // uses its block id as the stack id.
        ChestGenHooks.addItem(ChestGenHooks.DUNGEON_CHEST, new WeightedRandomChestContent(new ItemStack(UnlitTorchConfig.itemIdTinderbox, 1, 0), 1, 1, 10));
        ChestGenHooks.addItem(ChestGenHooks.DUNGEON_CHEST, new WeightedRandomChestContent(new ItemStack(UnlitTorchConfig.blockIdLanternUnlit, 1, 0), 1, 1, 10));
    }

    public void registerTileEntities() {

        LogHandler.info("Registering tile entity");

        // The strings are the ids saved with each tile entity, so worlds already saved depend on
        // them staying the same.
        GameRegistry.registerTileEntity(TileEntityTorch.class, "TileEntityTorch");
        GameRegistry.registerTileEntity(TileEntityLantern.class, "TileEntityLantern");
        GameRegistry.registerTileEntity(TileEntityHook.class, "TileEntityHook");
    }

    public void registerRecipes() {

        // Runs before the new recipes are added, so the removal and ingredient swap cannot touch
        // them.
        modifyExistingRecipes();

        LogHandler.fine("Adding new recipes");

        // These are appended after modifyExistingRecipes has run, so they sit after every recipe
        // already in the list.
        CraftingManager.func_77594_a().func_77592_b().add(recipeStick);
        CraftingManager.func_77594_a().func_77592_b().add(recipeTorchA);
        CraftingManager.func_77594_a().func_77592_b().add(recipeTorchB);
        CraftingManager.func_77594_a().func_77592_b().add(recipeTorchC);
        CraftingManager.func_77594_a().func_77592_b().add(new RecipeJackoLantern());
        CraftingManager.func_77594_a().func_77592_b().add(new RecipeLanternA());
        CraftingManager.func_77594_a().func_77592_b().add(new RecipeLanternB());
        CraftingManager.func_77594_a().func_77592_b().add(new RecipeLanternC());
        CraftingManager.func_77594_a().func_77592_b().add(new RecipeRefuel());
        CraftingManager.func_77594_a().func_77592_b().add(new RecipeHandle());
        CraftingManager.func_77594_a().func_77592_b().add(new RecipeTinderboxEmpty());
        CraftingManager.func_77594_a().func_77592_b().add(new RecipeTinderboxA());
        CraftingManager.func_77594_a().func_77592_b().add(new RecipeTinderboxB());
        CraftingManager.func_77594_a().func_77592_b().add(new RecipeTinderboxFS());

        LogHandler.fine("Registering crafting handlers");

        // The same instances added above, so each of these recipes and its crafting handler are
        // one object; the other added recipes have no handler.
        GameRegistry.registerCraftingHandler(recipeStick);
        GameRegistry.registerCraftingHandler(recipeTorchC);
        GameRegistry.registerCraftingHandler(recipeTorchB);
    }

    private void modifyExistingRecipes() {

        LogHandler.info("Modifying recipes");

        // Block.field_72069_aq refers to torchWoodBlock here only if registerTorches ran first and its field swap
        // succeeded.
        RecipeHandler.removeRecipeWithResult(new ItemStack(Block.field_72069_aq, 4));
        // With any recipe yielding exactly four torches at damage 0 gone, every vanilla ingredient
        // with slot 50's block id and damage 0 becomes a fresh copy of torch damage 1, the lit
        // item: a recipe cell holding torch:0 ends up holding torch:1.
        RecipeHandler.replaceRecipeIngredient(Block.field_71973_m[50].field_71990_ca, 0, new ItemStack(50, 1, 1));

    }

    public void registerTrackers() {

        LogHandler.info("Registering trackers");

        // SyncHandler.instance() stays null until a SyncHandler has been constructed, so one must
        // exist before this call.
        GameRegistry.registerPlayerTracker(SyncHandler.instance());
        // EventHandler is an inner class, so each instance belongs to this proxy.
        MinecraftForge.EVENT_BUS.register(new EventHandler());
    }

    public class EventHandler {

        @ForgeSubscribe
        public void addTask(EntityJoinWorldEvent e) {

            // Checked each time the event fires, with the flags read through UnlitTorch.config();
            // villagers get their task with 1 as the first argument, zombies with 5.
            if (UnlitTorch.config().villager && e.entity instanceof EntityVillager) {

                EntityVillager ev = (EntityVillager) e.entity;
                ev.field_70714_bg.func_75776_a(1, new EntityAIHandleLanterns(ev));

            } else if (UnlitTorch.config().zombie && e.entity instanceof EntityZombie) {

                EntityZombie ez = (EntityZombie) e.entity;
                ez.field_70714_bg.func_75776_a(5, new EntityAIShootTorches(ez));

            }

        }

        @ForgeSubscribe
        public void handlePickup(EntityItemPickupEvent e) {
            // For a player with field_75098_d set, a picked-up lit torch (damage above 0) is reset
            // to damage 1, that is age 1: damage 900 becomes 1, while unlit torches keep damage 0.
            if (e.item.func_92059_d().field_77993_c == 50 && e.entityPlayer.field_71075_bZ.field_75098_d && e.item.func_92059_d().func_77960_j() > 0) {
                e.item.func_92059_d().func_77964_b(1);
            }
        }

    }

    /**
     * Catches slots or recipes replaced by something loaded later, puts this mod's objects back
     * and reports what was missing.
     */
    public void checkTorches() {

        // All four checks are taken before any repair, so the sum e reflects the state found on
        // entry.
        boolean block = Block.field_71973_m[50] != torchWoodBlock;
        boolean item = Item.field_77698_e[50] != torchWoodItem;
        // Only recipeTorchA serves as the marker; the other added recipes are not checked.
        boolean recipe = !CraftingManager.func_77594_a().func_77592_b().contains(recipeTorchA);
        boolean packet = SyncHandler.instance() == null;

        // Failures add 1 for the block, 3 for the item and 5 for the recipe, so every combination
        // has its own total: block and recipe give 6, all three give 9.
        int e = 0;

        // Each missing piece is put back at once, before inform shows the window.
        if (block) { e = e + 1; Block.field_71973_m[50] = torchWoodBlock; }
        if (item) { e = e + 3; Item.field_77698_e[50] = torchWoodItem; }
        if (recipe) { e = e + 5; CraftingManager.func_77594_a().func_77592_b().add(recipeTorchA); }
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

        // If these calls throw (no display), the window is skipped and only the log warning remains.
        JFrame mf;
        try {
            JFrame.setDefaultLookAndFeelDecorated(false);
            mf = new JFrame("Unlit Torch");
        } catch (Exception e) {
            LogHandler.warning("Cannot notify. No GUI enabled");
            return;
        }

        // The text is fixed; the numeric code appears only in the log line above.
        JLabel l = new JLabel("WARNING");
        JLabel l1 = new JLabel("UnlitTorch was not able to load properly. This is");
        JLabel l2 = new JLabel("most likely due to conflict with another mod.");
        JLabel l3 = new JLabel("Measures have been taken to rectify this, but");
        JLabel l4 = new JLabel("the game may become unstable. Please check if any");
        JLabel l5 = new JLabel("other installed mods also modify vanilla torches.");

        Container c = mf.getContentPane();
        // A vertical box stacks the heading, a 5 pixel gap and the five text lines inside a 10
        // pixel empty border.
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
        // The minimum of 250 by 120 keeps pack from sizing the window below it.
        mf.setMinimumSize(new Dimension(250,120));

        mf.pack();
        // inform returns as soon as the window is shown, so checkTorches carries on without
        // waiting for it to close.
        mf.setVisible(true);

    }

}
