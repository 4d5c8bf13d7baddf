/*
 * Checks that spawning a villager or a zombie into a shared server world adds the mod's AI task
 * only when the config flags are on, then calls that task's methods directly. The villager task is
 * tested against rain and world time as it swaps the held lantern between the LIT and UNLIT ids.
 * The zombie task is tested as it picks a visible lit torch, shoots arrows at it and stops once
 * the torch is out. The world is static: the villager test resets the rain and time it changes,
 * but the Random set by the zombie test is left in place.
 */
package melrira.unlittorch;

import static org.junit.Assert.*;

import java.util.Random;

import cpw.mods.fml.relauncher.Side;
import melrira.unlittorch.ai.*;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import org.junit.BeforeClass;
import org.junit.Test;

/** Villagers handle held lanterns by day and night, zombies shoot at lit torches they see. */
public class MobAITest {
    static World w = Host.world(false);

    @BeforeClass public static void load() throws Exception { Host.load(Side.SERVER); }

    /** Spawns as the game does; returns the task the mod added, or null. */
    static EntityAIBase spawn(EntityLiving e, boolean on) {
        // Both flags are set at once, so whichever mob is spawned sees its flag equal to on.
        UnlitTorchConfig.villager = UnlitTorchConfig.zombie = on;
        e.field_70165_t = e.field_70161_v = 0.5;
        e.field_70163_u = 64;
        w.func_72838_d(e);
        // Null when the task list is empty, which is expected when the flag is off; otherwise the
        // first entry's task.
        return e.field_70714_bg.field_75782_a.isEmpty() ? null : e.field_70714_bg.field_75782_a.get(0).field_75733_a;
    }

    @Test public void villagerLantern() {
        assertNull(spawn(new EntityVillager(w), false));
        EntityVillager v = new EntityVillager(w);
        EntityAIBase t = spawn(v, true);
        assertTrue(t instanceof EntityAIHandleLanterns);
        int lit = UnlitTorchConfig.blockIdLanternLit, unlit = UnlitTorchConfig.blockIdLanternUnlit;
        // With nothing held, the task does not start.
        assertFalse(t.func_75250_a());
        v.func_70062_b(0, new ItemStack(lit, 1, 0));
        w.field_73004_o = 1; // rain by day: stays lit
        assertFalse(t.func_75250_a());
        w.field_73004_o = 0;
        // In clear weather by day, a held lit lantern makes the task start so it can put the
        // lantern out.
        assertTrue(t.func_75250_a());
        t.func_75249_e();
        assertEquals(unlit, v.func_70694_bm().field_77993_c);
        assertFalse(t.func_75250_a());
        w.field_73004_o = 1; // lit again in the rain
        assertTrue(t.func_75250_a());
        w.field_73004_o = 0;
        w.field_73008_k = 11; // night
        assertTrue(t.func_75250_a());
        t.func_75249_e();
        assertEquals(lit, v.func_70694_bm().field_77993_c);
        assertFalse(t.func_75250_a());
        w.field_73008_k = 0;
    }

    @Test public void zombieShootsSeenLitTorch() {
        assertNull(spawn(new EntityZombie(w), false));
        EntityZombie z = new EntityZombie(w);
        EntityAIBase t = spawn(z, true);
        assertTrue(t instanceof EntityAIShootTorches);
        // Blocks at x -2, at heights 64 and 65, stand between the zombie at x 0.5 and the lit
        // torch at x -4.
        w.func_72832_d(3, 64, 0, 50, 6, 3); // unlit, nearest
        w.func_72832_d(-4, 64, 0, 50, 1, 3); // lit, behind a wall
        w.func_72832_d(-2, 64, 0, Block.field_72061_ba.field_71990_ca, 0, 3);
        w.func_72832_d(-2, 65, 0, Block.field_72061_ba.field_71990_ca, 0, 3);
        // Neither the nearest torch, which is unlit, nor the lit one behind the wall is picked.
        assertFalse(t.func_75250_a());
        w.func_72832_d(-9, 64, 6, 50, 5, 3); // lit, seen, farther
        w.func_72832_d(0, 64, 6, 50, 5, 3); // lit, seen, nearer
        // nextInt(n) always returns n-1, so each random choice the task makes has a fixed outcome.
        w.field_73012_v = new Random() { public int nextInt(int n) { return n - 1; } };
        assertTrue(t.func_75250_a());
        t.func_75249_e();
        EntityArrow a = (EntityArrow) w.field_72996_f.get(w.field_72996_f.size() - 1);
        assertSame(z, a.field_70250_c);
        // The arrow's owner is the zombie, and its motion fields fit aiming straight along z at
        // the nearer torch (0,64,6) rather than at (-9,64,6).
        assertTrue(a.field_70179_y > 0 && Math.abs(a.field_70159_w) < 1e-6);
        // one more shot after the delay while the torch burns; stops once it is out
        for (int i = 0; i < 60; i++) { assertTrue(t.func_75253_b()); t.func_75246_d(); }
        // Exactly one arrow was added after a during the 60 updates.
        assertEquals(2, w.field_72996_f.size() - w.field_72996_f.indexOf(a));
        assertFalse(t.func_75253_b());
        // After the reset, the task refuses to start for 79 checks and starts on the 80th.
        t.func_75251_c();
        for (int i = 0; i < 79; i++) { assertFalse(t.func_75250_a()); }
        assertTrue(t.func_75250_a());
        t.func_75249_e();
        // Metadata 10, which TorchBurnTest reads as burnt out, makes the running task stop after
        // one update.
        w.func_72921_c(0, 64, 6, 10, 3);
        t.func_75246_d();
        assertFalse(t.func_75253_b());
    }
}
