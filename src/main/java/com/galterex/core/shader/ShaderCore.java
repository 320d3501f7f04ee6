/*
 * Singleton listener for client tick events, gated by the SHADER_CORE setting; isActive reports
 * false.
 */
package com.galterex.core.shader;

import com.galterex.config.AVConfig;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public final class ShaderCore {
    public static final ShaderCore INSTANCE = new ShaderCore();

    private ShaderCore() {}

    @SubscribeEvent
    public void onTick(ClientTickEvent.Post event) {
        if (!AVConfig.SHADER_CORE.get()) return;
    }

    public boolean isActive() {
        return false;
    }
}
