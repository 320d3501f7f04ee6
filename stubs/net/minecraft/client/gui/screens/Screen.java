// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Keeps its buttons; a left click presses the one under the point, render draws their labels. */
public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        clearWidgets();
        init();
    }

    protected void init() {}

    public List<Button> children() { return buttons; }

    protected <T extends Button> T addRenderableWidget(T button) {
        buttons.add(button);
        return button;
    }

    protected void clearWidgets() { buttons.clear(); }

    /**
     * Draws only each button's label, centred in white, where the game's screen has each of its
     * renderable widgets draw itself.
     */
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Button b : List.copyOf(buttons)) {
            g.drawCenteredString(font, b.getMessage().getString(), b.getX() + b.getWidth() / 2, b.getY() + (b.getHeight() - 8) / 2, 0xFFFFFF);
        }
    }

    /**
     * Presses the first listed button under the point, with no click sound and no focus change.
     */
    public boolean mouseClicked(double mx, double my, int button) {
        if (button != 0) return false;
        for (Button b : List.copyOf(buttons)) {
            if (b.isMouseOver(mx, my)) {
                b.onPress();
                return true;
            }
        }
        return false;
    }

    public boolean isPauseScreen() { return true; }
}
