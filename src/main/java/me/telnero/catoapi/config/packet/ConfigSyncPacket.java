package me.telnero.catoapi.config.packet;

import com.google.gson.JsonParser;

import me.telnero.catoapi.config.CatoConfig;
import me.telnero.catoapi.network.PacketTarget;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.annotation.PacketHandler;

/**
 * Carries a config's synced fields from the server to a client; a null json tells the client to
 * drop the server's values.
 */
@CatoPacket(id = "catoapi:config_sync", target = PacketTarget.CLIENT)
public record ConfigSyncPacket(String syncId, String json) {

    @PacketHandler(target = PacketTarget.CLIENT)
    public void handle() {
        if (json == null) {
            CatoConfig.applyServerUnsync(syncId);
        } else {
            CatoConfig.applyServerSync(syncId, JsonParser.parseString(json).getAsJsonObject());
        }
    }
}
