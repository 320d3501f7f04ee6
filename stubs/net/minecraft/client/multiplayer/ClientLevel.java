// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

/** Keeps its entities, loaded chunks and the particles added to it. */
public class ClientLevel extends Level {
    public record Particle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {}

    private final List<Entity> entities = new ArrayList<>();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public ClientLevel() { super(true); }

    public void addEntity(Entity entity) { entities.add(entity); }

    public void setChunk(int x, int z, LevelChunk chunk) { chunks.put(key(x, z), chunk); }

    private static long key(int x, int z) { return ((long) x << 32) ^ (z & 0xFFFFFFFFL); }

    public boolean hasChunk(int x, int z) { return chunks.containsKey(key(x, z)); }

    /**
     * Gives null for a chunk never set here, where the game's client level hands back an empty
     * chunk instead.
     */
    public LevelChunk getChunk(int x, int z) { return chunks.get(key(x, z)); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && e.getBoundingBox().intersects(box)) found.add(type.cast(e));
        return found;
    }

    public Entity getEntity(int id) {
        for (Entity e : entities) if (e.getId() == id) return e;
        return null;
    }

    public Iterable<Entity> entitiesForRendering() { return entities; }

    public List<Player> players() { return getEntitiesOfClass(Player.class, AABB.INFINITE); }

    /**
     * Only records the call; the game's level passes it to the renderer, which may drop it by
     * distance or by the particle setting.
     */
    public void addParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, x, y, z, dx, dy, dz));
    }
}
