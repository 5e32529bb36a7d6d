/*
 * A modal multi-line text editor screen. It soft-wraps one string into rows that fit the window's
 * pixel width, draws them with optional line numbers, selection, search highlights and a blinking
 * caret, and reports the result through callbacks. All edits go through insertText or the delete
 * helpers, which snapshot the undo history first and then call onTextChanged, which rewraps,
 * re-runs the search and scrolls to the cursor. The cursor, the selection anchor and the search
 * matches are char offsets into text, and visualLines maps each wrapped row back to its offset
 * range, so mouse and key handling convert between pixels and offsets through that list.
 * method_41843 rebuilds the header and footer widgets whenever the search bar is toggled or the
 * screen size changes.
 */
package me.telnero.catoapi.gui.editor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.gui.CatoGui;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5251;

/**
 * Pantalla integrada de edición de texto con soporte de líneas multilínea y ajuste automático (wrapping).
 *
 * <p>Incluye search bar integrada en la cabecera con navegación de resultados,
 * caché de líneas visuales, barra de scroll proporcional,
 * y histórico de cambios (Undo/Redo).</p>
 */
public class CatoTextEditorScreen extends class_437 {

    private final class_2561 subtitle;
    private final class_437 parent;
    private final int configuredWidth;
    private final int configuredHeight;
    /**
     * Drawn only while text is empty; when null, nothing is drawn in its place.
     */
    private final class_2561 placeholder;
    private final boolean editable;
    private final boolean lineNumbers;
    /**
     * Fixed at construction and decides whether search is offered at all; searchBarVisible below
     * tracks whether the bar is currently open or collapsed to its toggle icon.
     */
    private final boolean showSearchBar;
    private final boolean showActionButtons;
    private final boolean showFooter;
    private final class_2561 submitLabel;
    private final class_2561 cancelLabel;
    /**
     * Each of the three callbacks may be null; every call site checks for null before invoking it.
     */
    private final Consumer<String> onSubmit;
    private final Consumer<String> onChange;
    private final Runnable onCancel;

    /**
     * Never null, because the constructor and setText replace null with an empty string. Line
     * breaks are stored as single \n chars, since pasted \r\n and \r are converted on the way in.
     */
    private String text;
    /**
     * cursorIndex and selectionAnchor are char offsets in 0..text.length(). The selection is the
     * range between them in either order and is empty when they are equal; any move made without
     * shift sets the anchor to the cursor.
     */
    private int cursorIndex = 0;
    private int selectionAnchor = 0;
    /**
     * Start of the current caret blink cycle; renderEditorContent restarts it once more than 1000
     * ms have passed.
     */
    private long lastCursorBlink = 0L;
    /**
     * The caret is drawn only while this is true; clicking or focusing the search box clears it,
     * and clicking the text area or pressing Escape in the box sets it again.
     */
    private boolean editorFocused = true;

    private int windowX, windowY, windowWidth, windowHeight;
    /**
     * scrollOffset counts pixels of content hidden above the viewport and is kept within
     * 0..maxScroll by every writer.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;
    /**
     * Set when a press lands on the scrollbar strip, so later drag events move the scroll position
     * instead of the cursor; cleared on release.
     */
    private boolean isDraggingScroll = false;

    private class_342 searchBox;
    private class_4185 prevMatchBtn;
    private class_4185 nextMatchBtn;
    private class_4185 caseSensitiveBtn;
    private class_4185 toggleSearchBtn;
    private class_4185 submitButton;
    private class_4185 cancelButton;

    private boolean searchBarVisible = true;
    private String searchQuery = "";
    private boolean caseSensitive = false;
    private final List<SearchMatch> searchMatches = new ArrayList<>();
    /**
     * -1 whenever searchMatches is empty, otherwise an index into it; the header counter shows it
     * as index + 1.
     */
    private int currentMatchIndex = -1;

    /**
     * Rebuilt from scratch by recalculateVisualLines after every text or layout change; rows are
     * in document order and their offset ranges ascend.
     */
    private final List<VisualLine> visualLines = new ArrayList<>();

    /**
     * Snapshot of the whole text plus the caret offset; restoring one replaces the text outright
     * instead of replaying single edits.
     */
    private static class HistoryState {
        public final String text;
        public final int cursor;
        public HistoryState(String text, int cursor) {
            this.text = text;
            this.cursor = cursor;
        }
    }
    /**
     * pushUndo caps undoStack at 100 entries, and any new edit clears redoStack, so redo only
     * works straight after undo.
     */
    private final List<HistoryState> undoStack = new ArrayList<>();
    private final List<HistoryState> redoStack = new ArrayList<>();

    /**
     * Screen size seen at the last layout; the render method compares it with the current size and
     * lays out again after a resize.
     */
    private int lastScreenWidth = -1;
    private int lastScreenHeight = -1;

    /** Línea visual como resultado del word wrapping, manteniendo el mapeo hacia la línea lógica del texto. */
    public static class VisualLine {
        /**
         * startCharIndex and endCharIndex are absolute offsets into text, with the end exclusive
         * and the trailing newline never included, so text equals that substring. isFirstSubLine
         * marks the first row of a logical line, the only row that gets a line number.
         */
        public final int logicalLineIndex;
        public final int startCharIndex;
        public final int endCharIndex;
        public final String text;
        public final boolean isFirstSubLine;

        public VisualLine(int logicalLineIndex, int startCharIndex, int endCharIndex, String text, boolean isFirstSubLine) {
            this.logicalLineIndex = logicalLineIndex;
            this.startCharIndex = startCharIndex;
            this.endCharIndex = endCharIndex;
            this.text = text;
            this.isFirstSubLine = isFirstSubLine;
        }
    }

    /** Representa un resultado de búsqueda en el documento. */
    public static class SearchMatch {
        /**
         * Offsets into text; end is exclusive, so end - start is the query length.
         */
        public final int start;
        public final int end;
        public SearchMatch(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public CatoTextEditorScreen(
            class_2561 title,
            class_2561 subtitle,
            class_437 parent,
            int configuredWidth,
            int configuredHeight,
            String initialText,
            class_2561 placeholder,
            boolean editable,
            boolean lineNumbers,
            boolean showSearchBar,
            boolean showActionButtons,
            boolean showFooter,
            class_2561 submitLabel,
            class_2561 cancelLabel,
            Consumer<String> onSubmit,
            Consumer<String> onChange,
            Runnable onCancel) {
        // searchBarVisible starts equal to showSearchBar, so an offered bar opens expanded. Null
        // labels fall back to translation keys, and the caret starts after the last character with
        // no selection.
        super(title);
        this.subtitle = subtitle;
        this.parent = parent;
        this.configuredWidth = configuredWidth;
        this.configuredHeight = configuredHeight;
        this.text = initialText != null ? initialText : "";
        this.placeholder = placeholder;
        this.editable = editable;
        this.lineNumbers = lineNumbers;
        this.showSearchBar = showSearchBar;
        this.searchBarVisible = showSearchBar;
        this.showActionButtons = showActionButtons;
        this.showFooter = showFooter;
        // Null labels fall back to the done and cancel translation keys.
        this.submitLabel = submitLabel != null ? submitLabel : class_2561.method_43471("catoapi.screen.config.button.done");
        this.cancelLabel = cancelLabel != null ? cancelLabel : class_2561.method_43471("catoapi.screen.config.button.cancel");
        this.onSubmit = onSubmit;
        this.onChange = onChange;
        this.onCancel = onCancel;
        // Cursor and anchor both start at text.length(), so typing appends and nothing is
        // selected.
        this.cursorIndex = text.length();
        this.selectionAnchor = this.cursorIndex;
    }

    /**
     * 38 px leaves room for the subtitle's second text row; 26 px fits the title alone.
     */
    private int getTitleAreaHeight() {
        return subtitle != null ? 38 : 26;
    }

    /**
     * Example: with a subtitle and the bar open, 38 + 20 = 58 px; the search controls sit inside
     * the extra 20 px.
     */
    private int getHeaderHeight() {
        int h = getTitleAreaHeight();
        if (showSearchBar && searchBarVisible) {
            h += 20;
        }
        return h;
    }

    /**
     * 32 px fits a 20 px button row plus padding; without buttons or status a 6 px strip remains
     * as bottom margin.
     */
    private int getFooterHeight() {
        return (showActionButtons || showFooter) ? 32 : 6;
    }

    private int getGutterWidth() {
        if (!lineNumbers) return 0;
        int logicalLines = countLogicalLines();
        int digits = Math.max(2, String.valueOf(logicalLines).length());
        return this.field_22793.method_1727("9".repeat(digits)) + 14;
    }

    /**
     * One more than the number of \n chars, matching split("\n", -1): "a\nb\n" counts 3, and an
     * empty text counts 1.
     */
    private int countLogicalLines() {
        if (text.isEmpty()) return 1;
        int count = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') count++;
        }
        return count;
    }

    /**
     * Lays out the window for the current screen size and rebuilds its widgets. The search text
     * and its focus are captured first because method_41843 creates a new search box instance, so
     * the old one's focus would otherwise be lost.
     */
    @Override
    protected void method_25426() {
        // Backup text from old search box before recreate if it exists
        if (searchBox != null) {
            searchQuery = searchBox.method_1882();
        }

        boolean wasSearchFocused = searchBox != null && searchBox.method_25370();

        // Recording the size here keeps the resize check in the render method from running the
        // same layout again on the next frame.
        this.lastScreenWidth = this.field_22789;
        this.lastScreenHeight = this.field_22790;

        computeGeometry();
        method_41843();

        // Restore focus to search box if it was active before recreate
        if (this.searchBox != null && wasSearchFocused) {
            this.method_25395(this.searchBox);
            this.searchBox.method_25365(true);
        }
    }

    /**
     * Centres a window of the configured size, defaulting to 420 x 280, shrunk to leave a 10 px
     * margin on each side. Example: a 300 px wide screen gives min(max(100, 280), 420) = 280 wide
     * at windowX = 10. The 100 and 80 floors can make the window wider than a very small screen,
     * giving a negative windowX.
     */
    private void computeGeometry() {
        int targetW = configuredWidth > 0 ? configuredWidth : 420;
        int targetH = configuredHeight > 0 ? configuredHeight : 280;
        this.windowWidth = Math.min(Math.max(100, field_22789 - 20), targetW);
        this.windowHeight = Math.min(Math.max(80, field_22790 - 20), targetH);
        this.windowX = (field_22789 - windowWidth) / 2;
        this.windowY = (field_22790 - windowHeight) / 2;
    }

    /**
     * Rebuilds every button and the search box from the current flags and window geometry, then
     * rewraps the text. It is called again whenever the search bar opens or closes, so each widget
     * is positioned for the current mode.
     */
    public void method_41843() {
        // Backup current text of search box if initialized
        if (searchBox != null) {
            searchQuery = searchBox.method_1882();
        }

        method_37067();
        // Below 60 px in either direction no buttons or search controls are created.
        if (windowWidth < 60 || windowHeight < 60) return;

        // Initialize footer action buttons (Bottom Right)
        if (this.showActionButtons && this.windowHeight >= 70) {
            int footerH = getFooterHeight();
            // Each button takes a quarter of the inner width clamped to 50..80 px; a 420 px window
            // gives (420 - 24) / 4 = 99, so 80.
            int btnW = Math.max(50, Math.min(80, (this.windowWidth - 24) / 4));
            // Centres the 20 px button vertically in the footer: with footerH 32 the button starts
            // 6 px below the footer's top edge.
            int btnY = this.windowY + this.windowHeight - footerH + (footerH - 20) / 2;

            // Submit sits left of cancel with a 4 px gap and a 10 px right margin, cancel being
            // the right-most button.
            this.submitButton = this.method_37063(class_4185.method_46430(
                    submitLabel.method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF2CB67D))),
                    btn -> this.submit()
            ).method_46434(this.windowX + this.windowWidth - 10 - btnW * 2 - 4, btnY, btnW, 20).method_46431());

            this.cancelButton = this.method_37063(class_4185.method_46430(
                    cancelLabel.method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565))),
                    btn -> this.method_25419()
            ).method_46434(this.windowX + this.windowWidth - 10 - btnW, btnY, btnW, 20).method_46431());
        } else {
            this.submitButton = null;
            this.cancelButton = null;
        }

        // Initialize search bar and navigation elements
        if (this.showSearchBar && this.searchBarVisible) {
            int titleAreaH = getTitleAreaHeight();
            // The search row starts 4 px above the end of the title area, so the 20 px controls
            // occupy most of the extra 20 px that getHeaderHeight adds.
            int searchY = this.windowY + titleAreaH - 4;
            int rightX = this.windowX + this.windowWidth - 10;
            int toggleW = 20;

            // Right-most toggle close button (✕)
            this.toggleSearchBtn = this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("✕"),
                    btn -> {
                        // Clears the box, hides the bar and hands focus back to the editor; the
                        // rebuild then shows the small toggle icon instead of the full row.
                        this.searchBarVisible = false;
                        this.searchBox.method_1852("");
                        this.editorFocused = true;
                        this.method_41843();
                    }
            ).method_46434(rightX - toggleW, searchY, toggleW, 20).method_46431());

            // Case sensitive toggle button (Aa)
            int caseW = 22;
            // Flipping case sensitivity recolours this button's label and re-runs the search over
            // the whole text.
            this.caseSensitiveBtn = this.method_37063(class_4185.method_46430(
                    getCaseButtonText(),
                    btn -> {
                        this.caseSensitive = !this.caseSensitive;
                        btn.method_25355(this.getCaseButtonText());
                        this.updateSearchMatches();
                    }
            ).method_46434(rightX - toggleW - 4 - caseW, searchY, caseW, 20).method_46431());

            // Next Match button (▼)
            int navW = 18;
            // Controls are placed right to left from rightX: close toggle, 4 px gap, case button,
            // 4 px gap, next, 2 px gap, previous; the search box then takes what remains on the
            // left.
            this.nextMatchBtn = this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("▼"),
                    btn -> this.nextMatch()
            ).method_46434(rightX - toggleW - 4 - caseW - 4 - navW, searchY, navW, 20).method_46431());

            // Prev Match button (▲)
            this.prevMatchBtn = this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("▲"),
                    btn -> this.prevMatch()
            ).method_46434(rightX - toggleW - 4 - caseW - 4 - navW - 2 - navW, searchY, navW, 20).method_46431());

            // Search Box (EditBox)
            int searchBoxX = this.windowX + 10;
            // The box fills the space up to the previous-match button minus a 6 px gap, but never
            // less than 40 px even if that overlaps the buttons.
            int availableW = Math.max(40, this.prevMatchBtn.method_46426() - 6 - searchBoxX);
            this.searchBox = new class_342(field_22793, searchBoxX, searchY, availableW, 20, class_2561.method_43471("catoapi.screen.config.search"));
            this.searchBox.method_47404(class_2561.method_43471("catoapi.screen.config.search"));
            // Restores the query saved at the top of this method so a rebuild keeps what the user
            // typed.
            this.searchBox.method_1852(searchQuery);
            // Every change to the box text becomes the new query and runs a fresh search.
            this.searchBox.method_1863(query -> {
                this.searchQuery = query;
                this.updateSearchMatches();
            });
            this.method_37063(this.searchBox);

            // Narrows the box when matches exist so the "n/m" counter drawn in the render method
            // fits to its right.
            updateSearchBoxLayout();
        } else if (this.showSearchBar) {
            // Small search toggle button to enable search bar (🔍)
            int titleAreaH = getTitleAreaHeight();
            int toggleW = 20;
            int toggleH = 20;
            int toggleY = this.windowY + (titleAreaH - toggleH) / 2;
            int toggleX = this.windowX + this.windowWidth - 10 - toggleW;

            this.toggleSearchBtn = this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("🔍"),
                    btn -> {
                        // Opens the bar, rebuilds so the box exists, then focuses it and takes
                        // focus from the editor so typing goes to the query.
                        this.searchBarVisible = true;
                        this.method_41843();
                        if (this.searchBox != null) {
                            this.method_25395(this.searchBox);
                            this.searchBox.method_25365(true);
                            this.editorFocused = false;
                        }
                    }
            ).method_46434(toggleX, toggleY, toggleW, toggleH).method_46431());
        }

        // Rewrapping runs last because the header height and the viewport size depend on the
        // search bar state set above.
        recalculateVisualLines();
    }

    /**
     * Green when case-sensitive search is on, grey-blue when off.
     */
    private class_2561 getCaseButtonText() {
        int color = caseSensitive ? 0xFF2CB67D : 0xFF7A88A8;
        return class_2561.method_43470("Aa").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(color)));
    }

    /**
     * Splits text into logical lines and then wraps each into rows no wider than the text area,
     * recording absolute offsets for each row. It finishes by recomputing maxScroll and clamping
     * scrollOffset, so it must run before anything that maps offsets to rows or scrolls.
     */
    private void recalculateVisualLines() {
        visualLines.clear();
        int gutterW = getGutterWidth();
        // Text width is the window minus 10 px margins, the gutter and 8 px kept for the
        // scrollbar; a 420 px window without line numbers gives 420 - 20 - 0 - 8 = 392.
        int availableW = Math.max(20, windowWidth - 20 - gutterW - 8);

        // The -1 limit keeps trailing empty strings, so "a\n" yields two lines and the empty final
        // line gets a row the caret can sit on.
        String[] rawLines = text.split("\n", -1);
        int globalCharIndex = 0;

        for (int lineIdx = 0; lineIdx < rawLines.length; lineIdx++) {
            String rawLine = rawLines[lineIdx];
            int lineLen = rawLine.length();

            // Empty lines, and any line when the width is 20 px or less, become one unwrapped row.
            if (rawLine.isEmpty() || availableW <= 20) {
                visualLines.add(new VisualLine(lineIdx, globalCharIndex, globalCharIndex + lineLen, rawLine, true));
            } else {
                int absoluteStart = globalCharIndex;
                int currentStart = 0;
                boolean isFirst = true;

                while (currentStart < lineLen) {
                    String remaining = rawLine.substring(currentStart);
                    // The length of the returned string is taken as the number of chars that fit
                    // in availableW.
                    String trimmed = field_22793.method_27523(remaining, availableW);
                    int fittedChars = trimmed.length();

                    if (fittedChars <= 0) fittedChars = 1; // Evitar bucle infinito

                    int currentEnd = currentStart + fittedChars;

                    // Prefers breaking after a space, but only if that space lies past the first
                    // third of the fitted span. Example: 30 chars fit and the last space is at
                    // offset 25, so the row ends at 26 with the space kept on it; a space at
                    // offset 5 is not past 10, so the row is cut hard at 30.
                    if (currentEnd < lineLen) {
                        int lastSpace = rawLine.lastIndexOf(' ', currentEnd - 1);
                        if (lastSpace >= currentStart && lastSpace > currentStart + fittedChars / 3) {
                            currentEnd = lastSpace + 1;
                        }
                    }

                    String sub = rawLine.substring(currentStart, currentEnd);
                    // Row offsets are absolute: absoluteStart is where this logical line begins in
                    // text.
                    visualLines.add(new VisualLine(lineIdx, absoluteStart + currentStart, absoluteStart + currentEnd, sub, isFirst));
                    currentStart = currentEnd;
                    isFirst = false;
                }
            }
            // Advances past the line and its newline; the last line has no newline after it.
            // Example: "ab\ncd" gives rows 0..2 and 3..5.
            globalCharIndex += lineLen;
            if (lineIdx < rawLines.length - 1) globalCharIndex++;
        }

        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        // Viewport height with a 10 px floor so tiny windows do not produce negative scroll
        // ranges.
        int viewportH = Math.max(10, windowHeight - headerH - footerH);
        // Each row takes the font's field_2000 plus 2 px, plus 4 px of padding; 30 rows at 11 px
        // give 334 px, so a 200 px viewport allows 134 px of scroll.
        int totalContentH = visualLines.size() * (this.field_22793.field_2000 + 2) + 4;
        maxScroll = Math.max(0, totalContentH - viewportH);
        // Clamping keeps the current position valid after content shrinks, for example after
        // deleting lines.
        scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);
    }

    /**
     * Rebuilds the match list from scratch for the current query and text, then picks an active
     * match and scrolls to it. It is called after every text change, so offsets in searchMatches
     * always refer to the current text.
     */
    private void updateSearchMatches() {
        searchMatches.clear();
        currentMatchIndex = -1;

        // An empty query or an empty text yields no matches and resets the counter space in the
        // layout.
        if (searchQuery == null || searchQuery.isEmpty() || text.isEmpty()) {
            updateSearchBoxLayout();
            return;
        }

        // Case-insensitive search lowercases both sides and then uses the resulting indices
        // directly as offsets into text.
        String searchIn = caseSensitive ? text : text.toLowerCase();
        String query = caseSensitive ? searchQuery : searchQuery.toLowerCase();
        int qLen = query.length();

        int idx = 0;
        while ((idx = searchIn.indexOf(query, idx)) >= 0) {
            searchMatches.add(new SearchMatch(idx, idx + qLen));
            // Matches do not overlap because the scan resumes at the end of each hit: "aa" in
            // "aaaa" gives 0..2 and 2..4, and "aa" in "aaa" gives only 0..2.
            idx += Math.max(1, qLen);
        }

        // The active match is the first one starting at or after the cursor, falling back to the
        // first match when all lie before it.
        if (!searchMatches.isEmpty()) {
            currentMatchIndex = 0;
            for (int i = 0; i < searchMatches.size(); i++) {
                if (searchMatches.get(i).start >= cursorIndex) {
                    currentMatchIndex = i;
                    break;
                }
            }
            scrollToMatch(searchMatches.get(currentMatchIndex));
        }

        updateSearchBoxLayout();
    }

    /**
     * Recomputes the box width from the previous-match button, subtracting the counter's text
     * width plus 4 px when matches exist; the 40 px floor wins on narrow windows.
     */
    private void updateSearchBoxLayout() {
        if (searchBox == null || prevMatchBtn == null) return;
        int searchBoxX = windowX + 10;
        int availableW = Math.max(40, prevMatchBtn.method_46426() - 6 - searchBoxX);

        if (!searchMatches.isEmpty()) {
            String counterText = (currentMatchIndex + 1) + "/" + searchMatches.size();
            int counterW = field_22793.method_1727(counterText) + 4;
            searchBox.method_25358(Math.max(40, availableW - counterW));
        } else {
            searchBox.method_25358(availableW);
        }
    }

    /**
     * Steps forward with wrap-around (index 2 of 3 goes to 0), selects the match with the anchor
     * at its start and the cursor at its end, then brings it into view.
     */
    private void nextMatch() {
        if (searchMatches.isEmpty()) return;
        currentMatchIndex = (currentMatchIndex + 1) % searchMatches.size();
        SearchMatch m = searchMatches.get(currentMatchIndex);
        cursorIndex = m.end;
        selectionAnchor = m.start;
        scrollToMatch(m);
        updateSearchBoxLayout();
    }

    /**
     * Adding size before the modulo keeps the index non-negative: from index 0 of 3 it goes to (0
     * - 1 + 3) % 3 = 2.
     */
    private void prevMatch() {
        if (searchMatches.isEmpty()) return;
        currentMatchIndex = (currentMatchIndex - 1 + searchMatches.size()) % searchMatches.size();
        SearchMatch m = searchMatches.get(currentMatchIndex);
        cursorIndex = m.end;
        selectionAnchor = m.start;
        scrollToMatch(m);
        updateSearchBoxLayout();
    }

    /**
     * Scrolls to the first row whose inclusive range holds the match start, moving as little as
     * needed: up when the row is above the viewport, down so its bottom edge meets the viewport's
     * bottom when it is below. Rows already visible leave scrollOffset unchanged.
     */
    private void scrollToMatch(SearchMatch match) {
        for (int i = 0; i < visualLines.size(); i++) {
            VisualLine vl = visualLines.get(i);
            if (match.start >= vl.startCharIndex && match.start <= vl.endCharIndex) {
                int lineY = i * (this.field_22793.field_2000 + 2);
                int headerH = getHeaderHeight();
                int footerH = getFooterHeight();
                int viewportH = Math.max(10, windowHeight - headerH - footerH);

                if (lineY < scrollOffset) {
                    scrollOffset = lineY;
                } else if (lineY + this.field_22793.field_2000 + 2 > scrollOffset + viewportH) {
                    scrollOffset = lineY + this.field_22793.field_2000 + 2 - viewportH;
                }
                scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);
                break;
            }
        }
    }

    /**
     * Same minimal-scroll rule as scrollToMatch, applied to the row that holds the caret. Example:
     * row 20 at 11 px pitch has lineY 220; with a 200 px viewport and offset 0 the offset becomes
     * 220 + 11 - 200 = 31.
     */
    private void scrollToCursor() {
        int cursorLineIdx = getVisualLineIndexForChar(cursorIndex);
        if (cursorLineIdx < 0) return;

        int lineY = cursorLineIdx * (this.field_22793.field_2000 + 2);
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        int viewportH = Math.max(10, windowHeight - headerH - footerH);

        if (lineY < scrollOffset) {
            scrollOffset = lineY;
        } else if (lineY + this.field_22793.field_2000 + 2 > scrollOffset + viewportH) {
            scrollOffset = lineY + this.field_22793.field_2000 + 2 - viewportH;
        }
        scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);
    }

    /**
     * Returns the row whose inclusive range holds charIdx; when none does it returns the last row,
     * or 0 for an empty list, so callers get an index they can use whenever rows exist.
     */
    private int getVisualLineIndexForChar(int charIdx) {
        for (int i = visualLines.size() - 1; i >= 0; i--) {
            VisualLine vl = visualLines.get(i);
            // An offset equal to a row's end is also the next row's start; the scan runs from the
            // bottom, so a cursor at a wrap point is shown and moved at the start of the lower row.
            if (charIdx >= vl.startCharIndex && charIdx <= vl.endCharIndex) {
                return i;
            }
        }
        return Math.max(0, visualLines.size() - 1);
    }

    // --- Acciones de Edición e Histórico ---

    private void pushUndo() {
        // The oldest snapshot is dropped once 100 are stored, so at most 100 steps can be undone.
        if (undoStack.size() >= 100) {
            undoStack.remove(0);
        }
        undoStack.add(new HistoryState(text, cursorIndex));
        // Any new edit invalidates the redo branch.
        redoStack.clear();
    }

    private void undo() {
        if (undoStack.isEmpty()) return;
        // The current state goes onto the redo stack before restoring, so redo can return to it;
        // redo mirrors this by pushing onto the undo stack.
        redoStack.add(new HistoryState(text, cursorIndex));
        HistoryState state = undoStack.remove(undoStack.size() - 1);
        this.text = state.text;
        // The cursor is clamped to the restored text, and the selection is dropped.
        this.cursorIndex = Math.min(state.cursor, text.length());
        this.selectionAnchor = this.cursorIndex;
        onTextChanged();
    }

    private void redo() {
        if (redoStack.isEmpty()) return;
        undoStack.add(new HistoryState(text, cursorIndex));
        HistoryState state = redoStack.remove(redoStack.size() - 1);
        this.text = state.text;
        this.cursorIndex = Math.min(state.cursor, text.length());
        this.selectionAnchor = this.cursorIndex;
        onTextChanged();
    }

    /**
     * Order matters: rows and maxScroll must be rebuilt before the search scrolls to a match and
     * before scrollToCursor looks up the caret's row. The onChange callback sees the final text.
     */
    private void onTextChanged() {
        recalculateVisualLines();
        updateSearchMatches();
        scrollToCursor();
        if (this.onChange != null) {
            this.onChange.accept(text);
        }
    }

    /**
     * Replaces any selection with str and leaves the caret after the inserted text. The snapshot
     * is taken before the selection is removed, so one undo restores both the deleted selection
     * and the state before typing.
     */
    private void insertText(String str) {
        if (!editable || str == null || str.isEmpty()) return;
        pushUndo();
        deleteSelectionInternal();
        // Clamps a caret that could be out of range before it is used as a substring index.
        this.cursorIndex = Math.max(0, Math.min(cursorIndex, text.length()));
        this.text = text.substring(0, cursorIndex) + str + text.substring(cursorIndex);
        this.cursorIndex += str.length();
        this.selectionAnchor = this.cursorIndex;
        onTextChanged();
    }

    /**
     * Removes the selected range and collapses the caret to its start, without touching history or
     * listeners; callers take the snapshot and call onTextChanged.
     */
    private void deleteSelectionInternal() {
        if (selectionAnchor != cursorIndex) {
            int selStart = Math.min(selectionAnchor, cursorIndex);
            int selEnd = Math.max(selectionAnchor, cursorIndex);
            this.text = text.substring(0, selStart) + text.substring(selEnd);
            this.cursorIndex = selStart;
            this.selectionAnchor = this.cursorIndex;
        }
    }

    /**
     * A no-op for an empty selection, so no empty undo step is recorded.
     */
    private void deleteSelection() {
        if (!editable) return;
        if (selectionAnchor != cursorIndex) {
            pushUndo();
            deleteSelectionInternal();
            onTextChanged();
        }
    }

    /**
     * With a selection, backspace deletes only the selection.
     */
    private void backspace() {
        if (!editable) return;
        if (selectionAnchor != cursorIndex) {
            deleteSelection();
            return;
        }
        if (cursorIndex > 0 && cursorIndex <= text.length()) {
            pushUndo();
            // Steps back by one code point, so a surrogate pair such as an emoji is removed whole
            // instead of leaving half of it.
            int prevIndex = text.offsetByCodePoints(cursorIndex, -1);
            this.text = text.substring(0, prevIndex) + text.substring(cursorIndex);
            this.cursorIndex = prevIndex;
            this.selectionAnchor = this.cursorIndex;
            onTextChanged();
        }
    }

    /**
     * Deletes the code point after the caret; the caret offset stays where it is because the text
     * shifts toward it.
     */
    private void deleteForward() {
        if (!editable) return;
        if (selectionAnchor != cursorIndex) {
            deleteSelection();
            return;
        }
        if (cursorIndex >= 0 && cursorIndex < text.length()) {
            pushUndo();
            this.text = text.substring(0, cursorIndex) + text.substring(text.offsetByCodePoints(cursorIndex, 1));
            this.selectionAnchor = this.cursorIndex;
            onTextChanged();
        }
    }

    /**
     * Returns "" when nothing is selected, otherwise the range between anchor and cursor in either
     * order.
     */
    private String getSelectedText() {
        if (selectionAnchor == cursorIndex) return "";
        int start = Math.min(selectionAnchor, cursorIndex);
        int end = Math.max(selectionAnchor, cursorIndex);
        return text.substring(start, end);
    }

    /**
     * An empty selection leaves the clipboard unchanged.
     */
    private void copyToClipboard() {
        String sel = getSelectedText();
        if (!sel.isEmpty()) {
            class_310.method_1551().field_1774.method_1455(sel);
        }
    }

    /**
     * Copies before deleting, so the clipboard gets the text even though deleteSelection records
     * an undo step and changes text.
     */
    private void cutToClipboard() {
        if (!editable) return;
        String sel = getSelectedText();
        if (!sel.isEmpty()) {
            class_310.method_1551().field_1774.method_1455(sel);
            deleteSelection();
        }
    }

    /**
     * Pasting requires an editable editor and a non-empty clipboard, and goes through insertText,
     * so it replaces the selection and can be undone in one step.
     */
    private void pasteFromClipboard() {
        if (!editable) return;
        String clip = class_310.method_1551().field_1774.method_1460();
        if (clip != null && !clip.isEmpty()) {
            // \r\n is replaced first so it becomes one newline instead of two: "a\r\nb\rc" becomes
            // "a\nb\nc".
            String cleaned = clip.replace("\r\n", "\n").replace('\r', '\n');
            insertText(cleaned);
        }
    }

    // --- Movimiento de Cursor y Selección ---

    private void moveCursorLeft(boolean shift, boolean ctrl) {
        // Ctrl jumps to the start of the previous word using findWordStart.
        if (ctrl) {
            cursorIndex = findWordStart(cursorIndex);
        } else {
            // Moves one code point left, stopping at 0.
            cursorIndex = cursorIndex > 0 ? text.offsetByCodePoints(cursorIndex, -1) : 0;
        }
        // With shift held the anchor stays put, so the selection grows or shrinks toward the new
        // caret position.
        if (!shift) selectionAnchor = cursorIndex;
        scrollToCursor();
    }

    private void moveCursorRight(boolean shift, boolean ctrl) {
        if (ctrl) {
            cursorIndex = findWordEnd(cursorIndex);
        } else {
            cursorIndex = cursorIndex < text.length() ? text.offsetByCodePoints(cursorIndex, 1) : text.length();
        }
        if (!shift) selectionAnchor = cursorIndex;
        scrollToCursor();
    }

    /**
     * Moves by rows of the wrapped layout, not by logical lines, keeping the caret's pixel x
     * position instead of its char column, so it lands under the same spot in proportional fonts.
     */
    private void moveCursorUpDown(int lineDelta, boolean shift) {
        int curLineIdx = getVisualLineIndexForChar(cursorIndex);
        if (curLineIdx < 0 || visualLines.isEmpty()) return;

        VisualLine curLine = visualLines.get(curLineIdx);
        int colOffset = cursorIndex - curLine.startCharIndex;
        // Pixel x of the caret within its row; the min guards an offset past the row text.
        int currentPixelX = this.field_22793.method_1727(curLine.text.substring(0, Math.min(colOffset, curLine.text.length())));

        // Clamped to the first and last rows, so a Page Up larger than the rows above lands on row
        // 0.
        int targetLineIdx = Math.max(0, Math.min(visualLines.size() - 1, curLineIdx + lineDelta));
        VisualLine targetLine = visualLines.get(targetLineIdx);

        int bestCharOffset = 0;
        int bestDist = Integer.MAX_VALUE;
        // Picks the char boundary on the target row nearest to the old x; on equal distance the
        // earlier boundary wins because only a strictly smaller distance replaces it.
        for (int i = 0; i <= targetLine.text.length(); i++) {
            int px = this.field_22793.method_1727(targetLine.text.substring(0, i));
            int dist = Math.abs(px - currentPixelX);
            if (dist < bestDist) {
                bestDist = dist;
                bestCharOffset = i;
            }
        }

        cursorIndex = targetLine.startCharIndex + bestCharOffset;
        if (!shift) selectionAnchor = cursorIndex;
        scrollToCursor();
    }

    /**
     * Without ctrl, Home goes to the start of the caret's visual row, not its logical line; ctrl
     * goes to offset 0.
     */
    private void moveCursorHome(boolean shift, boolean ctrl) {
        if (ctrl) {
            cursorIndex = 0;
        } else {
            int curLineIdx = getVisualLineIndexForChar(cursorIndex);
            if (curLineIdx >= 0 && curLineIdx < visualLines.size()) {
                cursorIndex = visualLines.get(curLineIdx).startCharIndex;
            }
        }
        if (!shift) selectionAnchor = cursorIndex;
        scrollToCursor();
    }

    /**
     * Without ctrl, End goes to the end of the caret's visual row; ctrl goes to text.length().
     */
    private void moveCursorEnd(boolean shift, boolean ctrl) {
        if (ctrl) {
            cursorIndex = text.length();
        } else {
            int curLineIdx = getVisualLineIndexForChar(cursorIndex);
            if (curLineIdx >= 0 && curLineIdx < visualLines.size()) {
                cursorIndex = visualLines.get(curLineIdx).endCharIndex;
            }
        }
        if (!shift) selectionAnchor = cursorIndex;
        scrollToCursor();
    }

    /**
     * Skips whitespace to the left, then walks back to the first char of that word. Example in
     * "foo bar": from 7 it returns 4, and from 4 it skips the space and returns 0.
     */
    private int findWordStart(int from) {
        int idx = Math.max(0, from - 1);
        while (idx > 0 && Character.isWhitespace(text.charAt(idx))) idx--;
        while (idx > 0 && !Character.isWhitespace(text.charAt(idx - 1))) idx--;
        return Math.max(0, idx);
    }

    /**
     * Skips the rest of the current word and then the whitespace after it, so the caret lands at
     * the start of the next word: in "foo bar" from 0 it returns 4.
     */
    private int findWordEnd(int from) {
        int idx = from;
        int len = text.length();
        while (idx < len && !Character.isWhitespace(text.charAt(idx))) idx++;
        while (idx < len && Character.isWhitespace(text.charAt(idx))) idx++;
        return Math.min(len, idx);
    }

    // --- Inputs y Eventos ---

    @Override
    public boolean method_25404(class_11908 event) {
        // Key codes follow the GLFW numbering noted beside each branch. A focused search box gets
        // first claim on keys. Ctrl shortcuts are checked before navigation and editing, so Ctrl+A
        // or Ctrl+C never reach the plain-key branches below. Read-only mode is enforced inside
        // the edit helpers, not here.
        int keyCode = event.comp_4795();
        boolean ctrl = event.method_74240();
        boolean shift = event.method_74239();

        // Si el search box está enfocado, delegarle evento (Enter salta entre resultados, Esc devuelve el foco al editor)
        if (this.searchBox != null && this.searchBox.method_25370()) {
            // While the box has focus, Enter moves to the next match and Shift+Enter to the
            // previous one instead of inserting a newline.
            if (keyCode == 257 || keyCode == 335) { // Enter Key
                if (shift) {
                    prevMatch();
                } else {
                    nextMatch();
                }
                return true;
            } else if (keyCode == 256) { // Escape Key
                // Escape only leaves the search box and returns focus to the editor; the screen
                // stays open.
                this.searchBox.method_25365(false);
                this.method_25395(null);
                this.editorFocused = true;
                return true;
            }
            // Other keys go to the search box, and then to the screen's default handling if the
            // box does not use them.
            if (this.searchBox.method_25404(event)) {
                return true;
            }
            return super.method_25404(event);
        }

        // Atajo Ctrl+F para abrir/enfocar búsqueda
        if (keyCode == 70 && ctrl && showSearchBar) {
            // The search box exists only while the bar is open, so the screen is rebuilt before
            // the box can be focused.
            this.searchBarVisible = true;
            this.method_41843();
            if (this.searchBox != null) {
                this.method_25395(this.searchBox);
                this.searchBox.method_25365(true);
                this.editorFocused = false;
            }
            return true;
        }

        // Atajos globales de edición de texto
        if (keyCode == 65 && ctrl) { // Ctrl+A
            // Selects the whole text without scrolling.
            selectionAnchor = 0;
            cursorIndex = text.length();
            return true;
        }
        if (keyCode == 67 && ctrl) { // Ctrl+C
            copyToClipboard();
            return true;
        }
        if (keyCode == 86 && ctrl) { // Ctrl+V
            pasteFromClipboard();
            return true;
        }
        if (keyCode == 88 && ctrl) { // Ctrl+X
            cutToClipboard();
            return true;
        }
        if (keyCode == 90 && ctrl) { // Ctrl+Z undo / Ctrl+Shift+Z redo
            // Shift turns Ctrl+Z into redo.
            if (shift) {
                redo();
            } else {
                undo();
            }
            return true;
        }
        if (keyCode == 89 && ctrl) { // Ctrl+Y redo
            redo();
            return true;
        }

        // Manejo de navegación de cursor
        if (keyCode == 263) { // Left Arrow
            moveCursorLeft(shift, ctrl);
            return true;
        }
        if (keyCode == 262) { // Right Arrow
            moveCursorRight(shift, ctrl);
            return true;
        }
        if (keyCode == 265) { // Up Arrow
            moveCursorUpDown(-1, shift);
            return true;
        }
        if (keyCode == 264) { // Down Arrow
            moveCursorUpDown(1, shift);
            return true;
        }
        if (keyCode == 268) { // Home
            moveCursorHome(shift, ctrl);
            return true;
        }
        if (keyCode == 269) { // End
            moveCursorEnd(shift, ctrl);
            return true;
        }
        if (keyCode == 266) { // Page Up
            // Rows per page is the viewport height over the row pitch, at least 1: a 200 px
            // viewport at 11 px per row moves 18 rows.
            int viewportHeight = windowHeight - getHeaderHeight() - getFooterHeight();
            int linesPerPage = Math.max(1, viewportHeight / (this.field_22793.field_2000 + 2));
            moveCursorUpDown(-linesPerPage, shift);
            return true;
        }
        if (keyCode == 267) { // Page Down
            int viewportHeight = windowHeight - getHeaderHeight() - getFooterHeight();
            int linesPerPage = Math.max(1, viewportHeight / (this.field_22793.field_2000 + 2));
            moveCursorUpDown(linesPerPage, shift);
            return true;
        }

        // Backspace / Delete
        if (keyCode == 259) { // Backspace
            backspace();
            return true;
        }
        if (keyCode == 261) { // Delete
            deleteForward();
            return true;
        }

        // Enter para salto de línea
        if (keyCode == 257 || keyCode == 335) {
            // Only reached when the search box is not focused, because that case returned above.
            insertText("\n");
            return true;
        }

        // Tabular con 4 espacios
        if (keyCode == 258) {
            insertText("    ");
            return true;
        }

        if (keyCode == 256) { // Escape
            // Escape in the editor closes the screen through method_25419, which runs onCancel.
            this.method_25419();
            return true;
        }

        return super.method_25404(event);
    }

    /**
     * Typed characters go to the search box while it has focus, otherwise into the text.
     */
    @Override
    public boolean method_25400(class_11905 event) {
        if (this.searchBox != null && this.searchBox.method_25370()) {
            return this.searchBox.method_25400(event);
        }
        int codePoint = event.comp_4793();
        // Code points below 32 and 127 (DEL) are control chars and are not inserted; Enter and Tab
        // are handled by the key handler instead.
        if (codePoint >= 32 && codePoint != 127) {
            // Character.toChars yields a surrogate pair for code points above the BMP, so the
            // whole character is inserted.
            insertText(new String(Character.toChars(codePoint)));
            return true;
        }
        return super.method_25400(event);
    }

    /**
     * Wheel scrolling works anywhere between the header and footer across the full window width.
     */
    @Override
    public boolean method_25401(double mx, double my, double sx, double sy) {
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        if (mx >= windowX && mx <= windowX + windowWidth && my >= windowY + headerH && my <= windowY + windowHeight - footerH) {
            // Each wheel unit moves two rows, and a positive sy scrolls up: with an 11 px pitch,
            // sy = 1 subtracts 22 px, clamped to 0..maxScroll.
            this.scrollOffset = (int) Math.max(0, Math.min(this.scrollOffset - sy * (this.field_22793.field_2000 + 2) * 2.0, this.maxScroll));
            return true;
        }
        return super.method_25401(mx, my, sx, sy);
    }

    /**
     * A click is tested in order against the search box, the scrollbar strip and the text area;
     * anything else goes to the screen's default handling.
     */
    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        double mx = event.comp_4798();
        double my = event.comp_4799();
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();

        // Click en search box
        if (this.showSearchBar && this.searchBarVisible && this.searchBox != null && this.searchBox.method_25405(mx, my)) {
            // Clicking the box moves focus from the editor to the box before the box handles the
            // click itself.
            this.editorFocused = false;
            this.method_25395(this.searchBox);
            this.searchBox.method_25365(true);
            return this.searchBox.method_25402(event, doubleClick);
        }

        // Click en la barra de scroll a la derecha
        if (this.maxScroll > 0 && mx >= windowX + windowWidth - 10 && mx <= windowX + windowWidth && my >= windowY + headerH && my <= windowY + windowHeight - footerH) {
            // The right-most 10 px of the content area act as the scrollbar only when there is
            // something to scroll; the press starts a drag.
            this.isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }

        // Click en el área de texto
        int gutterW = getGutterWidth();
        int textLeft = windowX + 10 + gutterW;
        // When the scrollbar is shown, the 8 px beside it are excluded from text clicks.
        int textRight = windowX + windowWidth - 10 - (this.maxScroll > 0 ? 8 : 0);
        int textTop = windowY + headerH + 2;
        int textBottom = windowY + windowHeight - footerH;

        if (mx >= textLeft && mx <= textRight && my >= textTop && my <= textBottom) {
            this.editorFocused = true;
            if (this.searchBox != null) this.searchBox.method_25365(false);
            this.method_25395(null);

            // Converts to coordinates inside the scrolled content, so scrollOffset is added to the
            // y value.
            int clickedIdx = getCharIndexAtPosition(mx - textLeft, my - textTop + scrollOffset);
            if (doubleClick) {
                // Double-click selects the word under the pointer; searching back from clickedIdx
                // + 1 finds that word's start even when the click lands on its first char.
                // Example: in "foo bar" a click at 5 selects 4..7 ("bar" and no trailing space,
                // since it is the end of the text).
                selectionAnchor = findWordStart(Math.min(text.length(), clickedIdx + 1));
                cursorIndex = findWordEnd(clickedIdx);
            } else {
                cursorIndex = clickedIdx;
                // Shift-click keeps the old anchor, extending the selection to the clicked spot.
                if (!event.method_74239()) {
                    selectionAnchor = cursorIndex;
                }
            }
            scrollToCursor();
            return true;
        }

        // Clicks outside the editor go to the screen's default handling; if that leaves the search
        // box unfocused and no widget focused, the caret becomes visible again.
        boolean handled = super.method_25402(event, doubleClick);
        if (this.searchBox != null && !this.searchBox.method_25370() && this.method_25399() == null) {
            this.editorFocused = true;
        }
        return handled;
    }

    /**
     * A drag that began on the scrollbar keeps driving the scroll position until release.
     */
    @Override
    public boolean method_25403(class_11909 event, double dx, double dy) {
        if (this.isDraggingScroll) {
            updateScrollFromMouse(event.comp_4799());
            return true;
        }

        // Drag en search box
        if (this.showSearchBar && this.searchBarVisible && this.searchBox != null && this.searchBox.method_25370()) {
            // A drag in the focused search box is handed to it first.
            if (this.searchBox.method_25403(event, dx, dy)) {
                return true;
            }
        }

        // Drag en el editor
        double mx = event.comp_4798();
        double my = event.comp_4799();
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        int gutterW = getGutterWidth();
        int textLeft = windowX + 10 + gutterW;
        int textTop = windowY + headerH + 2;

        // Only the vertical bounds are checked, and the anchor is kept, so dragging across the
        // content extends the selection from where the press set the anchor.
        if (my >= textTop && my <= windowY + windowHeight - footerH) {
            cursorIndex = getCharIndexAtPosition(mx - textLeft, my - textTop + scrollOffset);
            scrollToCursor();
            return true;
        }

        return super.method_25403(event, dx, dy);
    }

    /**
     * Releasing ends a scrollbar drag and consumes the event; otherwise it goes to the default
     * handling.
     */
    @Override
    public boolean method_25406(class_11909 event) {
        if (this.isDraggingScroll) {
            this.isDraggingScroll = false;
            return true;
        }
        return super.method_25406(event);
    }

    /**
     * Maps the pointer's position along the track linearly onto 0..maxScroll: 50 px down a 200 px
     * track gives a progress of 0.25, so a quarter of maxScroll. Positions outside the track clamp
     * to the ends.
     */
    private void updateScrollFromMouse(double my) {
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        int trackY = windowY + headerH + 2;
        int trackH = windowHeight - headerH - footerH - 4;
        if (trackH <= 0) return;
        float progress = (float) (my - trackY) / (float) trackH;
        scrollOffset = (int) Math.clamp(progress * maxScroll, 0, maxScroll);
    }

    /**
     * Turns content coordinates into a char offset: the row comes from y divided by the row pitch,
     * clamped to the existing rows, then the nearest char boundary on that row is found by x.
     * Example: with an 11 px pitch, y = 25 is row 2. Returns 0 when there are no rows.
     */
    private int getCharIndexAtPosition(double localX, double localY) {
        if (visualLines.isEmpty()) return 0;

        int lineH = this.field_22793.field_2000 + 2;
        int vIdx = (int) (localY / (double) lineH);
        vIdx = Math.max(0, Math.min(visualLines.size() - 1, vIdx));

        VisualLine vl = visualLines.get(vIdx);
        int bestIdx = 0;
        int bestDist = Integer.MAX_VALUE;
        for (int i = 0; i <= vl.text.length(); i++) {
            int px = this.field_22793.method_1727(vl.text.substring(0, i));
            int dist = (int) Math.abs(px - localX);
            if (dist < bestDist) {
                bestDist = dist;
                bestIdx = i;
            }
        }
        return vl.startCharIndex + bestIdx;
    }

    /**
     * Draw order: dimmed backdrop, window panel, borders, title, clipped content, scrollbar,
     * footer status, then the widgets, and the match counter last so it sits on top. A size change
     * first re-runs the same layout as method_25426.
     */
    @Override
    public void method_25394(class_332 g, int mx, int my, float delta) {
        // Size change detected here, keeping the query and the search box focus across the rebuild
        // in the same way as method_25426.
        if (this.lastScreenWidth != this.field_22789 || this.lastScreenHeight != this.field_22790) {
            // Backup text if search box exists
            if (this.searchBox != null) {
                this.searchQuery = this.searchBox.method_1882();
            }

            boolean wasSearchFocused = this.searchBox != null && this.searchBox.method_25370();

            this.lastScreenWidth = this.field_22789;
            this.lastScreenHeight = this.field_22790;

            computeGeometry();
            method_41843();

            // Restore focus to search box if it was active before recreate
            if (this.searchBox != null && wasSearchFocused) {
                this.method_25395(this.searchBox);
                this.searchBox.method_25365(true);
            }
        }

        g.method_25294(0, 0, this.field_22789, this.field_22790, 0xCC121215);

        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();

        // Panel Principal
        g.method_25294(this.windowX, this.windowY, this.windowX + this.windowWidth, this.windowY + this.windowHeight, 0xDD18181C);
        g.method_25294(this.windowX, this.windowY, this.windowX + this.windowWidth, this.windowY + headerH, 0xEE0E0E10);

        // Footer Actions Panel
        if (showActionButtons || showFooter) {
            g.method_25294(this.windowX, this.windowY + this.windowHeight - footerH, this.windowX + this.windowWidth, this.windowY + this.windowHeight, 0xEE0E0E10);
            g.method_25294(this.windowX, this.windowY + this.windowHeight - footerH, this.windowX + this.windowWidth, this.windowY + this.windowHeight - footerH + 1, 0xFF27272A);
        }

        // Borde decorativo
        g.method_25294(this.windowX, this.windowY, this.windowX + this.windowWidth, this.windowY + 2, 0xFF9CA3AF);
        g.method_25294(this.windowX, this.windowY + headerH, this.windowX + this.windowWidth, this.windowY + headerH + 1, 0xFF27272A);
        g.method_25294(this.windowX, this.windowY, this.windowX + this.windowWidth, this.windowY + 1, 0xFF27272A);
        g.method_25294(this.windowX, this.windowY + this.windowHeight - 1, this.windowX + this.windowWidth, this.windowY + this.windowHeight, 0xFF27272A);
        g.method_25294(this.windowX, this.windowY, this.windowX + 1, this.windowY + this.windowHeight, 0xFF27272A);
        g.method_25294(this.windowX + this.windowWidth - 1, this.windowY, this.windowX + this.windowWidth, this.windowY + this.windowHeight, 0xFF27272A);

        // ===== Dibujado de Títulos =====
        int titleAreaH = getTitleAreaHeight();
        // The collapsed search toggle takes 20 px plus a gap at the right, so the title gets 44 px
        // less width instead of 20.
        int maxTitleW = windowWidth - (this.showSearchBar && !this.searchBarVisible ? 44 : 20);
        if (this.subtitle != null) {
            // Two text rows with a 2 px gap, centred together in the 38 px title area.
            int totalTextH = this.field_22793.field_2000 * 2 + 2;
            int startY = this.windowY + (titleAreaH - totalTextH) / 2;
            CatoGui.drawScrollingText(g, this.field_22793, this.field_22785, this.windowX + 10, startY, maxTitleW, 0xFFE2E8F0);
            CatoGui.drawScrollingText(g, this.field_22793, this.subtitle, this.windowX + 10, startY + this.field_22793.field_2000 + 2, maxTitleW, 0xFF7A88A8);
        } else {
            int startY = this.windowY + (titleAreaH - this.field_22793.field_2000) / 2;
            CatoGui.drawScrollingText(g, this.field_22793, this.field_22785, this.windowX + 10, startY, maxTitleW, 0xFFE2E8F0);
        }

        // ===== Clip y Dibujado del Área de Código =====
        int clipTop = this.windowY + headerH + 1;
        int clipBottom = this.windowY + this.windowHeight - footerH - 1;
        int clipHeight = clipBottom - clipTop;

        // Content is drawn only when there is positive height and more than 20 px of width, and is
        // clipped to the area between header and footer inside a 2 px side margin.
        if (clipBottom > clipTop && this.windowWidth > 20) {
            g.method_44379(this.windowX + 2, clipTop, this.windowX + this.windowWidth - 2, clipBottom);
            renderEditorContent(g, clipTop, clipBottom);
            g.method_44380();

            // Scroll indicator proporcional
            if (this.maxScroll > 0 && clipHeight > 8) {
                // The scrollbar indicator is drawn only when content overflows and the clip area
                // is taller than 8 px.
                CatoGui.drawScrollbar(g, this.windowX + this.windowWidth - 6, clipTop + 2, 3, clipHeight - 4, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);
            }
        }

        // Footer Status Labels
        if (showFooter) {
            renderFooterStatus(g);
        }

        // Widgets are drawn after the panel so they appear over it.
        super.method_25394(g, mx, my, delta);

        // Dibujar el contador de búsquedas a la derecha de la caja de búsqueda
        if (this.showSearchBar && this.searchBarVisible && !this.searchMatches.isEmpty() && this.searchBox != null) {
            String counterText = (this.currentMatchIndex + 1) + "/" + this.searchMatches.size();
            // The counter sits 4 px right of the box, in the space updateSearchBoxLayout left for
            // it, and is vertically centred on the box.
            int matchCountX = this.searchBox.method_46426() + this.searchBox.method_25368() + 4;
            int matchCountY = this.searchBox.method_46427() + (this.searchBox.method_25364() - this.field_22793.field_2000) / 2;
            CatoGui.drawText(g, this.field_22793, counterText, matchCountX, matchCountY, 0xFF9CA3AF);
        }
    }

    /**
     * Draws the gutter, placeholder, then for each visible row its number, match highlights,
     * selection, text and caret, in that order, so the text sits over the highlight fills. Rows
     * start at textTop minus scrollOffset and advance by one row pitch each.
     */
    private void renderEditorContent(class_332 g, int clipTop, int clipBottom) {
        int gutterW = getGutterWidth();
        int gutterX = windowX + 2;
        int textLeft = windowX + 10 + gutterW;
        int textTop = windowY + getHeaderHeight() + 4;
        int lineH = this.field_22793.field_2000 + 2;

        if (this.lineNumbers && gutterW > 0) {
            g.method_25294(gutterX, clipTop, gutterX + gutterW, clipBottom, 0xEE0E0E10);
            g.method_25294(gutterX + gutterW, clipTop, gutterX + gutterW + 1, clipBottom, 0xFF27272A);
        }

        // The placeholder is drawn only when text is empty and scrolls along with the content.
        if (this.text.isEmpty() && this.placeholder != null) {
            CatoGui.drawText(g, this.field_22793, this.placeholder, textLeft, textTop - scrollOffset, 0xFF7A88A8);
        }

        // The selection is normalised so drag direction does not matter.
        int selStart = Math.min(selectionAnchor, cursorIndex);
        int selEnd = Math.max(selectionAnchor, cursorIndex);
        boolean hasSelection = selStart != selEnd;

        int cursorLineIdx = getVisualLineIndexForChar(cursorIndex);
        int currentY = textTop - scrollOffset;
        for (int i = 0; i < visualLines.size(); i++) {
            VisualLine vl = visualLines.get(i);

            // Clip de líneas individuales que están fuera del viewport visible
            if (currentY + lineH < clipTop || currentY > clipBottom) {
                // Rows entirely above or below the clip area are skipped, but currentY still
                // advances so later rows keep their positions.
                currentY += lineH;
                continue;
            }

            // Numeración de línea lógica (sólo en el primer sub-renglón)
            if (this.lineNumbers && vl.isFirstSubLine) {
                // Numbers are right-aligned 4 px inside the gutter and shown only on the first row
                // of each logical line.
                String numStr = String.valueOf(vl.logicalLineIndex + 1);
                int numW = this.field_22793.method_1727(numStr);
                CatoGui.drawText(g, this.field_22793, numStr, gutterX + gutterW - numW - 4, currentY, 0xFF7A88A8);
            }

            // Resaltado de resultados de búsqueda
            if (!searchMatches.isEmpty()) {
                for (int mIdx = 0; mIdx < searchMatches.size(); mIdx++) {
                    SearchMatch m = searchMatches.get(mIdx);
                    // Skips matches that do not overlap this row's half-open range; a match
                    // spanning a wrap point is highlighted in pieces on each row it touches.
                    if (m.end <= vl.startCharIndex || m.start >= vl.endCharIndex) continue;

                    // Converts the match to offsets within this row, clipped to the row text.
                    // Example: a match 8..14 on a row 10..20 becomes 0..4.
                    int mStartInLine = Math.max(0, m.start - vl.startCharIndex);
                    int mEndInLine = Math.min(vl.text.length(), m.end - vl.startCharIndex);

                    if (mEndInLine > mStartInLine) {
                        int mX1 = textLeft + this.field_22793.method_1727(vl.text.substring(0, mStartInLine));
                        int mX2 = textLeft + this.field_22793.method_1727(vl.text.substring(0, mEndInLine));
                        // The active match is drawn blue, every other match amber.
                        int highlightColor = (mIdx == currentMatchIndex) ? 0x993B82F6 : 0x77F59E0B; // Resultado activo / resto
                        g.method_25294(mX1 - 1, currentY - 1, mX2 + 1, currentY + this.field_22793.field_2000 + 1, highlightColor);
                    }
                }
            }

            // Selección de texto activa
            if (hasSelection && selEnd > vl.startCharIndex && selStart < vl.endCharIndex) {
                // Same row clipping as for matches, but the selection fill only covers the text
                // height without the 1 px padding.
                int sStartInLine = Math.max(0, selStart - vl.startCharIndex);
                int sEndInLine = Math.min(vl.text.length(), selEnd - vl.startCharIndex);
                if (sEndInLine > sStartInLine) {
                    int sX1 = textLeft + this.field_22793.method_1727(vl.text.substring(0, sStartInLine));
                    int sX2 = textLeft + this.field_22793.method_1727(vl.text.substring(0, sEndInLine));
                    g.method_25294(sX1, currentY, sX2, currentY + this.field_22793.field_2000, 0x6638BDF8);
                }
            }

            // Dibujar texto
            CatoGui.drawText(g, this.field_22793, vl.text, textLeft, currentY, 0xFFE2E8F0);

            // Parpadeo de cursor
            if (editorFocused && editable && i == cursorLineIdx && cursorIndex >= vl.startCharIndex && cursorIndex <= vl.endCharIndex) {
                // The caret is shown only in an editable, focused editor and only on the row
                // chosen by getVisualLineIndexForChar, so a caret at a wrap point is drawn once.
                long now = System.currentTimeMillis();
                // The cycle restarts after more than 1000 ms and the caret is visible for the
                // first 500 ms of each cycle.
                if (now - lastCursorBlink > 1000) lastCursorBlink = now;
                boolean blinkOn = (now - lastCursorBlink) % 1000 < 500;
                if (blinkOn) {
                    int colOffset = cursorIndex - vl.startCharIndex;
                    int cursorX = textLeft + this.field_22793.method_1727(vl.text.substring(0, Math.min(colOffset, vl.text.length())));
                    g.method_25294(cursorX, currentY - 1, cursorX + 1, currentY + this.field_22793.field_2000 + 1, 0xFF9CA3AF);
                }
            }

            currentY += lineH;
        }
    }

    /**
     * Computes the caret's logical line and column, both 1-based, and draws them with char and
     * line counts in the footer, leaving room for the buttons.
     */
    private void renderFooterStatus(class_332 g) {
        int footerH = getFooterHeight();
        int footerY = this.windowY + this.windowHeight - footerH + (footerH - this.field_22793.field_2000) / 2;

        // Calcular Linea/Columna actual de cursorIndex
        int curLineIdx = 1;
        int curCol = 1;
        int lineCount = countLogicalLines();
        int charCount = text.length();

        int runningChars = 0;
        String[] lines = text.split("\n", -1);
        for (int lineIdx = 0; lineIdx < lines.length; lineIdx++) {
            int nextRunning = runningChars + lines[lineIdx].length() + 1;
            if (cursorIndex <= runningChars + lines[lineIdx].length() || lineIdx == lines.length - 1) {
                curLineIdx = lineIdx + 1;
                curCol = cursorIndex - runningChars + 1;
                break;
            }
            runningChars = nextRunning;
        }

        String stats = "Ln " + curLineIdx + ", Col " + curCol + " | " + charCount + " chars | " + lineCount + " lines";
        // With buttons, the status stops 16 px before the submit button; otherwise it gets the
        // full inner width.
        int maxStatsW = (this.showActionButtons && this.submitButton != null) ? Math.max(10, this.submitButton.method_46426() - this.windowX - 16) : Math.max(10, this.windowWidth - 20);
        CatoGui.drawScrollingText(g, this.field_22793, class_2561.method_43470(stats), this.windowX + 10, footerY, maxStatsW, 0xFF7A88A8);
    }

    /**
     * Hands the current text to onSubmit and returns to the parent screen, without running
     * onCancel.
     */
    public void submit() {
        if (this.onSubmit != null) {
            this.onSubmit.accept(this.text);
        }
        class_310 mc = class_310.method_1551();
        if (mc != null) {
            mc.method_1507(this.parent);
        }
    }

    public String getText() {
        return this.text;
    }

    /**
     * Replaces the text without recording an undo step, clamps the caret, drops the selection, and
     * notifies onChange through onTextChanged like a user edit.
     */
    public void setText(String newText) {
        this.text = newText != null ? newText : "";
        this.cursorIndex = Math.min(this.cursorIndex, this.text.length());
        this.selectionAnchor = this.cursorIndex;
        onTextChanged();
    }

    /**
     * Split with -1, so a trailing newline yields a final empty entry and the list round-trips
     * through setLines.
     */
    public List<String> getLines() {
        return Arrays.asList(this.text.split("\n", -1));
    }

    /**
     * Lines are joined with \n; a null argument clears the text.
     */
    public void setLines(List<String> lines) {
        setText(lines != null ? String.join("\n", lines) : "");
    }

    public void setLines(String... lines) {
        setText(lines != null ? String.join("\n", lines) : "");
    }

    /**
     * Closing runs onCancel; submit() returns to the parent without it.
     */
    @Override
    public void method_25419() {
        if (this.onCancel != null) {
            this.onCancel.run();
        }
        class_310 mc = class_310.method_1551();
        if (mc != null) {
            mc.method_1507(this.parent);
        }
    }
}
