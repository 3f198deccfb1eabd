// Stand-in for Minecraft's client main, and the example: the game starts as a client with its integrated server,
// which loads the mods through fabric.mod.json; one player wears the boots beside lava and water, presses the
// toggle key, moves, jumps and waits, and the run prints what the world and the player show.
package net.minecraft.client.main;

import java.util.StringJoiner;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2828;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class Main {
    public static void main(String[] args) {
        class_310 client = new class_310();
        class_3222 player = client.player;
        class_3218 world = player.method_51469();
        player.method_5673(class_1304.field_6166, new class_1799(class_7923.field_41178.method_63535(class_2960.method_60655("coolingboots", "cooling_boots"))));
        for (int x = 1; x <= 6; x++) world.method_8501(new class_2338(x, 63, 0), (x <= 3 ? class_2246.field_10164 : class_2246.field_10382).method_9564());
        player.method_5814(0.5, 64, 0.5);
        player.method_36456(-90f); // facing +x
        player.method_24830(true);
        System.out.println("row y=63 at start:  " + row(world));

        class_304.method_1420(86); // V
        client.tick();
        System.out.println("pressed V:          " + player.messages.getLast().getString());

        for (int x = 1; x <= 6; x++) {
            player.field_13987.method_12063(new class_2828(x + 0.5, 64, 0.5, -90f, 0f, true));
            client.tick();
        }
        System.out.println("after walking:      " + row(world));
        System.out.printf("walk speed %.3f, fire resistance %s%n", player.method_31549().getWalkSpeed(), player.method_6112(class_1294.field_5918) != null);

        player.method_6043();
        System.out.println("jump velocity:      " + player.method_18798() + ", packets sent: " + player.field_13987.sent.size());

        player.field_13987.method_12063(new class_2828(10.5, 64, 0.5, -90f, 0f, true));
        for (int i = 0; i < 300; i++) client.tick();
        System.out.println("300 ticks later:    " + row(world));
        System.out.println("world events:       " + world.log.size() + " (" + world.log.stream().filter(e -> e.startsWith("sound")).distinct().count() + " kinds of sound)");
    }

    private static String row(class_3218 world) {
        StringJoiner row = new StringJoiner(" ");
        for (int x = 1; x <= 6; x++) row.add(world.method_8320(new class_2338(x, 63, 0)).toString());
        return row.toString();
    }
}
