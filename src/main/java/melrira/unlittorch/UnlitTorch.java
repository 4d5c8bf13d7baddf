/*
 * Mod entry point that hands the loader's three phases to a sided proxy. preInit points
 * UnlitTorchConfig at the suggested file and then loads it. init runs the proxy's registrations in
 * a fixed order. postInit finishes the config and then registers recipes and checks torches.
 */
package melrira.unlittorch;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;

import melrira.unlittorch.handler.SyncHandler;
import melrira.unlittorch.proxy.ProxyCommon;

@Mod(modid="UnlitTorch",name="Unlit Torch",version="1.28.28",dependencies="required-after:Forge@[9.10.0.789,);before:Bushwhacker")
@NetworkMod(clientSideRequired=true,serverSideRequired=true,channels={"UnlitTorch"},packetHandler=SyncHandler.class)
public class UnlitTorch
{	
	@Mod.Instance(value="UnlitTorch")
	public static UnlitTorch instance;
	
	// The loader fills this with whichever proxy class is named for the running side, so every
	// phase reaches side-specific code through this one field.
	@SidedProxy(clientSide="melrira.unlittorch.proxy.ProxyClient",serverSide="melrira.unlittorch.proxy.ProxyCommon")
	public static ProxyCommon proxy;
	
	private static final UnlitTorchConfig config = new UnlitTorchConfig();
	
	public static UnlitTorchConfig config()
	{
		return config;
	}
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// This has to come before proxy.loadConfig, so that the load reads the file the loader
		// suggests.
		UnlitTorchConfig.setConfig(event.getSuggestedConfigurationFile());
		proxy.loadConfig();
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		proxy.registerTorches();
		proxy.registerBlocks();
		proxy.registerItems();
		proxy.registerRenderers();
		proxy.registerChestLoot();
		proxy.registerTileEntities();
		proxy.registerTrackers();
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		// Config post-processing runs before registerRecipes and checkTorches within this phase.
		UnlitTorchConfig.postInit();
		proxy.registerRecipes();
		proxy.checkTorches();
	}
	
}
