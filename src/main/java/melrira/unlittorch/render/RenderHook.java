package melrira.unlittorch.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws ModelHook for each hook, turned toward the wall or ceiling it hangs from.
 */
@SideOnly(Side.CLIENT)
public class RenderHook extends TileEntitySpecialRenderer {

	private static final ResourceLocation texture = new ResourceLocation("unlittorch", "textures/models/hook.png");
	/** Degrees about y for hook metadata 0 to 7; the model's back faces -x. */
	private static final float[] turn = { 0F, 180F, 270F, 90F, 0F, 90F, 180F, 270F };

	private final ModelHook model = new ModelHook();

	@Override
	public void func_76894_a(TileEntity te, double x, double y, double z, float partialTicks) {
		int md = te.func_70322_n() & 7;
		GL11.glPushMatrix();
		GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
		GL11.glRotatef(turn[md], 0F, 1F, 0F);
		if (md > 3) {
			// Hung from the block above: the back turns up against the ceiling, and the model's
			// height above its centre (8.3 of 32) is taken back so that the hook hangs in the middle.
			GL11.glRotatef(-90F, 0F, 0F, 1F);
			GL11.glTranslatef(0F, -8.3F / 32F, 0F);
		}
		func_110628_a(texture);
		model.render();
		GL11.glPopMatrix();
	}
}
