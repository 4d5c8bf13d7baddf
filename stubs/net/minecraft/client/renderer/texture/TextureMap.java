// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.Icon;

/** A 16 by 16 atlas: each new icon name takes the next tile. */
public class TextureMap implements IconRegister {
    public final Map<String, Icon> icons = new LinkedHashMap<String, Icon>();

    public Icon func_94245_a(String name) {
        if (!icons.containsKey(name)) {
            final int tile = icons.size();
            icons.put(name, new Icon() {
                public float func_94209_e() { return (tile % 16) / 16.0F; }
                public float func_94212_f() { return (tile % 16 + 1) / 16.0F; }
                public float func_94206_g() { return (tile / 16) / 16.0F; }
                public float func_94210_h() { return (tile / 16 + 1) / 16.0F; }
            });
        }
        return icons.get(name);
    }
}
