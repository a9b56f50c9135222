// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    /** Every message this player was sent, chat and action bar alike, in order. */
    public final List<String> messages = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    public void m_213846_(Component message) {
        messages.add(message.getString());
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message.getString());
    }
}
