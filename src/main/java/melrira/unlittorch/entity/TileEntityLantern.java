package melrira.unlittorch.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import melrira.unlittorch.UnlitTorchConfig;

/**
 * Age and handle of a placed lantern. The age grows by one each update while the lantern is lit;
 * at lifespanLanternMaxServer the lantern goes out with its metadata, age and handle.
 */
public class TileEntityLantern extends TileEntity {

    private boolean handle;
    private int age;

    /** A new lantern has its handle: a lantern hung from a hook keeps it through this. */
    public TileEntityLantern() {
        this(true, 0);
    }

    public TileEntityLantern(boolean handle, int age) {
        this.handle = handle;
        this.age = age;
    }

    public int getAge() { return age; }

    public void setAge(int age) { this.age = age; }

    public boolean hasHandle() { return handle; }

    public void setHandle(boolean handle) { this.handle = handle; }

    @Override
    public void func_70316_g() {
        int x = field_70329_l, y = field_70330_m, z = field_70327_n;
        if (field_70331_k.func_72798_a(x, y, z) != UnlitTorchConfig.blockIdLanternLit) { return; }
        if (++age >= UnlitTorchConfig.lifespanLanternMaxServer && !field_70331_k.field_72995_K) {
            field_70331_k.func_72832_d(x, y, z, UnlitTorchConfig.blockIdLanternUnlit, field_70331_k.func_72805_g(x, y, z), 3);
            field_70331_k.func_72837_a(x, y, z, this);
            field_70331_k.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "fire.fire", 1.0F, 1.5F);
        }
    }

    @Override
    public void func_70307_a(NBTTagCompound tag) {
        super.func_70307_a(tag);
        age = tag.func_74762_e("age");
        handle = tag.func_74767_n("handle");
    }

    @Override
    public void func_70310_b(NBTTagCompound tag) {
        super.func_70310_b(tag);
        tag.func_74768_a("age", age);
        tag.func_74757_a("handle", handle);
    }

}
