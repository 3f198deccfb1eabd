// Stand-in for Minecraft's EquipmentAssetKeys: keys of equipment assets, in the game's namespace.
package net.minecraft;

public interface class_10191 {
    class_5321<class_2378<class_10394>> field_55214 =
            new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", "equipment_asset"));

    static class_5321<class_10394> method_65368(String name) {
        return class_5321.method_29179(field_55214, class_2960.method_60655("minecraft", name));
    }
}
