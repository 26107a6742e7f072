// Stand-in for the game client (host program, not served by any registry): the local player.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Player extends Actor {
    private boolean moving;

    public boolean isIdle() {
        return !moving && getAnimation() == -1;
    }
}
