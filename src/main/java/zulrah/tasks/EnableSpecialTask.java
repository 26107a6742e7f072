package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;

@TaskDesc(
        name = "Enabling special",
        priority = 50
)
public class EnableSpecialTask extends ZulrahPhaseTask {

    @Inject
    protected EnableSpecialTask(TaskContext taskContext, Client client, SquireZulrahConfig config) {
        super(taskContext, client, config);
    }

    @Override
    public boolean canExecute() {
        if (isTrue(Combat.isSpecEnabled() ? 1 : 0)) {
            return numbers[0] != 0;
        }

        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        if (isNull(weapon)) {
            return numbers[0] != 0;
        }

        if (notEquals(weapon.getId(), numbers[1])) {
            return numbers[0] != 0;
        }

        if (!atLeast(Combat.getMissingHealth(), numbers[2]) || lessThan(Combat.getSpecEnergy(), numbers[3])) {
            return numbers[0] != 0;
        }

        Combat.toggleSpec();

        return numbers[4] != 0;
    }

    private static boolean atLeast(int left, int right) {
        return left >= right;
    }

    private static boolean notEquals(int left, int right) {
        return left != right;
    }

    private static boolean lessThan(int left, int right) {
        return left < right;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static int[] numbers;

    static {
        initInts();
    }

    private static void initInts() {
        numbers = new int[5];
        numbers[0] = ((87 + 73 - 96 + 72 ^ 41 + 150 - 20 + 1) & (0xb9 ^ 0x8d ^ (0xa9 ^ 0xb9) ^ -(0x1 ^ 0x0)));
        numbers[1] = (~0x4d80 & 0x7ffe);
        numbers[2] = ((0x66 ^ 0x61 ^ (0x70 ^ 0x7d)));
        numbers[3] = (0xba ^ 0x88);
        numbers[4] = (Integer.parseInt("1", 2));
    }

}
