// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.world;

public class WorldProvider {
    public int field_76574_g;
}
