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

import me.telnero.catoapi.gui.CatoGui_forge;
import me.telnero.catoapi.platform.CatoMod;
import me.telnero.catoapi.platform.CatoPlatform_forge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

public class CatoUpdateRequiredScreen_forge extends Screen {

    private final Screen parent;
    private final boolean mandatory;
    private final List<UpdateInfo> outdatedMods;

    private int windowX, windowY, windowWidth, windowHeight;
    private int lastScreenWidth = -1;
    private int lastScreenHeight = -1;

    private int scrollOffset = 0;
    private int maxScroll = 0;
    private boolean isDraggingScroll = false;

    private boolean downloading = false;
    private boolean completed = false;
    private boolean hasError = false;
    private String errorMessage = "";
    private String currentDownloadingMod = "";
    private int currentModIndex = 0;
    
    private long totalBytesToDownload = 0;
    private long totalBytesDownloaded = 0;

    public CatoUpdateRequiredScreen_forge(Screen parent) {
        this(parent, CatoClientUpdater_forge.isMandatory());
    }

    public CatoUpdateRequiredScreen_forge(Screen parent, boolean mandatory) {
        super(Component.m_237115_("catoapi.screen.updater.title"));
        this.parent = parent;
        this.mandatory = mandatory;
        this.outdatedMods = CatoClientUpdater_forge.getOutdatedMods();
    }

    @Override
    protected void m_7856_() {
        this.lastScreenWidth = this.f_96543_;
        this.lastScreenHeight = this.f_96544_;
        computeGeometry();
        m_232761_();
    }

    private void computeGeometry() {
        this.windowWidth = Math.min(Math.max(280, this.f_96543_ - 40), 380);
        int itemH = 32;
        int targetH = 125 + (this.outdatedMods.size() * itemH);
        this.windowHeight = Math.min(Math.max(170, this.f_96544_ - 40), Math.max(185, targetH));

        this.windowX = (this.f_96543_ - this.windowWidth) / 2;
        this.windowY = (this.f_96544_ - this.windowHeight) / 2;

        int headerH = 38;
        int footerH = 40;
        int clipTop = windowY + headerH + 6;
        int clipBottom = windowY + windowHeight - footerH - 4;
        int visibleH = Math.max(0, clipBottom - clipTop);
        int totalContentH = this.outdatedMods.size() * 30;
        this.maxScroll = Math.max(0, totalContentH - visibleH);
        this.scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
    }

    @Override
    public void m_232761_() {
        this.m_169413_();
        if (windowWidth < 60 || windowHeight < 60) return;

        int btnW = Math.max(80, (windowWidth - 30) / 2);
        int btnH = 20;
        int btnY = windowY + windowHeight - 30;

        if (completed) {
            if (mandatory) {
                int centerX = windowX + (windowWidth - btnW) / 2;
                this.m_142416_(Button.m_253074_(
                    Component.m_237115_("catoapi.screen.updater.button.quit").m_6881_().m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0xFFEF4565))),
                    btn -> quitGame()
                ).m_252987_(centerX, btnY, btnW, btnH).m_253136_());
            } else {
                this.m_142416_(Button.m_253074_(
                    Component.m_237115_("catoapi.screen.updater.button.quit").m_6881_().m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0xFFEF4565))),
                    btn -> quitGame()
                ).m_252987_(windowX + 10, btnY, btnW, btnH).m_253136_());
                this.m_142416_(Button.m_253074_(
                    Component.m_237115_("catoapi.screen.updater.button.continue").m_6881_().m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0xFFE2E8F0))),
                    btn -> continueToParent()
                ).m_252987_(windowX + windowWidth - 10 - btnW, btnY, btnW, btnH).m_253136_());
            }
        } else if (hasError) {
            this.m_142416_(Button.m_253074_(
                Component.m_237115_("catoapi.screen.updater.button.retry").m_6881_().m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0xFF2CB67D))),
                btn -> startDownload()
            ).m_252987_(windowX + 10, btnY, btnW, btnH).m_253136_());
            this.m_142416_(Button.m_253074_(
                Component.m_237115_("catoapi.screen.updater.button.browser").m_6881_().m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0xFF7A88A8))),
                btn -> openUpdateUrls()
            ).m_252987_(windowX + windowWidth - 10 - btnW, btnY, btnW, btnH).m_253136_());
        } else if (!downloading) {
            this.m_142416_(Button.m_253074_(
                Component.m_237115_("catoapi.screen.updater.button.update").m_6881_().m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0xFF2CB67D))),
                btn -> startDownload()
            ).m_252987_(windowX + 10, btnY, btnW, btnH).m_253136_());

            if (mandatory) {
                this.m_142416_(Button.m_253074_(
                    Component.m_237115_("catoapi.screen.updater.button.quit").m_6881_().m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0xFFEF4565))),
                    btn -> quitGame()
                ).m_252987_(windowX + windowWidth - 10 - btnW, btnY, btnW, btnH).m_253136_());
            } else {
                this.m_142416_(Button.m_253074_(
                    Component.m_237115_("catoapi.screen.updater.button.continue").m_6881_().m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0xFFE2E8F0))),
                    btn -> continueToParent()
                ).m_252987_(windowX + windowWidth - 10 - btnW, btnY, btnW, btnH).m_253136_());
            }
        }
    }

    private void startDownload() {
        if (downloading || completed) return;
        this.downloading = true;
        this.hasError = false;
        this.errorMessage = "";
        m_232761_();

        CompletableFuture.runAsync(() -> {
            try {
                Path modsFolder = CatoPlatform_forge.getModsFolder();
                if (!Files.exists(modsFolder)) {
                    Files.createDirectories(modsFolder);
                }

                long sumTotal = 0;
                for (UpdateInfo info : outdatedMods) {
                    if (info.fileSize() > 0) {
                        sumTotal += info.fileSize();
                    }
                }
                this.totalBytesToDownload = sumTotal;
                this.totalBytesDownloaded = 0;

                for (int i = 0; i < outdatedMods.size(); i++) {
                    UpdateInfo info = outdatedMods.get(i);
                    this.currentDownloadingMod = info.modName();
                    this.currentModIndex = i + 1;

                    // A project page link is not a direct file download
                    String downloadUrl = info.downloadUrl();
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
                        throw new IOException("HTTP " + conn.getResponseCode() + " on " + info.modName());
                    }

                    // Fall back to the server-reported size when the update info has none
                    long remoteSize = conn.getContentLengthLong();
                    if (info.fileSize() <= 0 && remoteSize > 0) {
                        this.totalBytesToDownload += remoteSize;
                    }

                    String fileName = info.fileName() != null && !info.fileName().isEmpty() 
                                        ? info.fileName() 
                                        : info.modId() + "-" + info.latestVersion() + ".jar";
                    Path modsBase = modsFolder.toAbsolutePath().normalize();
                    Path targetPath = modsBase.resolve(fileName).normalize();
                    if (!targetPath.startsWith(modsBase) || targetPath.equals(modsBase)) {
                        throw new IOException("Invalid file name for " + info.modName());
                    }

                    Path oldFilePath = CatoPlatform_forge.getOptionalMod(info.modId())
                                            .map(CatoMod::getFilePath)
                                            .orElse(null);

                    try (InputStream in = conn.getInputStream();
                         OutputStream out = Files.newOutputStream(targetPath)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            this.totalBytesDownloaded += read;
                        }
                    }

                    // Remove the previous jar; if it is locked, delete it when the game exits
                    if (oldFilePath != null && Files.exists(oldFilePath)) {
                        if (!oldFilePath.toAbsolutePath().equals(targetPath.toAbsolutePath())) {
                            try {
                                Files.deleteIfExists(oldFilePath);
                            } catch (Exception e) {
                                try {
                                    oldFilePath.toFile().deleteOnExit();
                                } catch (Exception ignored) {}
                            }
                        }
                    }
                }

                this.completed = true;
                this.downloading = false;
                Minecraft mc = Minecraft.m_91087_();
                if (mc != null) {
                    mc.execute(this::m_232761_);
                }

            } catch (Exception e) {
                this.downloading = false;
                this.hasError = true;
                this.errorMessage = e.getMessage() != null ? e.getMessage() : "Download error";
                Minecraft mc = Minecraft.m_91087_();
                if (mc != null) {
                    mc.execute(this::m_232761_);
                }
            }
        });
    }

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
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null) {
            mc.m_91395_();
        }
    }

    private void continueToParent() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null) {
            mc.m_91152_(parent);
        }
    }

    private String formatBytes(long bytes) {
        double mb = bytes / (1024.0 * 1024.0);
        return String.format(Locale.ROOT, "%.2f MB", mb);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float delta) {
        if (lastScreenWidth != this.f_96543_ || lastScreenHeight != this.f_96544_) {
            lastScreenWidth = this.f_96543_;
            lastScreenHeight = this.f_96544_;
            computeGeometry();
            m_232761_();
        }

        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xCC121215);

        int headerH = 38;
        int footerH = 40;

        g.m_280509_(windowX, windowY, windowX + windowWidth, windowY + windowHeight, 0xDD18181C);
        g.m_280509_(windowX, windowY, windowX + windowWidth, windowY + headerH, 0xEE0E0E10);
        g.m_280509_(windowX, windowY + windowHeight - footerH, windowX + windowWidth, windowY + windowHeight, 0xEE0E0E10);

        g.m_280509_(windowX, windowY, windowX + windowWidth, windowY + 2, 0xFF9CA3AF);
        g.m_280509_(windowX, windowY + headerH, windowX + windowWidth, windowY + headerH + 1, 0xFF27272A);
        g.m_280509_(windowX, windowY + windowHeight - footerH, windowX + windowWidth, windowY + windowHeight - footerH + 1, 0xFF27272A);

        g.m_280509_(windowX, windowY, windowX + windowWidth, windowY + 1, 0xFF27272A);
        g.m_280509_(windowX, windowY + windowHeight - 1, windowX + windowWidth, windowY + windowHeight, 0xFF27272A);
        g.m_280509_(windowX, windowY, windowX + 1, windowY + windowHeight, 0xFF27272A);
        g.m_280509_(windowX + windowWidth - 1, windowY, windowX + windowWidth, windowY + windowHeight, 0xFF27272A);

        int maxTitleW = windowWidth - 20;
        int totalTextH = this.f_96547_.f_92710_ * 2 + 2;
        int titleStartY = windowY + (headerH - totalTextH) / 2;

        CatoGui_forge.drawScrollingText(g, this.f_96547_, 
            Component.m_237115_("catoapi.screen.updater.title"), 
            windowX + 10, titleStartY, maxTitleW, 0xFFE2E8F0);
        
        Component subtitleComp = completed 
            ? Component.m_237115_("catoapi.screen.updater.status.completed_subtitle") 
            : Component.m_237115_("catoapi.screen.updater.subtitle");
        CatoGui_forge.drawScrollingText(g, this.f_96547_, 
            subtitleComp, 
            windowX + 10, titleStartY + this.f_96547_.f_92710_ + 2, maxTitleW, 0xFF7A88A8);

        int clipTop = windowY + headerH + 1;
        int clipBottom = windowY + windowHeight - footerH;
        int clipHeight = clipBottom - clipTop;

        if (clipBottom > clipTop && windowWidth > 4) {
            g.m_280588_(windowX + 2, clipTop, windowX + windowWidth - 2, clipBottom);

            int itemY = windowY + headerH + 6 - scrollOffset;
            int cardW = (maxScroll > 0) ? (windowWidth - 28) : (windowWidth - 20);

            for (UpdateInfo info : outdatedMods) {
                // Only draw cards that intersect the visible area
                if (itemY + 26 >= clipTop && itemY <= clipBottom) {
                    g.m_280509_(windowX + 10, itemY, windowX + 10 + cardW, itemY + 26, 0x18FFFFFF);
                    g.m_280509_(windowX + 10, itemY, windowX + 12, itemY + 26, 0xFF9CA3AF);

                    String rightStatus;
                    int rightColor;
                    if (completed) {
                        rightStatus = "✔";
                        rightColor = 0xFF2CB67D;
                    } else {
                        rightStatus = "v" + info.currentVersion() + " ➔ v" + info.latestVersion();
                        rightColor = 0xFFEF4565;
                    }

                    int diffW = this.f_96547_.m_92895_(rightStatus);
                    int versionY = itemY + (26 - this.f_96547_.f_92710_) / 2;
                    CatoGui_forge.drawText(g, this.f_96547_, rightStatus, windowX + 10 + cardW - 6 - diffW, versionY, rightColor);

                    int maxTextW = cardW - diffW - 24;
                    CatoGui_forge.drawScrollingText(g, this.f_96547_, Component.m_237113_(info.modName()), windowX + 18, itemY + 4, maxTextW, 0xFFE2E8F0);
                    CatoGui_forge.drawScrollingText(g, this.f_96547_, Component.m_237113_("Mod ID: " + info.modId()), windowX + 18, itemY + 14, maxTextW, 0xFF7A88A8);
                }
                itemY += 30;
            }
            g.m_280618_();

            if (maxScroll > 0 && clipHeight > 8) {
                CatoGui_forge.drawScrollbar(g, windowX + windowWidth - 6, clipTop + 2, 3, clipHeight - 4, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);
            }
        }

        if (downloading) {
            int barX = windowX + 10;
            int barW = windowWidth - 20;
            int textY = windowY + windowHeight - footerH + 8;
            int barY = textY + this.f_96547_.f_92710_ + 4;
            int barH = 10;

            String countStr = formatBytes(totalBytesDownloaded) + " / " + formatBytes(Math.max(totalBytesDownloaded, totalBytesToDownload));
            int countW = this.f_96547_.m_92895_(countStr);
            
            String statusStr = currentDownloadingMod + " (" + currentModIndex + "/" + outdatedMods.size() + ")";
            
            CatoGui_forge.drawScrollingText(g, this.f_96547_, Component.m_237113_(statusStr), barX, textY, barW - countW - 8, 0xFFE2E8F0);
            CatoGui_forge.drawText(g, this.f_96547_, countStr, barX + barW - countW, textY, 0xFF7A88A8);

            g.m_280509_(barX, barY, barX + barW, barY + barH, 0x18FFFFFF);
            
            float progress = totalBytesToDownload > 0 ? Math.min(1.0f, (float) totalBytesDownloaded / (float) totalBytesToDownload) : 0.0f;
            int fillW = (int) (barW * progress);
            if (fillW > 0) {
                g.m_280509_(barX, barY, barX + fillW, barY + barH, 0xFF2CB67D);
            }

            g.m_280509_(barX, barY, barX + barW, barY + 1, 0xFF27272A);
            g.m_280509_(barX, barY + barH - 1, barX + barW, barY + barH, 0xFF27272A);
            g.m_280509_(barX, barY, barX + 1, barY + barH, 0xFF27272A);
            g.m_280509_(barX + barW - 1, barY, barX + barW, barY + barH, 0xFF27272A);

        } else if (hasError) {
            int textY = windowY + windowHeight - footerH + 4;
            CatoGui_forge.drawScrollingText(g, this.f_96547_, Component.m_237113_("⚠ " + errorMessage), windowX + 10, textY, windowWidth - 20, 0xFFEF4565);
        }

        super.m_88315_(g, mx, my, delta);
    }

    private void updateScrollFromMouse(double my) {
        int headerH = 38;
        int footerH = 40;
        int clipTop = windowY + headerH + 2;
        int trackH = windowHeight - headerH - footerH - 4;
        if (trackH <= 0) return;
        float progress = (float) (my - clipTop) / trackH;
        scrollOffset = (int) Math.max(0, Math.min(progress * maxScroll, maxScroll));
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        int headerH = 38;
        int footerH = 40;
        // Clicks on the right edge of the list grab the scrollbar
        if (maxScroll > 0 && mx >= windowX + windowWidth - 10 && mx <= windowX + windowWidth
                && my >= windowY + headerH && my <= windowY + windowHeight - footerH) {
            isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }
        return super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_7979_(double mx, double my, int button, double dx, double dy) {
        if (isDraggingScroll) {
            updateScrollFromMouse(my);
            return true;
        }
        return super.m_7979_(mx, my, button, dx, dy);
    }

    @Override
    public boolean m_6348_(double mx, double my, int button) {
        if (isDraggingScroll) {
            isDraggingScroll = false;
            return true;
        }
        return super.m_6348_(mx, my, button);
    }

    @Override
    public boolean m_6050_(double mx, double my, double scroll) {
        if (mx >= windowX && mx <= windowX + windowWidth
                && my >= windowY + 38 && my <= windowY + windowHeight - 40) {
            scrollOffset = (int) Math.max(0, Math.min(scrollOffset - scroll * 14, maxScroll));
            return true;
        }
        return super.m_6050_(mx, my, scroll);
    }

    @Override
    public boolean m_6913_() {
        return !mandatory && !downloading;
    }

    @Override
    public void m_7379_() {
        if (!mandatory && !downloading) {
            continueToParent();
        }
    }
}
