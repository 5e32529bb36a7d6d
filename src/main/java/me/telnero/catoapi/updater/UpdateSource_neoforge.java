package me.telnero.catoapi.updater;

@FunctionalInterface
public interface UpdateSource_neoforge {
	/**
	 * Returns null when there is no newer version to report.
	 */
	UpdateInfo check(String modId, String modName, String currentVersion) throws Exception;

	/**
	 * With no slug, the modId is used as the project.
	 */
	static UpdateSource_neoforge modrinth() {
		return new ModrinthUpdateSource_neoforge(null);
	}

	static UpdateSource_neoforge modrinth(String projectSlug) {
		return new ModrinthUpdateSource_neoforge(projectSlug);
	}
}
