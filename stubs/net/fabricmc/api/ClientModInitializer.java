// Stand-in for Fabric Loader's client entrypoint interface, written from the project's callers.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
