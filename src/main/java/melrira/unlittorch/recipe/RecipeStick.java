package melrira.unlittorch.recipe;

import cpw.mods.fml.common.ICraftingHandler;

import unnamed.CraftingInventory;
import unnamed.Inventory;
import unnamed.ItemStack;
import unnamed.Player;
import unnamed.Recipe;
import unnamed.World;

public class RecipeStick implements Recipe, ICraftingHandler {
	private ItemStack		result = new ItemStack(280, 1, 0);
	private int				size;

	@Override
	public boolean matches(CraftingInventory inv, World world) {
		// Kept for getRecipeSize, which stays 0 until matches runs.
		this.size = inv.size();
		int c = 0;
		for (int i = 0; i < this.size; i++) {
			ItemStack st = inv.get(i);
			if (st != null) {
				if (st.id != 50 || st.damage() != 0) {
					return false;
				}
				c += st.count;
			}
		}
		// Matches when all non-empty slots are id 50 with damage 0 and hold more than three items
		// in total, so one slot of four already qualifies.
		return c > 3;
	}

	@Override
	public ItemStack getCraftingResult(CraftingInventory inv) {
		return this.result.copy();
	}

	@Override
	public int getRecipeSize() {
		return this.size;
	}

	@Override
	public ItemStack getRecipeOutput() {
		// Shared instance; getCraftingResult returns copies.
		return this.result;
	}

	@Override
	public void onCrafting(Player player, ItemStack item, Inventory craft) {
		if (item.id != 280 || item.count != 1) {
			return;
		}
		int size = craft.size();
		int c = 0;
		for (int i = 0; i < size; i++) {
			ItemStack st = craft.get(i);
			if (st != null) {
				if (st.id != 50 && st.damage() != 0) {
					return;
				}
				// Counts occupied slots, not items: six slots give r = 2, so the first two
				// occupied slots get one back.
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
			for (int i = 0; r > 0 & i < size; i++) {
				ItemStack st = craft.get(i);
				if (st != null) {
					st.count += 1;
					r--;
				}
			}
		}
		else {
			// take the missing torches from stacks that still have more than one
			int d = 4 - c;
			for (int i = 0; d > 0 & i < size; i++) {
				ItemStack st = craft.get(i);
				if (st != null) {
					if (st.count > 1) {
						while (st.count > 1 & d != 0) {
							st.count--;
							d--;
						}
					}
				}
			}
		}
	}

	@Override
	public void onSmelting(Player player, ItemStack item) {

	}

}
