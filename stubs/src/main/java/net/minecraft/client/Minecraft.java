// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public int guiWidth = 400;
    public int guiHeight = 240;
    /** The open screen, or null. */
    public Screen screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Opens the screen and initialises it at the window's GUI size. */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.m_6575_(this, guiWidth, guiHeight);
        }
    }
}
