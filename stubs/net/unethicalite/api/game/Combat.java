// Stand-in for the game client (host program, not served by any registry): hit points, special attack and poison (varp 102: positive is poison, a million and up is venom).
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class Combat {
    public static final int POISON_VARP = 102;
    public static final int VENOM_THRESHOLD = 1000000;

    public static int getCurrentHealth() {
        return Static.getClient().getBoostedSkillLevel(Skill.HITPOINTS);
    }

    public static int getMissingHealth() {
        return Static.getClient().getRealSkillLevel(Skill.HITPOINTS) - getCurrentHealth();
    }

    public static boolean isSpecEnabled() {
        return Static.getClient().isSpecEnabled();
    }

    public static int getSpecEnergy() {
        return Static.getClient().getSpecEnergy();
    }

    public static void toggleSpec() {
        Client client = Static.getClient();
        client.log("toggle special");
        client.setSpecEnabled(!client.isSpecEnabled());
    }

    private static int poison() {
        return Static.getClient().getVarps().getOrDefault(POISON_VARP, 0);
    }

    public static boolean isVenomed() {
        return poison() >= VENOM_THRESHOLD;
    }

    public static boolean isPoisoned() {
        return poison() > 0 && poison() < VENOM_THRESHOLD;
    }
}
