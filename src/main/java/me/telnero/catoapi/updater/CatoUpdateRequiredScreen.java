/*
 * A modal window that lists the mods reported as outdated and lets the user download their new
 * jars into the mods folder, open their pages in a browser, continue to the screen it was opened
 * from, or quit. The flags downloading, completed and hasError drive both method_41843, which
 * picks the footer buttons, and method_25394, which draws the cards, the progress bar or the error
 * line. startDownload runs the downloads on a worker thread that writes the volatile progress
 * fields the render thread reads, then passes a button rebuild to mc.execute. Window size and
 * scroll limits come from computeGeometry, which runs again whenever the screen size changes.
 */
package me.telnero.catoapi.updater;

import java.awt.Desktop;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import me.telnero.catoapi.gui.CatoGui;
import me.telnero.catoapi.platform.CatoMod;
import me.telnero.catoapi.platform.CatoPlatform;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5251;

public class CatoUpdateRequiredScreen extends class_437 {

    /**
     * Screen handed to mc.method_1507 by continueToParent when the user leaves without quitting.
     */
    private final class_437 parent;
    /**
     * When true the user is never offered a continue button and method_25422 and method_25419
     * refuse to leave this screen, so the only exits are a finished update or quitting.
     */
    private final boolean mandatory;
    /**
     * The list reference is taken once in the constructor, and the download loop, the cards and
     * the browser fallback all walk this same list in its order.
     */
    private final List<UpdateInfo> outdatedMods;

    /**
     * Derived by computeGeometry from the screen size; every hit test and draw call offsets from
     * these four values.
     */
    private int windowX, windowY, windowWidth, windowHeight;
    /**
     * Compared with the current screen size on each frame so that a resize triggers a new layout.
     */
    private int lastScreenWidth = -1;
    private int lastScreenHeight = -1;

    /**
     * Pixels the card list is shifted up, kept within 0 to maxScroll by computeGeometry, the wheel
     * handler and the scrollbar drag.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;
    private boolean isDraggingScroll = false;

    /**
     * Written by the download worker thread and read on the render thread, hence volatile; at most
     * one of downloading, completed and hasError is meant to be true once a run settles.
     */
    private volatile boolean downloading = false;
    private volatile boolean completed = false;
    private volatile boolean hasError = false;
    private volatile String errorMessage = "";
    private volatile String currentDownloadingMod = "";
    private volatile int currentModIndex = 0;
    
    /**
     * Starts as the sum of the sizes known in advance and grows when a server reports the length
     * of a file whose size was unknown.
     */
    private volatile long totalBytesToDownload = 0;
    private volatile long totalBytesDownloaded = 0;

    public CatoUpdateRequiredScreen(class_437 parent) {
        // Reads whether the update is mandatory from CatoClientUpdater, so callers that pass no
        // flag get its current setting.
        this(parent, CatoClientUpdater.isMandatory());
    }

    public CatoUpdateRequiredScreen(class_437 parent, boolean mandatory) {
        super(class_2561.method_43471("catoapi.screen.updater.title"));
        this.parent = parent;
        this.mandatory = mandatory;
        this.outdatedMods = CatoClientUpdater.getOutdatedMods();
    }

    @Override
    protected void method_25426() {
        // Records the size used for this layout so method_25394 does not redo it on the first
        // frame.
        this.lastScreenWidth = this.field_22789;
        this.lastScreenHeight = this.field_22790;
        computeGeometry();
        method_41843();
    }

    private void computeGeometry() {
        // Width is screen width minus 40, clamped to 280..380; e.g. a 400-wide screen gives
        // min(max(280, 360), 380) = 360.
        this.windowWidth = Math.min(Math.max(280, this.field_22789 - 40), 380);
        int itemH = 32;
        // Target height reserves 125 px for header, footer and padding plus 32 px per mod, though
        // cards are stacked 30 px apart when drawn.
        int targetH = 125 + (this.outdatedMods.size() * itemH);
        // Height is the screen height minus 40 (at least 170) capped by the target (at least 185);
        // e.g. 3 mods on a 300-high screen give targetH 221 and min(260, 221) = 221.
        this.windowHeight = Math.min(Math.max(170, this.field_22790 - 40), Math.max(185, targetH));

        this.windowX = (this.field_22789 - this.windowWidth) / 2;
        this.windowY = (this.field_22790 - this.windowHeight) / 2;

        int headerH = 38;
        int footerH = 40;
        // The scrollable area starts 6 px below the header and ends 4 px above the footer; e.g. 10
        // mods on a 300-high screen give windowHeight 260, windowY 20, clipTop 64, clipBottom 236,
        // visibleH 172.
        int clipTop = windowY + headerH + 6;
        int clipBottom = windowY + windowHeight - footerH - 4;
        int visibleH = Math.max(0, clipBottom - clipTop);
        int totalContentH = this.outdatedMods.size() * 30;
        // Continuing the example, 10 cards at 30 px are 300 px of content, so maxScroll = 300 -
        // 172 = 128; when everything fits it is 0 and no scrollbar is drawn.
        this.maxScroll = Math.max(0, totalContentH - visibleH);
        // Re-clamps the current offset because a resize can shrink maxScroll below it.
        this.scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
    }

    @Override
    public void method_41843() {
        // Each call starts from method_37067 and re-adds buttons for the current state, which is
        // why it is called again whenever a flag changes or the window is resized.
        this.method_37067();
        // A window under 60 px in either direction gets no buttons at all.
        if (windowWidth < 60 || windowHeight < 60) return;

        // Two buttons share the width minus 30 px of margins, but never get narrower than 80 px.
        int btnW = Math.max(80, (windowWidth - 30) / 2);
        int btnH = 20;
        int btnY = windowY + windowHeight - 30;

        // After a finished run a mandatory update leaves only a centred quit button, while an
        // optional one offers quit on the left and continue on the right.
        if (completed) {
            if (mandatory) {
                int centerX = windowX + (windowWidth - btnW) / 2;
                this.method_37063(class_4185.method_46430(
                    class_2561.method_43471("catoapi.screen.updater.button.quit").method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565))),
                    btn -> quitGame()
                ).method_46434(centerX, btnY, btnW, btnH).method_46431());
            } else {
                this.method_37063(class_4185.method_46430(
                    class_2561.method_43471("catoapi.screen.updater.button.quit").method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565))),
                    btn -> quitGame()
                ).method_46434(windowX + 10, btnY, btnW, btnH).method_46431());
                this.method_37063(class_4185.method_46430(
                    class_2561.method_43471("catoapi.screen.updater.button.continue").method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFE2E8F0))),
                    btn -> continueToParent()
                ).method_46434(windowX + windowWidth - 10 - btnW, btnY, btnW, btnH).method_46431());
            }
        } else if (hasError) {
            this.method_37063(class_4185.method_46430(
                class_2561.method_43471("catoapi.screen.updater.button.retry").method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF2CB67D))),
                btn -> startDownload()
            ).method_46434(windowX + 10, btnY, btnW, btnH).method_46431());
            this.method_37063(class_4185.method_46430(
                class_2561.method_43471("catoapi.screen.updater.button.browser").method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF7A88A8))),
                btn -> openUpdateUrls()
            ).method_46434(windowX + windowWidth - 10 - btnW, btnY, btnW, btnH).method_46431());
        } else if (!downloading) {
            this.method_37063(class_4185.method_46430(
                class_2561.method_43471("catoapi.screen.updater.button.update").method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF2CB67D))),
                btn -> startDownload()
            ).method_46434(windowX + 10, btnY, btnW, btnH).method_46431());

            if (mandatory) {
                this.method_37063(class_4185.method_46430(
                    class_2561.method_43471("catoapi.screen.updater.button.quit").method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565))),
                    btn -> quitGame()
                ).method_46434(windowX + windowWidth - 10 - btnW, btnY, btnW, btnH).method_46431());
            } else {
                this.method_37063(class_4185.method_46430(
                    class_2561.method_43471("catoapi.screen.updater.button.continue").method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFE2E8F0))),
                    btn -> continueToParent()
                ).method_46434(windowX + windowWidth - 10 - btnW, btnY, btnW, btnH).method_46431());
            }
        }
    }

    /**
     * Ignores clicks while a run is active or after success; a retry after an error passes because
     * the error path clears downloading and leaves completed false.
     */
    private void startDownload() {
        if (downloading || completed) return;
        this.downloading = true;
        this.hasError = false;
        this.errorMessage = "";
        // Rebuilding right away removes the buttons before the worker starts, so the user cannot
        // start a second run.
        method_41843();

        // The loop stops at the first failing mod and throws to the catch below, so mods already
        // handled keep their new jars and later ones are not tried.
        CompletableFuture.runAsync(() -> {
            try {
                Path modsFolder = CatoPlatform.getModsFolder();
                if (!Files.exists(modsFolder)) {
                    Files.createDirectories(modsFolder);
                }

                long sumTotal = 0;
                for (UpdateInfo info : outdatedMods) {
                    // Sizes of zero or less count as unknown and are left out here; e.g. sizes 2
                    // MB, 0 and 1 MB give a starting total of 3 MB.
                    if (info.fileSize() > 0) {
                        sumTotal += info.fileSize();
                    }
                }
                this.totalBytesToDownload = sumTotal;
                this.totalBytesDownloaded = 0;

                for (int i = 0; i < outdatedMods.size(); i++) {
                    UpdateInfo info = outdatedMods.get(i);
                    this.currentDownloadingMod = info.modName();
                    // One-based index for the "(i/n)" status line drawn under the list.
                    this.currentModIndex = i + 1;

                    // A project page link is not a direct file download
                    String downloadUrl = info.downloadUrl();
                    // ModrinthUpdateSource puts its project page address in downloadUrl when a
                    // version has no file URL, and that value is rejected here with an error
                    // naming the mod.
                    if (downloadUrl == null || downloadUrl.isEmpty() || downloadUrl.startsWith("https://modrinth.com/mod/")) {
                        throw new IOException("No download link for " + info.modName());
                    }

                    URL url = URI.create(downloadUrl).toURL();
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("User-Agent", "CatoAPI");
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(30000);

                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        // The status is read again after the check and the connection is closed
                        // before throwing, so the message carries the code.
                        int code = conn.getResponseCode();
                        conn.disconnect();
                        throw new IOException("HTTP " + code + " on " + info.modName());
                    }

                    // Fall back to the server-reported size when the update info has none
                    long remoteSize = conn.getContentLengthLong();
                    if (info.fileSize() <= 0 && remoteSize > 0) {
                        // Adding the length only now means the progress bar can move backwards
                        // when a file of unknown size starts.
                        this.totalBytesToDownload += remoteSize;
                    }

                    String fileName = info.fileName() != null && !info.fileName().isEmpty() 
                                        ? info.fileName() 
                                        : info.modId() + "-" + info.latestVersion() + ".jar";
                    Path modsBase = modsFolder.toAbsolutePath().normalize();
                    Path targetPath = modsBase.resolve(fileName).normalize();
                    // A name with ".." or an absolute path can normalize to a place outside the
                    // mods folder, and a name like "." normalizes to the folder itself; both are
                    // rejected before anything is written.
                    if (!targetPath.startsWith(modsBase) || targetPath.equals(modsBase)) {
                        throw new IOException("Invalid file name for " + info.modName());
                    }

                    // The installed jar's path is looked up before writing so it can be removed
                    // once the new jar is in place.
                    Path oldFilePath = CatoPlatform.getOptionalMod(info.modId())
                                            .map(CatoMod::getFilePath)
                                            .orElse(null);

                    // Set only after both streams open, so a failure to create the output file
                    // never deletes a file that was already at that path.
                    boolean opened = false;
                    try (InputStream in = conn.getInputStream();
                         OutputStream out = Files.newOutputStream(targetPath)) {
                        opened = true;
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            // Updated per chunk so the render thread can show progress while the
                            // file is still streaming.
                            this.totalBytesDownloaded += read;
                        }
                    } catch (IOException e) {
                        if (opened) {
                            try {
                                // A partly written jar is removed so a broken file is not left in
                                // the mods folder; a failure to delete is ignored so the original
                                // error is the one reported.
                                Files.deleteIfExists(targetPath);
                            } catch (IOException ignored) {}
                        }
                        throw e;
                    }

                    // Remove the previous jar; if it is locked, delete it when the game exits
                    if (oldFilePath != null && Files.exists(oldFilePath)) {
                        // When the new jar has the same path as the old one it has just been
                        // overwritten, so it must not be deleted.
                        if (!oldFilePath.toAbsolutePath().equals(targetPath.toAbsolutePath())) {
                            try {
                                Files.deleteIfExists(oldFilePath);
                            } catch (Exception e) {
                                try {
                                    // Falls back to removal when the JVM exits if the immediate
                                    // delete throws.
                                    oldFilePath.toFile().deleteOnExit();
                                } catch (Exception ignored) {}
                            }
                        }
                    }
                }

                // completed is set before downloading is cleared, so the render thread never sees
                // both false mid-transition and shows the start buttons again.
                this.completed = true;
                this.downloading = false;
                class_310 mc = class_310.method_1551();
                if (mc != null) {
                    // The button rebuild is handed to mc.execute instead of running on this worker
                    // thread.
                    mc.execute(this::method_41843);
                }

            } catch (Exception e) {
                this.downloading = false;
                this.hasError = true;
                // The message shown under the list falls back to a fixed text when the exception
                // has none.
                this.errorMessage = e.getMessage() != null ? e.getMessage() : "Download error";
                class_310 mc = class_310.method_1551();
                if (mc != null) {
                    mc.execute(this::method_41843);
                }
            }
        });
    }

    /**
     * Opens one browser target per mod, preferring the download link and falling back to the
     * project page; mods with neither are skipped.
     */
    private void openUpdateUrls() {
        for (UpdateInfo info : outdatedMods) {
            String target = (info.downloadUrl() != null && !info.downloadUrl().isEmpty())
                ? info.downloadUrl()
                : info.projectUrl();
            if (target != null && !target.isEmpty()) {
                openUrl(target);
            }
        }
    }

    /**
     * Tries the Java desktop browse action first and returns on success; any failure there falls
     * through to an OS command chosen from os.name, and failures of that are ignored too.
     */
    private void openUrl(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(URI.create(url));
                return;
            }
        } catch (Exception ignored) {}

        // Fall back to the platform's own URL opener
        try {
            String os = System.getProperty("os.name").toLowerCase();
            if (os.contains("win")) {
                Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", url});
            } else if (os.contains("mac")) {
                Runtime.getRuntime().exec(new String[]{"open", url});
            } else {
                Runtime.getRuntime().exec(new String[]{"xdg-open", url});
            }
        } catch (Exception ignored) {}
    }

    private void quitGame() {
        class_310 mc = class_310.method_1551();
        if (mc != null) {
            mc.method_1592();
        }
    }

    private void continueToParent() {
        class_310 mc = class_310.method_1551();
        if (mc != null) {
            mc.method_1507(parent);
        }
    }

    /**
     * Divides by 1024 twice and prints two decimals with a dot whatever the default locale, e.g.
     * 1572864 bytes gives "1.50 MB".
     */
    private String formatBytes(long bytes) {
        double mb = bytes / (1024.0 * 1024.0);
        return String.format(Locale.ROOT, "%.2f MB", mb);
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float delta) {
        // A size change since the last layout recomputes the geometry and rebuilds the buttons
        // before anything is drawn.
        if (lastScreenWidth != this.field_22789 || lastScreenHeight != this.field_22790) {
            lastScreenWidth = this.field_22789;
            lastScreenHeight = this.field_22790;
            computeGeometry();
            method_41843();
        }

        g.method_25294(0, 0, this.field_22789, this.field_22790, 0xCC121215);

        int headerH = 38;
        int footerH = 40;

        g.method_25294(windowX, windowY, windowX + windowWidth, windowY + windowHeight, 0xDD18181C);
        g.method_25294(windowX, windowY, windowX + windowWidth, windowY + headerH, 0xEE0E0E10);
        g.method_25294(windowX, windowY + windowHeight - footerH, windowX + windowWidth, windowY + windowHeight, 0xEE0E0E10);

        g.method_25294(windowX, windowY, windowX + windowWidth, windowY + 2, 0xFF9CA3AF);
        g.method_25294(windowX, windowY + headerH, windowX + windowWidth, windowY + headerH + 1, 0xFF27272A);
        g.method_25294(windowX, windowY + windowHeight - footerH, windowX + windowWidth, windowY + windowHeight - footerH + 1, 0xFF27272A);

        g.method_25294(windowX, windowY, windowX + windowWidth, windowY + 1, 0xFF27272A);
        g.method_25294(windowX, windowY + windowHeight - 1, windowX + windowWidth, windowY + windowHeight, 0xFF27272A);
        g.method_25294(windowX, windowY, windowX + 1, windowY + windowHeight, 0xFF27272A);
        g.method_25294(windowX + windowWidth - 1, windowY, windowX + windowWidth, windowY + windowHeight, 0xFF27272A);

        int maxTitleW = windowWidth - 20;
        // The title block is two text lines with a 2 px gap, centred vertically in the 38 px
        // header.
        int totalTextH = this.field_22793.field_2000 * 2 + 2;
        int titleStartY = windowY + (headerH - totalTextH) / 2;

        CatoGui.drawScrollingText(g, this.field_22793, 
            class_2561.method_43471("catoapi.screen.updater.title"), 
            windowX + 10, titleStartY, maxTitleW, 0xFFE2E8F0);
        
        // The subtitle switches to the completed text once the run has finished.
        class_2561 subtitleComp = completed 
            ? class_2561.method_43471("catoapi.screen.updater.status.completed_subtitle") 
            : class_2561.method_43471("catoapi.screen.updater.subtitle");
        CatoGui.drawScrollingText(g, this.field_22793, 
            subtitleComp, 
            windowX + 10, titleStartY + this.field_22793.field_2000 + 2, maxTitleW, 0xFF7A88A8);

        // The list is clipped from just under the header line to the top of the footer, within 2
        // px of the side edges.
        int clipTop = windowY + headerH + 1;
        int clipBottom = windowY + windowHeight - footerH;
        int clipHeight = clipBottom - clipTop;

        if (clipBottom > clipTop && windowWidth > 4) {
            g.method_44379(windowX + 2, clipTop, windowX + windowWidth - 2, clipBottom);

            int itemY = windowY + headerH + 6 - scrollOffset;
            // Cards are 8 px narrower when a scrollbar is needed, leaving room for it at the right
            // edge.
            int cardW = (maxScroll > 0) ? (windowWidth - 28) : (windowWidth - 20);

            for (UpdateInfo info : outdatedMods) {
                // Only draw cards that intersect the visible area
                if (itemY + 26 >= clipTop && itemY <= clipBottom) {
                    g.method_25294(windowX + 10, itemY, windowX + 10 + cardW, itemY + 26, 0x18FFFFFF);
                    g.method_25294(windowX + 10, itemY, windowX + 12, itemY + 26, 0xFF9CA3AF);

                    String rightStatus;
                    int rightColor;
                    if (completed) {
                        rightStatus = "✔";
                        rightColor = 0xFF2CB67D;
                    } else {
                        rightStatus = "v" + info.currentVersion() + " ➔ v" + info.latestVersion();
                        rightColor = 0xFFEF4565;
                    }

                    // The version text is measured first so it can be right-aligned 6 px from the
                    // card edge and the name and ID columns can be limited to the width left
                    // beside it.
                    int diffW = this.field_22793.method_1727(rightStatus);
                    int versionY = itemY + (26 - this.field_22793.field_2000) / 2;
                    CatoGui.drawText(g, this.field_22793, rightStatus, windowX + 10 + cardW - 6 - diffW, versionY, rightColor);

                    int maxTextW = cardW - diffW - 24;
                    CatoGui.drawScrollingText(g, this.field_22793, class_2561.method_43470(info.modName()), windowX + 18, itemY + 4, maxTextW, 0xFFE2E8F0);
                    CatoGui.drawScrollingText(g, this.field_22793, class_2561.method_43470("Mod ID: " + info.modId()), windowX + 18, itemY + 14, maxTextW, 0xFF7A88A8);
                }
                itemY += 30;
            }
            // Ends the clipping begun by method_44379 above, before the scrollbar and footer are
            // drawn outside it.
            g.method_44380();

            // The scrollbar needs content to scroll and a track taller than 8 px after its 2 px
            // insets.
            if (maxScroll > 0 && clipHeight > 8) {
                CatoGui.drawScrollbar(g, windowX + windowWidth - 6, clipTop + 2, 3, clipHeight - 4, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);
            }
        }

        if (downloading) {
            int barX = windowX + 10;
            int barW = windowWidth - 20;
            int textY = windowY + windowHeight - footerH + 8;
            int barY = textY + this.field_22793.field_2000 + 4;
            int barH = 10;

            // The shown total is never below the bytes already read, which covers files whose size
            // was unknown when the total was computed.
            String countStr = formatBytes(totalBytesDownloaded) + " / " + formatBytes(Math.max(totalBytesDownloaded, totalBytesToDownload));
            int countW = this.field_22793.method_1727(countStr);
            
            String statusStr = currentDownloadingMod + " (" + currentModIndex + "/" + outdatedMods.size() + ")";
            
            // The status text gets the bar width minus the byte counter and an 8 px gap, and
            // scrolls when longer.
            CatoGui.drawScrollingText(g, this.field_22793, class_2561.method_43470(statusStr), barX, textY, barW - countW - 8, 0xFFE2E8F0);
            CatoGui.drawText(g, this.field_22793, countStr, barX + barW - countW, textY, 0xFF7A88A8);

            g.method_25294(barX, barY, barX + barW, barY + barH, 0x18FFFFFF);
            
            // Progress is clamped to 1 and is 0 while the total is unknown; e.g. 2 MB of 4 MB on a
            // 340 px bar fills 170 px.
            float progress = totalBytesToDownload > 0 ? Math.min(1.0f, (float) totalBytesDownloaded / (float) totalBytesToDownload) : 0.0f;
            int fillW = (int) (barW * progress);
            if (fillW > 0) {
                g.method_25294(barX, barY, barX + fillW, barY + barH, 0xFF2CB67D);
            }

            g.method_25294(barX, barY, barX + barW, barY + 1, 0xFF27272A);
            g.method_25294(barX, barY + barH - 1, barX + barW, barY + barH, 0xFF27272A);
            g.method_25294(barX, barY, barX + 1, barY + barH, 0xFF27272A);
            g.method_25294(barX + barW - 1, barY, barX + barW, barY + barH, 0xFF27272A);

        } else if (hasError) {
            int textY = windowY + windowHeight - footerH + 4;
            CatoGui.drawScrollingText(g, this.field_22793, class_2561.method_43470("⚠ " + errorMessage), windowX + 10, textY, windowWidth - 20, 0xFFEF4565);
        }

        // The superclass call comes last so the buttons are drawn over the window.
        super.method_25394(g, mx, my, delta);
    }

    /**
     * Maps the pointer height onto the track linearly; e.g. windowHeight 260 and windowY 20 give
     * trackH 178 and clipTop 60, so my 149 yields 0.5 and an offset of 64 when maxScroll is 128.
     */
    private void updateScrollFromMouse(double my) {
        int headerH = 38;
        int footerH = 40;
        int clipTop = windowY + headerH + 2;
        int trackH = windowHeight - headerH - footerH - 4;
        if (trackH <= 0) return;
        float progress = (float) (my - clipTop) / trackH;
        // The result is clamped, so dragging above or below the track pins the list to its top or
        // bottom.
        scrollOffset = (int) Math.max(0, Math.min(progress * maxScroll, maxScroll));
    }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        int headerH = 38;
        int footerH = 40;
        // Clicks on the right edge of the list grab the scrollbar
        if (maxScroll > 0 && mx >= windowX + windowWidth - 10 && mx <= windowX + windowWidth
                && my >= windowY + headerH && my <= windowY + windowHeight - footerH) {
            // The drag flag set here makes method_25403 keep following the pointer until
            // method_25406 clears it.
            isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }
        return super.method_25402(mx, my, button);
    }

    @Override
    public boolean method_25403(double mx, double my, int button, double dx, double dy) {
        if (isDraggingScroll) {
            updateScrollFromMouse(my);
            return true;
        }
        return super.method_25403(mx, my, button, dx, dy);
    }

    @Override
    public boolean method_25406(double mx, double my, int button) {
        if (isDraggingScroll) {
            isDraggingScroll = false;
            return true;
        }
        return super.method_25406(mx, my, button);
    }

    @Override
    public boolean method_25401(double mx, double my, double scrollX, double scroll) {
        if (mx >= windowX && mx <= windowX + windowWidth
                && my >= windowY + 38 && my <= windowY + windowHeight - 40) {
            // Each wheel step moves the list 14 px and the result is clamped; e.g. offset 50 with
            // scroll 1 becomes 36.
            scrollOffset = (int) Math.max(0, Math.min(scrollOffset - scroll * 14, maxScroll));
            return true;
        }
        return super.method_25401(mx, my, scrollX, scroll);
    }

    @Override
    public boolean method_25422() {
        // Returns true only for an optional update with no download running.
        return !mandatory && !downloading;
    }

    @Override
    public void method_25419() {
        // Leaves to the parent screen under the same condition as method_25422, so a mandatory or
        // running update keeps this screen open.
        if (!mandatory && !downloading) {
            continueToParent();
        }
    }
}
