/*
 * Client proxy that adds rendering on top of ProxyCommon: an item renderer for id 50, a block
 * handler for the torch, and a special renderer for hook tile entities.
 */
package melrira.unlittorch.proxy;

import cpw.mods.fml.client.registry.RenderingRegistry;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraftforge.client.MinecraftForgeClient;

import melrira.unlittorch.block.BlockTorch;
import melrira.unlittorch.entity.TileEntityHook;
import melrira.unlittorch.render.RenderBlockTorch;
import melrira.unlittorch.render.RenderHook;
import melrira.unlittorch.render.RenderItemTorch;

public class ProxyClient extends ProxyCommon {

    /**
     * Fetched once when the class loads and reused for the block handler below.
     */
    public static final int rId = RenderingRegistry.getNextAvailableRenderId();

    @Override
    public void registerRenderers() {
        MinecraftForgeClient.registerItemRenderer(50, new RenderItemTorch());
        RenderingRegistry.registerBlockHandler(rId, new RenderBlockTorch(rId));
        // BlockTorch reports renderType as its render id, so it must equal rId, the id
        // RenderBlockTorch was registered under.
        BlockTorch.renderType = rId;
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityHook.class, new RenderHook());
    }
}
