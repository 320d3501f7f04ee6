/*
 * Adds the three mappings owned by ClientEvents to the key-mapping registration event; ClientSetup
 * attaches this method to the mod bus.
 */
package com.galterex.client;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class KeyBindings {
    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(ClientEvents.OPEN_SETTINGS);
        event.register(ClientEvents.ZOOM_KEY);
        event.register(ClientEvents.SCREENSHOT_MENU);
    }
}
