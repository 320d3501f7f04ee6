package com.galterex;

import com.galterex.client.ClientSetup;
import com.galterex.config.AVConfig;
import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

/**
 * Mod entry point: registers the client config and, on the client side,
 * the client event handlers.
 */
@Mod(GalteRex.MODID)
public class GalteRex {
    public static final String MODID = "galterex";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs on both physical sides; anything client-only must stay behind the Dist check below.
     */
    public GalteRex(IEventBus modEventBus, ModContainer modContainer) {
        // Register config — CLIENT type
        modContainer.registerConfig(ModConfig.Type.CLIENT, AVConfig.SPEC);

        // Register client-only event handlers — guard with Dist check
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // ClientSetup loads render and GUI classes that exist only on the client, so a
            // dedicated server must never reach this call.
            ClientSetup.init(modEventBus);
        }

        LOGGER.info("GalteRex loaded — optimized for RPG + Aeronautics packs");
    }
}
