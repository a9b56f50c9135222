// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.level.material;

public class Material {
    public static final Material AIR = new Material(false, true);
    public static final Material f_76310_ = new Material(false, false);
    public static final Material f_76275_ = new Material(true, false);
    public static final Material f_76278_ = new Material(true, false);

    private final boolean solid;
    /** Whether placing a block may take this material's place, as into air. */
    public final boolean replaceable;

    private Material(boolean solid, boolean replaceable) {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public boolean m_76333_() {
        return solid;
    }
}
