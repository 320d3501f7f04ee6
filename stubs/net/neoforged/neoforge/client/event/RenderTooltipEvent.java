// Stand-in (stubs/): not NeoForge's code; only what GalteRex calls, written from its calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class RenderTooltipEvent extends Event {
    private final ItemStack itemStack;
    private final GuiGraphics graphics;

    protected RenderTooltipEvent(ItemStack itemStack, GuiGraphics graphics) {
        this.itemStack = itemStack;
        this.graphics = graphics;
    }

    public ItemStack getItemStack() { return itemStack; }
    public GuiGraphics getGraphics() { return graphics; }

    public static class Pre extends RenderTooltipEvent implements ICancellableEvent {
        public Pre(ItemStack itemStack, GuiGraphics graphics) { super(itemStack, graphics); }
    }
}
