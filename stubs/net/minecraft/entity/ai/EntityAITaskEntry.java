// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraft.entity.ai;

public class EntityAITaskEntry {
    public final EntityAIBase field_75733_a;
    public final int field_75731_b;

    public EntityAITaskEntry(int priority, EntityAIBase action) {
        field_75731_b = priority;
        field_75733_a = action;
    }
}
