// Stand-in for the host (Forge 43), written from the mod's calls: not the real class.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Fired once per registry: the time to fill it. */
public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public IForgeRegistry<?> getRegistry() {
        return registry;
    }
}
