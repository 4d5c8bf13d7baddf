package melrira.unlittorch.proxy;

import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraftforge.client.MinecraftForgeClient;

import melrira.unlittorch.render.RenderBlockTorch;
import melrira.unlittorch.render.RenderItemTorch;

public class ClientProxy extends CommonProxy {

    /**
     * Fetched once when the class loads and reused for the block handler below.
     */
    public static final int rId = RenderingRegistry.getNextAvailableRenderId();

    @Override
    public void registerRenderers() {
        MinecraftForgeClient.registerItemRenderer(50, new RenderItemTorch());
        RenderingRegistry.registerBlockHandler(rId, new RenderBlockTorch(rId));
    }
}
