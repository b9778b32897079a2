// Stand-in for the host (the game and its modding platform): an event.
package net.minecraftforge.fml.common.eventhandler;

public class Event { }
