package zulrah.tasks;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public enum PotionType {
    RANGING("Ranging potion", Skill.RANGED),
    MAGIC("Magic potion", Skill.MAGIC);

    private final String itemName;
    private final Skill skill;

    PotionType(String itemName, Skill skill) {
        this.itemName = itemName;
        this.skill = skill;
    }

    public String getItemName() {
        return itemName;
    }

    // True while its boost is already up
    public boolean isEnabled() {
        Client client = Static.getClient();
        return client.getBoostedSkillLevel(skill) > client.getRealSkillLevel(skill);
    }
}
