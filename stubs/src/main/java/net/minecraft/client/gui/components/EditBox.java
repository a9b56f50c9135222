// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private boolean editable = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94144_(String value) {
        this.value = value;
    }

    public String m_94155_() {
        return value;
    }

    public void m_94186_(boolean editable) {
        this.editable = editable;
    }

    /** Keys typed into the box: backspace (\b) removes the last character. Ignored when not editable. */
    public void type(String keys) {
        for (char key : editable ? keys.toCharArray() : new char[0]) {
            value = key == '\b' ? value.substring(0, Math.max(0, value.length() - 1)) : value + key;
        }
    }

    @Override
    public String getMessage() {
        return value;
    }
}
