// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRenderer {
    public static final TileEntityRenderer field_76963_a = new TileEntityRenderer();

    public final Map<Class, TileEntitySpecialRenderer> field_76966_m = new HashMap<Class, TileEntitySpecialRenderer>();

    public void func_76949_a(TileEntity te, double x, double y, double z, float partialTicks) {
        TileEntitySpecialRenderer renderer = field_76966_m.get(te.getClass());
        if (renderer != null) { renderer.func_76894_a(te, x, y, z, partialTicks); }
    }
}
