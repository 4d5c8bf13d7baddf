/*
 * Replaces inventory drawing for item 50 only. It draws the icon chosen by the stack's damage as a
 * flat 16 by 16 quad. For damage above 1, it overlays a durability bar scaled against the
 * configured server maximum lifespan.
 */
package melrira.unlittorch.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import melrira.unlittorch.UnlitTorchConfig;

@SideOnly(Side.CLIENT)
public class RenderItemTorch implements IItemRenderer {

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return item.field_77993_c == 50 && type == ItemRenderType.INVENTORY;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		// False means no helper transforms are applied, so drawing happens directly in 0 to 16
		// slot coordinates.
		return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		int damage = item.func_77960_j();

		Icon icon = item.func_77973_b().func_77617_a(damage);
		double minU = icon.func_94209_e();
		double minV = icon.func_94206_g();
		double maxU = icon.func_94212_f();
		double maxV = icon.func_94210_h();

		Tessellator tessellator = Tessellator.field_78398_a;

		tessellator.func_78382_b();
		// Corners go lower left, lower right, upper right, upper left; the y=16 edge takes maxV so
		// the icon is not flipped.
		tessellator.func_78374_a(0, 16, 0.0, minU, maxV);
		tessellator.func_78374_a(16, 16, 0.0, maxU, maxV);
		tessellator.func_78374_a(16, 0, 0.0, maxU, minV);
		tessellator.func_78374_a(0, 0, 0.0, minU, minV);
		tessellator.func_78381_a();

		// durability bar for burning torches
		if (damage > 1) {
			int maxLifespan = UnlitTorchConfig.lifespanTorchMaxServer;

			// Clamping keeps width and shade from going negative when damage passes the maximum.
			damage = Math.min(damage, maxLifespan);

			// Example: with maximum 100 and damage 25, width is round(9.75)=10 of 13 pixels and
			// shade is round(191.25)=191.
			int damageWidth = (int) Math.round(13.0 - damage * 13.0 / maxLifespan);
			int shade = (int) Math.round(255.0 - damage * 255.0 / maxLifespan);

			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDisable(GL11.GL_TEXTURE_2D);

			// With shade 191, color is 16<<16|63<<8 and color2 is 64<<16|191<<8, so color2 moves
			// from green toward red as damage rises.
			int color = (255 - shade) / 4 << 16 | 63 << 8;
			int color2 = 255 - shade << 16 | shade << 8;

			// With depth testing off, each quad covers the one before: a 13x2 black base, a 12x1
			// track, then the remaining-life fill.
			renderDamage(tessellator, 2, 2, 2, 13, 0);
			renderDamage(tessellator, 2, 2, 1, 12, color);
			renderDamage(tessellator, 2, 2, 1, damageWidth, color2);

			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			// Restores the states turned off above and resets the color so later drawing is
			// unaffected.
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	/**
	 * Fills a flat rectangle of the given size at x,y in one opaque color.
	 */
	private void renderDamage(Tessellator tessellator, int x, int y, int height, int width, int color) {
		tessellator.func_78382_b();
		tessellator.func_78378_d(color);
		tessellator.func_78377_a((x + 0), (y + height), 0.0D);
		tessellator.func_78377_a((x + width), (y + height), 0.0D);
		tessellator.func_78377_a((x + width), (y + 0), 0.0D);
		tessellator.func_78377_a((x + 0), (y + 0), 0.0D);
		tessellator.func_78381_a();
	}

}
