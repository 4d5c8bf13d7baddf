// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<Class, String> classToName = new HashMap<Class, String>();

    public World field_70331_k;
    public int field_70329_l;
    public int field_70330_m;
    public int field_70327_n;
    private boolean invalid;

    public static void func_70306_a(Class tileEntityClass, String id) {
        // Only a class already mapped throws here; the game's addMapping throws on a repeated id,
        // so this stub lets two classes share one id.
        if (classToName.containsKey(tileEntityClass)) {
            throw new IllegalArgumentException("Duplicate id: " + id);
        }
        classToName.put(tileEntityClass, id);
    }

    public void func_70316_g() { }

    public void func_70313_j() { invalid = true; }

    public void func_70312_q() { invalid = false; }

    public boolean func_70320_p() { return invalid; }

    public int func_70322_n() { return field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n); }

    public void func_70307_a(NBTTagCompound tag) {
        field_70329_l = tag.func_74762_e("x");
        field_70330_m = tag.func_74762_e("y");
        field_70327_n = tag.func_74762_e("z");
    }

    public void func_70310_b(NBTTagCompound tag) {
        String id = classToName.get(getClass());
        if (id == null) { throw new RuntimeException(getClass() + " is missing a mapping!"); }
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", field_70329_l);
        tag.func_74768_a("y", field_70330_m);
        tag.func_74768_a("z", field_70327_n);
    }
}
