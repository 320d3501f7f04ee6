/*
 * Declares a NeoForge configuration spec: one shared builder, a static value handle for each
 * setting, and a static initializer that defines every handle inside a named section and builds
 * SPEC at the end. All handles are final fields with no initializer, so each is assigned exactly
 * once, in the static block, when the class is first loaded. Each push opens a section and must be
 * matched by a pop; the section path becomes part of the key, so an unmatched push would nest
 * every later key under the wrong section. SPEC is built last so that it contains every entry
 * defined before it.
 */
package com.galterex.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Only static members and no constructor of its own; the class is used as a holder, and touching
 * any field runs the static block that defines all entries and builds SPEC.
 */
public class AVConfig {
    /**
     * Every define call below goes through this single builder, so the order of calls in the
     * static block sets the order and nesting of keys in the written config file.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * Left unassigned until the last statement of the static block, after every section has been
     * popped, so the built spec sees the complete tree of entries.
     */
    public static final ModConfigSpec SPEC;

    // Performance
    public static final ModConfigSpec.BooleanValue ENTITY_CULLING;
    public static final ModConfigSpec.BooleanValue LOOK_CULLING;
    public static final ModConfigSpec.BooleanValue PARTICLE_CULLING;
    public static final ModConfigSpec.BooleanValue ADAPTIVE_PERF;
    public static final ModConfigSpec.BooleanValue AGGRESSIVE_ADAPTIVE;
    public static final ModConfigSpec.BooleanValue SKIP_HIDDEN_ENTITIES;
    public static final ModConfigSpec.BooleanValue CULL_ITEM_ENTITIES;
    public static final ModConfigSpec.BooleanValue CULL_XP_ORBS;
    public static final ModConfigSpec.BooleanValue CULL_SMALL_MOBS;
    public static final ModConfigSpec.BooleanValue VERTICAL_CULL;
    public static final ModConfigSpec.BooleanValue REDUCE_SHADOWS_UNDER_LOAD;
    public static final ModConfigSpec.BooleanValue REDUCE_CLOUDS_UNDER_LOAD;
    public static final ModConfigSpec.BooleanValue REDUCE_SIM_DIST_UNDER_LOAD;
    public static final ModConfigSpec.BooleanValue REDUCE_WEATHER_UNDER_LOAD;
    public static final ModConfigSpec.BooleanValue SOUND_DISTANCE_LIMIT;
    public static final ModConfigSpec.BooleanValue LAZY_FAR_ANIMATIONS;
    /**
     * Integer setting checked against its range by the spec; the default is 180, with bounds 20
     * and 1500 set in the static block.
     */
    public static final ModConfigSpec.IntValue MAX_PARTICLES;
    public static final ModConfigSpec.DoubleValue ENTITY_DISTANCE;
    public static final ModConfigSpec.DoubleValue ITEM_ENTITY_DISTANCE;
    /**
     * A cosine, not an angle in degrees; its default, bounds and meaning are set where it is
     * defined below.
     */
    public static final ModConfigSpec.DoubleValue LOOK_ANGLE_COS;
    public static final ModConfigSpec.DoubleValue VERTICAL_CULL_HEIGHT;
    public static final ModConfigSpec.IntValue TARGET_FPS;
    /**
     * Bounded to 1 through 6 on its own; nothing in this class relates it to the hard cut.
     */
    public static final ModConfigSpec.IntValue ADAPTIVE_MILD_CUT;
    /**
     * Bounded to 2 through 10; since each range is checked separately, a mild cut of 6 with a hard
     * cut of 2 passes both checks.
     */
    public static final ModConfigSpec.IntValue ADAPTIVE_HARD_CUT;
    public static final ModConfigSpec.DoubleValue SOUND_MAX_DISTANCE;

    // Visual
    public static final ModConfigSpec.BooleanValue CUSTOM_CROSSHAIR;
    /**
     * Integer selector with range 0 through 3, so exactly four distinct values are accepted.
     */
    public static final ModConfigSpec.IntValue CROSSHAIR_STYLE;
    /**
     * Colors are stored as one integer per channel, each bounded to 0 through 255, rather than as
     * a single packed value; the same pattern is used for the trail, coordinates, biome and glow
     * colors.
     */
    public static final ModConfigSpec.IntValue CROSSHAIR_COLOR_R;
    public static final ModConfigSpec.IntValue CROSSHAIR_COLOR_G;
    public static final ModConfigSpec.IntValue CROSSHAIR_COLOR_B;
    public static final ModConfigSpec.DoubleValue CROSSHAIR_SIZE;
    public static final ModConfigSpec.DoubleValue CROSSHAIR_THICKNESS;
    public static final ModConfigSpec.BooleanValue CROSSHAIR_DOT;
    public static final ModConfigSpec.BooleanValue CROSSHAIR_OUTLINE;

    // Effects
    public static final ModConfigSpec.BooleanValue HIT_EFFECTS;
    public static final ModConfigSpec.IntValue HIT_PARTICLE_COUNT;
    public static final ModConfigSpec.BooleanValue HIT_MARKERS;
    public static final ModConfigSpec.BooleanValue EXPLOSION_EFFECTS;
    public static final ModConfigSpec.IntValue EXPLOSION_PARTICLE_COUNT;
    public static final ModConfigSpec.BooleanValue PLAYER_TRAIL;
    public static final ModConfigSpec.DoubleValue TRAIL_HEIGHT;
    public static final ModConfigSpec.IntValue TRAIL_LENGTH;
    public static final ModConfigSpec.IntValue TRAIL_COLOR_R;
    public static final ModConfigSpec.IntValue TRAIL_COLOR_G;
    public static final ModConfigSpec.IntValue TRAIL_COLOR_B;
    public static final ModConfigSpec.BooleanValue DAMAGE_INDICATORS;
    public static final ModConfigSpec.DoubleValue DAMAGE_RANGE;
    public static final ModConfigSpec.IntValue DAMAGE_LIFETIME_MS;

    // HUD
    public static final ModConfigSpec.BooleanValue COORD_HUD;
    public static final ModConfigSpec.IntValue COORD_X;
    public static final ModConfigSpec.IntValue COORD_Y;
    public static final ModConfigSpec.DoubleValue COORD_SCALE;
    public static final ModConfigSpec.IntValue COORD_COLOR_R;
    public static final ModConfigSpec.IntValue COORD_COLOR_G;
    public static final ModConfigSpec.IntValue COORD_COLOR_B;
    public static final ModConfigSpec.IntValue COORD_FONT;
    public static final ModConfigSpec.BooleanValue BIOME_HUD;
    public static final ModConfigSpec.IntValue BIOME_X;
    public static final ModConfigSpec.IntValue BIOME_Y;
    public static final ModConfigSpec.DoubleValue BIOME_SCALE;
    public static final ModConfigSpec.IntValue BIOME_COLOR_R;
    public static final ModConfigSpec.IntValue BIOME_COLOR_G;
    public static final ModConfigSpec.IntValue BIOME_COLOR_B;
    public static final ModConfigSpec.BooleanValue ARMOR_HUD;
    public static final ModConfigSpec.BooleanValue POTION_TIMERS;
    public static final ModConfigSpec.BooleanValue CHAT_TIMESTAMPS;
    public static final ModConfigSpec.BooleanValue TAB_PING_COLORS;
    public static final ModConfigSpec.BooleanValue RARITY_GLOW;

    // Quality of life
    public static final ModConfigSpec.BooleanValue AUTO_THIRD_PERSON;
    public static final ModConfigSpec.BooleanValue SCREENSHOT_HIDE_HUD;
    public static final ModConfigSpec.BooleanValue MENU_ANIMATIONS;

    // Display extras
    public static final ModConfigSpec.BooleanValue FOG_TWEAK;
    public static final ModConfigSpec.DoubleValue FOG_DISTANCE_FACTOR;

    // Brightness / display
    public static final ModConfigSpec.BooleanValue BRIGHTNESS_BOOST;
    public static final ModConfigSpec.DoubleValue BRIGHTNESS_GAMMA;
    public static final ModConfigSpec.BooleanValue DYNAMIC_LIGHT;
    public static final ModConfigSpec.BooleanValue SHORT_FIRE;
    public static final ModConfigSpec.DoubleValue FIRE_SCALE;

    // Zoom
    public static final ModConfigSpec.BooleanValue ZOOM;
    public static final ModConfigSpec.DoubleValue ZOOM_FOV;
    public static final ModConfigSpec.DoubleValue ZOOM_MIN_FOV;
    public static final ModConfigSpec.DoubleValue ZOOM_MAX_FOV;
    public static final ModConfigSpec.BooleanValue ZOOM_SMOOTH_CAMERA;

    // FOV / landing
    public static final ModConfigSpec.BooleanValue SPRINT_FOV_CONTROL;
    public static final ModConfigSpec.DoubleValue SPRINT_FOV_FACTOR;
    public static final ModConfigSpec.BooleanValue SMOOTH_LANDING;
    public static final ModConfigSpec.BooleanValue HOTBAR_ANIMATION;

    // ESP / Render
    public static final ModConfigSpec.BooleanValue ENTITY_ESP;
    public static final ModConfigSpec.BooleanValue ENTITY_ESP_ALL;
    public static final ModConfigSpec.BooleanValue ENTITY_ESP_PLAYERS;
    public static final ModConfigSpec.BooleanValue ENTITY_ESP_HOSTILE;
    public static final ModConfigSpec.BooleanValue ENTITY_ESP_PASSIVE;
    public static final ModConfigSpec.BooleanValue ENTITY_ESP_ITEMS;
    public static final ModConfigSpec.DoubleValue ENTITY_ESP_DISTANCE;
    public static final ModConfigSpec.BooleanValue CHEST_ESP;
    public static final ModConfigSpec.DoubleValue CHEST_ESP_DISTANCE;
    public static final ModConfigSpec.BooleanValue FULLBRIGHT;

    // Combat / utility
    public static final ModConfigSpec.BooleanValue PLAYER_TAGS;
    public static final ModConfigSpec.BooleanValue PLAYER_HP_BARS;
    public static final ModConfigSpec.BooleanValue ITEM_ESP_FILTER;
    /**
     * Plain string entry with no range or validator, so any text, including an empty string, is
     * accepted as it is.
     */
    public static final ModConfigSpec.ConfigValue<String> ITEM_FILTER_TEXT;
    public static final ModConfigSpec.BooleanValue TRAJECTORY;
    public static final ModConfigSpec.BooleanValue CHUNK_BORDERS;
    public static final ModConfigSpec.BooleanValue TARGET_HUD;
    public static final ModConfigSpec.BooleanValue CPS_COUNTER;
    public static final ModConfigSpec.BooleanValue COMBO_COUNTER;
    public static final ModConfigSpec.BooleanValue REACH_DISPLAY;
    public static final ModConfigSpec.BooleanValue COOLDOWN_HUD;
    public static final ModConfigSpec.BooleanValue TOTEM_COUNTER;
    public static final ModConfigSpec.BooleanValue DEATH_POINTER;
    public static final ModConfigSpec.BooleanValue ENHANCED_SKY;

    // Shader core
    public static final ModConfigSpec.BooleanValue SHADER_CORE;
    /**
     * Also a free string: the spec does not compare it against any list of preset names.
     */
    public static final ModConfigSpec.ConfigValue<String> SHADER_PRESET;
    public static final ModConfigSpec.DoubleValue SHADER_STRENGTH;

    // World
    public static final ModConfigSpec.BooleanValue ITEM_PHYSICS;
    public static final ModConfigSpec.BooleanValue ITEM_FLAT_ON_GROUND;

    // Rainbow / glow tweaks
    public static final ModConfigSpec.BooleanValue RAINBOW_DRAGON_EGG;
    public static final ModConfigSpec.BooleanValue RAINBOW_EPIC;
    public static final ModConfigSpec.DoubleValue RAINBOW_SPEED;
    public static final ModConfigSpec.IntValue GLOW_THICKNESS;
    public static final ModConfigSpec.IntValue GLOW_ALPHA;
    public static final ModConfigSpec.IntValue GLOW_UNCOMMON_R;
    public static final ModConfigSpec.IntValue GLOW_UNCOMMON_G;
    public static final ModConfigSpec.IntValue GLOW_UNCOMMON_B;
    public static final ModConfigSpec.IntValue GLOW_RARE_R;
    public static final ModConfigSpec.IntValue GLOW_RARE_G;
    public static final ModConfigSpec.IntValue GLOW_RARE_B;
    public static final ModConfigSpec.IntValue GLOW_EPIC_R;
    public static final ModConfigSpec.IntValue GLOW_EPIC_G;
    public static final ModConfigSpec.IntValue GLOW_EPIC_B;

    static {
        // Keys defined until the matching pop are stored under this section, for example
        // performance.entityCulling.
        BUILDER.push("performance");
        ENTITY_CULLING = BUILDER.define("entityCulling", true);
        LOOK_CULLING = BUILDER.define("lookCulling", true);
        PARTICLE_CULLING = BUILDER.define("particleCulling", true);
        // The master adaptive switch defaults to off, while the related flags below default to on;
        // each is a separate key and the spec does not link them.
        ADAPTIVE_PERF = BUILDER.define("adaptivePerformance", false);
        AGGRESSIVE_ADAPTIVE = BUILDER.define("aggressiveAdaptive", true);
        SKIP_HIDDEN_ENTITIES = BUILDER.define("skipHiddenEntities", true);
        CULL_ITEM_ENTITIES = BUILDER.define("cullItemEntities", true);
        CULL_XP_ORBS = BUILDER.define("cullXpOrbs", true);
        CULL_SMALL_MOBS = BUILDER.define("cullSmallMobs", true);
        VERTICAL_CULL = BUILDER.define("verticalCull", true);
        REDUCE_SHADOWS_UNDER_LOAD = BUILDER.define("reduceShadowsUnderLoad", true);
        REDUCE_CLOUDS_UNDER_LOAD = BUILDER.define("reduceCloudsUnderLoad", true);
        REDUCE_SIM_DIST_UNDER_LOAD = BUILDER.define("reduceSimDistUnderLoad", true);
        REDUCE_WEATHER_UNDER_LOAD = BUILDER.define("reduceWeatherUnderLoad", true);
        SOUND_DISTANCE_LIMIT = BUILDER.define("soundDistanceLimit", true);
        LAZY_FAR_ANIMATIONS = BUILDER.define("lazyFarAnimations", true);
        // Default 180; a value read from the file outside 20 to 1500 fails the spec's range check.
        MAX_PARTICLES = BUILDER.defineInRange("maxParticles", 180, 20, 1500);
        // Distances here are doubles; the default 32.0 must lie inside 8.0 to 96.0, as the builder
        // requires for every defineInRange.
        ENTITY_DISTANCE = BUILDER.defineInRange("entityDistance", 32.0, 8.0, 96.0);
        ITEM_ENTITY_DISTANCE = BUILDER.defineInRange("itemEntityDistance", 14.0, 4.0, 48.0);
        // The cosine of the widest angle off the view line. Its range stops at 0.90, below 1.0.
        LOOK_ANGLE_COS = BUILDER.defineInRange("lookAngleCos", 0.18, 0.0, 0.90);
        VERTICAL_CULL_HEIGHT = BUILDER.defineInRange("verticalCullHeight", 22.0, 8.0, 64.0);
        // Default 140 within 30 to 360.
        TARGET_FPS = BUILDER.defineInRange("targetFps", 140, 30, 360);
        ADAPTIVE_MILD_CUT = BUILDER.defineInRange("adaptiveMildCut", 2, 1, 6);
        ADAPTIVE_HARD_CUT = BUILDER.defineInRange("adaptiveHardCut", 5, 2, 10);
        SOUND_MAX_DISTANCE = BUILDER.defineInRange("soundMaxDistance", 48.0, 16.0, 96.0);
        // Closes the performance section; without it the crosshair keys would nest under
        // performance.
        BUILDER.pop();

        // The key name enabled is also used in the shaderCore section; they stay separate only
        // because their full paths differ, crosshair.enabled versus shaderCore.enabled.
        BUILDER.push("crosshair");
        CUSTOM_CROSSHAIR = BUILDER.define("enabled", true);
        CROSSHAIR_STYLE = BUILDER.defineInRange("style", 1, 0, 3);
        CROSSHAIR_COLOR_R = BUILDER.defineInRange("colorR", 0, 0, 255);
        // The default crosshair color is R 0, G 229, B 255, from this line and its neighbors.
        CROSSHAIR_COLOR_G = BUILDER.defineInRange("colorG", 229, 0, 255);
        CROSSHAIR_COLOR_B = BUILDER.defineInRange("colorB", 255, 0, 255);
        CROSSHAIR_SIZE = BUILDER.defineInRange("size", 8.0, 2.0, 24.0);
        CROSSHAIR_THICKNESS = BUILDER.defineInRange("thickness", 1.5, 0.5, 5.0);
        CROSSHAIR_DOT = BUILDER.define("centerDot", true);
        CROSSHAIR_OUTLINE = BUILDER.define("outline", false);
        BUILDER.pop();

        BUILDER.push("effects");
        HIT_EFFECTS = BUILDER.define("hitEffects", true);
        // The lower bound is 0, so a count of zero is a valid setting.
        HIT_PARTICLE_COUNT = BUILDER.defineInRange("hitParticleCount", 8, 0, 30);
        HIT_MARKERS = BUILDER.define("hitMarkers", true);
        EXPLOSION_EFFECTS = BUILDER.define("explosionEffects", true);
        EXPLOSION_PARTICLE_COUNT = BUILDER.defineInRange("explosionParticleCount", 20, 0, 60);
        PLAYER_TRAIL = BUILDER.define("playerTrail", false);
        TRAIL_HEIGHT = BUILDER.defineInRange("trailHeight", 0.7, 0.2, 2.0);
        // Integer length with bounds 4 and 24; default 8.
        TRAIL_LENGTH = BUILDER.defineInRange("trailLength", 8, 4, 24);
        TRAIL_COLOR_R = BUILDER.defineInRange("trailR", 0, 0, 255);
        TRAIL_COLOR_G = BUILDER.defineInRange("trailG", 255, 0, 255);
        TRAIL_COLOR_B = BUILDER.defineInRange("trailB", 220, 0, 255);
        DAMAGE_INDICATORS = BUILDER.define("damageNumbers", true);
        DAMAGE_RANGE = BUILDER.defineInRange("damageRange", 18.0, 8.0, 40.0);
        // Default 650 within 300 to 1500.
        DAMAGE_LIFETIME_MS = BUILDER.defineInRange("damageLifetimeMs", 650, 300, 1500);
        BUILDER.pop();

        BUILDER.push("hud");
        COORD_HUD = BUILDER.define("coordHud", true);
        // Position bounds are fixed at 2000 and 1200 and are not tied to any window size.
        COORD_X = BUILDER.defineInRange("coordX", 4, 0, 2000);
        COORD_Y = BUILDER.defineInRange("coordY", 4, 0, 1200);
        COORD_SCALE = BUILDER.defineInRange("coordScale", 1.0, 0.5, 3.0);
        COORD_COLOR_R = BUILDER.defineInRange("coordR", 255, 0, 255);
        COORD_COLOR_G = BUILDER.defineInRange("coordG", 255, 0, 255);
        COORD_COLOR_B = BUILDER.defineInRange("coordB", 255, 0, 255);
        // Bounds 0 to 26 give 27 accepted values.
        COORD_FONT = BUILDER.defineInRange("coordFont", 0, 0, 26);
        BIOME_HUD = BUILDER.define("biomeHud", true);
        // The default of -1 is also the lower bound, making -1 the only negative value accepted
        // here, while coordX and coordY start at 0.
        BIOME_X = BUILDER.defineInRange("biomeX", -1, -1, 2000);
        BIOME_Y = BUILDER.defineInRange("biomeY", -1, -1, 1200);
        BIOME_SCALE = BUILDER.defineInRange("biomeScale", 1.0, 0.5, 3.0);
        BIOME_COLOR_R = BUILDER.defineInRange("biomeR", 180, 0, 255);
        BIOME_COLOR_G = BUILDER.defineInRange("biomeG", 255, 0, 255);
        BIOME_COLOR_B = BUILDER.defineInRange("biomeB", 180, 0, 255);
        ARMOR_HUD = BUILDER.define("armorHud", true);
        POTION_TIMERS = BUILDER.define("potionTimers", true);
        CHAT_TIMESTAMPS = BUILDER.define("chatTimestamps", true);
        TAB_PING_COLORS = BUILDER.define("tabPingColors", true);
        // This boolean key lives at hud.rarityGlow; the section of the same name pushed further
        // down is a different path, so the two do not clash.
        RARITY_GLOW = BUILDER.define("rarityGlow", true);
        BUILDER.pop();

        // Brightness, dynamic light, fire, zoom, sprint FOV, landing, hotbar, quality-of-life and
        // fog entries are declared as separate groups among the fields but all land in this one
        // display section of the file.
        BUILDER.push("display");
        // Brightness
        BRIGHTNESS_BOOST = BUILDER.define("brightnessBoost", false);
        // The lower bound is 1.0, so this setting cannot go below 1.0.
        BRIGHTNESS_GAMMA = BUILDER.defineInRange("brightnessGamma", 1.5, 1.0, 5.0);
        // Dynamic light
        DYNAMIC_LIGHT = BUILDER.define("dynamicLight", true);
        // Short fire
        SHORT_FIRE = BUILDER.define("shortFire", true);
        // Default 0.35 within 0.1 to 1.0.
        FIRE_SCALE = BUILDER.defineInRange("fireScale", 0.35, 0.1, 1.0);
        // Zoom
        ZOOM = BUILDER.define("zoom", true);
        // The three zoom values are checked one at a time: zoomFov 50 with zoomMaxFov 40, or
        // zoomMinFov 30 above zoomFov 16, are both accepted.
        ZOOM_FOV = BUILDER.defineInRange("zoomFov", 16.0, 5.0, 50.0);
        ZOOM_MIN_FOV = BUILDER.defineInRange("zoomMinFov", 8.0, 4.0, 30.0);
        ZOOM_MAX_FOV = BUILDER.defineInRange("zoomMaxFov", 40.0, 20.0, 60.0);
        ZOOM_SMOOTH_CAMERA = BUILDER.define("zoomSmoothCamera", true);
        // Sprint FOV
        SPRINT_FOV_CONTROL = BUILDER.define("sprintFovControl", true);
        // Default 1.0, with 0.0 allowed at the bottom and 1.5 at the top.
        SPRINT_FOV_FACTOR = BUILDER.defineInRange("sprintFovFactor", 1.0, 0.0, 1.50);
        // Smooth landing
        SMOOTH_LANDING = BUILDER.define("smoothLanding", true);
        // Hotbar animation
        HOTBAR_ANIMATION = BUILDER.define("hotbarAnimation", true);
        // Quality of Life
        AUTO_THIRD_PERSON = BUILDER.define("autoThirdPerson", false);
        // Written as display.screenshotHideHud, since it is defined before this section's pop.
        SCREENSHOT_HIDE_HUD = BUILDER.define("screenshotHideHud", true);
        MENU_ANIMATIONS = BUILDER.define("menuAnimations", false);
        // Fog
        FOG_TWEAK = BUILDER.define("fogTweak", false);
        // Default 1.2 within 0.5 to 3.0.
        FOG_DISTANCE_FACTOR = BUILDER.defineInRange("fogDistanceFactor", 1.2, 0.5, 3.0);
        BUILDER.pop();

        // A small section of two booleans, both on by default.
        BUILDER.push("world");
        ITEM_PHYSICS = BUILDER.define("itemPhysics", true);
        ITEM_FLAT_ON_GROUND = BUILDER.define("itemFlatOnGround", true);
        BUILDER.pop();

        // Opens the top-level rarityGlow section, separate from the boolean rarityGlow key already
        // defined under hud.
        BUILDER.push("rarityGlow");
        // comment attaches its text only to the next entry defined, so each line that wants a
        // description calls it again before define.
        RAINBOW_DRAGON_EGG = BUILDER.comment("Rainbow outline for Dragon Egg").define("rainbowDragonEgg", true);
        RAINBOW_EPIC      = BUILDER.comment("Rainbow for EPIC rarity items").define("rainbowEpic", false);
        // A double from 0.2 to 10.0, default 2.5.
        RAINBOW_SPEED     = BUILDER.comment("Rainbow animation speed").defineInRange("rainbowSpeed", 2.5, 0.2, 10.0);
        // Bounds 1 to 4, so a thickness of zero is rejected.
        GLOW_THICKNESS    = BUILDER.defineInRange("glowThickness", 1, 1, 4);
        // The lower bound of 40 keeps this alpha setting from reaching zero.
        GLOW_ALPHA        = BUILDER.defineInRange("glowAlpha", 200, 40, 255);
        GLOW_UNCOMMON_R   = BUILDER.defineInRange("uncommonR", 80, 0, 255);
        GLOW_UNCOMMON_G   = BUILDER.defineInRange("uncommonG", 255, 0, 255);
        GLOW_UNCOMMON_B   = BUILDER.defineInRange("uncommonB", 80, 0, 255);
        GLOW_RARE_R       = BUILDER.defineInRange("rareR", 80, 0, 255);
        GLOW_RARE_G       = BUILDER.defineInRange("rareG", 120, 0, 255);
        GLOW_RARE_B       = BUILDER.defineInRange("rareB", 255, 0, 255);
        GLOW_EPIC_R       = BUILDER.defineInRange("epicR", 200, 0, 255);
        GLOW_EPIC_G       = BUILDER.defineInRange("epicG", 80, 0, 255);
        GLOW_EPIC_B       = BUILDER.defineInRange("epicB", 255, 0, 255);
        BUILDER.pop();

        // Entries here are off by default except the player and hostile filters.
        BUILDER.push("esp");
        ENTITY_ESP         = BUILDER.define("entityEsp", false);
        ENTITY_ESP_ALL     = BUILDER.define("entityEspAll", false);
        ENTITY_ESP_PLAYERS = BUILDER.define("entityEspPlayers", true);
        ENTITY_ESP_HOSTILE = BUILDER.define("entityEspHostile", true);
        ENTITY_ESP_PASSIVE = BUILDER.define("entityEspPassive", false);
        ENTITY_ESP_ITEMS   = BUILDER.define("entityEspItems", false);
        // Both distance entries in this section share the same default of 64.0 and bounds of 16.0
        // to 128.0.
        ENTITY_ESP_DISTANCE = BUILDER.defineInRange("entityEspDistance", 64.0, 16.0, 128.0);
        CHEST_ESP          = BUILDER.define("chestEsp", false);
        CHEST_ESP_DISTANCE = BUILDER.defineInRange("chestEspDistance", 64.0, 16.0, 128.0);
        FULLBRIGHT         = BUILDER.define("fullbright", false);
        BUILDER.pop();

        BUILDER.push("combatUtil");
        PLAYER_TAGS      = BUILDER.define("playerTags", false);
        PLAYER_HP_BARS   = BUILDER.define("playerHpBars", false);
        ITEM_ESP_FILTER  = BUILDER.define("itemEspFilter", false);
        // Default text is "diamond"; as a free string it is stored and returned without any check.
        ITEM_FILTER_TEXT = BUILDER.define("itemFilterText", "diamond");
        TRAJECTORY       = BUILDER.define("trajectory", false);
        CHUNK_BORDERS    = BUILDER.define("chunkBorders", false);
        TARGET_HUD       = BUILDER.define("targetHud", true);
        CPS_COUNTER      = BUILDER.define("cpsCounter", true);
        COMBO_COUNTER    = BUILDER.define("comboCounter", true);
        REACH_DISPLAY    = BUILDER.define("reachDisplay", true);
        COOLDOWN_HUD     = BUILDER.define("cooldownHud", true);
        TOTEM_COUNTER    = BUILDER.define("totemCounter", true);
        DEATH_POINTER    = BUILDER.define("deathPointer", true);
        ENHANCED_SKY     = BUILDER.define("enhancedSky", false);
        BUILDER.pop();

        // Three entries: an on/off flag, a preset name and a strength.
        BUILDER.push("shaderCore");
        // The only entry in this section with a comment, which is written into the config file
        // above shaderCore.enabled.
        SHADER_CORE = BUILDER.comment("Built-in post-process shader loader").define("enabled", false);
        SHADER_PRESET = BUILDER.define("preset", "aether");
        // Default 0.35 within 0.0 to 1.0.
        SHADER_STRENGTH = BUILDER.defineInRange("strength", 0.35, 0.0, 1.0);
        BUILDER.pop();

        // Runs after the final pop, so every section is closed; an entry defined on the builder
        // after this line would not be part of SPEC.
        SPEC = BUILDER.build();
    }
}
