package melrira.unlittorch.entity;

import net.minecraft.tileentity.TileEntity;

/**
 * Marks a hook for its special renderer, which draws ModelHook.
 */
public class TileEntityHook extends TileEntity {
}
