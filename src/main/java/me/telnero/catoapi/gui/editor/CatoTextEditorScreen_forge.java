/*
 * Shows a centered editor window over a dimmed backdrop, editing one string buffer with a cursor
 * offset and a selection anchor. After construction, each change to the text ends in
 * onTextChanged. That call rebuilds the wrapped rows, reruns the search, scrolls to the cursor and
 * reports the new text to onChange. The wrapped rows in visualLines are the shared map between
 * character offsets and pixels, used by cursor movement, mouse hit-testing, scrolling and
 * painting. Widget layout reads the window rectangle, so computeGeometry must run before
 * m_232761_; both the setup override and the render method keep that order. Submitting and
 * cancelling both run their callback and then show the parent screen.
 */
package me.telnero.catoapi.gui.editor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.gui.CatoGui_forge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

public class CatoTextEditorScreen_forge extends Screen {
    private final Component subtitle;
    private final Screen parent;
    private final int configuredWidth;
    private final int configuredHeight;

    private final Component placeholder;
    private final boolean editable;
    private final boolean lineNumbers;
    private final boolean showSearchBar;
    private final boolean showActionButtons;
    private final boolean showFooter;
    private final Component submitLabel;
    private final Component cancelLabel;

    private final Consumer<String> onSubmit;
    private final Consumer<String> onChange;
    private final Runnable onCancel;

    /**
     * Whole buffer, with logical lines separated by '\n' only; the constructor and setText both
     * turn null into an empty string.
     */
    private String text;
    /**
     * Offset between characters, from 0 to text.length() inclusive. Together with selectionAnchor
     * it marks the half-open selection [min, max); when the two are equal there is no selection.
     */
    private int cursorIndex = 0;
    private int selectionAnchor = 0;
    /**
     * Time in milliseconds that the current caret blink period started; renderEditorContent
     * restarts the period once it is more than a second old.
     */
    private long lastCursorBlink = 0;
    /**
     * Controls whether the caret is painted; it is false while the search box holds focus.
     */
    private boolean editorFocused = true;

    /**
     * Window rectangle set by computeGeometry; every hit test and draw position below is measured
     * from it.
     */
    private int windowX, windowY, windowWidth, windowHeight;
    /**
     * Pixels scrolled from the top of the content, kept within 0..maxScroll. maxScroll is
     * recomputed by recalculateVisualLines whenever rows or layout change.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;
    /**
     * Set when a press lands in the scrollbar strip and cleared on release; while it is set, drags
     * move the scroll position instead of the cursor.
     */
    private boolean isDraggingScroll = false;

    private EditBox searchBox;
    private Button prevMatchBtn, nextMatchBtn, caseSensitiveBtn, toggleSearchBtn;
    private Button submitButton, cancelButton;
    /**
     * User toggle for the search row, only consulted when showSearchBar is true; it starts equal
     * to showSearchBar.
     */
    private boolean searchBarVisible = true;
    /**
     * Kept outside the search box because m_232761_ builds a new box each time; the new box is
     * seeded from this value.
     */
    private String searchQuery = "";
    private boolean caseSensitive = false;
    /**
     * Matches ordered by start and never overlapping, because the scan resumes after each hit; the
     * list is rebuilt on every text or query change.
     */
    private final List<SearchMatch_forge> searchMatches = new ArrayList<>();
    /**
     * Index into searchMatches of the highlighted match, or -1 when there are none.
     */
    private int currentMatchIndex = -1;

    /**
     * Wrapped rows in text order. Their character ranges tile each logical line; the '\n' between
     * logical lines belongs to no row.
     */
    private final List<VisualLine_forge> visualLines = new ArrayList<>();

    /**
     * Whole-text snapshots. The undo stack holds at most 100 entries, dropping the oldest, and any
     * new tracked edit empties the redo stack.
     */
    private final List<HistoryState> undoStack = new ArrayList<>();
    private final List<HistoryState> redoStack = new ArrayList<>();

    /**
     * Screen size at the last layout; the render method compares against it to detect a resize and
     * rebuild.
     */
    private int lastScreenWidth = -1;
    private int lastScreenHeight = -1;

    /**
     * One wrapped row: text is the substring [startCharIndex, endCharIndex) of the full buffer.
     * isFirstSubLine is true only for the first row of a logical line, the one that receives a
     * line number.
     */
    public static class VisualLine_forge {
        public final int logicalLineIndex;
        public final int startCharIndex;
        public final int endCharIndex;
        public final String text;
        public final boolean isFirstSubLine;

        public VisualLine_forge(int logicalLineIndex, int startCharIndex, int endCharIndex, String text, boolean isFirstSubLine) {
            this.logicalLineIndex = logicalLineIndex;
            this.startCharIndex = startCharIndex;
            this.endCharIndex = endCharIndex;
            this.text = text;
            this.isFirstSubLine = isFirstSubLine;
        }
    }

    /**
     * Half-open range [start, end) of one hit, as offsets into the full text.
     */
    public static class SearchMatch_forge {
        public final int start;
        public final int end;

        public SearchMatch_forge(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Undo/redo snapshot of text and cursor; the selection is not stored and comes back collapsed
     * at the cursor.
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
     * Only stores configuration; widgets are created later by m_232761_. A null initial text
     * becomes empty, null button labels fall back to translatable keys, and the cursor starts at
     * the end of the text with nothing selected.
     */
    public CatoTextEditorScreen_forge(Component title,
                                      Component subtitle,
                                      Screen parent,
                                      int configuredWidth,
                                      int configuredHeight,
                                      String initialText,
                                      Component placeholder,
                                      boolean editable,
                                      boolean lineNumbers,
                                      boolean showSearchBar,
                                      boolean showActionButtons,
                                      boolean showFooter,
                                      Component submitLabel,
                                      Component cancelLabel,
                                      Consumer<String> onSubmit,
                                      Consumer<String> onChange,
                                      Runnable onCancel) {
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
        this.submitLabel = submitLabel != null ? submitLabel : Component.m_237115_("catoapi.screen.config.button.done");
        this.cancelLabel = cancelLabel != null ? cancelLabel : Component.m_237115_("catoapi.screen.config.button.cancel");
        this.onSubmit = onSubmit;
        this.onChange = onChange;
        this.onCancel = onCancel;

        this.cursorIndex = this.text.length();
        this.selectionAnchor = this.cursorIndex;
    }

    /**
     * 38 px leaves room for title and subtitle on two rows; 26 px fits the title alone.
     */
    private int getTitleAreaHeight() {
        return subtitle != null ? 38 : 26;
    }

    /**
     * The search row adds 20 px only while it is both enabled and open, so toggling it changes the
     * text viewport height and maxScroll.
     */
    private int getHeaderHeight() {
        int h = getTitleAreaHeight();
        if (showSearchBar && searchBarVisible) {
            h += 20;
        }
        return h;
    }

    /**
     * 32 px holds the buttons or the status text; otherwise a 6 px margin remains under the text.
     */
    private int getFooterHeight() {
        return (showActionButtons || showFooter) ? 32 : 6;
    }

    /**
     * Sized to the digit count of the line total, never fewer than 2 digits, plus 14 px padding.
     * With 150 lines the gutter is the width of "999" + 14. The width therefore grows as lines are
     * added, which narrows the wrap width.
     */
    private int getGutterWidth() {
        if (!lineNumbers) return 0;
        int logicalLines = countLogicalLines();
        int digits = Math.max(2, String.valueOf(logicalLines).length());
        return this.f_96547_.m_92895_("9".repeat(digits)) + 14;
    }

    /**
     * Counts '\n' characters plus one, so "a\n" has 2 lines and an empty buffer has 1; this
     * matches the element count of text.split("\n", -1) used elsewhere.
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
     * Setup override. The query and the focus of the old search box are saved first, because
     * m_232761_ replaces the box. The screen size is recorded so the resize check in the render
     * method does not rebuild again, and geometry is computed before layout because layout reads
     * the window fields.
     */
    @Override
    protected void m_7856_() {
        if (searchBox != null) {
            this.searchQuery = searchBox.m_94155_();
        }
        boolean wasSearchFocused = searchBox != null && searchBox.m_93696_();

        this.lastScreenWidth = this.f_96543_;
        this.lastScreenHeight = this.f_96544_;

        computeGeometry();
        m_232761_();

        if (searchBox != null && wasSearchFocused) {
            this.m_7522_(searchBox);
            searchBox.m_93692_(true);
        }
    }

    /**
     * Uses the configured size, or 420x280 when a value is zero or negative, limited to the screen
     * minus 20 px but never below 100x80. Example: a 300 px wide screen with width 0 gives
     * min(max(100, 280), 420) = 280, and x = (300 - 280) / 2 = 10.
     */
    private void computeGeometry() {
        int targetW = configuredWidth > 0 ? configuredWidth : 420;
        int targetH = configuredHeight > 0 ? configuredHeight : 280;

        this.windowWidth = Math.min(Math.max(100, this.f_96543_ - 20), targetW);
        this.windowHeight = Math.min(Math.max(80, this.f_96544_ - 20), targetH);
        this.windowX = (this.f_96543_ - this.windowWidth) / 2;
        this.windowY = (this.f_96544_ - this.windowHeight) / 2;
    }

    /**
     * Layout rebuild. Each call creates new button and search box objects from the current
     * geometry and ends by rewrapping the text, because header height and gutter width both feed
     * the wrap width and the viewport. Windows under 60 px either way return before any widget is
     * created.
     */
    @Override
    public void m_232761_() {
        if (searchBox != null) {
            this.searchQuery = searchBox.m_94155_();
        }
        this.m_169413_();
        if (windowWidth < 60 || windowHeight < 60) return;

        if (showActionButtons && windowHeight >= 70) {
            int footerH = getFooterHeight();
            // A quarter of the inner width, clamped to 50..80 px. Example: a 420 px window gives
            // (420 - 24) / 4 = 99, so 80; a 200 px window gives 44, so 50.
            int btnW = Math.max(50, Math.min(80, (windowWidth - 24) / 4));
            // Centers the 20 px button vertically in the footer; with a 32 px footer the offset is
            // 6 px.
            int btnY = windowY + windowHeight - footerH + (footerH - 20) / 2;

            // Placed left of cancel: both buttons plus a 4 px gap sit 10 px in from the right
            // edge. Clicking it runs submit().
            this.submitButton = Button.m_253074_(submitLabel.m_6881_()
                    .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0xFF2CB67D))), btn -> submit()
            ).m_252987_(windowX + windowWidth - 10 - (btnW * 2 + 4), btnY, btnW, 20).m_253136_();
            this.m_142416_(submitButton);

            // Occupies the rightmost slot and goes through the same m_7379_ path as closing the
            // screen, so onCancel runs.
            this.cancelButton = Button.m_253074_(cancelLabel.m_6881_()
                    .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0xFFEF4565))), btn -> this.m_7379_()
            ).m_252987_(windowX + windowWidth - 10 - btnW, btnY, btnW, 20).m_253136_();
            this.m_142416_(cancelButton);
        } else {
            // Cleared so renderFooterStatus gives the status text the full width.
            submitButton = null;
            cancelButton = null;
        }

        // The open search row sits 4 px above the bottom of the title area. From the right edge
        // the controls are laid out leftward: close toggle, case button, next, then prev, and the
        // search box fills what is left.
        if (showSearchBar && searchBarVisible) {
            int titleAreaH = getTitleAreaHeight();
            int searchY = windowY + titleAreaH - 4;
            int rightX = windowX + windowWidth - 10;
            int toggleW = 20;

            // Closing hides the row, empties the box, returns focus to the editor and rebuilds,
            // because the header shrinks by 20 px.
            this.toggleSearchBtn = Button.m_253074_(Component.m_237113_("✕"), btn -> {
                searchBarVisible = false;
                searchBox.m_94144_("");
                editorFocused = true;
                m_232761_();
            }).m_252987_(rightX - toggleW, searchY, toggleW, 20).m_253136_();
            this.m_142416_(toggleSearchBtn);

            int caseW = 22;
            // Flips case sensitivity, recolours this button's label and reruns the search with the
            // new rule.
            this.caseSensitiveBtn = Button.m_253074_(getCaseButtonText(), btn -> {
                caseSensitive = !caseSensitive;
                btn.m_93666_(getCaseButtonText());
                updateSearchMatches();
            }).m_252987_(rightX - toggleW - 4 - caseW, searchY, caseW, 20).m_253136_();
            this.m_142416_(caseSensitiveBtn);

            int navW = 18;
            this.nextMatchBtn = Button.m_253074_(Component.m_237113_("▼"), btn -> nextMatch())
                    .m_252987_(rightX - toggleW - 4 - caseW - 4 - navW, searchY, navW, 20).m_253136_();
            this.m_142416_(nextMatchBtn);

            this.prevMatchBtn = Button.m_253074_(Component.m_237113_("▲"), btn -> prevMatch())
                    .m_252987_(rightX - toggleW - 4 - caseW - 4 - navW - 2 - navW, searchY, navW, 20).m_253136_();
            this.m_142416_(prevMatchBtn);

            // The box spans from the left padding to 6 px before the prev button, and is never
            // narrower than 40 px.
            int searchBoxX = windowX + 10;
            int availableW = Math.max(40, prevMatchBtn.m_252754_() - 6 - searchBoxX);
            this.searchBox = new EditBox(this.f_96547_, searchBoxX, searchY, availableW, 20, Component.m_237115_("catoapi.screen.config.search"));
            this.searchBox.m_257771_(Component.m_237115_("catoapi.screen.config.search"));
            this.searchBox.m_94144_(searchQuery);
            // Every edit of the box text updates the stored query and reruns the search
            // immediately.
            this.searchBox.m_94151_(query -> {
                this.searchQuery = query;
                updateSearchMatches();
            });
            this.m_142416_(searchBox);
            // Narrows the box right away if matches already exist, so the counter drawn after it
            // fits.
            updateSearchBoxLayout();
        } else if (showSearchBar) {
            int titleAreaH = getTitleAreaHeight();
            int toggleW = 20;
            int toggleH = 20;
            int toggleY = windowY + (titleAreaH - toggleH) / 2;
            int toggleX = windowX + windowWidth - 10 - toggleW;

            this.toggleSearchBtn = Button.m_253074_(Component.m_237113_("🔍"), btn -> {
                searchBarVisible = true;
                m_232761_();
                if (searchBox != null) {
                    this.m_7522_(searchBox);
                    searchBox.m_93692_(true);
                    editorFocused = false;
                }
            }).m_252987_(toggleX, toggleY, toggleW, toggleH).m_253136_();
            this.m_142416_(toggleSearchBtn);
        }
        recalculateVisualLines();
    }

    /**
     * The colour of the "Aa" label shows the current case mode.
     */
    private Component getCaseButtonText() {
        int color = caseSensitive ? 0xFF2CB67D : 0xFF7A88A8;
        return Component.m_237113_("Aa").m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(color)));
    }

    /**
     * Wraps each logical line to the pixels left for text, then recomputes the scroll range from
     * the new row count.
     */
    private void recalculateVisualLines() {
        visualLines.clear();
        int gutterW = getGutterWidth();
        // Window width minus 20 px side padding, the gutter and 8 px for the scrollbar, with a
        // floor of 20 px.
        int availableW = Math.max(20, windowWidth - 20 - gutterW - 8);

        // The -1 limit keeps trailing empty strings, so a final newline yields an empty last line,
        // matching countLogicalLines.
        String[] rawLines = text.split("\n", -1);
        // Offset in the full text where the current logical line starts.
        int globalCharIndex = 0;

        for (int lIdx = 0; lIdx < rawLines.length; lIdx++) {
            String rawLine = rawLines[lIdx];
            int lineLen = rawLine.length();

            // An empty line still becomes one zero-width row, so it takes up vertical space and
            // can hold the cursor. At the 20 px floor the lines are left unwrapped.
            if (rawLine.isEmpty() || availableW <= 20) {
                visualLines.add(new VisualLine_forge(lIdx, globalCharIndex, globalCharIndex + lineLen, rawLine, true));
            } else {
                int start = 0;
                boolean isFirst = true;
                // Each pass takes the longest prefix of the remainder that the font fits in
                // availableW. It takes at least one character, so the loop always advances even
                // when a single glyph is wider than the space.
                while (start < lineLen) {
                    String view = rawLine.substring(start);
                    String fitted = this.f_96547_.m_92834_(view, availableW);
                    int fittedChars = fitted.length();
                    if (fittedChars <= 0) fittedChars = 1;

                    int end = start + fittedChars;

                    // Prefer breaking after a space, unless that would leave a very short segment
                    if (end < lineLen) {
                        // Example: 30 characters fit from start 0 and the last space before offset
                        // 30 is at 18. Since 18 > 0 + 10, the row ends at 19, keeping the space at
                        // the end of this row. A space at index 8 would be ignored and the cut
                        // stays at 30.
                        int lastSpace = rawLine.lastIndexOf(' ', end - 1);
                        if (lastSpace >= start && lastSpace > start + (fittedChars / 3)) {
                            end = lastSpace + 1;
                        }
                    }

                    String sub = rawLine.substring(start, end);
                    // Rows of one logical line are contiguous, each row's end equal to the next
                    // row's start.
                    visualLines.add(new VisualLine_forge(lIdx, globalCharIndex + start, globalCharIndex + end, sub, isFirst));
                    isFirst = false;
                    start = end;
                }
            }
            // The extra 1 steps over the newline except after the last line. For "ab\ncd", the
            // first line covers 0..2 and the second starts at 3.
            globalCharIndex += lineLen;
            if (lIdx < rawLines.length - 1) {
                globalCharIndex += 1;
            }
        }

        // Content height is rows x (font height + 2) + 4 px. Example: 30 rows with a 9 px font
        // give 30 * 11 + 4 = 334; with a 200 px viewport maxScroll is 134. The clamp pulls the
        // offset back after the content shrinks.
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        int viewportH = Math.max(10, windowHeight - headerH - footerH);
        int totalContentH = visualLines.size() * (this.f_96547_.f_92714_ + 2) + 4;
        this.maxScroll = Math.max(0, totalContentH - viewportH);
        this.scrollOffset = Math.max(0, Math.min(this.scrollOffset, this.maxScroll));
    }

    /**
     * Rebuilds the match list and picks the first match at or after the cursor, wrapping to the
     * first match if none lies beyond it, then scrolls to it without moving the cursor. An empty
     * query or empty text just clears the matches; the counter width is refreshed either way.
     */
    private void updateSearchMatches() {
        searchMatches.clear();
        currentMatchIndex = -1;
        if (this.searchQuery == null || this.searchQuery.isEmpty() || this.text.isEmpty()) {
            updateSearchBoxLayout();
            return;
        }

        // Case-insensitive mode lowercases both the text and the query before scanning.
        String searchIn = caseSensitive ? this.text : this.text.toLowerCase();
        String query = caseSensitive ? this.searchQuery : this.searchQuery.toLowerCase();

        int idx = 0;
        int qLen = query.length();
        // The scan resumes at the end of each hit, so hits never overlap: "aa" in "aaa" matches
        // only at 0. The Math.max keeps the step at least 1.
        while ((idx = searchIn.indexOf(query, idx)) >= 0) {
            searchMatches.add(new SearchMatch_forge(idx, idx + qLen));
            idx += Math.max(1, qLen);
        }

        // Example: with matches starting at 5, 20 and 40 and the cursor at 25, index 2 is chosen;
        // with the cursor at 50 no start qualifies and index 0 remains.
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
     * Leaves room after the box for the "current/total" counter drawn in the render method.
     * Example: for "3/12" the box loses that text's width plus 4 px, but never drops below 40 px.
     * Returns early until the search widgets exist.
     */
    private void updateSearchBoxLayout() {
        if (searchBox == null || prevMatchBtn == null) return;
        int searchBoxX = windowX + 10;
        int availableW = Math.max(40, prevMatchBtn.m_252754_() - 6 - searchBoxX);
        if (!searchMatches.isEmpty()) {
            String counterText = (currentMatchIndex + 1) + "/" + searchMatches.size();
            int counterW = this.f_96547_.m_92895_(counterText) + 4;
            this.searchBox.m_93674_(Math.max(40, availableW - counterW));
        } else {
            this.searchBox.m_93674_(availableW);
        }
    }

    /**
     * Steps forward, wrapping from the last match to index 0. It selects the match with the anchor
     * at its start and the cursor at its end. The layout refresh matters because the counter can
     * gain a digit, as from 9/10 to 10/10.
     */
    private void nextMatch() {
        if (searchMatches.isEmpty()) return;
        currentMatchIndex = (currentMatchIndex + 1) % searchMatches.size();
        SearchMatch_forge m = searchMatches.get(currentMatchIndex);
        cursorIndex = m.end;
        selectionAnchor = m.start;
        scrollToMatch(m);
        updateSearchBoxLayout();
    }

    /**
     * Adding the size before the modulo keeps the index non-negative: from index 0 with 5 matches,
     * (0 - 1 + 5) % 5 = 4.
     */
    private void prevMatch() {
        if (searchMatches.isEmpty()) return;
        currentMatchIndex = (currentMatchIndex - 1 + searchMatches.size()) % searchMatches.size();
        SearchMatch_forge m = searchMatches.get(currentMatchIndex);
        cursorIndex = m.end;
        selectionAnchor = m.start;
        scrollToMatch(m);
        updateSearchBoxLayout();
    }

    /**
     * Scrolls as little as needed to show the row holding the match start: a row above the view is
     * aligned to the top, a row below to the bottom. Example: row 20 with a 9 px font sits at y
     * 220; with a 150 px viewport and scroll 0, 231 > 150, so scroll becomes 81. The forward scan
     * with an inclusive end picks the earlier row at a wrap boundary.
     */
    private void scrollToMatch(SearchMatch_forge match) {
        for (int i = 0; i < visualLines.size(); i++) {
            VisualLine_forge vl = visualLines.get(i);
            if (match.start >= vl.startCharIndex && match.start <= vl.endCharIndex) {
                int lineY = i * (this.f_96547_.f_92714_ + 2);
                int headerH = getHeaderHeight();
                int footerH = getFooterHeight();
                int viewportH = Math.max(10, windowHeight - headerH - footerH);

                if (lineY < scrollOffset) {
                    scrollOffset = lineY;
                } else if (lineY + this.f_96547_.f_92714_ + 2 > scrollOffset + viewportH) {
                    scrollOffset = lineY + this.f_96547_.f_92714_ + 2 - viewportH;
                }
                scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
                break;
            }
        }
    }

    /**
     * Same minimal-scroll rule as scrollToMatch, but for the row that getVisualLineIndexForChar
     * gives for the cursor, so at a wrap boundary the later row is shown.
     */
    private void scrollToCursor() {
        int cursorLineIdx = getVisualLineIndexForChar(cursorIndex);
        if (cursorLineIdx < 0) return;
        int lineY = cursorLineIdx * (this.f_96547_.f_92714_ + 2);
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        int viewportH = Math.max(10, windowHeight - headerH - footerH);
        if (lineY < scrollOffset) {
            scrollOffset = lineY;
        } else if (lineY + this.f_96547_.f_92714_ + 2 > scrollOffset + viewportH) {
            scrollOffset = lineY + this.f_96547_.f_92714_ + 2 - viewportH;
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
    }

    /**
     * A wrapped row's end equals the next row's start; the scan runs from the bottom, so a boundary
     * offset maps to the later row. An offset past every row maps to the last row, or to 0 when
     * there are none.
     */
    private int getVisualLineIndexForChar(int charIdx) {
        for (int i = visualLines.size() - 1; i >= 0; i--) {
            VisualLine_forge vl = visualLines.get(i);
            if (charIdx >= vl.startCharIndex && charIdx <= vl.endCharIndex) {
                return i;
            }
        }
        return Math.max(0, visualLines.size() - 1);
    }

    /**
     * Must be called before the text is mutated, since it records the current state. At 100
     * entries the oldest is dropped from index 0. It clears redo, so redo works only straight
     * after undos.
     */
    private void pushUndo() {
        if (undoStack.size() >= 100) undoStack.remove(0);
        undoStack.add(new HistoryState(text, cursorIndex));
        redoStack.clear();
    }

    /**
     * Moves the current state onto the redo stack and restores the last snapshot. The cursor is
     * clamped to the restored length and the selection collapsed, and onTextChanged reports the
     * restored text to onChange.
     */
    private void undo() {
        if (undoStack.isEmpty()) return;
        redoStack.add(new HistoryState(text, cursorIndex));
        HistoryState state = undoStack.remove(undoStack.size() - 1);
        text = state.text;
        cursorIndex = Math.min(state.cursor, text.length());
        selectionAnchor = cursorIndex;
        onTextChanged();
    }

    /**
     * Mirror of undo: the current state goes back onto the undo stack before the redo snapshot is
     * applied.
     */
    private void redo() {
        if (redoStack.isEmpty()) return;
        undoStack.add(new HistoryState(text, cursorIndex));
        HistoryState state = redoStack.remove(redoStack.size() - 1);
        text = state.text;
        cursorIndex = Math.min(state.cursor, text.length());
        selectionAnchor = cursorIndex;
        onTextChanged();
    }

    /**
     * Rows are rebuilt first because both the search scroll and the cursor scroll map offsets
     * through visualLines and maxScroll. The cursor scroll comes last, so after an edit the cursor
     * row stays in view even if the search scrolled elsewhere.
     */
    private void onTextChanged() {
        recalculateVisualLines();
        updateSearchMatches();
        scrollToCursor();
        if (onChange != null) {
            onChange.accept(text);
        }
    }

    /**
     * The snapshot is taken before the selection is removed, so one undo restores both. Example:
     * "hello" with 1..4 selected and "X" inserted becomes "hXo", cursor 2. Nothing happens for
     * read-only editors or empty input.
     */
    private void insertText(String str) {
        if (!editable || str == null || str.isEmpty()) return;
        pushUndo();
        deleteSelectionInternal();
        // Keeps the substring split within bounds whatever value the cursor holds.
        cursorIndex = Math.max(0, Math.min(cursorIndex, text.length()));
        text = text.substring(0, cursorIndex) + str + text.substring(cursorIndex);
        cursorIndex += str.length();
        selectionAnchor = cursorIndex;
        onTextChanged();
    }

    /**
     * Removes [min, max) and collapses the cursor to min. It records no history and fires no
     * change event, so each caller does both.
     */
    private void deleteSelectionInternal() {
        if (selectionAnchor != cursorIndex) {
            int selStart = Math.min(selectionAnchor, cursorIndex);
            int selEnd = Math.max(selectionAnchor, cursorIndex);
            text = text.substring(0, selStart) + text.substring(selEnd);
            cursorIndex = selStart;
            selectionAnchor = cursorIndex;
        }
    }

    /**
     * Only acts when something is selected, so a delete with nothing selected leaves no empty
     * history entry.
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
     * With a selection it deletes the selection; otherwise it deletes the character before the
     * cursor. Example: "abc" with the cursor at 2 becomes "ac" with the cursor at 1. At offset 0
     * nothing changes and no history is pushed.
     */
    private void backspace() {
        if (!editable) return;
        if (selectionAnchor != cursorIndex) {
            deleteSelection();
        } else if (cursorIndex > 0 && cursorIndex <= text.length()) {
            pushUndo();
            text = text.substring(0, cursorIndex - 1) + text.substring(cursorIndex);
            cursorIndex--;
            selectionAnchor = cursorIndex;
            onTextChanged();
        }
    }

    /**
     * Removes the character after the cursor while the cursor stays put; at the end of the text
     * nothing happens.
     */
    private void deleteForward() {
        if (!editable) return;
        if (selectionAnchor != cursorIndex) {
            deleteSelection();
        } else if (cursorIndex >= 0 && cursorIndex < text.length()) {
            pushUndo();
            text = text.substring(0, cursorIndex) + text.substring(cursorIndex + 1);
            selectionAnchor = cursorIndex;
            onTextChanged();
        }
    }

    /**
     * Returns the empty string when nothing is selected, which both clipboard methods treat as
     * nothing to do.
     */
    private String getSelectedText() {
        if (selectionAnchor == cursorIndex) return "";
        int start = Math.min(selectionAnchor, cursorIndex);
        int end = Math.max(selectionAnchor, cursorIndex);
        return text.substring(start, end);
    }

    /**
     * Does nothing when the selection is empty; it needs no edit rights, unlike cut and paste.
     */
    private void copyToClipboard() {
        String sel = getSelectedText();
        if (!sel.isEmpty()) {
            Minecraft.m_91087_().f_91068_.m_90911_(sel);
        }
    }

    /**
     * Sends the selection out the same way copy does, then removes it through deleteSelection, so
     * the cut is one undoable step.
     */
    private void cutToClipboard() {
        if (!editable) return;
        String sel = getSelectedText();
        if (!sel.isEmpty()) {
            Minecraft.m_91087_().f_91068_.m_90911_(sel);
            deleteSelection();
        }
    }

    /**
     * Turns "\r\n" and lone '\r' into '\n', so "a\r\nb\rc" becomes "a\nb\nc" and every line break
     * splits the same way. The text goes through insertText, replacing any selection in one undo
     * step.
     */
    private void pasteFromClipboard() {
        if (!editable) return;
        String clip = Minecraft.m_91087_().f_91068_.m_90876_();
        if (clip != null && !clip.isEmpty()) {
            insertText(clip.replace("\r\n", "\n").replace('\r', '\n'));
        }
    }

    /**
     * Ctrl jumps to a word start. Shift leaves the anchor in place, so the selection grows;
     * without shift the selection collapses onto the new cursor.
     */
    private void moveCursorLeft(boolean shift, boolean ctrl) {
        if (ctrl) cursorIndex = findWordStart(cursorIndex);
        else cursorIndex = Math.max(0, cursorIndex - 1);
        if (!shift) selectionAnchor = cursorIndex;
        scrollToCursor();
    }

    private void moveCursorRight(boolean shift, boolean ctrl) {
        if (ctrl) cursorIndex = findWordEnd(cursorIndex);
        else cursorIndex = Math.min(text.length(), cursorIndex + 1);
        if (!shift) selectionAnchor = cursorIndex;
        scrollToCursor();
    }

    /**
     * Keeps the caret's pixel x rather than its character column across rows, which matters for
     * proportional fonts. The target row is clamped, so moving past the first or last row lands on
     * it; the page keys pass a whole page as lineDelta.
     */
    private void moveCursorUpDown(int lineDelta, boolean shift) {
        int curLineIdx = getVisualLineIndexForChar(cursorIndex);
        if (curLineIdx < 0 || visualLines.isEmpty()) return;
        VisualLine_forge curLine = visualLines.get(curLineIdx);
        // Column of the cursor within its row, capped to the row length before measuring.
        int colOffset = cursorIndex - curLine.startCharIndex;
        int currentPixelX = this.f_96547_.m_92895_(curLine.text.substring(0, Math.min(colOffset, curLine.text.length())));

        int targetLineIdx = Math.max(0, Math.min(visualLines.size() - 1, curLineIdx + lineDelta));
        VisualLine_forge targetLine = visualLines.get(targetLineIdx);

        // Pick the column on the target line closest in pixels to the current one
        int bestCharOffset = 0;
        int bestDist = Integer.MAX_VALUE;
        // Every prefix length is tried, including the full row. The strict < keeps the earlier
        // column on ties: with x 30 and prefixes of 24 and 36 px, the 24 px one wins.
        for (int i = 0; i <= targetLine.text.length(); i++) {
            int px = this.f_96547_.m_92895_(targetLine.text.substring(0, i));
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
     * Without ctrl it goes to the start of the wrapped row, not of the logical line.
     */
    private void moveCursorHome(boolean shift, boolean ctrl) {
        if (ctrl) cursorIndex = 0;
        else {
            int curLineIdx = getVisualLineIndexForChar(cursorIndex);
            if (curLineIdx >= 0 && curLineIdx < visualLines.size()) {
                cursorIndex = visualLines.get(curLineIdx).startCharIndex;
            }
        }
        if (!shift) selectionAnchor = cursorIndex;
        scrollToCursor();
    }

    /**
     * Without ctrl it goes to the end of the wrapped row; for a wrapped row that offset equals the
     * next row's start.
     */
    private void moveCursorEnd(boolean shift, boolean ctrl) {
        if (ctrl) cursorIndex = text.length();
        else {
            int curLineIdx = getVisualLineIndexForChar(cursorIndex);
            if (curLineIdx >= 0 && curLineIdx < visualLines.size()) {
                cursorIndex = visualLines.get(curLineIdx).endCharIndex;
            }
        }
        if (!shift) selectionAnchor = cursorIndex;
        scrollToCursor();
    }

    /**
     * Steps back over whitespace, then to the first character of the word. Example: "foo bar" with
     * the cursor at 7 starts at 6 ('r') and walks back to 4, the 'b'.
     */
    private int findWordStart(int from) {
        int idx = Math.max(0, from - 1);
        while (idx > 0 && Character.isWhitespace(text.charAt(idx))) idx--;
        while (idx > 0 && !Character.isWhitespace(text.charAt(idx - 1))) idx--;
        return Math.max(0, idx);
    }

    /**
     * Skips the rest of the current word and then the following whitespace, landing on the next
     * word's start: "foo bar" from 0 returns 4.
     */
    private int findWordEnd(int from) {
        int idx = from;
        int len = text.length();
        while (idx < len && !Character.isWhitespace(text.charAt(idx))) idx++;
        while (idx < len && Character.isWhitespace(text.charAt(idx))) idx++;
        return Math.min(len, idx);
    }

    /**
     * Key handler. While the search box has focus it gets first claim: 257 and 335 step through
     * matches (shift goes backwards), 256 hands focus back to the editor, and other keys go to the
     * box. Otherwise ctrl shortcuts are checked first, then navigation, then editing keys.
     * Navigation also works when the editor is read-only, because only the edit methods check
     * editable.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        boolean ctrl = Screen.m_96637_();
        boolean shift = Screen.m_96638_();

        if (searchBox != null && searchBox.m_93696_()) {
            if (keyCode == 257 || keyCode == 335) {
                if (shift) prevMatch();
                else nextMatch();
                return true;
            }
            if (keyCode == 256) {
                searchBox.m_93692_(false);
                this.m_7522_(null);
                editorFocused = true;
                return true;
            }
            if (searchBox.m_7933_(keyCode, scanCode, modifiers)) return true;
            return super.m_7933_(keyCode, scanCode, modifiers);
        }

        // Opens the search row, rebuilds the layout and focuses the new box; it does nothing
        // special when search is disabled.
        if (keyCode == 70 && ctrl && showSearchBar) {
            searchBarVisible = true;
            m_232761_();
            if (searchBox != null) {
                this.m_7522_(searchBox);
                searchBox.m_93692_(true);
                editorFocused = false;
            }
            return true;
        }

        // Selects everything by putting the anchor at 0 and the cursor at the end.
        if (keyCode == 65 && ctrl) {
            selectionAnchor = 0;
            cursorIndex = text.length();
            return true;
        }
        if (keyCode == 67 && ctrl) {
            copyToClipboard();
            return true;
        }
        if (keyCode == 86 && ctrl) {
            pasteFromClipboard();
            return true;
        }
        if (keyCode == 88 && ctrl) {
            cutToClipboard();
            return true;
        }
        // Ctrl with 90 undoes, and adding shift redoes; ctrl with 89 also redoes.
        if (keyCode == 90 && ctrl) {
            if (shift) redo();
            else undo();
            return true;
        }
        if (keyCode == 89 && ctrl) {
            redo();
            return true;
        }

        if (keyCode == 263) {
            moveCursorLeft(shift, ctrl);
            return true;
        }
        if (keyCode == 262) {
            moveCursorRight(shift, ctrl);
            return true;
        }
        if (keyCode == 265) {
            moveCursorUpDown(-1, shift);
            return true;
        }
        if (keyCode == 264) {
            moveCursorUpDown(1, shift);
            return true;
        }

        if (keyCode == 268) {
            moveCursorHome(shift, ctrl);
            return true;
        }
        if (keyCode == 269) {
            moveCursorEnd(shift, ctrl);
            return true;
        }

        // A page is the viewport height divided by the row height, at least 1 row. Example: 200 px
        // with an 11 px row gives 18 rows.
        if (keyCode == 266) {
            int pageHeight = windowHeight - getHeaderHeight() - getFooterHeight();
            int linesPerPage = Math.max(1, pageHeight / (this.f_96547_.f_92714_ + 2));
            moveCursorUpDown(-linesPerPage, shift);
            return true;
        }
        if (keyCode == 267) {
            int pageHeight = windowHeight - getHeaderHeight() - getFooterHeight();
            int linesPerPage = Math.max(1, pageHeight / (this.f_96547_.f_92714_ + 2));
            moveCursorUpDown(linesPerPage, shift);
            return true;
        }

        if (keyCode == 259) {
            backspace();
            return true;
        }
        if (keyCode == 261) {
            deleteForward();
            return true;
        }
        // Inserts a real newline; 258 inserts four spaces, never a tab character.
        if (keyCode == 257 || keyCode == 335) {
            insertText("\n");
            return true;
        }
        if (keyCode == 258) {
            insertText("    ");
            return true;
        }
        // Outside the search box 256 leaves through m_7379_, so onCancel runs; inside the box the
        // same key only returns focus.
        if (keyCode == 256) {
            m_7379_();
            return true;
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Typed-character handler. Characters go to the search box while it is focused. Otherwise
     * every code of 32 or more except 127 is inserted, so control characters are dropped, and each
     * typed character becomes its own undo step.
     */
    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (searchBox != null && searchBox.m_93696_()) {
            return searchBox.m_5534_(codePoint, modifiers);
        }
        if (codePoint >= 32 && codePoint != 127) {
            insertText(String.valueOf(codePoint));
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    /**
     * Only scrolls while the pointer is over the text viewport. Each unit of s moves two rows, and
     * positive s moves toward the top: with a 9 px font, s = 1 lowers the offset by 22 px before
     * clamping.
     */
    @Override
    public boolean m_6050_(double mx, double my, double s) {
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        if (mx >= windowX && mx <= windowX + windowWidth && my >= windowY + headerH && my <= windowY + windowHeight - footerH) {
            scrollOffset = (int) Math.max(0, Math.min(scrollOffset - s * (this.f_96547_.f_92714_ + 2) * 2, maxScroll));
            return true;
        }
        return super.m_6050_(mx, my, s);
    }

    /**
     * The order of checks matters: the search box first, then the 10 px scrollbar strip (only when
     * scrollable), then the text area, and finally the inherited handling. After the inherited
     * call the editor regains the caret if nothing ended up focused.
     */
    @Override
    public boolean m_6375_(double mx, double my, int button) {
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        if (showSearchBar && searchBarVisible && searchBox != null && searchBox.m_5953_(mx, my)) {
            editorFocused = false;
            this.m_7522_(searchBox);
            searchBox.m_93692_(true);
            return searchBox.m_6375_(mx, my, button);
        }

        if (maxScroll > 0 && mx >= windowX + windowWidth - 10 && mx <= windowX + windowWidth && my >= windowY + headerH && my <= windowY + windowHeight - footerH) {
            isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }

        int gutterW = getGutterWidth();
        int textLeft = windowX + 10 + gutterW;
        // When there is a scrollbar, 8 px on the right are left out of the clickable text area.
        int textRight = windowX + windowWidth - 10 - (maxScroll > 0 ? 8 : 0);
        int textTop = windowY + headerH + 2;
        int textBottom = windowY + windowHeight - footerH;

        if (mx >= textLeft && mx <= textRight && my >= textTop && my <= textBottom) {
            editorFocused = true;
            if (searchBox != null) searchBox.m_93692_(false);
            this.m_7522_(null);

            // Adding scrollOffset turns screen y into content y. Shift keeps the anchor, so a
            // shift-click extends the selection.
            int clickedIdx = getCharIndexAtPosition(mx - textLeft, my - textTop + scrollOffset);
            cursorIndex = clickedIdx;
            if (!Screen.m_96638_()) selectionAnchor = cursorIndex;
            scrollToCursor();
            return true;
        }

        boolean handled = super.m_6375_(mx, my, button);
        if (searchBox != null && !searchBox.m_93696_() && this.m_7222_() == null) {
            editorFocused = true;
        }
        return handled;
    }

    /**
     * A scrollbar drag takes precedence, then a focused search box. Otherwise, inside the viewport
     * height, the cursor follows the pointer while the anchor stays where the press put it, which
     * builds a selection.
     */
    @Override
    public boolean m_7979_(double mx, double my, int button, double dx, double dy) {
        if (isDraggingScroll) {
            updateScrollFromMouse(my);
            return true;
        }
        if (showSearchBar && searchBarVisible && searchBox != null && searchBox.m_93696_()) {
            if (searchBox.m_7979_(mx, my, button, dx, dy)) return true;
        }

        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        int gutterW = getGutterWidth();
        int textLeft = windowX + 10 + gutterW;
        int textTop = windowY + headerH + 2;

        if (my >= textTop && my <= windowY + windowHeight - footerH) {
            cursorIndex = getCharIndexAtPosition(mx - textLeft, my - textTop + scrollOffset);
            scrollToCursor();
            return true;
        }
        return super.m_7979_(mx, my, button, dx, dy);
    }

    /**
     * Release only ends a scrollbar drag; text selection needs no cleanup.
     */
    @Override
    public boolean m_6348_(double mx, double my, int button) {
        if (isDraggingScroll) {
            isDraggingScroll = false;
            return true;
        }
        return super.m_6348_(mx, my, button);
    }

    /**
     * Maps the pointer linearly over the track to 0..maxScroll. Example: a track at y 50, 200 px
     * high, with maxScroll 400: y 100 gives progress 0.25 and scroll 100. Positions past either
     * end clamp.
     */
    private void updateScrollFromMouse(double my) {
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        int trackY = windowY + headerH + 2;
        int trackH = windowHeight - headerH - footerH - 4;
        if (trackH <= 0) return;
        float progress = (float) (my - trackY) / trackH;
        scrollOffset = (int) Math.max(0, Math.min(progress * maxScroll, maxScroll));
    }

    /**
     * Picks the row from y and then the column whose prefix width is nearest x, and returns the
     * absolute offset. It returns 0 when there are no rows.
     */
    private int getCharIndexAtPosition(double localX, double localY) {
        if (visualLines.isEmpty()) return 0;
        int lineH = this.f_96547_.f_92714_ + 2;
        // Example: localY 25 with 11 px rows gives row 2; values beyond the rows clamp to the
        // first or last row.
        int vIdx = (int) (localY / lineH);
        vIdx = Math.max(0, Math.min(visualLines.size() - 1, vIdx));
        VisualLine_forge vl = visualLines.get(vIdx);

        int bestIdx = 0;
        int bestDist = Integer.MAX_VALUE;
        for (int i = 0; i <= vl.text.length(); i++) {
            int px = this.f_96547_.m_92895_(vl.text.substring(0, i));
            int dist = (int) Math.abs(px - localX);
            if (dist < bestDist) {
                bestDist = dist;
                bestIdx = i;
            }
        }
        return vl.startCharIndex + bestIdx;
    }

    /**
     * Render method. It rebuilds on a resize in the same order as the setup override, then paints
     * the backdrop, window, bands, borders, title, editor content, scrollbar and footer. The
     * inherited call then draws the widgets, and the match counter is painted last so it sits on
     * top beside the box.
     */
    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float delta) {
        // Rebuild the layout when the screen has been resized
        if (lastScreenWidth != this.f_96543_ || lastScreenHeight != this.f_96544_) {
            if (searchBox != null) {
                this.searchQuery = searchBox.m_94155_();
            }
            boolean wasSearchFocused = searchBox != null && searchBox.m_93696_();
            lastScreenWidth = this.f_96543_;
            lastScreenHeight = this.f_96544_;

            computeGeometry();
            m_232761_();

            if (searchBox != null && wasSearchFocused) {
                this.m_7522_(searchBox);
                searchBox.m_93692_(true);
            }
        }

        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xCC121215);

        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        g.m_280509_(windowX, windowY, windowX + windowWidth, windowY + windowHeight, 0xDD18181C);
        g.m_280509_(windowX, windowY, windowX + windowWidth, windowY + headerH, 0xEE0E0E10);
        if (showActionButtons || showFooter) {
            g.m_280509_(windowX, windowY + windowHeight - footerH, windowX + windowWidth, windowY + windowHeight, 0xEE0E0E10);
            g.m_280509_(windowX, windowY + windowHeight - footerH, windowX + windowWidth, windowY + windowHeight - footerH + 1, 0xFF27272A);
        }

        g.m_280509_(windowX, windowY, windowX + windowWidth, windowY + 2, 0xFF9CA3AF);
        g.m_280509_(windowX, windowY + headerH, windowX + windowWidth, windowY + headerH + 1, 0xFF27272A);
        g.m_280509_(windowX, windowY, windowX + windowWidth, windowY + 1, 0xFF27272A);
        g.m_280509_(windowX, windowY + windowHeight - 1, windowX + windowWidth, windowY + windowHeight, 0xFF27272A);
        g.m_280509_(windowX, windowY, windowX + 1, windowY + windowHeight, 0xFF27272A);
        g.m_280509_(windowX + windowWidth - 1, windowY, windowX + windowWidth, windowY + windowHeight, 0xFF27272A);

        int titleAreaH = getTitleAreaHeight();
        // 44 px is left when the search opener sits at the right of the title area, 20 px
        // otherwise.
        int maxTitleW = windowWidth - (showSearchBar && !searchBarVisible ? 44 : 20);
        if (subtitle != null) {
            // Two text rows with a 2 px gap, centered in the 38 px area: a 9 px font gives 20 px
            // of text starting 9 px down.
            int totalTextH = this.f_96547_.f_92714_ * 2 + 2;
            int startY = windowY + (titleAreaH - totalTextH) / 2;
            CatoGui_forge.drawScrollingText(g, this.f_96547_, f_96539_, windowX + 10, startY, maxTitleW, 0xFFE2E8F0);
            CatoGui_forge.drawScrollingText(g, this.f_96547_, subtitle, windowX + 10, startY + this.f_96547_.f_92714_ + 2, maxTitleW, 0xFF7A88A8);
        } else {
            int startY = windowY + (titleAreaH - this.f_96547_.f_92714_) / 2;
            CatoGui_forge.drawScrollingText(g, this.f_96547_, f_96539_, windowX + 10, startY, maxTitleW, 0xFFE2E8F0);
        }

        int clipTop = windowY + headerH + 1;
        int clipBottom = windowY + windowHeight - footerH - 1;
        int clipHeight = clipBottom - clipTop;
        // Content and scrollbar are skipped when no height is left between header and footer or
        // the window is 20 px wide or less.
        if (clipBottom > clipTop && windowWidth > 20) {
            g.m_280588_(windowX + 2, clipTop, windowX + windowWidth - 2, clipBottom);
            renderEditorContent(g, clipTop, clipBottom);
            g.m_280618_();
            if (maxScroll > 0 && clipHeight > 8) {
                CatoGui_forge.drawScrollbar(g, windowX + windowWidth - 6, clipTop + 2, 3, clipHeight - 4, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);
            }
        }

        // The footer band is drawn for buttons alone, but the status text only when showFooter is
        // set.
        if (showFooter) {
            renderFooterStatus(g);
        }

        super.m_88315_(g, mx, my, delta);

        // The counter goes 4 px right of the box and is centered on its height;
        // updateSearchBoxLayout already narrowed the box to make room.
        if (showSearchBar && searchBarVisible && !searchMatches.isEmpty() && searchBox != null) {
            String counterText = (currentMatchIndex + 1) + "/" + searchMatches.size();
            int matchCountX = searchBox.m_252754_() + searchBox.m_5711_() + 4;
            int matchCountY = searchBox.m_252907_() + (searchBox.m_93694_() - this.f_96547_.f_92714_) / 2;
            CatoGui_forge.drawText(g, this.f_96547_, counterText, matchCountX, matchCountY, 0xFF9CA3AF);
        }
    }

    /**
     * Walks every row with y advancing by one row height and draws only rows touching the band
     * between clipTop and clipBottom. For each row it draws, in order: the line number, the match
     * highlights, the selection, the text and the caret, so highlights stay under the glyphs.
     */
    private void renderEditorContent(GuiGraphics g, int clipTop, int clipBottom) {
        int gutterW = getGutterWidth();
        int gutterX = windowX + 2;
        int textLeft = windowX + 10 + gutterW;
        // Text starts 4 px under the header, scrolled up by scrollOffset.
        int textTop = windowY + getHeaderHeight() + 4;
        int lineH = this.f_96547_.f_92714_ + 2;

        if (lineNumbers && gutterW > 0) {
            g.m_280509_(gutterX, clipTop, gutterX + gutterW, clipBottom, 0xEE0E0E10);
            g.m_280509_(gutterX + gutterW, clipTop, gutterX + gutterW + 1, clipBottom, 0xFF27272A);
        }

        // The placeholder scrolls with the content and is drawn only for an empty buffer.
        if (text.isEmpty() && placeholder != null) {
            CatoGui_forge.drawText(g, this.f_96547_, placeholder, textLeft, textTop - scrollOffset, 0xFF7A88A8);
        }

        int selStart = Math.min(selectionAnchor, cursorIndex);
        int selEnd = Math.max(selectionAnchor, cursorIndex);
        boolean hasSelection = selStart != selEnd;

        int currentY = textTop - scrollOffset;

        for (int i = 0; i < visualLines.size(); i++) {
            VisualLine_forge vl = visualLines.get(i);

            // A row is drawn if any part of it overlaps the band; rows entirely outside are only
            // counted, to keep y right.
            if (currentY + lineH >= clipTop && currentY <= clipBottom) {
                if (lineNumbers && vl.isFirstSubLine) {
                    String numStr = String.valueOf(vl.logicalLineIndex + 1);
                    int numW = this.f_96547_.m_92895_(numStr);
                    CatoGui_forge.drawText(g, this.f_96547_, numStr, gutterX + gutterW - numW - 4, currentY, 0xFF7A88A8);
                }

                if (!searchMatches.isEmpty()) {
                    for (int mIdx = 0; mIdx < searchMatches.size(); mIdx++) {
                        SearchMatch_forge m = searchMatches.get(mIdx);
                        // Half-open overlap test, with the highlight clipped to this row, so a
                        // match across a wrap lights both rows. Example: a row covering 10..20 and
                        // a match 18..23 highlight columns 8..10 here and 0..3 on the next row.
                        if (m.end > vl.startCharIndex && m.start < vl.endCharIndex) {
                            int mStartInLine = Math.max(0, m.start - vl.startCharIndex);
                            int mEndInLine = Math.min(vl.text.length(), m.end - vl.startCharIndex);
                            if (mEndInLine > mStartInLine) {
                                int mX1 = textLeft + this.f_96547_.m_92895_(vl.text.substring(0, mStartInLine));
                                int mX2 = textLeft + this.f_96547_.m_92895_(vl.text.substring(0, mEndInLine));
                                int highlightColor = (mIdx == currentMatchIndex) ? 0x993B82F6 : 0x77F59E0B;
                                g.m_280509_(mX1 - 1, currentY - 1, mX2 + 1, currentY + this.f_96547_.f_92714_ + 1, highlightColor);
                            }
                        }
                    }
                }

                if (hasSelection && selEnd > vl.startCharIndex && selStart < vl.endCharIndex) {
                    int sStartInLine = Math.max(0, selStart - vl.startCharIndex);
                    int sEndInLine = Math.min(vl.text.length(), selEnd - vl.startCharIndex);
                    if (sEndInLine > sStartInLine) {
                        int sX1 = textLeft + this.f_96547_.m_92895_(vl.text.substring(0, sStartInLine));
                        int sX2 = textLeft + this.f_96547_.m_92895_(vl.text.substring(0, sEndInLine));
                        g.m_280509_(sX1, currentY, sX2, currentY + this.f_96547_.f_92714_, 0x6638BDF8);
                    }
                }

                CatoGui_forge.drawText(g, this.f_96547_, vl.text, textLeft, currentY, 0xFFE2E8F0);

                // The caret shows only when the editor has focus and is editable. It appears on
                // the single row getVisualLineIndexForChar chooses, even when its offset also ends
                // the previous row.
                if (editorFocused && editable) {
                    if (getVisualLineIndexForChar(cursorIndex) == i) {
                        long now = System.currentTimeMillis();
                        // The period restarts after a second and the caret is visible during its
                        // first 500 ms: 700 ms after a restart it is hidden.
                        if (now - lastCursorBlink > 1000) lastCursorBlink = now;
                        boolean blinkOn = ((now - lastCursorBlink) % 1000) < 500;
                        if (blinkOn) {
                            int colOffset = cursorIndex - vl.startCharIndex;
                            int cursorX = textLeft + this.f_96547_.m_92895_(vl.text.substring(0, Math.min(colOffset, vl.text.length())));
                            g.m_280509_(cursorX, currentY - 1, cursorX + 1, currentY + this.f_96547_.f_92714_ + 1, 0xFF9CA3AF);
                        }
                    }
                }
            }
            currentY += lineH;
        }
    }

    /**
     * Converts the cursor offset into a 1-based logical line and column by walking the lines with
     * a running start offset, then shows these with the character and line totals.
     */
    private void renderFooterStatus(GuiGraphics g) {
        int footerH = getFooterHeight();
        int footerY = windowY + windowHeight - footerH + (footerH - this.f_96547_.f_92714_) / 2;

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
                curCol = (cursorIndex - runningChars) + 1;
                break;
            }
            runningChars = nextRunning;
        }

        String stats = "Ln " + curLineIdx + ", Col " + curCol + " | " + charCount + " chars | " + lineCount + " lines";
        // Stops 16 px short of the submit button when it exists, so the text cannot run under the
        // buttons.
        int maxStatsW = (showActionButtons && submitButton != null) ? Math.max(10, submitButton.m_252754_() - windowX - 16) : Math.max(10, windowWidth - 20);
        CatoGui_forge.drawScrollingText(g, this.f_96547_, Component.m_237113_(stats), windowX + 10, footerY, maxStatsW, 0xFF7A88A8);
    }

    /**
     * Runs onSubmit, then returns to the parent without running onCancel.
     */
    public void submit() {
        // onSubmit gets the whole buffer, newlines included; the parent screen is shown
        // afterwards.
        if (onSubmit != null) onSubmit.accept(text);
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null) mc.m_91152_(parent);
    }

    public String getText() {
        return text;
    }

    /**
     * Replaces the text without pushing undo history, keeps the cursor where it fits, collapses
     * the selection and fires onChange through onTextChanged.
     */
    public void setText(String newText) {
        this.text = newText != null ? newText : "";
        this.cursorIndex = Math.min(this.cursorIndex, this.text.length());
        this.selectionAnchor = this.cursorIndex;
        onTextChanged();
    }

    /**
     * The -1 limit keeps a trailing empty line, and Arrays.asList gives a fixed-size list backed
     * by the split array.
     */
    public List<String> getLines() {
        return Arrays.asList(text.split("\n", -1));
    }

    /**
     * Joins with '\n', so it round-trips with getLines; null gives an empty buffer.
     */
    public void setLines(List<String> lines) {
        setText(lines != null ? String.join("\n", lines) : "");
    }

    public void setLines(String... lines) {
        setText(lines != null ? String.join("\n", lines) : "");
    }

    /**
     * Reached from the cancel button and the cancel key. It runs onCancel, then shows parent.
     */
    @Override
    public void m_7379_() {
        // onCancel gets no text; changes made so far were only reported through onChange.
        if (onCancel != null) onCancel.run();
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null) mc.m_91152_(parent);
    }
}
