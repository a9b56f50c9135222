// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public Level f_19853_;
    private boolean shiftKeyDown;

    public Entity(Level level) {
        this.f_19853_ = level;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }
}
