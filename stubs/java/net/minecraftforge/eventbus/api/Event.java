// Stand-in for Forge's Event (host; not served).
package net.minecraftforge.eventbus.api;

public class Event {
}
