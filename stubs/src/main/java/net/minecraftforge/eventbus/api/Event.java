// Stand-in for the host (Forge 43), written from the mod's calls: not the real class.
package net.minecraftforge.eventbus.api;

public class Event {
}
