// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;

/** A block with a value for each of its properties. */
public final class BlockState {
    private final Block block;
    private final Map<BooleanProperty, Boolean> values;

    public BlockState(Block block, Map<BooleanProperty, Boolean> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public Material m_60767_() {
        return block.material;
    }

    public boolean m_61138_(BooleanProperty property) {
        return values.containsKey(property);
    }

    public Boolean m_61143_(BooleanProperty property) {
        if (!m_61138_(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.name + " as it does not exist");
        }
        return values.get(property);
    }

    /**
     * Builds a new state on every call, even for an unchanged value, unlike Minecraft, which
     * returns one shared state object for each set of values.
     */
    public BlockState m_61124_(BooleanProperty property, Boolean value) {
        m_61143_(property);
        Map<BooleanProperty, Boolean> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
