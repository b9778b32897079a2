// Stand-in for the host (the game and its modding platform): one side of a connection.
package net.minecraft.network;

public interface INetHandler { }
