// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class StateDefinition<O, S> {
    private final S any;

    public StateDefinition(S any) {
        this.any = any;
    }

    /** The state with every property false. */
    public S m_61090_() {
        return any;
    }

    public static class Builder<O, S> {
        public final List<BooleanProperty> properties = new ArrayList<>();

        public Builder<O, S> m_61104_(BooleanProperty... added) {
            Collections.addAll(properties, added);
            return this;
        }
    }
}
