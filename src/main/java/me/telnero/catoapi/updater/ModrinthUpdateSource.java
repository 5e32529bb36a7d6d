/*
 * Asks the Modrinth API for a project's versions, filtered by the running mod loader and Minecraft
 * version, and turns the first entry that matches both into an UpdateInfo when it is newer than
 * the installed version. A slug given at construction takes precedence over the mod id. A non-200
 * reply, a non-array body, an empty list, or a first match that is not newer all yield null.
 * Network and parse errors are not caught and reach the caller as exceptions.
 */
package me.telnero.catoapi.updater;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.telnero.catoapi.platform.CatoPlatform;

/** Modrinthのプロジェクトバージョン一覧から最新バージョンを取得する。slugが未指定ならmodIdをプロジェクトとして使う。 */
public class ModrinthUpdateSource implements UpdateSource {
	private final String projectSlug;

	public ModrinthUpdateSource() {
		this(null);
	}

	public ModrinthUpdateSource(String projectSlug) {
		this.projectSlug = projectSlug;
	}

	@Override
	public UpdateInfo check(String modId, String modName, String currentVersion) throws Exception {
		// A null or empty slug falls back to modId; if both are empty, no request is made.
		String actualSlug = (projectSlug != null && !projectSlug.isEmpty()) ? projectSlug : modId;
		if (actualSlug == null || actualSlug.isEmpty()) {
			return null;
		}
		String mcVersion = CatoPlatform.getMinecraftVersion();
		// The loader stays null on an unrecognised platform, which drops the loader filter from
		// both the query and the per-version check below.
		String loader = null;
		if (CatoPlatform.isFabric()) {
			loader = "fabric";
		} else if (CatoPlatform.isNeoForge()) {
			loader = "neoforge";
		} else if (CatoPlatform.isForge()) {
			loader = "forge";
		}
		// The system property "catoapi.modrinth.api" points the check at another Modrinth API address.
		StringBuilder urlBuilder = new StringBuilder(System.getProperty("catoapi.modrinth.api", "https://api.modrinth.com"))
				.append("/v2/project/")
				.append(actualSlug).append("/version");
		List<String> params = new ArrayList<>();
		if (loader != null) {
			// Each filter is sent as a JSON array, so "fabric" is sent as
			// loaders=%5B%22fabric%22%5D once encoded.
			params.add("loaders=" + URLEncoder.encode("[\"" + loader + "\"]", StandardCharsets.UTF_8));
		}
		if (mcVersion != null && !mcVersion.isEmpty()) {
			params.add("game_versions=" + URLEncoder.encode("[\"" + mcVersion + "\"]", StandardCharsets.UTF_8));
		}
		if (!params.isEmpty()) {
			urlBuilder.append("?").append(String.join("&", params));
		}
		URL url = URI.create(urlBuilder.toString()).toURL();
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setRequestProperty("User-Agent", "CatoAPI");
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		// getResponseCode sends the request; any status other than 200 returns null without
		// reading the body.
		if (conn.getResponseCode() != 200) {
			return null;
		}
		try (InputStreamReader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
			JsonElement element = JsonParser.parseReader(reader);
			if (!element.isJsonArray()) {
				return null;
			}
			JsonArray versions = element.getAsJsonArray();
			if (versions.isEmpty()) {
				return null;
			}
			// Only the first version matching loader and game version is considered
			for (JsonElement vElem : versions) {
				if (!vElem.isJsonObject()) continue;
				JsonObject vObj = vElem.getAsJsonObject();
				if (!vObj.has("version_number")) continue;
				// An entry with no loaders array passes this filter, as does one with no
				// game_versions array below.
				if (loader != null && vObj.has("loaders") && vObj.get("loaders").isJsonArray()) {
					boolean matchLoader = false;
					for (JsonElement lElem : vObj.getAsJsonArray("loaders")) {
						if (loader.equalsIgnoreCase(lElem.getAsString())) {
							matchLoader = true;
							break;
						}
					}
					if (!matchLoader) continue;
				}
				if (mcVersion != null && !mcVersion.isEmpty() && vObj.has("game_versions") && vObj.get("game_versions").isJsonArray()) {
					boolean matchVersion = false;
					for (JsonElement gvElem : vObj.getAsJsonArray("game_versions")) {
						if (mcVersion.equalsIgnoreCase(gvElem.getAsString())) {
							matchVersion = true;
							break;
						}
					}
					if (!matchVersion) continue;
				}
				String latestVersion = vObj.get("version_number").getAsString();
				if (VersionComparator.isNewer(currentVersion, latestVersion)) {
					String downloadUrl = null;
					String fileName = null;
					long fileSize = 0L;
					if (vObj.has("files") && vObj.get("files").isJsonArray()) {
						JsonArray files = vObj.getAsJsonArray("files");
						if (!files.isEmpty()) {
							// The first file is used unless some file is flagged primary, in which
							// case that one wins.
							JsonObject primaryFile = files.get(0).getAsJsonObject();
							for (JsonElement fElem : files) {
								if (fElem.isJsonObject() && fElem.getAsJsonObject().has("primary") && fElem.getAsJsonObject().get("primary").getAsBoolean()) {
									primaryFile = fElem.getAsJsonObject();
									break;
								}
							}
							if (primaryFile.has("url")) downloadUrl = primaryFile.get("url").getAsString();
							if (primaryFile.has("filename")) fileName = primaryFile.get("filename").getAsString();
							if (primaryFile.has("size")) fileSize = primaryFile.get("size").getAsLong();
						}
					}
					// With no filename, modId mymod and version 1.2.0 give mymod-1.2.0.jar.
					if (fileName == null || fileName.isEmpty()) {
						fileName = modId + "-" + latestVersion + ".jar";
					}
					String projectUrl = "https://modrinth.com/mod/" + actualSlug;
					// With no file URL, the download link points at the project page.
					if (downloadUrl == null) {
						downloadUrl = projectUrl;
					}
					String displayName = (modName != null && !modName.isEmpty()) ? modName : modId;
					return new UpdateInfo(modId, displayName, currentVersion, latestVersion, downloadUrl, projectUrl, fileName, fileSize, true);
				}
				// This is reached only when the first matching version is not newer, so later
				// entries are never examined.
				break;
			}
		}
		return null;
	}
}
