// Stand-in for the game client (host program, not served by any registry): marks a config interface.
package net.runelite.client.config;

public interface Config {
}
