// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client;

/** Keeps each option's value. */
public class Options {
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12);
    private final OptionInstance<Integer> simulationDistance = new OptionInstance<>(12);
    private final OptionInstance<ParticleStatus> particles = new OptionInstance<>(ParticleStatus.ALL);
    private final OptionInstance<Boolean> entityShadows = new OptionInstance<>(true);
    private final OptionInstance<CloudStatus> cloudStatus = new OptionInstance<>(CloudStatus.FANCY);
    private final OptionInstance<Double> gamma = new OptionInstance<>(0.5);
    private CameraType cameraType = CameraType.FIRST_PERSON;
    public boolean smoothCamera;
    public boolean hideGui;

    public OptionInstance<Integer> renderDistance() { return renderDistance; }
    public OptionInstance<Integer> simulationDistance() { return simulationDistance; }
    public OptionInstance<ParticleStatus> particles() { return particles; }
    public OptionInstance<Boolean> entityShadows() { return entityShadows; }
    public OptionInstance<CloudStatus> cloudStatus() { return cloudStatus; }
    public OptionInstance<Double> gamma() { return gamma; }
    public CameraType getCameraType() { return cameraType; }
    public void setCameraType(CameraType type) { cameraType = type; }
}
