// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty {
    public final String name;

    private BooleanProperty(String name) {
        this.name = name;
    }

    public static BooleanProperty m_61465_(String name) {
        return new BooleanProperty(name);
    }
}
