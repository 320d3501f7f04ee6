/*
 * Builds a tabbed in-game settings screen whose buttons read and write AVConfig values directly.
 * Every change calls rebuild, which clears the widgets and reruns init so the labels show current
 * config values. init lays out either the selected tab's rows or, when detail is set, a detail
 * page of related options. Left-clicking a row toggles or cycles its value, right-clicking a row
 * on a tab page opens its detail page through the rows list, and Done returns to the parent.
 */
package com.galterex.client.gui;

import com.galterex.client.render.CustomCrosshair;
import com.galterex.config.AVConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.ModConfigSpec;

public class AVConfigScreen extends Screen {

    /**
     * The screen restored by both Done buttons.
     */
    private final Screen parent;
    /**
     * Index into the six tab labels built in init; it survives rebuilds.
     */
    private int tab = 0;
    /**
     * Id of the row whose detail page is open; null shows the tab page. Any tab button resets it.
     */
    private String detail = null;
    /**
     * Fade-in progress from 0 to 1; rebuild never resets it, so the slide-in plays once per screen
     * instance.
     */
    private float anim = 0f;

    // Track interactive rows for right-click detection
    private final List<OptionRow> rows = new ArrayList<>();
    /**
     * Holds the top y of a row; the 14-pixel row height used in the hit test equals the button
     * height.
     */
    private static class OptionRow {
        final String id;
        final int y;
        OptionRow(String id, int y) { this.id=id; this.y=y; }
    }

    public AVConfigScreen(Screen parent) {
        super(Component.literal("GalteRex"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        clearWidgets();
        // Rows are refilled on every init, or right-click could still hit rows from a previous
        // layout.
        rows.clear();
        String[] tabs = {"Perf","Cross","FX","HUD","Cam","World"};
        // Tab i sits at x=4+i*52 with width 50, leaving a 2-pixel gap; the sixth tab spans x 264
        // to 314.
        for (int i=0;i<tabs.length;i++) {
            final int idx=i;
            addRenderableWidget(Button.builder(Component.literal(tabs[i]),b->{
                tab=idx; detail=null; rebuild();
            }).bounds(4+i*52,18,50,14).build());
        }
        int cx=12, y=38;
        // The detail page keeps the tab buttons but returns early, skipping the option rows and
        // the closing Done, so it adds its own Done.
        if (detail!=null) { buildDetail(cx,y); addRenderableWidget(Button.builder(Component.literal("Done"),b->minecraft.setScreen(parent)).bounds(width/2-40,height-20,80,16).build()); return; }
        switch(tab) {
            case 0->{
                y=bool(cx,y,"entity_culling","Entity Culling",AVConfig.ENTITY_CULLING);
                y=bool(cx,y,"look_culling","Look Culling",AVConfig.LOOK_CULLING);
                y=bool(cx,y,"particle_culling","Particle Culling",AVConfig.PARTICLE_CULLING);
                y=bool(cx,y,"adaptive","Adaptive Perf",AVConfig.ADAPTIVE_PERF);
                y=bool(cx,y,"aggressive","Aggressive Adaptive",AVConfig.AGGRESSIVE_ADAPTIVE);
                // Cycles 60, 80 ... 240, then wraps to 60. A stored value off that grid, such as
                // 70, steps 90 ... 230 and then wraps to 60, because 250 exceeds 240.
                y=cycle(cx,y,"target_fps","Target FPS",AVConfig.TARGET_FPS.get(),60,240,20,AVConfig.TARGET_FPS::set);
                // The double setting is shown truncated by intValue, so 32.7 displays as 32 and
                // one click stores 36.0.
                y=cycle(cx,y,"entity_dist","Entity Dist",AVConfig.ENTITY_DISTANCE.get().intValue(),12,64,4,v->AVConfig.ENTITY_DISTANCE.set((double)v));
                y=cycle(cx,y,"max_particles","Max Particles",AVConfig.MAX_PARTICLES.get(),50,800,50,AVConfig.MAX_PARTICLES::set);
            }
            case 1->{
                y=bool(cx,y,"crosshair","Custom Crosshair",AVConfig.CUSTOM_CROSSHAIR);
                y=cycle(cx,y,"ch_style","Style",AVConfig.CROSSHAIR_STYLE.get(),0,3,1,AVConfig.CROSSHAIR_STYLE::set);
                y=cycle(cx,y,"ch_size","Size",AVConfig.CROSSHAIR_SIZE.get().intValue(),3,20,1,v->AVConfig.CROSSHAIR_SIZE.set((double)v));
            }
            case 2->{
                y=bool(cx,y,"hit_fx","Hit Effects",AVConfig.HIT_EFFECTS);
                y=bool(cx,y,"hit_markers","Hit Markers",AVConfig.HIT_MARKERS);
                y=bool(cx,y,"dmg","Damage Numbers",AVConfig.DAMAGE_INDICATORS);
                y=bool(cx,y,"trail","Player Trail",AVConfig.PLAYER_TRAIL);
            }
            case 3->{
                y=bool(cx,y,"coords","Coord HUD",AVConfig.COORD_HUD);
                y=bool(cx,y,"biome","Biome HUD",AVConfig.BIOME_HUD);
                y=bool(cx,y,"armor","Armor HUD",AVConfig.ARMOR_HUD);
                y=bool(cx,y,"potions","Potion Timers",AVConfig.POTION_TIMERS);
                y=bool(cx,y,"rarity","Rarity Glow",AVConfig.RARITY_GLOW);
                y=bool(cx,y,"rainbow_egg","Rainbow Dragon Egg",AVConfig.RAINBOW_DRAGON_EGG);
            }
            case 4->{
                y=bool(cx,y,"zoom","Zoom",AVConfig.ZOOM);
                y=bool(cx,y,"sprint_fov","Sprint FOV Control",AVConfig.SPRINT_FOV_CONTROL);
                y=bool(cx,y,"smooth_land","Smooth Landing",AVConfig.SMOOTH_LANDING);
                y=bool(cx,y,"auto_3rd","Auto 3rd Person",AVConfig.AUTO_THIRD_PERSON);
                y=bool(cx,y,"fullbright","Fullbright",AVConfig.FULLBRIGHT);
                y=bool(cx,y,"brightness","Brightness Boost",AVConfig.BRIGHTNESS_BOOST);
                y=bool(cx,y,"short_fire","Short Fire",AVConfig.SHORT_FIRE);
                y=bool(cx,y,"shader_core","Shader Core",AVConfig.SHADER_CORE);
                y=bool(cx,y,"enhanced_sky","Enhanced Sky",AVConfig.ENHANCED_SKY);
                y=bool(cx,y,"menu_anim","Menu Animations",AVConfig.MENU_ANIMATIONS);
            }
            case 5->{
                y=bool(cx,y,"item_phys","Item Physics",AVConfig.ITEM_PHYSICS);
                y=bool(cx,y,"item_flat","Flat On Ground",AVConfig.ITEM_FLAT_ON_GROUND);
            }
        }
        addRenderableWidget(Button.builder(Component.literal("Done"),b->minecraft.setScreen(parent)).bounds(width/2-40,height-20,80,16).build());
    }

    private void buildDetail(int cx, int y) {
        addRenderableWidget(Button.builder(Component.literal("§e< Back"),b->{detail=null;rebuild();}).bounds(cx,y,90,14).build());
        y+=18;
        // init only calls this when detail is set; an id with no matching case, such as hit_fx,
        // shows only the Back button.
        switch(detail) {
            case "crosshair","ch_style","ch_size" -> {
                y=cycle(cx,y,"ch_r","Color R",AVConfig.CROSSHAIR_COLOR_R.get(),0,255,15,AVConfig.CROSSHAIR_COLOR_R::set);
                y=cycle(cx,y,"ch_g","Color G",AVConfig.CROSSHAIR_COLOR_G.get(),0,255,15,AVConfig.CROSSHAIR_COLOR_G::set);
                y=cycle(cx,y,"ch_b","Color B",AVConfig.CROSSHAIR_COLOR_B.get(),0,255,15,AVConfig.CROSSHAIR_COLOR_B::set);
                y=cycle(cx,y,"ch_size","Size",AVConfig.CROSSHAIR_SIZE.get().intValue(),3,20,1,v->AVConfig.CROSSHAIR_SIZE.set((double)v));
                // Thickness is edited in tenths: 1.5 shows as 15, and the range 5 to 50 writes 0.5
                // to 5.0.
                y=cycle(cx,y,"ch_thick","Thickness",(int)(AVConfig.CROSSHAIR_THICKNESS.get()*10),5,50,5,v->AVConfig.CROSSHAIR_THICKNESS.set(v/10.0));
            }
            case "trail" -> {
                y=cycle(cx,y,"tr_r","Trail R",AVConfig.TRAIL_COLOR_R.get(),0,255,15,AVConfig.TRAIL_COLOR_R::set);
                y=cycle(cx,y,"tr_g","Trail G",AVConfig.TRAIL_COLOR_G.get(),0,255,15,AVConfig.TRAIL_COLOR_G::set);
                y=cycle(cx,y,"tr_b","Trail B",AVConfig.TRAIL_COLOR_B.get(),0,255,15,AVConfig.TRAIL_COLOR_B::set);
                y=cycle(cx,y,"tr_h","Height x10",(int)(AVConfig.TRAIL_HEIGHT.get()*10),2,20,1,v->AVConfig.TRAIL_HEIGHT.set(v/10.0));
            }
            case "coords" -> {
                y=cycle(cx,y,"cx","Pos X",AVConfig.COORD_X.get(),0,400,10,AVConfig.COORD_X::set);
                y=cycle(cx,y,"cy","Pos Y",AVConfig.COORD_Y.get(),0,300,10,AVConfig.COORD_Y::set);
                y=cycle(cx,y,"cs","Scale x10",(int)(AVConfig.COORD_SCALE.get()*10),5,30,1,v->AVConfig.COORD_SCALE.set(v/10.0));
                y=cycle(cx,y,"cf","Font",AVConfig.COORD_FONT.get(),0,26,1,AVConfig.COORD_FONT::set);
                y=cycle(cx,y,"cr","Color R",AVConfig.COORD_COLOR_R.get(),0,255,15,AVConfig.COORD_COLOR_R::set);
                y=cycle(cx,y,"cg","Color G",AVConfig.COORD_COLOR_G.get(),0,255,15,AVConfig.COORD_COLOR_G::set);
                y=cycle(cx,y,"cb","Color B",AVConfig.COORD_COLOR_B.get(),0,255,15,AVConfig.COORD_COLOR_B::set);
            }
            case "biome" -> {
                // Stepping from -1 by 10 gives 9, 19 ... 399; 409 exceeds 400, so it wraps back to
                // -1, the auto position.
                y=cycle(cx,y,"bx","Pos X (-1=auto)",AVConfig.BIOME_X.get(),-1,400,10,AVConfig.BIOME_X::set);
                y=cycle(cx,y,"by","Pos Y (-1=auto)",AVConfig.BIOME_Y.get(),-1,300,10,AVConfig.BIOME_Y::set);
                y=cycle(cx,y,"bs","Scale x10",(int)(AVConfig.BIOME_SCALE.get()*10),5,30,1,v->AVConfig.BIOME_SCALE.set(v/10.0));
            }
            case "short_fire" -> {
                // Shown as a percent: 0.5 displays as 50, and the range writes 0.1 to 1.0.
                y=cycle(cx,y,"fs","Fire Scale %",(int)(AVConfig.FIRE_SCALE.get()*100),10,100,10,v->AVConfig.FIRE_SCALE.set(v/100.0));
            }

            case "zoom" -> {
                y=cycle(cx,y,"zf","Zoom FOV",AVConfig.ZOOM_FOV.get().intValue(),5,40,1,v->AVConfig.ZOOM_FOV.set((double)v));
                y=cycle(cx,y,"zmin","Min FOV",AVConfig.ZOOM_MIN_FOV.get().intValue(),4,30,1,v->AVConfig.ZOOM_MIN_FOV.set((double)v));
                y=cycle(cx,y,"zmax","Max FOV",AVConfig.ZOOM_MAX_FOV.get().intValue(),20,60,2,v->AVConfig.ZOOM_MAX_FOV.set((double)v));
            }
            case "rarity","rainbow_egg" -> {
                y=cycle(cx,y,"rs","Rainbow Speed x10",(int)(AVConfig.RAINBOW_SPEED.get()*10),2,100,5,v->AVConfig.RAINBOW_SPEED.set(v/10.0));
                y=cycle(cx,y,"gt","Glow Thickness",AVConfig.GLOW_THICKNESS.get(),1,4,1,AVConfig.GLOW_THICKNESS::set);
                y=cycle(cx,y,"ga","Glow Alpha",AVConfig.GLOW_ALPHA.get(),40,255,20,AVConfig.GLOW_ALPHA::set);
            }
            case "target_fps","entity_dist","max_particles","entity_culling","look_culling" -> {
                y=cycle(cx,y,"target_fps","Target FPS",AVConfig.TARGET_FPS.get(),60,240,20,AVConfig.TARGET_FPS::set);
                y=cycle(cx,y,"entity_dist","Entity Dist",AVConfig.ENTITY_DISTANCE.get().intValue(),12,64,4,v->AVConfig.ENTITY_DISTANCE.set((double)v));
                y=cycle(cx,y,"max_particles","Max Particles",AVConfig.MAX_PARTICLES.get(),50,800,50,AVConfig.MAX_PARTICLES::set);
                y=cycle(cx,y,"look","Look Angle x100",(int)(AVConfig.LOOK_ANGLE_COS.get()*100),0,90,5,v->AVConfig.LOOK_ANGLE_COS.set(v/100.0));
            }
        }
    }

    // Bool toggle — tracks row position for right-click detection
    private int bool(int x,int y,String id,String label,ModConfigSpec.BooleanValue v) {
        // Each row is recorded at the same y as its 240-pixel button, and the returned y+16 leaves
        // a 2-pixel gap below the 14-pixel button.
        rows.add(new OptionRow(id,y));
        // The value is read again at click time and inverted, and the rebuild flips the label
        // between ON and OFF.
        addRenderableWidget(Button.builder(Component.literal(label+": "+(v.get()?"§aON":"§cOFF")+" §8[ПКМ]"),b->{v.set(!v.get());rebuild();}).bounds(x,y,240,14).build());
        return y+16;
    }

    // Cycle value
    private int cycle(int x,int y,String id,String label,int cur,int min,int max,int step,IntConsumer set) {
        rows.add(new OptionRow(id,y));
        // cur is captured when the row is built. A click adds step and wraps to min once the
        // result passes max, never clamping to max, and rebuild then reads the new value back.
        addRenderableWidget(Button.builder(Component.literal(label+": §e"+cur+" §8[ПКМ]"),b->{
            int next=cur+step; if(next>max)next=min; set.accept(next); rebuild();
        }).bounds(x,y,240,14).build());
        return y+16;
    }

    /**
     * Rereads every label, starting value and row position from config.
     */
    private void rebuild() { clearWidgets(); init(); }

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        // Right-click on option -> open detail settings
        if (button==1 && detail==null) {
            // Button 1 is the right mouse button. Row lookup runs only on tab pages; in a detail
            // page right-clicks fall through to super.
            for (OptionRow row : rows) {
                // The x range 12 to 252 matches cx=12 plus the 240-pixel button width.
                if (my>=row.y && my<row.y+14 && mx>=12 && mx<=252) {
                    // Returning true here keeps the click from reaching super, so no widget sees
                    // it.
                    detail=row.id; rebuild(); return true;
                }
            }
        }
        return super.mouseClicked(mx,my,button);
    }

    @Override
    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partial) {
        // anim grows by a fifth of the partial tick each frame and caps at 1. eased is a quadratic
        // ease-out, so anim 0.5 gives 0.75.
        anim=Math.min(1f,anim+partial*0.2f);
        float eased=1f-(1f-anim)*(1f-anim);
        // At eased 0.75, alpha is 127, and shifting it into the top byte makes a black backdrop at
        // that opacity.
        int alpha=(int)(eased*170f);
        gfx.fill(0,0,width,height,alpha<<24);
        gfx.pose().pushPose();
        // Content starts 14 pixels low and slides up as eased reaches 1; the push and pop keep the
        // offset out of later rendering.
        gfx.pose().translate(0,(1f-eased)*14f,0);
        gfx.drawCenteredString(font,"§bGalteRex §7| ЛКМ=вкл  ПКМ=настройки",width/2,4,0xFFFFFF);
        // Preview crosshair while in crosshair tabs
        if (tab==1 || "crosshair".equals(detail) || "ch_style".equals(detail)) {
            int px=width-60, py=80;
            gfx.fill(px-22,py-22,px+22,py+22,0x88000000);
            CustomCrosshair.drawCrosshair(gfx, px, py, 1f);
        }
        // Widgets are drawn after the backdrop and preview, inside the translated pose, so they
        // slide along with the title.
        super.render(gfx,mouseX,mouseY,partial);
        gfx.pose().popPose();
    }

    /**
     * Returning false keeps the game running in single-player while the screen is open.
     */
    @Override public boolean isPauseScreen() { return false; }
}
