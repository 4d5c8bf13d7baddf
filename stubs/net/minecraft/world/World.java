// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Keeps block ids, metadata and tile entities per position and the entities spawned; no game
 * simulation (no ticks, light or physics).
 */
public class World implements IBlockAccess {
    public boolean field_72995_K;
    public Random field_73012_v = new Random();
    public int field_73013_u;
    public int field_73008_k;
    public float field_73004_o;
    public WorldProvider field_73011_w = new WorldProvider();
    public List field_72996_f = new ArrayList();
    private final Map<List<Integer>, int[]> blocks = new HashMap<List<Integer>, int[]>();
    private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<List<Integer>, TileEntity>();

    private static List<Integer> at(int x, int y, int z) { return Arrays.asList(x, y, z); }

    public int func_72798_a(int x, int y, int z) {
        int[] b = blocks.get(at(x, y, z));
        return b == null ? 0 : b[0];
    }

    public int func_72805_g(int x, int y, int z) {
        int[] b = blocks.get(at(x, y, z));
        return b == null ? 0 : b[1];
    }

    /** A new block id drops the old tile entity and calls the new block's onBlockAdded. */
    public boolean func_72832_d(int x, int y, int z, int id, int metadata, int flags) {
        int old = func_72798_a(x, y, z);
        if (old == id && func_72805_g(x, y, z) == metadata) { return false; }
        if (id == 0) { blocks.remove(at(x, y, z)); } else { blocks.put(at(x, y, z), new int[] { id, metadata }); }
        // Flags are ignored and the old block gets no breakBlock call, unlike the game, where the
        // flags pick neighbour notification and client updates and breakBlock runs.
        if (old != id) {
            TileEntity te = tileEntities.remove(at(x, y, z));
            if (te != null) { te.func_70313_j(); }
            if (id != 0 && !field_72995_K) { Block.field_71973_m[id].func_71861_g(this, x, y, z); }
        }
        return true;
    }

    public boolean func_72921_c(int x, int y, int z, int metadata, int flags) {
        int[] b = blocks.get(at(x, y, z));
        if (b == null) { return false; }
        b[1] = metadata;
        return true;
    }

    public boolean func_94571_i(int x, int y, int z) { return func_72832_d(x, y, z, 0, 0, 3); }

    /** An invalid tile entity is dropped; a block that has one gets a new one when asked. */
    public TileEntity func_72796_p(int x, int y, int z) {
        TileEntity te = tileEntities.get(at(x, y, z));
        if (te != null && te.func_70320_p()) {
            tileEntities.remove(at(x, y, z));
            te = null;
        }
        Block block = Block.field_71973_m[func_72798_a(x, y, z)];
        if (te == null && block != null && block.hasTileEntity(func_72805_g(x, y, z))) {
            te = block.createTileEntity(this, func_72805_g(x, y, z));
            func_72837_a(x, y, z, te);
        }
        return te;
    }

    public void func_72837_a(int x, int y, int z, TileEntity te) {
        te.field_70331_k = this;
        te.field_70329_l = x;
        te.field_70330_m = y;
        te.field_70327_n = z;
        te.func_70312_q();
        tileEntities.put(at(x, y, z), te);
    }

    /**
     * Ignores side and defaultValue, unlike Forge, which asks the block about that side and gives
     * defaultValue where no chunk is loaded.
     */
    public boolean isBlockSolidOnSide(int x, int y, int z, ForgeDirection side, boolean defaultValue) {
        Block block = Block.field_71973_m[func_72798_a(x, y, z)];
        return block != null && block.func_71926_d();
    }

    public boolean func_72797_t(int x, int y, int z) { return isBlockSolidOnSide(x, y, z, ForgeDirection.UP, false); }

    public boolean func_72931_a(int id, int x, int y, int z, boolean ignoreCollision, int side, Entity entity, ItemStack stack) {
        Block here = Block.field_71973_m[func_72798_a(x, y, z)];
        Block block = Block.field_71973_m[id];
        return block != null && (here == null || here.isBlockReplaceable(this, x, y, z)) && block.func_71930_b(this, x, y, z);
    }

    /** The first block whose bounds the segment meets, sampled every eighth of a block along it. */
    public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to) {
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        int steps = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 8) + 1;
        List<Integer> last = null;
        for (int n = 0; n <= steps; n++) {
            double t = (double) n / steps;
            int x = MathHelper.func_76128_c(from.field_72450_a + dx * t);
            int y = MathHelper.func_76128_c(from.field_72448_b + dy * t);
            int z = MathHelper.func_76128_c(from.field_72449_c + dz * t);
            if (at(x, y, z).equals(last)) { continue; }
            last = at(x, y, z);
            Block block = Block.field_71973_m[func_72798_a(x, y, z)];
            MovingObjectPosition hit = block == null ? null : block.func_71878_a(this, x, y, z, from, to);
            if (hit != null) { return hit; }
        }
        return null;
    }

    public boolean func_72838_d(Entity entity) {
        // Always adds the entity and returns true; the game skips it and returns false when the
        // EntityJoinWorldEvent is cancelled.
        field_72996_f.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
        return true;
    }

    public boolean func_72935_r() { return field_73008_k < 4; }

    public boolean func_72896_J() { return field_73004_o > 0.2F; }

    /**
     * Particles, sounds and light updates do nothing in this stub, unlike the game.
     */
    public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz) { }

    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) { }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) { }

    public void func_72936_c(EnumSkyBlock type, int x, int y, int z) { }
}
