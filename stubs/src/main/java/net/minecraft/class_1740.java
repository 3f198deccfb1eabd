// Stand-in for Minecraft's ArmorMaterials: the netherite material.
package net.minecraft;

import java.util.Map;

public interface class_1740 {
    /**
     * Defense is given for one equipment type only.
     */
    class_1741 field_21977 = new class_1741(37, Map.of(class_8051.field_41937, 3), 15,
            class_3414.method_47908(class_2960.method_60655("minecraft", "item.armor.equip_netherite")), 3.0f, 0.1f,
            class_2960.method_60655("minecraft", "repairs_netherite_armor"), class_10191.method_65368("netherite"));
}
