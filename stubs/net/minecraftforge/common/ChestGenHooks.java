// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.Loader;

import net.minecraft.util.WeightedRandomChestContent;

public class ChestGenHooks {
    public static final String DUNGEON_CHEST = "dungeonChest";
    /**
     * Starts empty, where Forge's hooks come prefilled with the game's own loot for each chest
     * category.
     */
    private static final Map<String, List<WeightedRandomChestContent>> chests = new HashMap<String, List<WeightedRandomChestContent>>();

    public static void addItem(String category, WeightedRandomChestContent item) {
        if (!chests.containsKey(category)) { chests.put(category, new ArrayList<WeightedRandomChestContent>()); }
        chests.get(category).add(item);
        Loader.registered("chest loot " + category + " " + item.field_76297_b);
    }

    public static WeightedRandomChestContent[] getItems(String category, Random rand) {
        List<WeightedRandomChestContent> items = chests.get(category);
        return items == null ? new WeightedRandomChestContent[0] : items.toArray(new WeightedRandomChestContent[items.size()]);
    }
}
