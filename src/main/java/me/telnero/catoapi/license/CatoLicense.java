/*
 * Holds a license key as a config field and checks it against a remote HTTP endpoint away from the
 * calling thread. The constructor turns a base path into the config file location. onReload hands
 * the stored key to loadLicense. loadLicense runs isLicenseValid asynchronously and writes the
 * answer into the flag that isValid reads, so isValid reports false until a check has finished.
 */
package me.telnero.catoapi.license;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.config.CatoConfig;
import me.telnero.catoapi.config.annotation.ConfigField;

public class CatoLicense extends CatoConfig {
    private final String modId;
    /**
     * Written only by the completion callback in loadLicense, so it stays false until the first
     * check ends.
     */
    private boolean valid = false;

    @ConfigField
    public String license = "";

    /**
     * Examples: null or blank gives "license.json", "mods/key.json" is kept as is, "config/"
     * becomes "config/license.json" and "config" becomes "config/license.json".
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
     * Gives true only for an HTTP 200 reply whose JSON object carries a true "valid" member; a
     * blank key, any other status, a missing member or any exception gives false.
     */
    public static boolean isLicenseValid(String modName, String license) {
        if (license == null || license.trim().isEmpty()) {
            return false;
        }
        try {
            // Both values are form-encoded, so a mod name "my mod" is sent as "my+mod"; a null mod
            // name throws here and is turned into false by the catch.
            String apiUrl = "https://licenses.example/api/check?mod=" +
                            URLEncoder.encode(modName, StandardCharsets.UTF_8) +
                            "&license=" + URLEncoder.encode(license, StandardCharsets.UTF_8);

            URL url = URI.create(apiUrl).toURL();
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Connecting and reading are each capped at five seconds, after which the timeout
            // exception ends in a false result.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestProperty("User-Agent", "CatoAPI");

            if (conn.getResponseCode() != 200) {
                return false;
            }
            // A reply that is not a JSON object throws here and falls through to the catch.
            JsonObject json = JsonParser.parseReader(new InputStreamReader(conn.getInputStream())).getAsJsonObject();

            if (!json.has("valid")) {
                return false;
            }
            return json.get("valid").getAsBoolean();
        } catch (Exception e) {
            CatoAPI.LOG.error("Error verifying license: " + e.getMessage());
            return false;
        }
    }

    public void loadLicense(String modName, String licenseKey) {
        CompletableFuture.supplyAsync(() -> isLicenseValid(modName, licenseKey))
                .thenAccept(result -> {
                    if (!result) {
                        CatoAPI.LOG.warn("⚠️ Invalid or unregistered license for: {}", modName);
                        this.valid = false;
                    } else {
                        CatoAPI.LOG.info("✅ Valid license for: {}", modName);
                        this.valid = true;
                    }
                });
    }

    @Override
    protected void onReload() {
        loadLicense(modId, this.license);
    }
}
