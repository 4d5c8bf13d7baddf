package melrira.unlittorch;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.item.Item;

import melrira.unlittorch.handler.LogHandler;

/**
 * The mod's settings, read from the config file by ProxyCommon.loadConfig. Values named *Server
 * are the server's; packet 1 hands the torch lifespan and the recipe override to each client.
 */
public class UnlitTorchConfig
{
	public static File configFile;
	
	public static int blockIdLanternHook = 2600;
	public static int blockIdLanternLit = 2601;
	public static int blockIdLanternUnlit = 2602;
	public static int itemIdLanternFuel = 5600;
	public static int itemIdTinderbox = 5601;
	public static int itemIdTinderboxFS = 5602;
	
	public static int lifespanTorchMaxServer = 1200;
	public static int lifespanLanternMaxServer = 2400;
	public static int fuelFatServer = 100;
	public static int fuelOilServer = 600;
	public static boolean recipeOverrideServer = false;
	public static boolean recipeDisableHandleServer = false;
	public static boolean recipeDisableEmptyServer = false;
	
	public static boolean villager = true;
	public static boolean zombie = true;
	
	public static String[] igniterConfig = {};
	public static String[] tinderConfig = {};
	
	/** The igniters configured here, sent to each client by packet 2. */
	public static ArrayList<Integer> ignConfigClient = new ArrayList<Integer>();
	/** The igniters in use: this side's own, or the server's once packet 2 arrives. */
	public static ArrayList<Integer> igniters = new ArrayList<Integer>();
	public static ArrayList<Integer> tinder = new ArrayList<Integer>();
	
	public static void setConfig(File file)
	{
		configFile = file;
	}
	
	/**
	 * Items of other mods exist by now, so every entry that names no item is dropped here.
	 */
	public static void postInit()
	{
		ignConfigClient = toItemIds(igniterConfig);
		igniters = ignConfigClient;
		tinder = toItemIds(tinderConfig);
	}
	
	public static void syncIgniters(ArrayList<Integer> list)
	{
		igniters = list;
	}
	
	private static ArrayList<Integer> toItemIds(String[] entries)
	{
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for(String entry : entries)
		{
			try
			{
				int id = Integer.parseInt(entry.trim());
				if(id > 0 && id < Item.field_77698_e.length && Item.field_77698_e[id] != null)
				{
					ids.add(id);
					continue;
				}
			}
			catch(NumberFormatException e) { }
			LogHandler.warning("No item for config entry " + entry);
		}
		return ids;
	}
}
