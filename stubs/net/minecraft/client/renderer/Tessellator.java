// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/** Collects quads and draws them through OpenGL's immediate mode. */
public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    private final List<double[]> vertices = new ArrayList<double[]>();
    private int color = -1;
    private double u, v;
    private boolean textured;

    public void func_78382_b() {
        vertices.clear();
        color = -1;
        textured = false;
    }

    public void func_78378_d(int rgb) { color = rgb & 0xFFFFFF; }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        this.u = u;
        this.v = v;
        textured = true;
        func_78377_a(x, y, z);
    }

    public void func_78377_a(double x, double y, double z) { vertices.add(new double[] { x, y, z, u, v, color }); }

    /**
     * Draws without checking that drawing was started, where the game's Tessellator throws
     * IllegalStateException when draw is called while not drawing.
     */
    public int func_78381_a() {
        GL11.glBegin(GL11.GL_QUADS);
        for (double[] p : vertices) {
            if (p[5] >= 0) { GL11.glColor3ub((byte) ((int) p[5] >> 16), (byte) ((int) p[5] >> 8), (byte) (int) p[5]); }
            if (textured) { GL11.glTexCoord2d(p[3], p[4]); }
            GL11.glVertex3d(p[0], p[1], p[2]);
        }
        GL11.glEnd();
        int drawn = vertices.size();
        func_78382_b();
        return drawn;
    }
}
