package melrira.unlittorch;

import static org.junit.Assert.*;

import java.util.*;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.block.Block;
import org.junit.Test;

/** A load conflict on a dedicated server with no display: what another mod took is put back and the warning is only logged. */
public class ConflictHeadlessTest {
    @Test public void putBackAndLoggedWithoutWindow() throws Exception {
        System.setProperty("java.awt.headless", "true");
        Host.load(Side.SERVER);
        List<String> log = new ArrayList<String>();
        java.util.logging.Logger.getLogger("UnlitTorch").setFilter(r -> log.add(r.getMessage()));
        Block b = Block.field_71973_m[50];
        Block.field_71973_m[50] = Block.field_72061_ba;
        UnlitTorch.proxy.checkTorches();
        assertTrue(b == Block.field_71973_m[50]);
        assertTrue(log.toString(), log.contains("LOADING ERROR (1)") && log.contains("Cannot notify. No GUI enabled"));
    }
}
