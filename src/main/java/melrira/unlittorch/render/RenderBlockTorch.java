package melrira.unlittorch.render;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

/**
 * Draws block 50 lit or unlit: metadata 6 to 10 lean the same way as 1 to 5, and the block's icon
 * for the metadata tells lit from unlit.
 */
@SideOnly(Side.CLIENT)
public class RenderBlockTorch implements ISimpleBlockRenderingHandler {

	private final int renderId;

	public RenderBlockTorch(int renderId) {
		this.renderId = renderId;
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		int md = world.func_72805_g(x, y, z);
		int angle = md > 5 ? md - 5 : md;
		// The torch leans 0.4 away from the wall it is set on, its foot 0.1 from that wall.
		double lean = 0.4D;
		double foot = 0.5D - lean;
		double rise = 0.2D;
		switch (angle) {
		case 1: renderer.func_78623_a(block, x - foot, y + rise, z, -lean, 0.0D, md); break;
		case 2: renderer.func_78623_a(block, x + foot, y + rise, z, lean, 0.0D, md); break;
		case 3: renderer.func_78623_a(block, x, y + rise, z - foot, 0.0D, -lean, md); break;
		case 4: renderer.func_78623_a(block, x, y + rise, z + foot, 0.0D, lean, md); break;
		default: renderer.func_78623_a(block, x, y, z, 0.0D, 0.0D, md);
		}
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory() {
		return false;
	}

	@Override
	public int getRenderId() {
		return renderId;
	}
}
