// Stand-in for the game client (host program, not served by any registry): the one running client that the static helpers reach.
package net.unethicalite.client;

import net.runelite.api.Client;

public class Static {
    private static Client client = new Client();

    public static Client getClient() {
        return client;
    }

    public static void setClient(Client running) {
        client = running;
    }
}
