// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.block;

public class StepSound {
    private final String name;
    private final float volume;
    private final float pitch;

    public StepSound(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    public String func_82593_b() { return "dig." + name; }

    public float func_72677_b() { return volume; }

    public float func_72678_c() { return pitch; }
}
