/*
 * Runs a Zulrah trip as a task-based plugin: tasks() hands the base class its task classes, while
 * this class keeps the shared run state that code holding the plugin can read and write through
 * its accessors. onStart clears the phase tracker and the flags, subscribes the tracker to the
 * event bus and adds three overlays; onStop undoes the subscription and the overlays. Two event
 * handlers feed the state: any NPC loot sets the loot flag, and one exact game message switches
 * the state to BANKING and counts a bank trip. That message text is stored encrypted and decrypted
 * once when the class loads.
 */
package gg.normetro.zulrah;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.zulrah.overlay.ZulrahInfoBox;

import zulrah.tasks.EquipRecoilRingTask;
import zulrah.tasks.PressContinueTask;
import zulrah.tasks.TurnOnRunTask;
import zulrah.tasks.BankingTask;
import zulrah.tasks.EnterPortalTask;
import zulrah.tasks.WalkToBankTask;
import zulrah.tasks.HandleHouseTask;
import zulrah.tasks.OpenBankTask;
import zulrah.tasks.TeleportZulAndraTask;
import zulrah.tasks.CollectZulrahTask;
import zulrah.tasks.DeathWalkToBankTask;
import zulrah.tasks.GoToZulrahTask;
import zulrah.tasks.OpenBankForTeleportTask;
import zulrah.tasks.DeathDetectionTask;
import zulrah.tasks.EquipGear;
import zulrah.tasks.WithdrawTeleport;
import zulrah.tasks.AttackZulrah;
import zulrah.tasks.DodgeMelee;
import zulrah.tasks.DrinkPotions;
import zulrah.tasks.EatTask;
import zulrah.tasks.EatForSpaceTask;
import zulrah.tasks.EnableSpecialTask;
import zulrah.tasks.SafespotMoveTask;
import zulrah.tasks.PanicTeleportTask;
import zulrah.tasks.PrayerHandlerTask;
import zulrah.tasks.SwapGearTask;
import zulrah.tasks.DisablePrayersTask;
import zulrah.tasks.LootItemsTask;
import zulrah.tasks.TaskLeaveBoss;
import zulrah.tasks.UseImbuedHeartTask;
import zulrah.tasks.TeleportToZulAndraTask;
import zulrah.tasks.TraverseToZulAndraTask;
import zulrah.tasks.TaskState;
import zulrah.tasks.ZulrahGearEquipper;
import zulrah.tasks.TaskContext;
import zulrah.tasks.ZulrahNpcInfoOverlay;
import zulrah.tasks.ZulrahTileOverlay;
import zulrah.tasks.VenomCureTask;

import net.runelite.api.ChatMessageType;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

/**
 * With enabledByDefault set to false, the plugin stays off until the user turns it on.
 */
@PluginDescriptor(
        name = "Squire Zulrah",
        description = "Zulrah killing plugin",
        tags = {"zulrah", "helper", "squire"},
        enabledByDefault = false
)
public class SquireZulrah extends SquirePlugin {
    // Goes up by one per matching game message, and onStart does not reset it, so it keeps
    // counting across stops and starts of the same plugin instance.
    private int bankMessageCount;
    // Holds the client tick count taken in onStart, so the ticks elapsed in a run are the current
    // tick count minus this value.
    private int startTick;
    private boolean active;
    // Starts as DONE and is set back to DONE on every onStart; only the chat handler and setState
    // change it.
    private TaskState state = TaskState.DONE;
    @Inject private OverlayManager overlayManager;
    @Inject private ZulrahInfoBox infoBox;
    @Inject private ZulrahNpcInfoOverlay npcInfoOverlay;
    @Inject private ZulrahTileOverlay tileOverlay;
    // Set by any NPC loot event, not only loot from Zulrah, and cleared only by onStart or by
    // setLootReceived(false).
    private boolean lootReceived;
    // Registered with the event bus on start so it gets events alongside this plugin, and
    // unregistered on stop.
    @Inject private TaskContext phaseTracker;
    @Inject private EventBus eventBus;
    @Inject private ZulrahGearEquipper gearEquipper;
    @Inject private SquireZulrahConfig config;
    private static String[] stringTable;
    private static int[] intTable;

    static {
        // The int table must be filled first, because decrypting the string table reads
        // intTable[3] as the cipher mode.
        initIntTable();
        initStringTable();
    }

    @Override
    protected Class<?>[] tasks() {
        // Builds a fresh array of 33 task classes on every call, so no caller shares or alters one
        // list.
        return new Class<?>[]{
                PressContinueTask.class,
                TaskLeaveBoss.class,
                UseImbuedHeartTask.class,
                BankingTask.class,
                OpenBankTask.class,
                TeleportZulAndraTask.class,
                EnterPortalTask.class,
                WalkToBankTask.class,
                HandleHouseTask.class,
                DeathWalkToBankTask.class,
                OpenBankForTeleportTask.class,
                CollectZulrahTask.class,
                WithdrawTeleport.class,
                GoToZulrahTask.class,
                EquipGear.class,
                TeleportToZulAndraTask.class,
                TraverseToZulAndraTask.class,
                PanicTeleportTask.class,
                TurnOnRunTask.class,
                DeathDetectionTask.class,
                AttackZulrah.class,
                DodgeMelee.class,
                EatTask.class,
                DrinkPotions.class,
                EnableSpecialTask.class,
                SwapGearTask.class,
                EatForSpaceTask.class,
                PrayerHandlerTask.class,
                LootItemsTask.class,
                VenomCureTask.class,
                DisablePrayersTask.class,
                EquipRecoilRingTask.class,
                SafespotMoveTask.class,
        };
    }

    // Guice provider that lets SquireZulrahConfig be injected, as into the config field, with
    // values backed by ConfigManager.
    @Provides SquireZulrahConfig provideConfig(ConfigManager manager) {
        return manager.getConfig(SquireZulrahConfig.class);
    }

    @Override
    protected void onStart() {
        // The tracker is cleared before it is registered, so events from the new run never mix
        // with data left from an earlier one.
        phaseTracker.reset();
        active = false;
        lootReceived = false;
        state = TaskState.DONE;
        eventBus.register(phaseTracker);
        overlayManager.add(infoBox);
        overlayManager.add(npcInfoOverlay);
        overlayManager.add(tileOverlay);
        startTick = Static.getClient().getTickCount();
    }

    @Override
    protected void onStop() {
        // Stopping leaves the state, the flags and the bank count as they are; only onStart resets
        // the state and the flags.
        eventBus.unregister(phaseTracker);
        overlayManager.remove(infoBox);
        overlayManager.remove(tileOverlay);
        overlayManager.remove(npcInfoOverlay);
    }

    @Subscribe
    public void onNpcLootReceived(NpcLootReceived received) {
        lootReceived = true;
    }

    @Subscribe
    public void onChatMessage(final ChatMessage message) {
        // Only the GAMEMESSAGE type counts, so the same text typed by a player in public chat
        // cannot trigger banking.
        if (message.getType() != ChatMessageType.GAMEMESSAGE) {
            return;
        }
        String check = message.getMessage();
        // The match is exact and case-sensitive; if decryption failed, stringTable[0] is null,
        // equals returns false, and this handler never triggers banking.
        boolean bankingMessage = check.equals(stringTable[0]);
        if (!bankingMessage) {
            return;
        }
        state = TaskState.BANKING;
        // intTable[2] is 1, so each matching message adds exactly one to the bank count.
        bankMessageCount += intTable[2];
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public TaskState getState() {
        return state;
    }

    public void setState(TaskState state) {
        this.state = state;
    }

    public boolean isLootReceived() {
        return lootReceived;
    }

    public void setLootReceived(boolean lootReceived) {
        this.lootReceived = lootReceived;
    }

    public int getStartTick() {
        return startTick;
    }

    public void setStartTick(int startTick) {
        this.startTick = startTick;
    }

    public int getBankCount() {
        return bankMessageCount;
    }

    private static boolean isNotSame(Object left, Object right) {
        return left != right;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    // Decrypts Base64 text with Blowfish: the key is the 16-byte MD5 digest of the UTF-8
    // passphrase, the cipher uses the provider's default mode and padding for "Blowfish", and the
    // plaintext bytes are read as UTF-8.
    private static String decryptString(String encrypted, String passphrase) {
        try {
            java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
            byte[] digestOfPassword = md5.digest(
                    passphrase.getBytes(java.nio.charset.StandardCharsets.UTF_8));

            javax.crypto.spec.SecretKeySpec key = new javax.crypto.spec.SecretKeySpec(
                    digestOfPassword, "Blowfish");
            javax.crypto.Cipher javaxCipher = javax.crypto.Cipher.getInstance("Blowfish");

            // intTable[3] is 2, the value of Cipher.DECRYPT_MODE.
            javaxCipher.init(intTable[3], key);
            byte[] encryptedMessageByte = java.util.Base64
                    .getDecoder().decode(encrypted.getBytes(java.nio.charset.StandardCharsets.UTF_8));

            byte[] plaintext = javaxCipher.doFinal(encryptedMessageByte);
            return new String(plaintext, java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64, a wrong key or a padding error, prints the stack
            // trace and falls through to return null rather than throwing out of the static
            // initializer.
            e.printStackTrace();
        }
        return null;
    }

    // The game message that marks the trip as over and sends the plugin back to banking
    private static void initStringTable() {
        stringTable = new String[1];
        stringTable[0] = decryptString("hvZCljIDUHt5cGMbQ0BxEwqumvtJtmup", "BVqYE");
    }

    // Index 0 holds the task count, every other index i holds i - 1
    private static void initIntTable() {
        // The table has 38 entries, but this class reads only indices 2 and 3.
        intTable = new int[38];
        intTable[0] = 33;
        intTable[1] = 0;
        intTable[2] = 1;
        intTable[3] = 2;
        intTable[4] = 3;
        intTable[5] = 4;
        intTable[6] = 5;
        intTable[7] = 6;
        intTable[8] = 7;
        intTable[9] = 8;
        intTable[10] = 9;
        intTable[11] = 10;
        intTable[12] = 11;
        intTable[13] = 12;
        intTable[14] = 13;
        intTable[15] = 14;
        intTable[16] = 15;
        intTable[17] = 16;
        intTable[18] = 17;
        intTable[19] = 18;
        intTable[20] = 19;
        intTable[21] = 20;
        intTable[22] = 21;
        intTable[23] = 22;
        intTable[24] = 23;
        intTable[25] = 24;
        intTable[26] = 25;
        intTable[27] = 26;
        intTable[28] = 27;
        intTable[29] = 28;
        intTable[30] = 29;
        intTable[31] = 30;
        intTable[32] = 31;
        intTable[33] = 32;
        intTable[34] = 33;
        intTable[35] = 34;
        intTable[36] = 35;
        intTable[37] = 36;
    }
}
