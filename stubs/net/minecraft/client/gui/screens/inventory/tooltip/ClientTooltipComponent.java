// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;

/** One line of a tooltip. */
public interface ClientTooltipComponent {
    int getHeight();

    int getWidth(Font font);
}
