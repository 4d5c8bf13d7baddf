// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.block.material;

public class Material {
    public static final Material field_76246_e = new Material(true, false);
    public static final Material field_76254_j = new Material(false, true);
    public static final Material field_76265_p = new Material(false, false);
    public static final Material field_76238_C = new Material(true, false);

    private final boolean solid;
    private final boolean replaceable;

    private Material(boolean solid, boolean replaceable) {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public boolean func_76220_a() { return solid; }

    public boolean func_76222_j() { return replaceable; }
}
