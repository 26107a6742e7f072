// Stand-in for the game client (host program, not served by any registry): the client's state.
package net.runelite.api;

public enum GameState {
    LOGGED_IN,
    LOADING
}
