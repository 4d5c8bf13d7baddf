// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.client.model;

import java.util.HashMap;
import java.util.Map;

public abstract class ModelBase {
    public int field_78090_t = 64;
    public int field_78089_u = 32;
    private final Map<String, TextureOffset> offsets = new HashMap<String, TextureOffset>();

    protected void func_78085_a(String name, int x, int y) { offsets.put(name, new TextureOffset(x, y)); }

    public TextureOffset func_78084_a(String name) { return offsets.get(name); }
}
