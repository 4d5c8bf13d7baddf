// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package cpw.mods.fml.common;

import net.minecraft.entity.player.EntityPlayer;

public interface IPlayerTracker {
    void onPlayerLogin(EntityPlayer player);
    void onPlayerLogout(EntityPlayer player);
    void onPlayerChangedDimension(EntityPlayer player);
    void onPlayerRespawn(EntityPlayer player);
}
