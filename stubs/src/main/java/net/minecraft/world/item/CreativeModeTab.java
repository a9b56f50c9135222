// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    /** The label names the tab's translation key; this host shows no tabs. */
    public CreativeModeTab(String label) {
    }

    public abstract ItemStack m_6976_();
}
