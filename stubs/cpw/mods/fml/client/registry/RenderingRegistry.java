// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

public class RenderingRegistry {
    private static final RenderingRegistry INSTANCE = new RenderingRegistry();
    /** The game's own block render types end below this id. */
    private static int nextRenderId = 40;
    private final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

    public static RenderingRegistry instance() { return INSTANCE; }

    public static int getNextAvailableRenderId() { return nextRenderId++; }

    public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler handler) {
        INSTANCE.blockRenderers.put(renderId, handler);
        Loader.registered("block renderer " + renderId + " " + handler.getClass().getSimpleName());
    }

    /** RenderBlocks hands a block whose render type is not the game's own to its handler here. */
    public boolean renderWorldBlock(RenderBlocks renderer, IBlockAccess world, int x, int y, int z, Block block, int modelId) {
        ISimpleBlockRenderingHandler handler = blockRenderers.get(modelId);
        return handler != null && handler.renderWorldBlock(world, x, y, z, block, modelId, renderer);
    }
}
