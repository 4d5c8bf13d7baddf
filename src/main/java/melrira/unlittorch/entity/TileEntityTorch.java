package melrira.unlittorch.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import melrira.unlittorch.UnlitTorchConfig;
import melrira.unlittorch.block.BlockTorch;

/**
 * The age of a torch. It grows by one each update while the torch is lit; the server puts the torch
 * out when it reaches lifespanTorchMaxServer.
 */
public class TileEntityTorch extends TileEntity {

    private int age;

    public int getAge() { return age; }

    public void setAge(int age) { this.age = age; }

    @Override
    public void func_70316_g() {
        int md = field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n);
        if (md > 5) { return; }
        if (++age >= UnlitTorchConfig.lifespanTorchMaxServer && !field_70331_k.field_72995_K) {
            BlockTorch.putOut(field_70331_k, field_70329_l, field_70330_m, field_70327_n, md);
        }
    }

    @Override
    public void func_70307_a(NBTTagCompound tag) {
        super.func_70307_a(tag);
        age = tag.func_74762_e("age");
    }

    @Override
    public void func_70310_b(NBTTagCompound tag) {
        super.func_70310_b(tag);
        tag.func_74768_a("age", age);
    }

}
