/*
 * Drives the mod's torch at block id 50 through placement, burning out, lighting and putting out.
 * Each step checks the metadata, light value, tile entity age and the number of packets the server
 * queued. A floor torch here goes from metadata 5 when lit to 10 when put out. The second test
 * pairs a server world with a client world: Host.deliver hands the packets from server actions and
 * logins to a client player, and the client's blocks and UnlitTorchConfig values must follow. The
 * config fields are static and are set here, so their values carry into later tests.
 */
package melrira.unlittorch;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import org.junit.BeforeClass;
import org.junit.Test;

import melrira.unlittorch.entity.TileEntityTorch;

/** A torch burning out, lit and put out, and the packets that tell the client. */
public class TorchBurnTest {
    static Block b;

    @BeforeClass public static void load() throws Exception {
        Host.load(Side.SERVER);
        b = Block.field_71973_m[50];
    }

    /**
     * Calls the torch block at (0,1,0) from side 1 as a fresh player holding one item of the given
     * id and damage, and returns the block's result.
     */
    static boolean click(World w, int id, int dmg) {
        return b.func_71903_a(w, 0, 1, 0, Host.player(w, new ItemStack(id, 1, dmg)), 1, 0.5F, 0.5F, 0.5F);
    }

    static TileEntityTorch te(World w) { return (TileEntityTorch) w.func_72796_p(0, 1, 0); }

    @Test public void torchBurning() {
        World w = Host.world(false);
        w.func_72832_d(0, 0, 0, 86, 0, 3);
        PacketDispatcher.sent.clear();
        EntityPlayer p = Host.player(w, new ItemStack(50, 1, 3));
        // Placing the damage-3 item on top of (0,0,0) gives a floor torch at metadata 5 whose tile
        // entity keeps age 3 and whose light value is 14.
        assertTrue(Item.field_77698_e[50].func_77648_a(p.func_71045_bC(), p, w, 0, 0, 0, 1, 0.5F, 1F, 0.5F));
        assertEquals(5, w.func_72805_g(0, 1, 0));
        assertEquals(3, te(w).getAge());
        assertEquals(14, b.getLightValue(w, 0, 1, 0));
        // With lifespan 5 and age 3, the first tick stays lit and the second burns the torch out
        // to metadata 10 with light 0. A third tick leaves the stored age at 0. Only one packet is
        // queued for all of this.
        UnlitTorchConfig.lifespanTorchMaxServer = 5;
        te(w).func_70316_g();
        assertEquals(5, w.func_72805_g(0, 1, 0));
        te(w).func_70316_g();
        assertEquals(10, w.func_72805_g(0, 1, 0));
        assertEquals(0, b.getLightValue(w, 0, 1, 0));
        te(w).func_70316_g();
        assertEquals(0, te(w).getAge());
        assertEquals(1, PacketDispatcher.sent.size());
        // Only an igniter lights it: not a stick, not an unlit torch.
        assertFalse(click(w, 280, 0));
        assertFalse(click(w, 50, 0));
        // Item 259 relights the torch at metadata 5 with age 1 and queues a second packet;
        // clicking the lit torch again returns false.
        assertTrue(click(w, 259, 0));
        assertEquals(5, w.func_72805_g(0, 1, 0));
        assertEquals(1, te(w).getAge());
        assertFalse(click(w, 259, 0));
        assertEquals(2, PacketDispatcher.sent.size());
        // Only an arrow puts it out.
        b.func_71869_a(w, 0, 1, 0, new EntityItem(w));
        assertEquals(5, w.func_72805_g(0, 1, 0));
        b.func_71869_a(w, 0, 1, 0, new EntityArrow(w));
        assertEquals(10, w.func_72805_g(0, 1, 0));
        assertEquals(3, PacketDispatcher.sent.size());
        // An unlit torch item places an unlit torch, here on the pumpkin's north side.
        p.field_71071_by.field_70462_a[0] = new ItemStack(50, 1, 0);
        // Side 2 of (0,0,0) is the block at (0,0,-1), and the torch placed there gets metadata 9.
        Item.field_77698_e[50].func_77648_a(p.func_71045_bC(), p, w, 0, 0, 0, 2, 0.5F, 0.5F, 0F);
        assertEquals(9, w.func_72805_g(0, 0, -1));
        // Broken as the game breaks it: one torch with its age, none for a creative player.
        click(w, 259, 0);
        te(w).setAge(21);
        assertTrue(b.removeBlockByPlayer(w, p, 0, 1, 0));
        b.func_71897_c(w, 0, 1, 0, 5, 0);
        // The creative player breaks the torch at (0,0,-1) without a drop, so one item entity is
        // left.
        p.field_71075_bZ.field_75098_d = true;
        assertTrue(b.removeBlockByPlayer(w, p, 0, 0, -1));
        b.func_71897_c(w, 0, 0, -1, 9, 0);
        assertEquals(1, w.field_72996_f.size());
        assertEquals("1x50@21", String.valueOf(((EntityItem) w.field_72996_f.get(0)).func_92059_d()));
    }

    @Test public void packets() {
        World sw = Host.world(false), cw = Host.world(true);
        EntityPlayer cp = Host.player(cw, null);
        // Both worlds start with the same lit torch, so each packet's effect shows in the client
        // world alone.
        sw.func_72832_d(0, 1, 0, 50, 5, 3);
        cw.func_72832_d(0, 1, 0, 50, 5, 3);
        PacketDispatcher.sent.clear();
        // Type 0: kill, then ignite.
        b.func_71869_a(sw, 0, 1, 0, new EntityArrow(sw));
        // After each delivery the client block matches the server, and after ignition the client's
        // tile entity also has age 1.
        Host.deliver(cp);
        assertEquals(10, cw.func_72805_g(0, 1, 0));
        click(sw, 259, 0);
        Host.deliver(cp);
        assertEquals(5, cw.func_72805_g(0, 1, 0));
        assertEquals(1, te(cw).getAge());
        // Types 1 and 2 at login bring the server's values.
        UnlitTorchConfig.lifespanTorchMaxServer = 77;
        UnlitTorchConfig.recipeOverrideServer = true;
        UnlitTorchConfig.ignConfigClient = new ArrayList<Integer>(Arrays.asList(259, 318));
        GameRegistry.onPlayerLogin(Host.player(sw, null));
        UnlitTorchConfig.lifespanTorchMaxServer = 1;
        UnlitTorchConfig.recipeOverrideServer = false;
        UnlitTorchConfig.igniters = new ArrayList<Integer>();
        Host.deliver(cp);
        assertEquals(77, UnlitTorchConfig.lifespanTorchMaxServer);
        assertTrue(UnlitTorchConfig.recipeOverrideServer);
        assertEquals(Arrays.asList(259, 318), UnlitTorchConfig.igniters);
        // No igniters on the server: packet 2 syncs the client's list to empty.
        UnlitTorchConfig.ignConfigClient = new ArrayList<Integer>();
        GameRegistry.onPlayerLogin(Host.player(sw, null));
        assertEquals(2, PacketDispatcher.sent.size());
        Host.deliver(cp);
        assertEquals(Arrays.asList(), UnlitTorchConfig.igniters);
        // An unknown type, or a payload too short for its type, is logged.
        final List<String> log = new ArrayList<String>();
        Logger.getLogger("UnlitTorch").addHandler(new Handler() {
            public void publish(LogRecord r) { log.add(r.getMessage()); }
            public void flush() { }
            public void close() { }
        });
        // Each payload is four bytes ending in the type number. Type 9 is unknown, and type 1 has
        // nothing after its type, so each gets its own log message in that order.
        for (int type : new int[] { 9, 1 }) {
            Packet250CustomPayload pkt = new Packet250CustomPayload();
            pkt.field_73630_a = "UnlitTorch";
            pkt.field_73629_c = new byte[] { 0, 0, 0, (byte) type };
            PacketDispatcher.sendPacketToPlayer(pkt, cp);
        }
        Host.deliver(cp);
        assertEquals(Arrays.asList("Packet type unrecognized", "Failed to handle packet (1)"), log);
    }
}
