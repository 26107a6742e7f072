// Stand-in for the game client (host program, not served by any registry): the chat dialog and the amount prompt.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Dialog {
    public static boolean isOpen() {
        return Static.getClient().getDialogText() != null;
    }

    public static String getText() {
        return Static.getClient().getDialogText();
    }

    public static boolean canContinue() {
        return isOpen();
    }

    public static void continueSpace() {
        Client client = Static.getClient();
        client.log("continue dialog");
        client.setDialogText(null);
    }

    public static boolean isEnterInputOpen() {
        return Static.getClient().isEnterInputOpen();
    }

    public static void enterAmount(int amount) {
        Client client = Static.getClient();
        client.log("enter amount " + amount);
        client.setEnterInputOpen(false);
    }
}
