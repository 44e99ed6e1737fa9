// Stand-in for the client API's ChatMessage event: a chat message arrived.
package net.runelite.api.events;

import lombok.Value;

@Value
public class ChatMessage {
    String message;
}
