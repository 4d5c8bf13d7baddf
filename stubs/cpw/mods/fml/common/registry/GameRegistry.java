// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.ICraftingHandler;
import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    private static final List<ICraftingHandler> craftingHandlers = new ArrayList<ICraftingHandler>();
    private static final List<IPlayerTracker> playerTrackers = new ArrayList<IPlayerTracker>();

    public static void registerBlock(Block block, String name) {
        registerBlock(block, ItemBlock.class, name);
    }

    /** Makes the block's item from its class, with the block id less 256, as the game does. */
    public static void registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        try {
            itemClass.getConstructor(int.class).newInstance(block.field_71990_ca - 256);
        } catch (Exception e) {
            throw new RuntimeException("Cannot make the item of block " + name, e);
        }
        Loader.registered("block " + name + " " + block.field_71990_ca + " (" + block.getClass().getSimpleName() + ", item " + itemClass.getSimpleName() + ")");
    }

    public static void registerItem(Item item, String name, String modId) {
        Loader.registered("item " + name + " " + item.field_77779_bT + " (" + item.getClass().getSimpleName() + ")");
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_70306_a(tileEntityClass, id);
        Loader.registered("tile entity " + id);
    }

    public static void registerCraftingHandler(ICraftingHandler handler) {
        craftingHandlers.add(handler);
        Loader.registered("crafting handler " + handler.getClass().getSimpleName());
    }

    public static void registerPlayerTracker(IPlayerTracker tracker) {
        playerTrackers.add(tracker);
        Loader.registered("player tracker " + tracker.getClass().getSimpleName());
    }

    /** The crafting slot calls this when the player takes a result. */
    public static void onItemCrafted(EntityPlayer player, ItemStack item, IInventory craftMatrix) {
        for (ICraftingHandler handler : craftingHandlers) { handler.onCrafting(player, item, craftMatrix); }
    }

    public static void onPlayerLogin(EntityPlayer player) {
        for (IPlayerTracker tracker : playerTrackers) { tracker.onPlayerLogin(player); }
    }
}
