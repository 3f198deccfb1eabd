// Stand-in for Minecraft's Item, with its Settings, TooltipContext and the settings that it was made with.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }

    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {}

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {}

    public static class class_1793 {
        public class_5321<class_1792> key;
        public class_1741 armorMaterial;
        public class_8051 equipmentType;
        public int maxDamage;
        public boolean fireproof;

        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }

        /**
         * Only records the material and type, while the game's settings also derive durability,
         * attribute modifiers and repair from them.
         */
        public class_1793 method_66332(class_1741 material, class_8051 type) { armorMaterial = material; equipmentType = type; return this; }

        public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; return this; }

        public class_1793 method_24359() { fireproof = true; return this; }
    }

    public interface class_9635 {}
}
