package com.galterex.client.gui;

import com.galterex.client.render.HudOverlay;

import java.awt.Desktop;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ScreenshotGalleryScreen extends Screen {
    private final Screen parent;
    private final List<File> files = new ArrayList<>();
    private int selected = -1;
    private float anim = 0f;

    public ScreenshotGalleryScreen(Screen parent) {
        super(Component.literal("Screenshots"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        files.clear();
        File dir = new File(Minecraft.getInstance().gameDirectory, "screenshots");
        if (dir.isDirectory()) {
            File[] arr = dir.listFiles((d, n) -> n.endsWith(".png") || n.endsWith(".jpg"));
            if (arr != null) for (File f : arr) files.add(f);
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        }
        int y = height - 28;
        addRenderableWidget(Button.builder(Component.literal("Open Folder"), b -> openFolder())
                .bounds(width / 2 - 155, y, 100, 18).build());
        addRenderableWidget(Button.builder(Component.literal("Hide HUD Shot"), b -> {
            HudOverlay.setHideHud(true);
            minecraft.setScreen(null);
        }).bounds(width / 2 - 50, y, 100, 18).build());
        addRenderableWidget(Button.builder(Component.literal("Close"), b -> minecraft.setScreen(parent))
                .bounds(width / 2 + 55, y, 100, 18).build());
    }

    private void openFolder() {
        try {
            File dir = new File(Minecraft.getInstance().gameDirectory, "screenshots");
            if (!dir.exists()) dir.mkdirs();
            Desktop.getDesktop().open(dir);
        } catch (Exception ignored) {}
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        anim = Math.min(1f, anim + partial * 0.15f);
        int alpha = (int)(anim * 180);
        g.fill(0, 0, width, height, alpha << 24);
        g.drawCenteredString(font, "§bScreenshots §7(X)", width / 2, 10, 0xFFFFFF);
        int y = 30;
        int max = Math.min(files.size(), 12);
        for (int i = 0; i < max; i++) {
            File f = files.get(i);
            boolean sel = i == selected;
            String name = f.getName();
            if (name.length() > 40) name = name.substring(0, 37) + "...";
            g.drawString(font, (sel ? "§e> " : "§7") + name, 20, y, 0xFFFFFF, false);
            y += 12;
        }
        if (files.isEmpty()) {
            g.drawCenteredString(font, "§8No screenshots yet — press F2 in game", width / 2, height / 2, 0xAAAAAA);
        }
        super.render(g, mouseX, mouseY, partial);
    }

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        if (button == 0 && my > 30 && my < 174) {
            int idx = (int)((my - 30) / 12);
            if (idx >= 0 && idx < Math.min(files.size(), 12)) {
                selected = idx;
                if (mx > width / 2) {
                    try { Desktop.getDesktop().open(files.get(idx)); } catch (Exception ignored) {}
                }
                return true;
            }
        }
        return super.mouseClicked(mx, my, button);
    }

    @Override
    public boolean isPauseScreen() { return false; }
}
