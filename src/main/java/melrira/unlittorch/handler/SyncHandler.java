/*
 * Carries torch state from the server to clients over one custom payload channel: the static send
 * methods write an int type and then int fields into a packet, and onPacketData, on the client
 * only, reads the type and applies the fields to the world, the config or the player's inventory.
 * Age packets go to every player within 256 blocks of the torch in its dimension, and inventory
 * packets go to one player. On login the player gets the max age and override flag, then the
 * igniter list. The constructor publishes itself through a static field.
 */
package melrira.unlittorch.handler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import melrira.unlittorch.UnlitTorch;
import melrira.unlittorch.block.BlockTorch;
import melrira.unlittorch.entity.TileEntityTorch;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.EnumSkyBlock;

/**
 * Moves torch state between server and clients on the "UnlitTorch" channel. Every payload starts
 * with an int type: 0 carries age, x, y, z; 1 carries max age and an override flag as 0 or 1; 2
 * carries a count followed by that many igniter ids; 3 carries what the server just did to the
 * player's inventory, as a change type (1: a glass bottle) and a slot (-1: added anywhere).
 */
public class SyncHandler implements IPacketHandler, IPlayerTracker {

    /**
     * Set by the constructor and null until one is built; checkTorches treats null as a
     * loading error.
     */
    private static SyncHandler instance;

    public SyncHandler() {
        // A later construction replaces the stored handler, so instance() returns the most
        // recently built one.
        instance = this;
    }

    public static SyncHandler instance() {
        return instance;
    }

    @Override
    public void onPacketData(INetworkManager net, Packet250CustomPayload pkt, Player player) {

        if (pkt.field_73630_a.equals("UnlitTorch")) {

            // all UnlitTorch packets are sent from the server to clients
            if (!FMLCommonHandler.instance().getEffectiveSide().isClient()) { return; }

            DataInputStream is = new DataInputStream(new ByteArrayInputStream(pkt.field_73629_c));

            // Starts at -1 so that a failure on the very first readInt logs "Failed to handle
            // packet (-1)".
            int type = -1;

            // The catch below also covers a player that is not an EntityPlayer and any payload
            // shorter than its type expects, so one bad packet never throws out of the handler.
            try {

                EntityPlayer p = (EntityPlayer) player;

                type = is.readInt();

                switch (type) {

                    case 0:

                        int age = is.readInt();
                        int x = is.readInt();
                        int y = is.readInt();
                        int z = is.readInt();

                        handlePacket(p, x, y, z, age);

                        break;

                    case 1:

                        LogHandler.fine("Handling packet (1)");

                        // Fields are applied as they are read, so if the flag read fails, the new
                        // max age is kept and the old override flag stays.
                        UnlitTorch.config().lifespanTorchMaxServer = is.readInt();
                        UnlitTorch.config().recipeOverrideServer = is.readInt() == 1;

                        LogHandler.fine("Done with packet (1)");

                        break;

                    case 2:

                        LogHandler.fine("Handling packet (2)");

                        ArrayList<Integer> igniters = new ArrayList<Integer>();

                        // A negative count skips the loop and syncs an empty list; a count larger
                        // than the payload ends in an EOF exception, and syncIgniters is then
                        // never called.
                        int s = is.readInt();
                        for (int i = 0; i < s; i++) {
                            igniters.add(is.readInt());
                        }

                        UnlitTorch.config().syncIgniters(igniters);

                        LogHandler.fine("Done with packet (2)");

                        break;

                    case 3:

                        int change = is.readInt();
                        int slot = is.readInt();
                        // Any change type other than 1 is read and then ignored.
                        if (change == 1) {
                            ItemStack bottle = new ItemStack(Item.field_77729_bt, 1, 0);
                            // Slot -1 lets the inventory place the bottle wherever it fits; any
                            // other value sets that exact slot to the bottle.
                            if (slot == -1) {
                                p.field_71071_by.func_70441_a(bottle);
                            } else {
                                p.field_71071_by.func_70299_a(slot, bottle);
                            }
                        }

                        break;

                    default:
                        LogHandler.warning("Packet type unrecognized");
                }

            } catch (Exception e) {
                LogHandler.warning("Failed to handle packet (" + type + ")");
            }

        }

    }

    private void handlePacket(EntityPlayer p, int x, int y, int z, int age) {

        // Positions whose block id is not 50 are left untouched, even for a kill packet.
        if (p.field_70170_p.func_72798_a(x, y, z) != 50) { return; }

        // Age 0 is the only signal for a dead torch, so sendIgnitePacket with age 0 also acts as a
        // kill.
        if (age == 0) { // Kill packet

            TileEntityTorch te = BlockTorch.getTorchTileEntity(p.field_70170_p, x, y, z);
            if (te != null) { te.func_70313_j(); }
            int md = BlockTorch.getTorchMetadata(p.field_70170_p, x, y, z);
            // Metadata 1 to 5 and 6 to 10 are the two forms of the same placement; for example, 1
            // becomes 6 here, and the ignite branch turns 6 back into 1.
            if (md < 6) { md += 5; }
            p.field_70170_p.func_72921_c(x, y, z, md, 3);

        } else {

            int md = BlockTorch.getTorchMetadata(p.field_70170_p, x, y, z);
            if (md > 5) { md -= 5; }
            p.field_70170_p.func_72921_c(x, y, z, md, 3);

            TileEntityTorch te = BlockTorch.getTorchTileEntity(p.field_70170_p, x, y, z);
            // The age is set after the metadata write, on whatever tile entity the position holds
            // at that point.
            if (te != null) { te.setAge(age); }
        }

        // Passes the block light type and the position so that lighting there follows the changed
        // metadata.
        p.field_70170_p.func_72936_c(EnumSkyBlock.Block, x, y, z);
    }

    public static void sendIgnitePacket(int age, int x, int y, int z, int dim) { sendAgePacket(age, x, y, z, dim); }

    public static void sendKillPacket(int x, int y, int z, int dim) { sendAgePacket(0, x, y, z, dim); }

    private static void sendAgePacket(int age, int x, int y, int z, int dim) {

        // if age is 0, the torch is dead

        // 5 ints in bytes
        ByteArrayOutputStream bos = new ByteArrayOutputStream(5 * 4);
        // The capacity is only a starting size; the buffer grows if more is written.
        DataOutputStream dos = new DataOutputStream(bos);
        Packet250CustomPayload pkt = new Packet250CustomPayload();

        try {
            dos.writeInt(0);
            dos.writeInt(age);
            dos.writeInt(x);
            dos.writeInt(y);
            dos.writeInt(z);
        } catch (Exception e) {
            LogHandler.warning("Failed to create packet (0)");
        }

        pkt.field_73630_a = "UnlitTorch";
        pkt.field_73629_c = bos.toByteArray();
        // The length is taken from the buffer, so it matches the bytes written even if a write
        // failed part way.
        pkt.field_73628_b = bos.size();
        pkt.field_73287_r = true;

        // Goes to all players within 256 blocks of the torch in dimension dim, not only to the
        // player who acted.
        PacketDispatcher.sendPacketToAllAround(x, y, z, 256D, dim, pkt);

    }

    /**
     * The byte arguments widen to int with their sign kept, so a slot of -1 arrives as -1 and the
     * client reads it as "anywhere".
     */
    public static void sendInvUpdatePacket(EntityPlayer p, byte change, byte slot) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream(3 * 4);
        DataOutputStream dos = new DataOutputStream(bos);
        Packet250CustomPayload pkt = new Packet250CustomPayload();

        try {
            dos.writeInt(3);
            dos.writeInt(change);
            dos.writeInt(slot);
        } catch (Exception e) {
            LogHandler.warning("Failed to create packet (3)");
        }

        pkt.field_73630_a = "UnlitTorch";
        pkt.field_73629_c = bos.toByteArray();
        pkt.field_73628_b = bos.size();
        pkt.field_73287_r = true;

        PacketDispatcher.sendPacketToPlayer(pkt, (Player) p);

    }

    /**
     * Sends two packets, always in the same order: type 1 with the max age and flag, then type 2
     * with the igniters. The list must hold only Integer values, or the cast in the loop fails and
     * is logged as a type 2 failure.
     */
    private void sendSyncPacket(Player p, int max, boolean override, ArrayList i) {

        // MAX_AGE / OVERRIDE
        ByteArrayOutputStream bos1 = new ByteArrayOutputStream(3 * 4);
        DataOutputStream dos1 = new DataOutputStream(bos1);
        Packet250CustomPayload pkt1 = new Packet250CustomPayload();

        int overrideInt = override ? 1 : 0;

        try {
            dos1.writeInt(1);
            dos1.writeInt(max);
            dos1.writeInt(overrideInt);
        } catch (Exception e) {
            LogHandler.warning("Failed to create packet (1)");
        }

        pkt1.field_73630_a = "UnlitTorch";
        pkt1.field_73629_c = bos1.toByteArray();
        pkt1.field_73628_b = bos1.size();
        pkt1.field_73287_r = true;

        LogHandler.fine("Sending packet (1) to player " + ((EntityPlayer) p).func_70023_ak());
        PacketDispatcher.sendPacketToPlayer(pkt1, p);

        // IGNITERS
        int s = i.size();
        // Holds the type and count (8 bytes) plus 4 per igniter; for example, 3 igniters give 20
        // bytes.
        ByteArrayOutputStream bos2 = new ByteArrayOutputStream(8 + s * 4);
        DataOutputStream dos2 = new DataOutputStream(bos2);
        Packet250CustomPayload pkt2 = new Packet250CustomPayload();

        try {
            dos2.writeInt(2);
            dos2.writeInt(s);
            Iterator it = i.iterator();
            while (it.hasNext()) {
                int n = (Integer) it.next();
                dos2.writeInt(n);
            }
        } catch (Exception e) {
            LogHandler.warning("Failed to create packet (2)");
        }

        pkt2.field_73630_a = "UnlitTorch";
        pkt2.field_73629_c = bos2.toByteArray();
        pkt2.field_73628_b = bos2.size();
        pkt2.field_73287_r = true;

        LogHandler.fine("Sending packet (2) to player " + ((EntityPlayer) p).func_70023_ak());
        PacketDispatcher.sendPacketToPlayer(pkt2, p);

    }

    @Override
    public void onPlayerLogin(EntityPlayer p) {

        // The igniter list sent here is the config's ignConfigClient, not a server-side list.
        sendSyncPacket((Player) p, UnlitTorch.config().lifespanTorchMaxServer, UnlitTorch.config().recipeOverrideServer,
                UnlitTorch.config().ignConfigClient);

    }

    @Override
    public void onPlayerLogout(EntityPlayer p) { }

    @Override
    public void onPlayerChangedDimension(EntityPlayer p) { }

    @Override
    public void onPlayerRespawn(EntityPlayer p) { }

}
