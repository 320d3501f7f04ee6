// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;

    public boolean isFirstPerson() { return this == FIRST_PERSON; }
    /** The front-facing view: the camera looks back at the player. */
    public boolean isMirrored() { return this == THIRD_PERSON_FRONT; }
}
