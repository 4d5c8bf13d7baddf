// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package cpw.mods.fml.client.registry;

import cpw.mods.fml.common.Loader;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileEntityClass, TileEntitySpecialRenderer renderer) {
        TileEntityRenderer.field_76963_a.field_76966_m.put(tileEntityClass, renderer);
        Loader.registered("tile entity renderer " + renderer.getClass().getSimpleName() + " for " + tileEntityClass.getSimpleName());
    }
}
