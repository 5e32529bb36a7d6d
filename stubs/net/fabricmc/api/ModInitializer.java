// Stand-in for Fabric Loader's main entrypoint interface, written from the project's callers.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
