package me.telnero.catoapi.updater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.telnero.catoapi.platform.CatoMod;
import me.telnero.catoapi.platform.CatoPlatform;

/**
 * Main entry point for the auto-updater mod.
 *
 * <p>Register outdated mods during mod initialization using
 * {@link #register(String, String, UpdateSource)} or
 * {@link #registerModrinth(String, String)}.</p>
 */
public final class CatoClientUpdater {
    /**
     * Static, so it holds for the whole process. An entry is added only when a source reports an
     * update, in registration order, and entries are never removed here.
     */
    private static final List<UpdateInfo> OUTDATED_MODS = new ArrayList<>();
    /**
     * Once true, the title screen stops redirecting until setRedirected(false) is called.
     */
    private static boolean redirected = false;

    private CatoClientUpdater() {}

    // -----------------------------------------------------------------------
    // State
    // -----------------------------------------------------------------------

    public static boolean isRedirected() { return redirected; }
    public static void setRedirected(boolean value) { redirected = value; }

    // -----------------------------------------------------------------------
    // Registration
    // -----------------------------------------------------------------------

    /**
     * Registers a mod to be checked against a generic update source.
     *
     * <p>If {@code currentVersion} is {@code null}, it is resolved on a best-effort basis
     * through {@link CatoPlatform#getOptionalMod(String)}. If this fails, the mod
     * is skipped silently and no update check is performed. Prefer the explicit-version overload
     * when in doubt.</p>
     *
     * <p><b>Note:</b> {@link UpdateSource#check(String, String, String)} may perform a network
     * request and block the calling thread for its full duration.</p>
     *
     * @param modId   the mod ID
     * @param modName human-readable display name shown in the update prompt screen
     * @param source  update source (use {@link UpdateSource#modrinth(String)} for Modrinth)
     */
    public static void register(String modId, String modName, UpdateSource source) {
        // The version comes from the platform registry, and the update is mandatory by default.
        register(modId, modName, null, source, true); // Default to mandatory
    }

    /**
     * Registers a mod to be checked against a generic update source with mandatory flag.
     *
     * <p>If {@code currentVersion} is {@code null}, it is resolved on a best-effort basis
     * through {@link CatoPlatform#getOptionalMod(String)}. If this fails, the mod
     * is skipped silently and no update check is performed. Prefer the explicit-version overload
     * when in doubt.</p>
     *
     * <p><b>Note:</b> {@link UpdateSource#check(String, String, String)} may perform a network
     * request and block the calling thread for its full duration.</p>
     *
     * @param modId     the mod ID
     * @param modName   human-readable display name shown in the update prompt screen
     * @param source    update source (use {@link UpdateSource#modrinth(String)} for Modrinth)
     * @param mandatory if true, the update is mandatory and users cannot skip it
     */
    public static void register(String modId, String modName, UpdateSource source, boolean mandatory) {
        register(modId, modName, null, source, mandatory);
    }

    /**
     * Registers a mod with an explicitly provided current version string.
     *
     * <p>Use this overload when you need to supply the version yourself, or when
     * {@link CatoPlatform#getOptionalMod(String)} cannot resolve it.</p>
     *
     * @param modId        the mod ID
     * @param modName      human-readable display name shown in the update prompt screen
     * @param currentVersion the version to compare against the latest available version
     * @param source       update source
     */
    public static void register(String modId, String modName, String currentVersion, UpdateSource source) {
        register(modId, modName, currentVersion, source, true); // Default to mandatory
    }

    /**
     * Registers a mod with an explicitly provided current version string and mandatory flag.
     *
     * <p>Use this overload when you need to supply the version yourself, or when
     * {@link CatoPlatform#getOptionalMod(String)} cannot resolve it.</p>
     *
     * @param modId          the mod ID
     * @param modName        human-readable display name shown in the update prompt screen
     * @param currentVersion the version to compare against the latest available version
     * @param source         update source
     * @param mandatory      if true, the update is mandatory and users cannot skip it
     */
    public static void register(String modId, String modName, String currentVersion, UpdateSource source, boolean mandatory) {
        // A missing id, name or source makes the call a silent no-op.
        if (modId == null || modName == null || source == null) return;

        String version = currentVersion;
        if (version == null) {
            // Best-effort resolution via the platform registry
            version = CatoPlatform.getOptionalMod(modId)
                    .map(CatoMod::getVersion)
                    .orElse(null);
        }
        // If neither the caller nor the platform supplies a version, the mod is skipped without a
        // check.
        if (version == null) return;

        // Only Exception is caught; an Error thrown by the source still propagates to the caller.
        try {
            // Runs on the calling thread. A null result means no update was found, so nothing is
            // recorded.
            UpdateInfo info = source.check(modId, modName, version);
            if (info != null) {
                // The mandatory flag comes from this registration, not from the source.
                OUTDATED_MODS.add(info.withMandatory(mandatory));
            }
        } catch (Exception ignored) {
            // Never crash a mod during its init phase due to an update-check failure
        }
    }

    /**
     * Convenience method for registering a mod that is distributed via Modrinth.
     *
     * <p>The project slug is auto-detected from the mod ID. If your mod uses a different
     * Modrinth slug, use {@link #registerModrinth(String, String, String, String)} instead.</p>
     *
     * @param modId   the mod ID
     * @param modName human-readable display name shown in the update prompt screen
     */
    public static void registerModrinth(String modId, String modName) {
        // Every Modrinth overload ends in the five-argument one. A null version means a platform
        // lookup.
        registerModrinth(modId, modName, (String) null, null, true); // Default to mandatory
    }

    /**
     * Convenience method for registering a mod that is distributed via Modrinth with mandatory flag.
     *
     * <p>The project slug is auto-detected from the mod ID. If your mod uses a different
     * Modrinth slug, use {@link #registerModrinth(String, String, String, String)} instead.</p>
     *
     * @param modId     the mod ID
     * @param modName   human-readable display name shown in the update prompt screen
     * @param mandatory if true, the update is mandatory and users cannot skip it
     */
    public static void registerModrinth(String modId, String modName, boolean mandatory) {
        registerModrinth(modId, modName, (String) null, null, mandatory);
    }

    /**
     * Convenience method for registering a mod that is distributed via Modrinth, with an explicitly
     * provided current version string.
     *
     * <p>Use this overload when the version cannot be resolved through the platform registry.
     * See {@link #register(String, String, String, UpdateSource, boolean)}.</p>
     *
     * @param modId          the mod ID
     * @param modName        human-readable display name shown in the update prompt screen
     * @param currentVersion the version to compare against the latest available version
     */
    public static void registerModrinth(String modId, String modName, String currentVersion) {
        registerModrinth(modId, modName, currentVersion, null, true); // Default to mandatory
    }

    /**
     * Convenience method for registering a mod that is distributed via Modrinth, with an explicitly
     * provided current version string and mandatory flag.
     *
     * <p>Use this overload when the version cannot be resolved through the platform registry.
     * See {@link #register(String, String, String, UpdateSource, boolean)}.</p>
     *
     * @param modId          the mod ID
     * @param modName        human-readable display name shown in the update prompt screen
     * @param currentVersion the version to compare against the latest available version
     * @param mandatory      if true, the update is mandatory and users cannot skip it
     */
    public static void registerModrinth(String modId, String modName, String currentVersion, boolean mandatory) {
        registerModrinth(modId, modName, currentVersion, null, mandatory);
    }

    /**
     * Full Modrinth registration with explicit current version and optional slug override.
     *
     * @param modId          the mod ID
     * @param modName        human-readable display name shown in the update prompt screen
     * @param currentVersion the version to compare against the latest available version (auto-detected if null)
     * @param projectSlug    the Modrinth project slug (auto-detected from modId if null)
     */
    public static void registerModrinth(String modId, String modName, String currentVersion, String projectSlug) {
        registerModrinth(modId, modName, currentVersion, projectSlug, true); // Default to mandatory
    }

    /**
     * Full Modrinth registration with explicit current version, optional slug override, and mandatory flag.
     *
     * @param modId          the mod ID
     * @param modName        human-readable display name shown in the update prompt screen
     * @param currentVersion the version to compare against the latest available version (auto-detected if null)
     * @param projectSlug    the Modrinth project slug (auto-detected from modId if null)
     * @param mandatory      if true, the update is mandatory and users cannot skip it
     */
    public static void registerModrinth(String modId, String modName, String currentVersion, String projectSlug, boolean mandatory) {
        // The slug is passed to modrinth exactly as given, including null.
        register(modId, modName, currentVersion, UpdateSource.modrinth(projectSlug), mandatory);
    }

    // -----------------------------------------------------------------------
    // Internal query API
    // -----------------------------------------------------------------------

    /** Returns true if any registered mod has a mandatory update available. */
    public static boolean isMandatory() {
        // One mandatory entry makes the whole set mandatory; an empty list gives false.
        for (UpdateInfo info : OUTDATED_MODS) {
            if (info.mandatory()) {
                return true;
            }
        }
        return false;
    }

    /** Returns true if at least one outdated mod has been detected. */
    public static boolean hasOutdatedMods() {
        // Becomes true after the first update is found and then stays true, since entries are
        // never removed.
        return !OUTDATED_MODS.isEmpty();
    }

    /** Returns an unmodifiable view of all outdated mods detected during registration. */
    public static List<UpdateInfo> getOutdatedMods() {
        // This is a view, not a copy. Later registrations appear in lists already handed out, and
        // callers cannot add or remove entries.
        return Collections.unmodifiableList(OUTDATED_MODS);
    }
}
