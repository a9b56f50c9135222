// Stand-in for the host (Forge 43), written from the mod's calls: not the real class.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * A channel of the one client-to-server connection: a message sent is encoded to bytes behind its
 * index, decoded on the other side and handled there for the server-side player of the connection.
 */
public class SimpleChannel {
    private final Map<Integer, Message<?>> messages = new HashMap<>();
    private ServerPlayer serverPlayer;

    private record Message<MSG>(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new Message<>(index, messageType, encoder, decoder, handler));
    }

    public boolean isRegistered(Class<?> messageType) {
        return messages.values().stream().anyMatch(message -> message.type() == messageType);
    }

    /** Connects the channel to the server-side player that its messages come from. */
    public void setServerPlayer(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    @SuppressWarnings("unchecked")
    public <MSG> void sendToServer(MSG message) {
        Message<MSG> sent = (Message<MSG>) messages.values().stream().filter(m -> m.type() == message.getClass())
                .findFirst().orElseThrow(() -> new IllegalArgumentException("Unregistered " + message.getClass()));
        FriendlyByteBuf out = new FriendlyByteBuf();
        out.writeByte(sent.index());
        sent.encoder().accept(message, out);

        FriendlyByteBuf in = new FriendlyByteBuf(out.toByteArray());
        Message<MSG> received = (Message<MSG>) messages.get((int) in.readByte());
        NetworkEvent.Context context = new NetworkEvent.Context(serverPlayer);
        received.handler().accept(received.decoder().apply(in), () -> context);
    }
}
