// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.client.model;

public class TextureOffset {
    public final int field_78783_a;
    public final int field_78782_b;

    public TextureOffset(int x, int y) {
        field_78783_a = x;
        field_78782_b = y;
    }
}
