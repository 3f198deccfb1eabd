// Stand-in for Minecraft's PlayerEntity: abilities, game mode, inventory handler and the messages shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    public final class_1703 field_7498 = new class_1703();
    public final List<class_2561> messages = new ArrayList<>();
    public boolean spectator;
    public int abilityUpdates;

    public class_1656 method_31549() { return abilities; }

    public boolean method_7325() { return spectator; }

    /**
     * The overlay flag is ignored and the message is only kept in messages.
     */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }

    public void sendAbilitiesUpdate() { abilityUpdates++; }
}
