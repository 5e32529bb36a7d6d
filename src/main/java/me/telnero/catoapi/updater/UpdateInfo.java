package me.telnero.catoapi.updater;

/**
 * A newer version of a mod, as an update source found it.
 */
public record UpdateInfo(String modId, String modName, String currentVersion, String latestVersion,
                         String downloadUrl, String projectUrl, String fileName, long fileSize, boolean mandatory) {

    public UpdateInfo withMandatory(boolean mandatory) {
        return new UpdateInfo(modId, modName, currentVersion, latestVersion, downloadUrl, projectUrl, fileName, fileSize, mandatory);
    }
}
