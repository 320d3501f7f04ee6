/*
 * Only one shared instance exists, and the class defines no behavior.
 */
package com.galterex.client.render;

public class TotemEffects {

    public static final TotemEffects INSTANCE = new TotemEffects();

    private TotemEffects() {}
}
