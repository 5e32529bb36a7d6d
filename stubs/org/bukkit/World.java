// Stand-in for Bukkit's World: a name and the entities in it; no blocks.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
    private final String name;
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The live list of entities (players included) in this world. */
    public List<Entity> getEntities() {
        return entities;
    }
}
