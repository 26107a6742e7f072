package zulrah.tasks;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

public enum BankLocationType {
    FEROX_ENCLAVE(new WorldPoint(3130, 3631, 0));

    private final WorldPoint bankTile;

    BankLocationType(WorldPoint bankTile) {
        this.bankTile = bankTile;
    }

    public List<Integer> getRegionIds() {
        return List.of(bankTile.getRegionID());
    }

    // Walks towards the bank; true while on the way
    public BooleanSupplier getWalkAction() {
        return () -> {
            if (Movement.shouldWalk()) {
                Movement.walkTo(bankTile);
            }
            return true;
        };
    }
}
