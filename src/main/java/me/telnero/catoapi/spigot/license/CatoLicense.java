/*
 * Keeps a license key in a JSON config and verifies it with a remote HTTP endpoint on a background
 * task, reporting through the Bukkit logger. The constructor resolves the config file from a base
 * path, and onReload passes the stored key and identifier to loadLicense. loadLicense runs
 * isLicenseValid through CompletableFuture and records the outcome in the flag that isValid
 * exposes. The flag is false until a verification has finished.
 */
package me.telnero.catoapi.spigot.license;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import me.telnero.catoapi.spigot.config.CatoConfig;
import me.telnero.catoapi.spigot.config.annotation.ConfigField;

import org.bukkit.Bukkit;

public class CatoLicense extends CatoConfig {
    private final String modId;
    /**
     * Only the loadLicense callback changes this flag, so it reads false before the first check
     * completes.
     */
    private boolean valid = false;

    @ConfigField
    public String license = "";

    /**
     * Example mappings: null or whitespace gives "license.json", "data/key.json" is returned
     * trimmed, "data\" becomes "data\license.json", and "data" becomes "data/license.json".
     */
    private static String resolvePath(String basePath) {
        if (basePath == null || basePath.trim().isEmpty())
            return "license.json";
        String path = basePath.trim();

        if (path.endsWith(".json")) {
            return path;
        }
        if (path.endsWith("/") || path.endsWith("\\")) {
            return path + "license.json";
        }
        return path + "/license.json";
    }

    public CatoLicense(String basePath, String modId) {
        super(resolvePath(basePath));
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Checks the given license key against a remote verification endpoint.
     *
     * @param modName    the plugin/mod identifier to verify
     * @param license    the license key to validate
     * @return true if the license is valid, false otherwise
     */
    public static boolean isLicenseValid(String modName, String license) {
        // Blank or null keys fail before any connection is opened.
        if (license == null || license.trim().isEmpty()) {
            return false;
        }

        try {
            // UTF-8 form encoding turns spaces into "+" and reserved characters into percent
            // escapes; a null identifier throws here and the catch returns false.
            String apiUrl = "https://licenses.example/api/check?mod="
                    + URLEncoder.encode(modName, StandardCharsets.UTF_8)
                    + "&license=" + URLEncoder.encode(license, StandardCharsets.UTF_8);

            URL url = URI.create(apiUrl).toURL();
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Connect and read limits of 5000 ms each bound how long the background task waits.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestProperty("User-Agent", "CatoAPI");

            // Any status other than 200, including redirects, counts as a failed check.
            if (conn.getResponseCode() != 200) {
                return false;
            }

            // A body that is not a JSON object throws here and is caught below.
            JsonObject json = JsonParser.parseReader(new InputStreamReader(conn.getInputStream())).getAsJsonObject();
            // Short-circuit keeps a reply without "valid" from reaching get, so it returns false
            // instead of throwing.
            return json.has("valid") && json.get("valid").getAsBoolean();

        } catch (Exception e) {
            // Every failure, from network errors to malformed JSON, is logged at severe level and
            // reported as invalid.
            Bukkit.getLogger().severe("Error verifying license: " + e.getMessage());
            return false;
        }
    }

    /**
     * Loads and verifies the current license asynchronously.
     *
     * @param modName    the plugin identifier
     * @param licenseKey the license key
     */
    public void loadLicense(String modName, String licenseKey) {
        CompletableFuture.supplyAsync(() -> isLicenseValid(modName, licenseKey))
                .thenAccept(result -> {
                    if (!result) {
                        Bukkit.getLogger().warning("⚠️ Invalid or unregistered license for: " + modName);
                        this.valid = false;
                    } else {
                        Bukkit.getLogger().info("✅ Valid license for: " + modName);
                        this.valid = true;
                    }
                });
    }

    @Override
    protected void onReload() {
        loadLicense(modId, this.license);
    }
}
