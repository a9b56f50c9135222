// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    protected final Material material;

    protected BlockBehaviour(Properties properties) {
        this.material = properties.material;
    }

    /** Only the material is kept: this host has no collision, hardness, sound or occlusion. */
    public static class Properties {
        private final Material material;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties m_60939_(Material material) {
            return new Properties(material);
        }

        public Properties m_60910_() {
            return this;
        }

        public Properties m_60966_() {
            return this;
        }

        public Properties m_60978_(float strength) {
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties m_60918_(SoundType sound) {
            return this;
        }

        public Properties m_60955_() {
            return this;
        }
    }
}
