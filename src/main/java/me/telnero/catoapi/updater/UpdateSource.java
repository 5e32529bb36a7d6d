/*
 * Defines how an update lookup is made, with factories for a Modrinth source keyed by mod id or by
 * an explicit slug.
 */
package me.telnero.catoapi.updater;

@FunctionalInterface
public interface UpdateSource {
	UpdateInfo check(String modId, String modName, String currentVersion) throws Exception;

	static UpdateSource modrinth() {
		return new ModrinthUpdateSource(null);
	}

	static UpdateSource modrinth(String projectSlug) {
		return new ModrinthUpdateSource(projectSlug);
	}
}
