// Stand-in for Fabric Loader's mod version, written from the project's callers.
package net.fabricmc.loader.api;

public interface Version {
    String getFriendlyString();
}
