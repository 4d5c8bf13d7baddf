package melrira.unlittorch.handler;

import melrira.unlittorch.UnlitTorchConfig;

public class IDHandler {

    /**
     * Membership in the igniter list in use. A torch (id 50) ignites only while lit, that is at a
     * damage above 0.
     */
    public static boolean isLanternIgniter(int id, int damage) {
        return UnlitTorchConfig.igniters.contains(id) && (id != 50 || damage > 0);
    }

    public static boolean isLanternTinder(int id, int damage) {
        return UnlitTorchConfig.tinder.contains(id);
    }

}
