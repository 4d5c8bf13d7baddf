// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;

import net.minecraft.item.ItemStack;

public class MinecraftForgeClient {
    private static final Map<Integer, IItemRenderer> itemRenderers = new HashMap<Integer, IItemRenderer>();

    public static void registerItemRenderer(int itemID, IItemRenderer renderer) {
        itemRenderers.put(itemID, renderer);
        Loader.registered("item renderer " + itemID + " " + renderer.getClass().getSimpleName());
    }

    /** The renderer that the game's item drawing uses for this stack and type, if it takes them. */
    public static IItemRenderer getItemRenderer(ItemStack item, IItemRenderer.ItemRenderType type) {
        IItemRenderer renderer = itemRenderers.get(item.field_77993_c);
        return renderer != null && renderer.handleRenderType(item, type) ? renderer : null;
    }
}
