// Stand-in for Minecraft's ServerAdvancementManager (intermediary name class_2989): the server's advancements by id.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new LinkedHashMap<>();

    public class_2989() {
        for (String id : new String[]{"story/root", "story/mine_stone", "nether/root"}) {
            class_2960 key = class_2960.method_60654(id);
            advancements.put(key, new class_8779(key));
        }
    }

    /** get: null for an unknown id. */
    public class_8779 method_12896(class_2960 id) {
        return advancements.get(id);
    }

    /** getAllAdvancements */
    public Collection<class_8779> method_12893() {
        return advancements.values();
    }
}
