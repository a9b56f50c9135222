// Stand-in for the host (Forge 43), written from the mod's calls: not the real class.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Delivers each posted event to the listeners added for its type, in the order they were added. */
public class IEventBus {
    private final List<Listener<?>> listeners = new ArrayList<>();

    private record Listener<T extends Event>(Class<T> type, Consumer<T> consumer) {
        void offer(Event event) {
            if (type.isInstance(event)) {
                consumer.accept(type.cast(event));
            }
        }
    }

    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType,
            Consumer<T> consumer) {
        listeners.add(new Listener<>(eventType, consumer));
    }

    public void post(Event event) {
        for (Listener<?> listener : new ArrayList<>(listeners)) {
            listener.offer(event);
        }
    }
}
