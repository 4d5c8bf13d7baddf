/*
 * Matches a crafting grid holding only item id 50 at damage 0, with at least four items in total,
 * and yields the result stack. After crafting a single result item, the handler adjusts the grid's
 * stacks so the amount used comes out at four, based on how many slots are occupied.
 */
package melrira.unlittorch.recipe;

import cpw.mods.fml.common.ICraftingHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class RecipeStick implements IRecipe, ICraftingHandler {
	private ItemStack		result = new ItemStack(Item.field_77669_D, 1, 0);
	/**
	 * Set by each match call and returned by func_77570_a; zero before the first match.
	 */
	private int				size;

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		this.size = inv.func_70302_i_();
		int c = 0;
		for (int i = 0; i < this.size; i++) {
			ItemStack st = inv.func_70301_a(i);
			if (st != null) {
				// Any other item or damage value rejects the whole grid.
				if (st.field_77993_c != 50 || st.func_77960_j() != 0) {
					return false;
				}
				// Counts are summed, so one slot with a stack of four matches.
				c += st.field_77994_a;
			}
		}
		return c > 3;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		return this.result.func_77946_l();
	}

	@Override
	public int func_77570_a() {
		return this.size;
	}

	@Override
	public ItemStack func_77571_b() {
		return this.result;
	}

	@Override
	public void onCrafting(EntityPlayer player, ItemStack item, IInventory craft) {
		if (item.field_77993_c != Item.field_77669_D.field_77779_bT || item.field_77994_a != 1) {
			return;
		}
		int size = craft.func_70302_i_();
		int c = 0;
		for (int i = 0; i < size; i++) {
			ItemStack st = craft.func_70301_a(i);
			if (st != null) {
				if (st.field_77993_c != 50 || st.func_77960_j() != 0) {
					return;
				}
				// Counts occupied slots, not items.
				c++;
			}
		}
		// exactly four torches are meant to be used up per stick
		if (c == 4) {
			return;
		}
		else if (c > 4) {
			// give back the extra torches taken from surplus slots
			int r = c - 4;
			// Six occupied slots give r = 2, so the first two occupied slots each gain one.
			for (int i = 0; r > 0 & i < size; i++) {
				ItemStack st = craft.func_70301_a(i);
				if (st != null) {
					st.field_77994_a += 1;
					r--;
				}
			}
		}
		else {
			// take the missing torches from stacks that still have more than one
			int d = 4 - c;
			// Slots holding 3 and 1 give d = 2, and the first drops to 1; any shortfall left when
			// stacks run out stays unfilled.
			for (int i = 0; d > 0 & i < size; i++) {
				ItemStack st = craft.func_70301_a(i);
				if (st != null) {
					if (st.field_77994_a > 1) {
						while (st.field_77994_a > 1 & d != 0) {
							st.field_77994_a--;
							d--;
						}
					}
				}
			}
		}
	}

	@Override
	public void onSmelting(EntityPlayer player, ItemStack item) {

	}

}
