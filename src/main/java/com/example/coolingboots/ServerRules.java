package com.example.coolingboots;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1928;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class ServerRules {
    private ServerRules() {}

    /** Whether the boots may be switched to PERMANENT; on by default. Registered when this class is first loaded. */
    public static final class_1928.class_4313<class_1928.class_4310> ALLOW_PERMANENT =
            GameRuleRegistry.register("coolingbootsAllowPermanent", class_1928.class_5198.field_24100, GameRuleFactory.createBooleanRule(true));

    public static void init() {
        // touch fields to force static init
    }

    public static boolean isPermanentAllowed(MinecraftServer server) {
        return server.method_3767().method_8355(ALLOW_PERMANENT);
    }

    public static boolean isPermanentAllowed(class_3218 world) {
        return isPermanentAllowed(world.method_8503());
    }
}
