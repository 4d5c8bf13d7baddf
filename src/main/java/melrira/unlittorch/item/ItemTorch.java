package melrira.unlittorch.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

import melrira.unlittorch.UnlitTorchConfig;

/**
 * Item 50. Damage 0 is an unlit torch; above 0 a lit one, the damage being its age.
 */
public class ItemTorch extends ItemBlock {

    @SideOnly(Side.CLIENT)
    private Icon iconUnlit;

    public ItemTorch() {
        super(50 - 256);
        func_77627_a(true);
    }

    /** A lit torch's damage is its age, which runs to the torch lifespan. */
    @Override
    public int func_77612_l() {
        return UnlitTorchConfig.lifespanTorchMaxServer;
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }

    @Override
    public String func_77667_c(ItemStack ist) {
        return ist.func_77960_j() > 0 ? "item.torchLit" : "item.torchUnlit";
    }

    @Override
    public Icon func_77617_a(int damage) {
        return damage > 0 ? field_77791_bV : iconUnlit;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IconRegister register) {
        field_77791_bV = register.func_94245_a("unlittorch:torch_on");
        iconUnlit = register.func_94245_a("unlittorch:torch_off");
    }

}
