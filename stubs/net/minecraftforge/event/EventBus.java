// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;

public class EventBus {
    private final List<Object[]> listeners = new ArrayList<Object[]>();

    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(ForgeSubscribe.class)) {
                listeners.add(new Object[] { target, m });
                Loader.registered("event listener " + m.getName() + "(" + m.getParameterTypes()[0].getSimpleName() + ")");
            }
        }
    }

    /**
     * Runs listeners in registration order; Forge's runs them by priority and reports
     * cancellation.
     */
    public void post(Event event) {
        for (Object[] listener : listeners) {
            Method m = (Method) listener[1];
            if (m.getParameterTypes()[0].isInstance(event)) {
                try {
                    m.invoke(listener[0], event);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
