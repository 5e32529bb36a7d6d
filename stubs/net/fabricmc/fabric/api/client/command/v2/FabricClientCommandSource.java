// Stand-in for Fabric API's client command source: errors of a client command go to the client player's chat in red.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2561;

public interface FabricClientCommandSource {
    void sendError(class_2561 message);
}
