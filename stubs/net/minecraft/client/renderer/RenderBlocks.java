// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks {
    public IBlockAccess field_78669_a;

    public RenderBlocks(IBlockAccess world) { field_78669_a = world; }

    /** A torch stick of the block's icon for this metadata: its foot at x, y, z moved by dx, dz, leaning back toward x, z as it rises, as the game draws it. */
    public void func_78623_a(Block block, double x, double y, double z, double dx, double dz, int metadata) {
        Tessellator t = Tessellator.field_78398_a;
        Icon icon = block.func_71858_a(0, metadata);
        double u0 = icon.func_94209_e(), u1 = icon.func_94212_f(), v0 = icon.func_94206_g(), v1 = icon.func_94210_h();
        double cx = x + 0.5D, cz = z + 0.5D, w = 0.0625D, h = 0.625D;
        t.func_78382_b();
        for (int face = 0; face < 4; face++) {
            double ox = face == 0 ? -w : face == 1 ? w : 0, oz = face == 2 ? -w : face == 3 ? w : 0;
            double sx = oz != 0 ? w : 0, sz = ox != 0 ? w : 0;
            t.func_78374_a(cx + ox - sx + dx * (1 - h), y + h, cz + oz - sz + dz * (1 - h), u0, v0);
            t.func_78374_a(cx + ox - sx + dx, y, cz + oz - sz + dz, u0, v1);
            t.func_78374_a(cx + ox + sx + dx, y, cz + oz + sz + dz, u1, v1);
            t.func_78374_a(cx + ox + sx + dx * (1 - h), y + h, cz + oz + sz + dz * (1 - h), u1, v0);
        }
        t.func_78381_a();
    }
}
