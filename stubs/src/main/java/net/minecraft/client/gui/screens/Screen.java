// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/** A screen of widgets. Its draw calls are recorded, in order, on the PoseStack they are given. */
public class Screen {
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    /**
     * The title is ignored in this stub, unlike Minecraft's Screen, which keeps it as the screen's
     * title.
     */
    protected Screen(Component title) {
    }

    public List<AbstractWidget> widgets() {
        return widgets;
    }

    protected void m_7856_() {
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) {
            widget.render(poseStack);
        }
    }

    public void m_7333_(PoseStack poseStack) {
        m_93172_(poseStack, 0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    public boolean m_7043_() {
        return true;
    }

    public static void m_93208_(PoseStack poseStack, Font font, String text, int centreX, int y, int color) {
        poseStack.drawn.add("centred " + text + " @" + centreX + "," + y + " #" + Integer.toHexString(color));
    }

    public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
        poseStack.drawn.add("text " + text + " @" + x + "," + y + " #" + Integer.toHexString(color));
    }

    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
        poseStack.drawn.add("fill " + x1 + "," + y1 + "," + x2 + "," + y2 + " #" + Integer.toHexString(color));
    }
}
