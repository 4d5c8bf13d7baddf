package melrira.unlittorch;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeNoException;
import static org.lwjgl.opengl.GL11.*;

import java.nio.ByteBuffer;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.Sys;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/** Client drawing: the torch item's bar, the torch block and the hook model, drawn in a GL context and read back. */
public class DrawTest {
    static final int RED = 0xFF0000, GREEN = 0xFF00;
    static ByteBuffer px = BufferUtils.createByteBuffer(3);
    static World w = Host.world(true);

    @BeforeClass public static void load() throws Exception {
        try { Sys.getVersion(); } catch (LinkageError e) { assumeNoException("LWJGL 2.9.0 has no natives for this machine", e); }
        Host.load(Side.CLIENT);
        Display.setDisplayMode(new DisplayMode(64, 64));
        Display.create();
        // the icons as the game registers them: torch_on takes atlas tile 0 (red here), torch_off tile 1 (green)
        Item.field_77698_e[50].func_94581_a(new TextureMap());
        Block.field_71973_m[50].func_94332_a(new TextureMap());
        ByteBuffer tex = BufferUtils.createByteBuffer(16 * 16 * 3).put(new byte[] { -1, 0, 0, 0, -1, 0 });
        tex.rewind();
        glBindTexture(GL_TEXTURE_2D, glGenTextures());
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGB, 16, 16, 0, GL_RGB, GL_UNSIGNED_BYTE, tex);
    }

    static void clear(double l, double r, double b, double t, boolean textured) {
        glDisable(GL_LIGHTING);
        glDisable(GL_DEPTH_TEST);
        if (textured) { glEnable(GL_TEXTURE_2D); } else { glDisable(GL_TEXTURE_2D); }
        glColor3f(1, 1, 1);
        glClear(GL_COLOR_BUFFER_BIT);
        glMatrixMode(GL_PROJECTION);
        glLoadIdentity();
        glOrtho(l, r, b, t, -10, 10);
        glMatrixMode(GL_MODELVIEW);
        glLoadIdentity();
    }

    /** Colour of pixel column x, row y (from the bottom). */
    static int at(int x, int y) {
        glReadPixels(x, y, 1, 1, GL_RGB, GL_UNSIGNED_BYTE, px);
        return (px.get(0) & 255) << 16 | (px.get(1) & 255) << 8 | px.get(2) & 255;
    }

    /** Colour at slot unit gx, gy (y down, 16 units a slot). */
    static int slot(int gx, int gy) { return at(gx * 4 + 2, 61 - gy * 4); }

    @Test public void torchItemBar() {
        UnlitTorchConfig.lifespanTorchMaxServer = 100;
        assertNull(MinecraftForgeClient.getItemRenderer(new ItemStack(50, 1, 25), ItemRenderType.ENTITY));
        int[][] cases = { // damage, then the colours at x 0, 2, 11, 12, 14 of row 2 and x 8 of row 3
            { 0, GREEN, GREEN, GREEN, GREEN, GREEN, GREEN }, { 1, RED, RED, RED, RED, RED, RED },
            { 25, RED, 0x40BF00, 0x40BF00, 0x103F00, 0, 0 }, { 200, RED, 0x3F3F00, 0x3F3F00, 0x3F3F00, 0, 0 } };
        for (int[] c : cases) {
            ItemStack s = new ItemStack(50, 1, c[0]);
            clear(0, 16, 16, 0, true);
            IItemRenderer r = MinecraftForgeClient.getItemRenderer(s, ItemRenderType.INVENTORY);
            r.renderItem(ItemRenderType.INVENTORY, s);
            int[] got = { c[0], slot(0, 2), slot(2, 2), slot(11, 2), slot(12, 2), slot(14, 2), slot(8, 3) };
            assertArrayEquals(c, got);
            assertEquals(c[1], slot(8, 8));
        }
    }

    static boolean torchAt(int md, double x, double y, int colour) {
        w.func_72832_d(0, 0, 0, 50, md, 3);
        clear(-0.5, 1.5, -0.5, 1.5, true);
        Block b = Block.field_71973_m[50];
        assertTrue(RenderingRegistry.instance().renderWorldBlock(new RenderBlocks(w), w, 0, 0, 0, b, b.func_71857_b()));
        return at((int) ((x + 0.5) * 32), (int) ((y + 0.5) * 32)) == colour;
    }

    @Test public void torchBlock() {
        for (int md : new int[] { 1, 2, 6, 7 }) {
            // on a wall: foot against it, top leaning away; unlit (6 to 10) the same way with the unlit icon
            int c = md > 5 ? GREEN : RED;
            double m = md % 5 == 1 ? 0 : 1; // the wall's x
            assertTrue(md + " foot", torchAt(md, Math.abs(m - 0.01), 0.25, c));
            assertTrue(md + " top", torchAt(md, Math.abs(m - 0.24), 0.8, c));
            assertTrue(md + " lean", torchAt(md, Math.abs(m - 0.4), 0.25, 0));
        }
        assertTrue(torchAt(5, 0.5, 0.05, RED));
        assertTrue(torchAt(10, 0.5, 0.6, GREEN));
        assertTrue(torchAt(10, 0.6, 0.6, 0));
    }

    @Test public void hookInItsBounds() {
        int id = UnlitTorchConfig.blockIdLanternHook;
        // front view (x, y) of the hook's bounds per metadata: on walls at x-1, x+1, z-1, z+1, then hung from above
        double[][] bounds = { { 0, .6, .2, .9 }, { .8, .6, 1, .9 }, { .35, .6, .65, .9 }, { .35, .6, .65, .9 }, { .35, .8, .65, 1 } };
        for (int md = 0; md < 8; md++) {
            w.func_72832_d(0, 0, 0, id, md, 3);
            clear(0, 1, 0, 1, false);
            TileEntityRenderer.field_76963_a.func_76949_a(w.func_72796_p(0, 0, 0), 0, 0, 0, 0F);
            double[] b = bounds[Math.min(md, 4)];
            int n = 0;
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    if (at(x, y) != 0) {
                        n++;
                        assertTrue("md " + md + " at " + x + "," + y, x >= b[0] * 64 && x < b[2] * 64 && y >= b[1] * 64 && y < b[3] * 64);
                    }
                }
            }
            assertTrue(n > 20);
        }
    }
}
