/*
 * Tests what GalteRex sets up on each dist. start builds the mod on a fresh mod bus, checks that
 * the config spec is registered as the CLIENT config, and collects the name of each key mapping
 * that gets registered. On the client, three keys register and Right Shift opens the config
 * screen. On a dedicated server, no keys register, but the config spec still does.
 */
package com.galterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.galterex.client.gui.AVConfigScreen;
import com.galterex.config.AVConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class GalteRexTest {
    private static List<String> start(Dist dist) {
        FMLEnvironment.dist = dist;
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new GalteRex(modBus, container);
        // Set back to CLIENT before the assertions run, so a failing assertion can't leave the
        // server dist in place for later tests.
        FMLEnvironment.dist = Dist.CLIENT;
        assertSame(AVConfig.SPEC, container.configs.get(ModConfig.Type.CLIENT));
        List<String> keys = new ArrayList<>();
        // The anonymous subclass overrides register to record each mapping's name.
        modBus.post(new RegisterKeyMappingsEvent() {
            @Override public void register(KeyMapping mapping) { keys.add(mapping.getName()); }
        });
        return keys;
    }

    @Test
    void clientRegistersConfigKeysAndHandlers() {
        assertEquals(List.of("key.galterex.settings", "key.galterex.zoom", "key.galterex.screenshots"), start(Dist.CLIENT));
        Host.world();
        // The press goes through Host's own loaded instance of the mod, not the instance start
        // built.
        Host.press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertInstanceOf(AVConfigScreen.class, Host.MC.screen);
    }

    @Test
    void dedicatedServerSetsUpNoClientPart() {
        assertEquals(List.of(), start(Dist.DEDICATED_SERVER));
    }
}
