// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.item.crafting.CraftingManager;

/**
 * FML's part of loading and no more: makes the @Mod class and sets its @Mod.Instance, makes the
 * @SidedProxy for the side asked and the @NetworkMod packet handler for its channels, then runs
 * preInit, init and postInit with their events.
 * Start: Loader client|server [mod class] [config folder]
 */
public class Loader {
    /** The packet handler of each channel, as FML's network registry keeps them. */
    public static final Map<String, IPacketHandler> packetHandlers = new HashMap<String, IPacketHandler>();
    private static final List<String> registrations = new ArrayList<String>();

    public static void main(String[] args) throws Exception {
        Side side = Side.valueOf(args.length > 0 ? args[0].toUpperCase() : "CLIENT");
        String modClass = args.length > 1 ? args[1] : "melrira.unlittorch.UnlitTorch";
        File configDir = new File(args.length > 2 ? args[2] : "config");
        load(modClass, side, configDir);
        System.out.println("Loaded " + modClass + " on the " + side + " side; it registered:");
        for (String line : registrations) { System.out.println("  " + line); }
        System.out.println("  " + CraftingManager.func_77594_a().func_77592_b().size() + " recipes in the game's list");
    }

    public static Object load(String modClass, Side side, File configDir) throws Exception {
        FMLCommonHandler.instance().effectiveSide = side;
        Class<?> c = Class.forName(modClass);
        Mod mod = c.getAnnotation(Mod.class);
        Object instance = c.newInstance();
        for (Field f : c.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) { continue; }
            Mod.Instance mi = f.getAnnotation(Mod.Instance.class);
            SidedProxy sp = f.getAnnotation(SidedProxy.class);
            f.setAccessible(true);
            if (mi != null && mi.value().equals(mod.modid())) { f.set(null, instance); }
            if (sp != null) { f.set(null, Class.forName(side.isClient() ? sp.clientSide() : sp.serverSide()).newInstance()); }
        }
        NetworkMod net = c.getAnnotation(NetworkMod.class);
        if (net != null) {
            IPacketHandler handler = net.packetHandler().newInstance();
            for (String channel : net.channels()) { packetHandlers.put(channel, handler); }
        }
        configDir.mkdirs();
        Object[] events = { new FMLPreInitializationEvent(new File(configDir, mod.modid() + ".cfg")),
                new FMLInitializationEvent(), new FMLPostInitializationEvent() };
        for (Object event : events) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
                    m.invoke(instance, event);
                }
            }
        }
        return instance;
    }

    /** Each registry of the stand-in notes here what a mod registered with it. */
    public static void registered(String what) {
        registrations.add(what);
    }
}
