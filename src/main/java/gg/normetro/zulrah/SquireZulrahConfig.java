package gg.normetro.zulrah;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

import zulrah.tasks.BankLocationType;
import zulrah.tasks.CureMode;
import zulrah.tasks.MagePrayer;
import zulrah.tasks.RangePrayer;
import zulrah.tasks.TransportType;

@ConfigGroup("squirezulrah")
public interface SquireZulrahConfig extends Config {
    @ConfigItem(keyName = "bank", name = "Bank", description = "Bank between trips")
    default boolean bank() {
        return true;
    }

    @ConfigItem(keyName = "bankLocation", name = "Bank location", description = "Where to bank")
    default BankLocationType bankLocation() {
        return BankLocationType.FEROX_ENCLAVE;
    }

    @ConfigItem(keyName = "bankLoadout", name = "Bank loadout", description = "The items a trip takes")
    default ConfigStorageBox<BankLoadout> bankLoadout() {
        return new ConfigStorageBox<>("");
    }

    @ConfigItem(keyName = "eatAtHP", name = "Eat at HP", description = "Eat at or below this many hit points")
    default int eatAtHP() {
        return 50;
    }

    @ConfigItem(keyName = "multiple", name = "Multiple", description = "Item count the travel and house tasks check, 0 to skip the check")
    default int multiple() {
        return 0;
    }

    @ConfigItem(keyName = "transport", name = "Transport", description = "How to get to Zul-Andra")
    default TransportType transport() {
        return TransportType.ZUL_ANDRA_TELEPORT;
    }

    @ConfigItem(keyName = "cure", name = "Cure", description = "How to cure venom")
    default CureMode cure() {
        return CureMode.ANTI_VENOM;
    }

    @ConfigItem(keyName = "magePrayer", name = "Mage prayer", description = "Offensive prayer with a magic weapon")
    default MagePrayer magePrayer() {
        return MagePrayer.AUGURY;
    }

    @ConfigItem(keyName = "rangePrayer", name = "Range prayer", description = "Offensive prayer with a ranged weapon")
    default RangePrayer rangePrayer() {
        return RangePrayer.RIGOUR;
    }

    @ConfigItem(keyName = "mageGear", name = "Mage gear", description = "The magic gear setup")
    default ConfigStorageBox<EquipmentSetup> mageGear() {
        return new ConfigStorageBox<>("");
    }

    @ConfigItem(keyName = "rangedGear", name = "Ranged gear", description = "The ranged gear setup")
    default ConfigStorageBox<EquipmentSetup> rangedGear() {
        return new ConfigStorageBox<>("");
    }
}
