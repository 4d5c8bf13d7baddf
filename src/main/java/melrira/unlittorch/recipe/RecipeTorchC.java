/*
 * Adds a two-slot shapeless recipe that turns a stack of item 50 with damage other than 1, plus
 * one fuel item, into one item 50 with damage 1. As a crafting handler, it also wears the fuel
 * through damage instead of using it up. Matching and onCrafting scan the grid the same way.
 * However, onCrafting accepts only two of the three fuels, so the Item.field_77804_ap fuel is
 * consumed normally.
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

import melrira.unlittorch.UnlitTorchConfig;

public class RecipeTorchC implements IRecipe, ICraftingHandler {
	private ItemStack torch;

	public RecipeTorchC() {
		// Damage 1 is the result state, and matching rejects an item 50 already at damage 1, so
		// the craft only ever changes damage.
		torch = new ItemStack(50, 1, 1);
	}

	/** Used to check if a recipe matches current crafting inventory */
	@Override
	public boolean func_77569_a(InventoryCrafting inventoryCrafting,
			World world) {
		int count = 0;
		int torchSlot = -1;
		int fuelSlot = -1;
		for (int i = 0; i < inventoryCrafting.func_70302_i_(); i++) {
			ItemStack itemstack = inventoryCrafting.func_70301_a(i);

			if (itemstack != null) {
				count++;

				// A third filled slot fails at once, for example item 50 with two fuels.
				if (count > 2) {
					return false;
				}

				int itemID = itemstack.field_77993_c;

				// The first item 50 takes the torch role; a second item 50 is not fuel, so it
				// falls through to false.
				if (torchSlot == -1 && itemID == 50) {
					torchSlot = i;
				} else if (fuelSlot == -1 && (itemID == Item.field_77804_ap.field_77779_bT || itemID == Item.field_77709_i.field_77779_bT || itemID == UnlitTorchConfig.itemIdTinderboxFS)) {
					fuelSlot = i;
				} else {
					return false;
				}
			}
		}

		return count == 2 && torchSlot != -1
				&& fuelSlot != -1
				&& inventoryCrafting.func_70301_a(torchSlot).func_77960_j() != 1;
	}

	/** Returns an Item that is the result of this recipe */
	@Override
	public ItemStack func_77572_b(InventoryCrafting inventoryCrafting) {
		// Copies the template so each craft gets its own stack.
		return torch.func_77946_l();
	}

	/** Returns the size of the recipe area */
	@Override
	public int func_77570_a() {
		return 2;
	}

	@Override
	public ItemStack func_77571_b() {
		return torch;
	}

	@Override
	public void onCrafting(EntityPlayer player, ItemStack item,
			IInventory inventoryCrafting) {
		// Runs for any craft whose result is item 50, so it rescans the grid rather than relying
		// on this recipe having matched.
		if (item.field_77993_c != 50) {
			return;
		}

		int count = 0;
		int torchSlot = -1;
		int fuelSlot = -1;
		for (int i = 0; i < inventoryCrafting.func_70302_i_(); i++) {
			ItemStack itemstack = inventoryCrafting.func_70301_a(i);

			if (itemstack != null) {
				count++;

				if (count > 2) {
					return;
				}

				int itemID = itemstack.field_77993_c;

				if (torchSlot == -1 && itemID == 50) {
					torchSlot = i;
				} else if (fuelSlot == -1 && (itemID == Item.field_77709_i.field_77779_bT || itemID == UnlitTorchConfig.itemIdTinderboxFS)) {
					fuelSlot = i;
				} else {
					return;
				}
			}
		}

		if (count != 2 || torchSlot == -1
				|| fuelSlot == -1) {
			return;
		}

		ItemStack fuel = inventoryCrafting.func_70301_a(fuelSlot);
		// Adding one offsets the item the grid removes from each ingredient slot, so the fuel
		// stays in place and wears through damage instead.
		fuel.field_77994_a += 1;

		// func_96631_a damages the stack by one using the player's random; true means it is spent.
		// The FS tinderbox then becomes an itemIdTinderbox stack of the same size, and any other
		// fuel is cleared.
		if (fuel.func_96631_a(1, player.func_70681_au())) {
			if (fuel.field_77993_c == UnlitTorchConfig.itemIdTinderboxFS) {
				inventoryCrafting.func_70299_a(fuelSlot, new ItemStack(UnlitTorchConfig.itemIdTinderbox, fuel.field_77994_a, 0));
			} else {
				inventoryCrafting.func_70299_a(fuelSlot, null);
			}
		}
	}

	@Override
	public void onSmelting(EntityPlayer player, ItemStack item) {
	}

}
