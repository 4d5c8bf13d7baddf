// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer {
    public abstract void func_76894_a(TileEntity te, double x, double y, double z, float partialTicks);

    /** This stand-in loads no textures, so there is nothing to bind. */
    protected void func_110628_a(ResourceLocation location) { }
}
