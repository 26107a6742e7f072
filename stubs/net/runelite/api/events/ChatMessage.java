// Stand-in for the game client (host program, not served by any registry): a chat message.
package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.ChatMessageType;

@Value
public class ChatMessage {
    ChatMessageType type;
    String message;
}
