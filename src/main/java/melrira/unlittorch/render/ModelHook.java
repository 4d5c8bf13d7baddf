/*
 * Builds a client-only model of three boxes on one part, textured from a 40 by 40 sheet, which
 * render draws at 1/32 scale per unit.
 */
package melrira.unlittorch.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

@SideOnly(Side.CLIENT)
public class ModelHook extends ModelBase {
	private ModelRenderer hook;

	public ModelHook() {
		field_78090_t = 40;
		field_78089_u = 40;

		this.hook = new ModelRenderer(this, "hook");
		this.hook.func_78787_b(field_78090_t, field_78089_u);
		this.hook.field_78809_i = true;
		this.hook.func_78793_a(-11.0F, 0.0F, 0.0F);
		this.hook.field_78795_f = 0.0F;
		this.hook.field_78796_g = 0.0F;
		this.hook.field_78808_h = 0.0F;
		// Texture offsets are keyed by part name plus box name, so each must be registered before
		// the matching named box is added.
		func_78085_a("hook.shank", 1, 6);
		func_78085_a("hook.bend", 3, 1);
		func_78085_a("hook.back", 1, 13);
		this.hook.func_78786_a("shank", -4.0F, 7.3F, -0.5F, 3, 1, 1);
		this.hook.func_78786_a("bend", -1.0F, 7.3F, -0.5F, 1, 3, 1);
		this.hook.func_78786_a("back", -5.0F, 5.3F, -3.0F, 1, 6, 6);
	}

	public void render() {
		this.hook.func_78785_a(0.03125F);
	}
}
