// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    public String getMessage() {
        return message.getString();
    }

    /** Draws the widget's label at its centre. */
    public void render(PoseStack poseStack) {
        Screen.m_93208_(poseStack, null, getMessage(), x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }
}
