// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.client.gui;

/** The GUI font; this host draws no glyphs. */
public class Font {
}
