// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.packet.Packet;

/** Keeps what is sent, with its target, for the code that plays the client to hand to the channel's handler. */
public class PacketDispatcher {
    public static final List<Sent> sent = new ArrayList<Sent>();

    public static class Sent {
        public final Packet packet;
        /** The one player it went to, or null when sent to all around a point. */
        public final Player player;
        public final double[] around;

        Sent(Packet packet, Player player, double[] around) {
            this.packet = packet;
            this.player = player;
            this.around = around;
        }
    }

    public static void sendPacketToPlayer(Packet packet, Player player) {
        sent.add(new Sent(packet, player, null));
    }

    public static void sendPacketToAllAround(double x, double y, double z, double range, int dimensionId, Packet packet) {
        sent.add(new Sent(packet, null, new double[] { x, y, z, range, dimensionId }));
    }
}
