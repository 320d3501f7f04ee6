package com.galterex.client.render;

/** Placeholder module with no behaviour of its own. */
public class FpsOverlay {
    public static final FpsOverlay INSTANCE = new FpsOverlay();
    private FpsOverlay() {}
}
