// Stand-in for the game client (host program, not served by any registry): kinds of chat message.
package net.runelite.api;

public enum ChatMessageType {
    GAMEMESSAGE,
    PUBLICCHAT
}
