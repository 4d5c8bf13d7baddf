// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    /** The side whose code is running: set by the loader, and by a test where it plays the other side. */
    public Side effectiveSide = Side.SERVER;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public Side getEffectiveSide() { return effectiveSide; }

    public void raiseException(Throwable exception, String message, boolean stopGame) {
        System.err.println("FML: " + message);
        if (stopGame) { throw new RuntimeException(message, exception); }
    }
}
