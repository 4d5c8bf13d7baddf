package melrira.unlittorch;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

/**
 * Loads the mod through the stand-in loader as the game does (once per test class: each runs in a
 * JVM of its own) and plays the client for the packets the server side sends.
 */
public class Host {

    /** Loads the mod on this side, with these lines as its config file when any are given. */
    public static File load(Side side, String... configLines) throws Exception {
        File dir = Files.createTempDirectory("unlittorch").toFile();
        if (configLines.length > 0) {
            Files.write(new File(dir, "UnlitTorch.cfg").toPath(), Arrays.asList(configLines));
        }
        Loader.load("melrira.unlittorch.UnlitTorch", side, dir);
        FMLCommonHandler.instance().effectiveSide = Side.SERVER;
        return new File(dir, "UnlitTorch.cfg");
    }

    public static World world(boolean client) {
        World world = new World();
        world.field_72995_K = client;
        return world;
    }

    /** A player in this world holding this stack (or nothing) in slot 0. */
    public static EntityPlayer player(World world, ItemStack held) {
        EntityPlayer player = new EntityPlayer(world, "Steve");
        player.field_71071_by.field_70462_a[0] = held;
        return player;
    }

    /** Hands every packet sent so far to the channel's handler, on the client side, for this player. */
    public static void deliver(EntityPlayer client) {
        FMLCommonHandler.instance().effectiveSide = Side.CLIENT;
        for (PacketDispatcher.Sent sent : PacketDispatcher.sent) {
            Loader.packetHandlers.get("UnlitTorch").onPacketData(null, (Packet250CustomPayload) sent.packet, client);
        }
        PacketDispatcher.sent.clear();
        FMLCommonHandler.instance().effectiveSide = Side.SERVER;
    }
}
