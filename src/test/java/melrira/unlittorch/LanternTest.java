/*
 * Exercises the lantern hook, the lit and unlit lantern blocks and the lantern item in a
 * server-side world from Host, checking block ids and metadata, the lantern tile entity's age and
 * handle, the dropped item entities and the queued packets. The helpers set blocks, assert
 * id:metadata pairs, read the tile entity, and collect then clear the live dropped items, so each
 * check on drops sees only what the last steps produced. Several steps reseed the world's Random
 * to force one outcome of a random choice, so those seeds and the calls right after them must keep
 * their order. The shared ids are read once from UnlitTorchConfig after the server load.
 */
package melrira.unlittorch;

import static org.junit.Assert.*;
import static melrira.unlittorch.UnlitTorchConfig.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import melrira.unlittorch.entity.TileEntityLantern;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import org.junit.BeforeClass;
import org.junit.Test;

/** Hook, lantern blocks and item, their burning and drops, and the inventory packet (type 3). */
public class LanternTest {
    /**
     * These are filled by load from UnlitTorchConfig after Host.load, so they hold the server-side
     * values; before load runs they are all zero.
     */
    static int HOOK, LIT, UNLIT, MAX, FUEL;
    /**
     * A fresh server world for each test method, because JUnit builds one instance per test; the
     * static helpers b and st do not use it.
     */
    World w = Host.world(false);

    @BeforeClass public static void load() throws Exception {
        Host.load(Side.SERVER);
        HOOK = blockIdLanternHook; LIT = blockIdLanternLit; UNLIT = blockIdLanternUnlit; MAX = lifespanLanternMaxServer;
        FUEL = itemIdLanternFuel;
    }

    static Block b(int id) { return Block.field_71973_m[id]; }
    static ItemStack st(int id, int size, int dmg) { return new ItemStack(id, size, dmg); }
    /**
     * The stack's damage value carries the lantern's age and its new NBT compound carries the
     * handle flag, the two values the checks read back through func_77960_j and handle.
     */
    static ItemStack lantern(int id, int age, boolean handle) {
        ItemStack s = st(id, 1, age);
        s.func_77982_d(new NBTTagCompound());
        s.field_77990_d.func_74757_a("handle", handle);
        return s;
    }
    static boolean handle(ItemStack s) { return s.field_77990_d.func_74767_n("handle"); }
    /**
     * Compares id@damage strings so that a failure shows both values at once.
     */
    static void is(int id, int dmg, ItemStack s) { assertEquals(id + "@" + dmg, s.field_77993_c + "@" + s.func_77960_j()); }
    void set(int x, int y, int z, int id, int md) { w.func_72832_d(x, y, z, id, md, 3); }
    void at(int x, int y, int z, int id, int md) { assertEquals(id + ":" + md, w.func_72798_a(x, y, z) + ":" + w.func_72805_g(x, y, z)); }
    TileEntityLantern te(int x, int y, int z) { return (TileEntityLantern) w.func_72796_p(x, y, z); }
    /**
     * Returns the stacks of item entities not marked dead, in spawn order, then empties the
     * world's entity list so the next call sees only newer drops. Every entity is cast to
     * EntityItem, so any other entity in the list makes this throw.
     */
    List<ItemStack> drops() {
        List<ItemStack> l = new ArrayList<ItemStack>();
        for (Object e : w.field_72996_f) { if (!((EntityItem) e).field_70128_L) { l.add(((EntityItem) e).func_92059_d()); } }
        w.field_72996_f.clear();
        return l;
    }
    /**
     * Calls the block at (0,1,0) from side 1 as player p. The result is true only when that call
     * returns true and the block there afterwards has the given id; passing 0 therefore checks
     * that the block was removed.
     */
    boolean use(int id, EntityPlayer p) { return b(w.func_72798_a(0, 1, 0)).func_71903_a(w, 0, 1, 0, p, 1, 0, 0, 0) && w.func_72798_a(0, 1, 0) == id; }

    @Test public void hookPlacementSupportAndLanternItemOnHook() {
        EntityPlayer p = Host.player(w, null);
        Item hook = Item.field_77698_e[HOOK];
        // Nine hooks, so each of the four placement attempts has an item to take.
        ItemStack s = st(HOOK, 9, 0);
        set(0, 5, 0, 86, 0);
        set(-1, 4, 0, 86, 0);
        assertTrue(hook.func_77648_a(s, p, w, 0, 5, 0, 5, 0, 0, 0)); // on the east face: hangs from i-1
        at(1, 5, 0, HOOK, 0);
        assertTrue(hook.func_77648_a(s, p, w, 0, 5, 0, 0, 0, 0, 0)); // under it, placer's yaw 0
        at(0, 4, 0, HOOK, 7);
        assertTrue(hook.func_77648_a(s, p, w, -1, 4, 0, 1, 0, 0, 0)); // on top of a block: the side support
        at(-1, 5, 0, HOOK, 1);
        assertFalse(hook.func_77648_a(s, p, w, 0, 5, 0, 1, 0, 0, 0)); // nothing to hang from
        at(0, 6, 0, 0, 0);

        // An unlit lantern item with a handle and age 700, placed near the hook and passed to the
        // hook block together with the world's reseeded Random.
        EntityItem e = new EntityItem(w, 1.5, 5.5, 0.5, lantern(UNLIT, 700, true));
        e.field_70293_c = 20;
        w.field_73012_v = new Random(4097); // breaks off its handle
        b(HOOK).func_71869_a(w, -1, 5, 0, e);
        assertTrue(e.field_70128_L);
        // When the handle breaks there are two drops, the handleless lantern first and then a FUEL
        // item at damage 3, and the hook stays in place with metadata 1.
        List<ItemStack> d = drops();
        is(UNLIT, 700, d.get(0));
        assertFalse(handle(d.get(0)));
        is(FUEL, 3, d.get(1));
        at(-1, 5, 0, HOOK, 1);
        e = new EntityItem(w, 1.5, 5.5, 0.5, lantern(UNLIT, 700, false));
        e.field_70293_c = 20;
        w.field_73012_v = new Random(4096);
        b(HOOK).func_71869_a(w, 1, 5, 0, e); // no handle: nothing
        assertFalse(e.field_70128_L);
        // The same entity is given a lantern with a handle. Reseeding with 4096 repeats the
        // earlier random outcome, and this time the lantern replaces the hook at (1,5,0) with an
        // unlit block at metadata 0 that keeps age 700 and its handle.
        e.func_92058_a(lantern(UNLIT, 700, true));
        w.field_73012_v = new Random(4096); // hangs there
        b(HOOK).func_71869_a(w, 1, 5, 0, e);
        assertTrue(e.field_70128_L);
        at(1, 5, 0, UNLIT, 0);
        assertEquals(700, te(1, 5, 0).getAge());
        assertTrue(te(1, 5, 0).hasHandle());

        set(0, 5, 0, 0, 0); // support gone
        // With (0,5,0) cleared, the hook at (-1,5,0) gets a neighbour call naming id 86. It has
        // nothing left to hang from, so it is removed and drops one hook item at damage 0.
        b(HOOK).func_71863_a(w, -1, 5, 0, 86);
        at(-1, 5, 0, 0, 0);
        is(HOOK, 0, drops().get(0));
    }

    @Test public void lanternPlacedOnHookAndGroundByYaw() {
        EntityPlayer p = Host.player(w, null);
        Item it = Item.field_77698_e[UNLIT];
        set(0, 5, 0, 86, 0);
        set(1, 5, 0, HOOK, 0);
        ItemStack s = lantern(UNLIT, 300, false);
        assertFalse(it.func_77648_a(s, p, w, 1, 5, 0, 1, 0, 0, 0)); // no handle, no hanging
        at(1, 5, 0, HOOK, 0);
        s = lantern(UNLIT, 300, true);
        assertTrue(it.func_77648_a(s, p, w, 1, 5, 0, 1, 0, 0, 0));
        at(1, 5, 0, UNLIT, 0);
        assertEquals(300, te(1, 5, 0).getAge());
        assertTrue(te(1, 5, 0).hasHandle());
        // A successful placement takes the only item, so the stack size drops to 0.
        assertEquals(0, s.field_77994_a);
        // Placing on side 1, the top of (0,5,0), with yaw -90 gives an unlit lantern above it at
        // metadata 9.
        p.field_70177_z = -90;
        assertTrue(it.func_77648_a(lantern(UNLIT, 0, false), p, w, 0, 5, 0, 1, 0, 0, 0));
        at(0, 6, 0, UNLIT, 9);
        assertFalse(it.func_77648_a(lantern(UNLIT, 0, false), p, w, 0, 5, 0, 2, 0, 0, 0)); // nothing below
        // Side 2 of (0,5,0) targets (0,5,-1), which stays air after the refused placement.
        at(0, 5, -1, 0, 0);
    }

    @Test public void lanternRefuelGivesBottleBackOnBothSides() {
        // Player p starts with one FUEL item at damage 3 in slot 0. Player c is in a client world,
        // which changes only when Host.deliver hands c the packets queued for it.
        EntityPlayer p = Host.player(w, st(FUEL, 1, 3)), c = Host.player(Host.world(true), null);
        ItemStack[] inv = p.field_71071_by.field_70462_a, cinv = c.field_71071_by.field_70462_a;
        set(0, 0, 0, 86, 0);
        set(0, 1, 0, UNLIT, 8);
        // A lantern aged 1000 with no handle: the first use fits a handle from the damage-3 FUEL
        // item instead of adding fuel.
        te(0, 1, 0).setAge(1000);
        te(0, 1, 0).setHandle(false);
        // Cleared so that index 0 below is a packet produced by these uses.
        PacketDispatcher.sent.clear();
        assertTrue(use(UNLIT, p)); // handle fitted
        assertTrue(te(0, 1, 0).hasHandle());
        assertNull(inv[0]);
        // FUEL at damage 0 takes fuelFatServer off the age and uses one of the two items.
        inv[0] = st(FUEL, 2, 0);
        assertTrue(use(UNLIT, p));
        assertEquals(1000 - fuelFatServer, te(0, 1, 0).getAge());
        assertEquals(1, inv[0].field_77994_a);
        // FUEL at damage 1 takes off four times as much, giving 1000 - 4*fuelFatServer, and the
        // used item comes back as a 374 item in the same slot.
        inv[0] = st(FUEL, 1, 1);
        assertTrue(use(UNLIT, p));
        assertEquals(1000 - 4 * fuelFatServer, te(0, 1, 0).getAge());
        is(374, 0, inv[0]);
        // The inventory change is sent to p, and delivering it to c puts the same 374 item in the
        // client's slot 0.
        assertSame(p, PacketDispatcher.sent.get(0).player);
        Host.deliver(c);
        is(374, 0, cinv[0]);
        // FUEL at damage 2 on a lit lantern takes off fuelOilServer. With two items in the stack,
        // one stays in slot 0 and the 374 item goes into slot 1.
        inv[0] = st(FUEL, 2, 2);
        set(0, 1, 0, LIT, 8);
        te(0, 1, 0).setAge(1000);
        assertTrue(use(LIT, p));
        assertEquals(1000 - fuelOilServer, te(0, 1, 0).getAge());
        assertEquals(1, inv[0].field_77994_a);
        is(374, 0, inv[1]);
        Host.deliver(c);
        // Only the sum of the stack sizes in client slots 0 and 1 is checked, so either way of
        // laying out the synced stacks passes.
        assertEquals(2, cinv[0].field_77994_a + (cinv[1] == null ? 0 : cinv[1].field_77994_a));
    }

    @Test public void lanternPickUpLightAndPutOut() {
        EntityPlayer p = Host.player(w, null);
        ItemStack[] inv = p.field_71071_by.field_70462_a;
        set(0, 0, 0, 86, 0);
        set(0, 1, 0, UNLIT, 9);
        // Age 50 stays unchanged through lighting, putting out and the pickup below.
        te(0, 1, 0).setAge(50);
        inv[2] = st(itemIdTinderbox, 1, 0);
        inv[3] = st(318, 5, 0);
        assertFalse(use(LIT, p)); // flint is no igniter beside a tinderbox
        // An igniter that is refused is not used up.
        assertEquals(5, inv[3].field_77994_a);
        // Item 259 lights the lantern and takes one point of damage for it.
        inv[3] = st(259, 1, 0);
        assertTrue(use(LIT, p));
        at(0, 1, 0, LIT, 9);
        assertEquals(50, te(0, 1, 0).getAge());
        assertEquals(1, inv[3].func_77960_j());
        assertTrue(use(UNLIT, p)); // put out
        at(0, 1, 0, UNLIT, 9);
        assertEquals(50, te(0, 1, 0).getAge());
        inv[3] = st(50, 1, 100); // a burning torch ages by a tenth of its lifespan
        assertTrue(use(LIT, p));
        // For a torch lifespan L, a burning torch at damage 100 ends at 100 + L/10 with integer
        // division. L is a static config value that other tests may also set.
        assertEquals(100 + lifespanTorchMaxServer / 10, inv[3].func_77960_j());
        assertTrue(use(UNLIT, p));
        // A tinderboxFS at damage 64 wears out when used to light the lantern, and slot 2 becomes
        // a plain tinderbox at damage 0.
        inv[2] = st(itemIdTinderboxFS, 1, 64);
        inv[3] = null;
        assertTrue(use(LIT, p));
        is(itemIdTinderbox, 0, inv[2]); // worn out
        // With func_70095_a(true) set, the same call removes the lantern from the world. The lit
        // item, age 50 with its handle, goes to slot 0.
        p.func_70095_a(true);
        assertTrue(use(0, p));
        is(LIT, 50, inv[0]);
        assertTrue(handle(inv[0]));
        inv[0] = null;
        set(0, 2, 0, 86, 0);
        set(0, 1, 0, HOOK, 4);
        set(0, 1, 0, UNLIT, 4);
        // A spent unlit lantern without a handle is set where the hook stood. Taking it puts the
        // hook block back at that spot, and the item keeps age MAX and has no handle.
        te(0, 1, 0).setAge(MAX);
        te(0, 1, 0).setHandle(false);
        assertTrue(use(HOOK, p)); // the hook stays
        is(UNLIT, MAX, inv[0]);
        assertFalse(handle(inv[0]));
        set(0, 1, 0, UNLIT, 8);
        te(0, 1, 0).setAge(MAX);
        inv[0] = null;
        p.func_70095_a(false);
        inv[2] = st(itemIdTinderboxFS, 1, 0);
        assertFalse(use(LIT, p)); // burnt out
        inv[2] = null;
        p.field_71075_bZ.field_75098_d = true;
        assertTrue(use(LIT, p));
    }

    @Test public void litLanternBurnsOut() {
        set(0, 0, 0, 86, 0);
        set(0, 1, 0, LIT, 9);
        TileEntityLantern t = te(0, 1, 0);
        // Starting two short of MAX, the first tick leaves the lantern lit. The second tick turns
        // the block unlit at the same metadata.
        t.setAge(MAX - 2);
        t.func_70316_g();
        at(0, 1, 0, LIT, 9);
        t.func_70316_g();
        at(0, 1, 0, UNLIT, 9);
        // The tile entity object survives the block swap, so t can still be ticked.
        assertSame(t, te(0, 1, 0));
        // A further tick on the unlit lantern keeps the age at MAX and keeps the handle.
        t.func_70316_g();
        assertEquals(MAX, t.getAge());
        assertTrue(t.hasHandle());
    }

    @Test public void lanternItemLitInHandAgedAndLosingHandle() {
        // The held lantern is spent, with a handle. Slot 1 holds a tinderbox and slot 2 holds item
        // 327.
        ItemStack l = lantern(UNLIT, MAX, true);
        EntityPlayer p = Host.player(w, l);
        ItemStack[] inv = p.field_71071_by.field_70462_a;
        Item it = Item.field_77698_e[UNLIT];
        inv[1] = st(itemIdTinderbox, 1, 0);
        inv[2] = st(327, 1, 0);
        it.func_77659_a(l, w, p); // spent
        assertEquals(UNLIT, l.field_77993_c);
        // Reset to age 0, the same item call lights the stack in place: its id becomes LIT, it
        // stays at age 0 with its handle, and slot 2 is still filled.
        l.func_77964_b(0);
        it.func_77659_a(l, w, p);
        is(LIT, 0, l);
        assertTrue(handle(l));
        assertNotNull(inv[2]);
        l = inv[0] = lantern(UNLIT, MAX - 10, true);
        // At ten short of MAX, the call with a null second argument leaves the item UNLIT at
        // exactly MAX.
        it.func_77644_a(l, null, p);
        is(UNLIT, MAX, l);
        l = inv[0] = lantern(UNLIT, 0, true);
        // With seed 1, one func_77660_a call adds MAX/24 of age and the lantern stays in slot 0.
        // With seed 0, a second call adds another MAX/24 and the handle breaks: slot 0 becomes
        // FUEL at damage 3, and the lantern is dropped at 2*MAX/24 without its handle.
        w.field_73012_v = new Random(1);
        it.func_77660_a(l, w, 1, 0, 0, 0, p);
        assertEquals(MAX / 24, l.func_77960_j());
        assertSame(l, inv[0]);
        w.field_73012_v = new Random(0);
        it.func_77660_a(l, w, 1, 0, 0, 0, p);
        is(FUEL, 3, inv[0]);
        ItemStack d = drops().get(0);
        is(UNLIT, 2 * MAX / 24, d);
        assertFalse(handle(d));
    }

    @Test public void brokenLanternDrops() {
        EntityPlayer p = Host.player(w, null);
        set(0, 5, 0, 86, 0);
        set(1, 5, 0, LIT, 0);
        te(1, 5, 0).setAge(500);
        assertTrue(b(LIT).removeBlockByPlayer(w, p, 1, 5, 0)); // as the game breaks it
        // These are the two further block calls made when the block is broken. Afterwards the hook
        // is back at (1,5,0), and exactly one drop carries age 500 and the handle.
        b(LIT).func_71898_d(w, 1, 5, 0, 0);
        b(LIT).func_71897_c(w, 1, 5, 0, 0, 0);
        at(1, 5, 0, HOOK, 0);
        List<ItemStack> d = drops();
        assertEquals(1, d.size());
        is(LIT, 500, d.get(0));
        assertTrue(handle(d.get(0)));
        set(1, 5, 0, UNLIT, 0);
        te(1, 5, 0).setAge(40);
        set(0, 6, 0, UNLIT, 8);
        // A creative player breaking the ground lantern at (0,6,0) gets no drop.
        p.field_71075_bZ.field_75098_d = true;
        assertTrue(b(UNLIT).removeBlockByPlayer(w, p, 0, 6, 0));
        assertTrue(drops().isEmpty());
        set(0, 5, 0, 0, 0);
        // Removing the support under the hanging lantern at (1,5,0) drops the lantern at age 40
        // first and then the hook item.
        b(UNLIT).func_71863_a(w, 1, 5, 0, 86);
        at(1, 5, 0, 0, 0);
        d = drops();
        is(UNLIT, 40, d.get(0));
        is(HOOK, 0, d.get(1));
    }
}
