/*
 * A modal, scrollable plain-text editor that stores the whole document as one string, with a
 * cursor offset and a selection anchor. Screen size feeds computeGeometry, then rebuildWidgets,
 * then recalculateVisualLines, which turns the string into wrapped display rows that rendering,
 * hit-testing and cursor movement all read. Each edit takes an undo snapshot, changes the string
 * and then calls onTextChanged. That call re-wraps the text, reruns the search, scrolls to the
 * cursor and reports the new text. Search results are offset ranges into the same string, so they
 * are rebuilt after each change. Submitting runs onSubmit and closing runs onCancel; both then
 * return to the parent screen.
 */
package me.telnero.catoapi.gui.editor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.gui.CatoGui_neoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

public class CatoTextEditorScreen_neoforge extends Screen {
    private final Component subtitle;
    private final Screen parent;
    /**
     * Zero or negative sizes fall back to 420 by 280 in computeGeometry, and either way the result
     * is capped to the screen size minus a 20 px margin.
     */
    private final int configuredWidth;
    private final int configuredHeight;

    private final Component placeholder;
    /**
     * When false, each text-changing method returns early, but navigation, selection and copy
     * still work; the caret is not drawn.
     */
    private final boolean editable;
    private final boolean lineNumbers;
    private final boolean showSearchBar;
    /**
     * Either this flag or showFooter makes the footer 32 px tall; with both off it shrinks to a 6
     * px bottom margin.
     */
    private final boolean showActionButtons;
    private final boolean showFooter;
    private final Component submitLabel;
    private final Component cancelLabel;

    /**
     * onSubmit gets the final text from submit; onChange runs from onTextChanged after edits,
     * undo, redo and setText; onCancel runs from onClose.
     */
    private final Consumer<String> onSubmit;
    private final Consumer<String> onChange;
    private final Runnable onCancel;

    // Text State
    private String text;
    /**
     * Offset into text, kept in 0..text.length(). The selection is the half-open range between
     * this and selectionAnchor; when the two are equal nothing is selected.
     */
    private int cursorIndex = 0;
    private int selectionAnchor = 0;
    /**
     * Start time in milliseconds of the current blink period; renderEditorContent resets it once
     * more than a second has passed.
     */
    private long lastCursorBlink = 0;
    /**
     * Set false while the search box holds focus; the caret is drawn only while this is true.
     */
    private boolean editorFocused = true;

    // Layout Geometry
    private int windowX, windowY, windowWidth, windowHeight;
    /**
     * Pixel offset of the content, kept within 0..maxScroll. Each visual row is font.lineHeight +
     * 2 px tall.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;
    /**
     * Set by a press on the scrollbar strip and cleared on release; while set, drags move the
     * scroll position instead of the cursor.
     */
    private boolean isDraggingScroll = false;

    // Widgets
    private EditBox searchBox;
    private Button prevMatchBtn;
    private Button nextMatchBtn;
    private Button caseSensitiveBtn;
    private Button toggleSearchBtn;
    private Button submitButton;
    private Button cancelButton;
    /**
     * Only matters when showSearchBar is true; the close button, the magnifier button and Ctrl+F
     * toggle it.
     */
    private boolean searchBarVisible = true;
    /**
     * Holds the query across rebuildWidgets, which creates a new EditBox each time and refills it
     * from here.
     */
    private String searchQuery = "";
    private boolean caseSensitive = false;
    /**
     * Ascending, non-overlapping half-open ranges into text, rebuilt in full by
     * updateSearchMatches.
     */
    private final List<SearchMatch_neoforge> searchMatches = new ArrayList<>();
    /**
     * Index into searchMatches, or -1 when there are no matches.
     */
    private int currentMatchIndex = -1;

    // Editor Internals
    private final List<VisualLine_neoforge> visualLines = new ArrayList<>();
    /**
     * One display row: the slice [startCharIndex, endCharIndex) of the whole text, that slice's
     * characters, and whether the row begins a logical line, which is the only row that gets a
     * line number.
     */
    public static class VisualLine_neoforge {
        public final int logicalLineIndex;
        public final int startCharIndex;
        /**
         * The cursor may equal endCharIndex, meaning it sits after the last character. At a wrap
         * boundary the same index is also the next line's startCharIndex. The cursor lookup below
         * scans from the bottom, so the later line wins; the match lookup takes the earlier.
         */
        public final int endCharIndex; // Exclusive of the newline break!
        public final String text;
        public final boolean isFirstSubLine;

        public VisualLine_neoforge(int logicalLineIndex, int startCharIndex, int endCharIndex, String text, boolean isFirstSubLine) {
            this.logicalLineIndex = logicalLineIndex;
            this.startCharIndex = startCharIndex;
            this.endCharIndex = endCharIndex;
            this.text = text;
            this.isFirstSubLine = isFirstSubLine;
        }
    }

    /**
     * A match as a half-open range [start, end) of offsets into the editor text.
     */
    public static class SearchMatch_neoforge {
        public final int start;
        public final int end;

        public SearchMatch_neoforge(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    // Undo / Redo snapshot history
    private static class HistoryState_neoforge {
        public final String text;
        public final int cursor;
        public HistoryState_neoforge(String text, int cursor) {
            this.text = text;
            this.cursor = cursor;
        }
    }
    /**
     * Snapshots of the full text and cursor taken before each edit, newest last. pushUndo caps the
     * list at 100 by dropping the oldest; redoStack is filled only by undo and emptied by each new
     * edit.
     */
    private final List<HistoryState_neoforge> undoStack = new ArrayList<>();
    private final List<HistoryState_neoforge> redoStack = new ArrayList<>();

    /**
     * Screen size seen at the last layout; render compares against it to detect resizes.
     */
    private int lastScreenWidth = -1;
    private int lastScreenHeight = -1;

    public CatoTextEditorScreen_neoforge(
            Component title, Component subtitle, Screen parent, int configuredWidth, int configuredHeight,
            String initialText, Component placeholder, boolean editable, boolean lineNumbers, 
            boolean showSearchBar, boolean showActionButtons, boolean showFooter, 
            Component submitLabel, Component cancelLabel,
            Consumer<String> onSubmit, Consumer<String> onChange, Runnable onCancel) {
        super(title);
        this.subtitle = subtitle;
        this.parent = parent;
        this.configuredWidth = configuredWidth;
        this.configuredHeight = configuredHeight;
        // A null initial text is treated as empty, so text itself is never null.
        this.text = initialText != null ? initialText : "";
        this.placeholder = placeholder;
        this.editable = editable;
        this.lineNumbers = lineNumbers;
        this.showSearchBar = showSearchBar;
        // The bar starts open exactly when search is enabled at all.
        this.searchBarVisible = showSearchBar;
        this.showActionButtons = showActionButtons;
        this.showFooter = showFooter;
        // Null labels fall back to translation keys for the default button texts.
        this.submitLabel = submitLabel != null ? submitLabel : Component.translatable("catoapi.screen.config.button.done");
        this.cancelLabel = cancelLabel != null ? cancelLabel : Component.translatable("catoapi.screen.config.button.cancel");
        this.onSubmit = onSubmit;
        this.onChange = onChange;
        this.onCancel = onCancel;
        
        // Initial default selection at end
        this.cursorIndex = this.text.length();
        // No initial selection: anchor and cursor both sit after the last character.
        this.selectionAnchor = this.cursorIndex;
    }

    /**
     * 38 px fits the title and subtitle on two lines; 26 px fits the title alone.
     */
    private int getTitleAreaHeight() {
        return subtitle != null ? 38 : 26;
    }

    /**
     * The search row adds 20 px, so a subtitle plus an open search bar gives a 58 px header.
     */
    private int getHeaderHeight() {
        int h = getTitleAreaHeight();
        if (showSearchBar && searchBarVisible) h += 20;
        return h;
    }

    /**
     * Returns 32 px when the footer holds buttons or status text, and a 6 px margin otherwise.
     */
    private int getFooterHeight() {
        // Footer holds the status info and the action buttons
        return (showActionButtons || showFooter) ? 32 : 6;
    }

    /**
     * The gutter fits at least two digits plus 14 px of padding; 150 lines need three digits,
     * giving width("999") + 14. It widens when the line count gains a digit, which narrows the
     * wrap width, so the text must be wrapped again.
     */
    private int getGutterWidth() {
        if (!lineNumbers) return 0;
        int logicalLines = countLogicalLines();
        int digits = Math.max(2, String.valueOf(logicalLines).length());
        return font.width("9".repeat(digits)) + 14;
    }

    /**
     * Newline count plus one, matching the length of text.split("\n", -1): "a\n" counts as 2 lines
     * and empty text as 1.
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
     * The query and focus are read from the old search box before rebuildWidgets replaces it. The
     * recorded size stops render from running the same resize work again.
     */
    @Override
    protected void init() {
        // Preserve search context
        if (searchBox != null) {
            this.searchQuery = searchBox.getValue();
        }
        boolean wasSearchFocused = searchBox != null && searchBox.isFocused();

        this.lastScreenWidth = this.width;
        this.lastScreenHeight = this.height;

        computeGeometry();
        rebuildWidgets();

        // Restore search context
        if (searchBox != null && wasSearchFocused) {
            setFocused(searchBox);
            searchBox.setFocused(true);
        }
    }

    /**
     * Example on a 300x200 screen with the default sizes: width min(max(100, 280), 420) = 280,
     * height min(max(80, 180), 280) = 180, so the window sits at (10, 10). The 100x80 floor can
     * make windowX or windowY negative on very small screens.
     */
    private void computeGeometry() {
        int targetW = configuredWidth > 0 ? configuredWidth : 420;
        int targetH = configuredHeight > 0 ? configuredHeight : 280;

        this.windowWidth = Math.min(Math.max(100, this.width - 20), targetW);
        this.windowHeight = Math.min(Math.max(80, this.height - 20), targetH);
        this.windowX = (this.width - windowWidth) / 2;
        this.windowY = (this.height - windowHeight) / 2;
    }

    /**
     * Removes every widget and recreates only those the current flags and geometry allow, then
     * wraps the text again for the new width. A window narrower or shorter than 60 px gets no
     * widgets, and the method returns before the wrap pass.
     */
    public void rebuildWidgets() {
        if (this.searchBox != null) {
            this.searchQuery = this.searchBox.getValue();
        }
        this.clearWidgets();
        if (windowWidth < 60 || windowHeight < 60) return;

        // 1. Action Buttons
        if (showActionButtons && windowHeight >= 70) {
            int footerH = getFooterHeight();
            int btnW = Math.max(50, Math.min(80, (windowWidth - 24) / 4));
            int btnY = windowY + windowHeight - footerH + (footerH - 20) / 2;

            submitButton = Button.builder(
                    submitLabel.copy().withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF2CB67D))), 
                    b -> submit()
            ).bounds(windowX + windowWidth - 10 - btnW * 2 - 4, btnY, btnW, 20).build();
            this.addRenderableWidget(submitButton);

            cancelButton = Button.builder(
                    cancelLabel.copy().withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFEF4565))), 
                    b -> onClose()
            ).bounds(windowX + windowWidth - 10 - btnW, btnY, btnW, 20).build();
            this.addRenderableWidget(cancelButton);
        } else {
            // Nulling these matters because renderFooterStatus sizes the status text by
            // submitButton.
            submitButton = null;
            cancelButton = null;
        }

        // 2. Search Bar Components
        if (showSearchBar && searchBarVisible) {
            int titleAreaH = getTitleAreaHeight();
            // The search row starts 4 px above the end of the title area, so it overlaps it
            // slightly.
            int searchY = windowY + titleAreaH - 4;

            // Right top controls
            int rightX = windowX + windowWidth - 10;
            int toggleW = 20;
            // Hiding the bar rebuilds without the search widgets, which shrinks the header by 20
            // px and gives the rows more room.
            toggleSearchBtn = Button.builder(Component.literal("✕"), b -> {
                searchBarVisible = false;
                searchBox.setValue("");
                editorFocused = true;
                rebuildWidgets();
            }).bounds(rightX - toggleW, searchY, toggleW, 20).build();
            this.addRenderableWidget(toggleSearchBtn);

            int caseW = 22;
            caseSensitiveBtn = Button.builder(getCaseButtonText(), b -> {
                caseSensitive = !caseSensitive;
                b.setMessage(getCaseButtonText());
                // Flipping case sensitivity reruns the search at once, so the counter and
                // highlights match the new mode.
                updateSearchMatches();
            }).bounds(rightX - toggleW - 4 - caseW, searchY, caseW, 20).build();
            this.addRenderableWidget(caseSensitiveBtn);

            // Controls are placed from the right edge leftwards: close, case, next, previous, with
            // 4, 4 and 2 px gaps. With windowX 10 and width 420 that gives x = 400, 374, 352 and
            // 332, and the search box spans from x 20 with width 332 - 6 - 20 = 306.
            int navW = 18;
            nextMatchBtn = Button.builder(Component.literal("▼"), b -> nextMatch())
                    .bounds(rightX - toggleW - 4 - caseW - 4 - navW, searchY, navW, 20).build();
            this.addRenderableWidget(nextMatchBtn);

            prevMatchBtn = Button.builder(Component.literal("▲"), b -> prevMatch())
                    .bounds(rightX - toggleW - 4 - caseW - 4 - navW - 2 - navW, searchY, navW, 20).build();
            this.addRenderableWidget(prevMatchBtn);

            int searchBoxX = windowX + 10;
            int availableW = Math.max(40, prevMatchBtn.getX() - 6 - searchBoxX);
            searchBox = new EditBox(font, searchBoxX, searchY, availableW, 20, Component.translatable("catoapi.screen.config.search"));
            searchBox.setHint(Component.translatable("catoapi.screen.config.search"));
            // The query is restored before the responder is attached, so restoring it does not
            // rerun the search.
            searchBox.setValue(searchQuery);
            searchBox.setResponder(query -> {
                this.searchQuery = query;
                updateSearchMatches();
            });
            this.addRenderableWidget(searchBox);
            updateSearchBoxLayout();
        } else if (showSearchBar) {
            int titleAreaH = getTitleAreaHeight();
            int toggleW = 20;
            int toggleH = 20;
            int toggleY = windowY + (titleAreaH - toggleH) / 2;
            int toggleX = windowX + windowWidth - 10 - toggleW;
            toggleSearchBtn = Button.builder(Component.literal("🔍"), b -> {
                searchBarVisible = true;
                rebuildWidgets();
                if (searchBox != null) {
                    setFocused(searchBox);
                    searchBox.setFocused(true);
                    editorFocused = false;
                }
            }).bounds(toggleX, toggleY, toggleW, toggleH).build();
            this.addRenderableWidget(toggleSearchBtn);
        }

        // 3. Recalculate visual line break layouts based on updated geometry
        recalculateVisualLines();
    }

    /**
     * The label colour alone shows whether case-sensitive matching is on.
     */
    private Component getCaseButtonText() {
        int color = caseSensitive ? 0xFF2CB67D : 0xFF7A88A8;
        return Component.literal("Aa").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(color)));
    }

    /**
     * Wraps each logical line to the text width: window width minus margins, gutter and an 8 px
     * scrollbar allowance, at least 20. At that minimum, wrapping is skipped and each logical line
     * becomes one row. Otherwise the longest prefix that fits is taken, and the break moves back
     * to just after the last space if that space lies past the first third of the prefix. With a
     * 30-character prefix, a space at 25 breaks at 26, while a space at 5 (not past 10) leaves a
     * hard break at 30.
     */
    private void recalculateVisualLines() {
        visualLines.clear();
        int gutterW = getGutterWidth();
        int availableW = Math.max(20, windowWidth - 20 - gutterW - 8);

        // The -1 limit keeps trailing empty strings, so text ending in a newline gets a final
        // empty row where the cursor can be placed.
        String[] rawLines = text.split("\n", -1);
        int globalCharIndex = 0;

        for (int lIdx = 0; lIdx < rawLines.length; lIdx++) {
            String rawLine = rawLines[lIdx];
            int lineLen = rawLine.length();

            if (rawLine.isEmpty() || availableW <= 20) {
                visualLines.add(new VisualLine_neoforge(
                        lIdx, globalCharIndex, globalCharIndex + lineLen, rawLine, true
                ));
            } else {
                int start = 0;
                boolean isFirst = true;
                while (start < lineLen) {
                    String remaining = rawLine.substring(start);
                    String fitted = font.plainSubstrByWidth(remaining, availableW);
                    int fittedChars = fitted.length();
                    if (fittedChars <= 0) fittedChars = 1; // prevent infinite loops

                    // Attempt wrapping at spaces (word-break wrap feel) if not at end of line
                    int end = start + fittedChars;
                    if (end < lineLen) {
                        // The space search starts at the last fitted character, so a space that
                        // still fits on the row can end it.
                        int lastSpace = rawLine.lastIndexOf(' ', end - 1);
                        if (lastSpace >= start && lastSpace > start + (fittedChars / 3)) {
                            end = lastSpace + 1; // break line after space
                        }
                    }

                    String sub = rawLine.substring(start, end);
                    visualLines.add(new VisualLine_neoforge(
                            lIdx, globalCharIndex + start, globalCharIndex + end, sub, isFirst
                    ));
                    isFirst = false;
                    start = end;
                }
            }
            // Each logical line advances the offset by its length plus one for the newline between
            // lines, which keeps row offsets aligned with the text.
            globalCharIndex += lineLen;
            if (lIdx < rawLines.length - 1) {
                globalCharIndex++; // account for '\n'
            }
        }

        // Match accurate maxScroll boundaries
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        int viewportH = Math.max(10, windowHeight - headerH - footerH);
        int totalContentH = visualLines.size() * (font.lineHeight + 2) + 4;
        maxScroll = Math.max(0, totalContentH - viewportH);
        this.scrollOffset = Math.clamp(this.scrollOffset, 0, this.maxScroll);
    }

    /**
     * Rebuilds the match list from scratch, lower-casing both sides when case is ignored. After
     * each hit the scan jumps past it, so "aaaa" searched for "aa" gives matches at 0 and 2. The
     * current match becomes the first one starting at or after the cursor, or the first match
     * overall; the view scrolls to it without moving the cursor.
     */
    private void updateSearchMatches() {
        searchMatches.clear();
        currentMatchIndex = -1;
        // An empty query or empty text leaves no matches and the index at -1; the box still gets
        // its full width back.
        if (searchQuery == null || searchQuery.isEmpty() || text.isEmpty()) {
            updateSearchBoxLayout();
            return;
        }

        String searchIn = caseSensitive ? text : text.toLowerCase();
        String query = caseSensitive ? searchQuery : searchQuery.toLowerCase();
        int qLen = query.length();

        int idx = 0;
        while ((idx = searchIn.indexOf(query, idx)) >= 0) {
            searchMatches.add(new SearchMatch_neoforge(idx, idx + qLen));
            idx += Math.max(1, qLen);
        }

        if (!searchMatches.isEmpty()) {
            currentMatchIndex = 0;
            // Focus on the first match at or after the cursor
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
     * Narrows the search box by the counter width plus 4 px, so the counter that render draws to
     * its right fits before the previous-match button. It does nothing when the search widgets
     * were never built.
     */
    private void updateSearchBoxLayout() {
        if (searchBox == null || prevMatchBtn == null) return;
        int searchBoxX = windowX + 10;
        int availableW = Math.max(40, prevMatchBtn.getX() - 6 - searchBoxX);
        
        if (!searchMatches.isEmpty()) {
            String counterText = (currentMatchIndex + 1) + "/" + searchMatches.size();
            int counterW = font.width(counterText) + 4;
            searchBox.setWidth(Math.max(40, availableW - counterW));
        } else {
            searchBox.setWidth(availableW);
        }
    }

    /**
     * Steps forward with wrap-around: from -1 it goes to 0, and from the last match back to 0. The
     * match becomes the selection, anchor at its start and cursor at its end, so typing next
     * replaces it.
     */
    private void nextMatch() {
        if (searchMatches.isEmpty()) return;
        currentMatchIndex = (currentMatchIndex + 1) % searchMatches.size();
        SearchMatch_neoforge m = searchMatches.get(currentMatchIndex);
        cursorIndex = m.end;
        selectionAnchor = m.start;
        scrollToMatch(m);
        updateSearchBoxLayout();
    }

    /**
     * Steps back with wrap-around: with 5 matches, index 0 becomes (0 - 1 + 5) % 5 = 4.
     */
    private void prevMatch() {
        if (searchMatches.isEmpty()) return;
        currentMatchIndex = (currentMatchIndex - 1 + searchMatches.size()) % searchMatches.size();
        SearchMatch_neoforge m = searchMatches.get(currentMatchIndex);
        cursorIndex = m.end;
        selectionAnchor = m.start;
        scrollToMatch(m);
        updateSearchBoxLayout();
    }

    /**
     * Uses the first row containing the match start (row ends inclusive) and scrolls only as far
     * as needed to show that row fully. Example: row 30 with 11 px rows is at y 330; with a 190 px
     * viewport at offset 100, 330 + 11 > 290, so the offset becomes 151.
     */
    private void scrollToMatch(SearchMatch_neoforge match) {
        for (int i = 0; i < visualLines.size(); i++) {
            VisualLine_neoforge vl = visualLines.get(i);
            if (match.start >= vl.startCharIndex && match.start <= vl.endCharIndex) {
                int lineY = i * (font.lineHeight + 2);
                int headerH = getHeaderHeight();
                int footerH = getFooterHeight();
                int viewportH = Math.max(10, windowHeight - headerH - footerH);
                if (lineY < scrollOffset) {
                    scrollOffset = lineY;
                } else if (lineY + font.lineHeight + 2 > scrollOffset + viewportH) {
                    scrollOffset = lineY + font.lineHeight + 2 - viewportH;
                }
                scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);
                break;
            }
        }
    }

    /**
     * Same minimal scroll rule as scrollToMatch, applied to the row that holds the cursor.
     */
    private void scrollToCursor() {
        int cursorLineIdx = getVisualLineIndexForChar(cursorIndex);
        if (cursorLineIdx < 0) return;
        int lineY = cursorLineIdx * (font.lineHeight + 2);
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        int viewportH = Math.max(10, windowHeight - headerH - footerH);
        if (lineY < scrollOffset) {
            scrollOffset = lineY;
        } else if (lineY + font.lineHeight + 2 > scrollOffset + viewportH) {
            scrollOffset = lineY + font.lineHeight + 2 - viewportH;
        }
        scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);
    }

    /**
     * Scans from the bottom so that at a wrap boundary the later row wins. An offset beyond every
     * row falls back to the last row, or 0 when there are no rows.
     */
    private int getVisualLineIndexForChar(int charIdx) {
        for (int i = visualLines.size() - 1; i >= 0; i--) {
            VisualLine_neoforge vl = visualLines.get(i);
            if (charIdx >= vl.startCharIndex && charIdx <= vl.endCharIndex) {
                return i;
            }
        }
        return Math.max(0, visualLines.size() - 1);
    }

    // --- Editor Commands & Operations ---

    private void pushUndo() {
        // Called before a change, so the snapshot holds the text as it was. The oldest entry is
        // dropped at 100, and any new edit makes redo impossible.
        if (undoStack.size() >= 100) undoStack.remove(0);
        undoStack.add(new HistoryState_neoforge(text, cursorIndex));
        redoStack.clear();
    }

    private void undo() {
        if (undoStack.isEmpty()) return;
        // The current state goes onto the redo stack first so redo can return to it; the restored
        // cursor is clamped and the selection collapsed.
        redoStack.add(new HistoryState_neoforge(text, cursorIndex));
        HistoryState_neoforge state = undoStack.remove(undoStack.size() - 1);
        this.text = state.text;
        this.cursorIndex = Math.min(state.cursor, text.length());
        this.selectionAnchor = this.cursorIndex;
        onTextChanged();
    }

    private void redo() {
        if (redoStack.isEmpty()) return;
        // Mirror of undo: the current state goes back onto the undo stack before the redo snapshot
        // is restored.
        undoStack.add(new HistoryState_neoforge(text, cursorIndex));
        HistoryState_neoforge state = redoStack.remove(redoStack.size() - 1);
        this.text = state.text;
        this.cursorIndex = Math.min(state.cursor, text.length());
        this.selectionAnchor = this.cursorIndex;
        onTextChanged();
    }

    /**
     * Wrapping must come first because the search scroll and the cursor scroll both read
     * visualLines and maxScroll. The cursor scroll runs last, so it overrides the scroll done for
     * the first match.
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
     * The snapshot is taken before the selection is removed, so a single undo restores both the
     * selected text and the state before the insert. Typing over a selection therefore replaces
     * it, and each call is its own undo step; typing one character per call gives one step per
     * character.
     */
    private void insertText(String str) {
        if (!editable || str == null || str.isEmpty()) return;
        pushUndo();
        deleteSelectionInternal();
        
        // Correct bounds
        cursorIndex = Math.max(0, Math.min(cursorIndex, text.length()));
        text = text.substring(0, cursorIndex) + str + text.substring(cursorIndex);
        cursorIndex += str.length();
        selectionAnchor = cursorIndex;
        onTextChanged();
    }

    /**
     * Leaves undo and notification to its callers; it is used inside insertText and
     * deleteSelection, which handle both.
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
     * A no-op without a selection, so no empty undo step is recorded.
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
     * With a selection, Backspace removes only the selection, not the character before it.
     */
    private void backspace() {
        if (!editable) return;
        if (selectionAnchor != cursorIndex) {
            deleteSelection();
            return;
        }
        if (cursorIndex > 0 && cursorIndex <= text.length()) {
            pushUndo();
            text = text.substring(0, cursorIndex - 1) + text.substring(cursorIndex);
            cursorIndex--;
            selectionAnchor = cursorIndex;
            onTextChanged();
        }
    }

    private void deleteForward() {
        if (!editable) return;
        if (selectionAnchor != cursorIndex) {
            deleteSelection();
            return;
        }
        // The cursor stays put because the following characters shift left into its position.
        if (cursorIndex >= 0 && cursorIndex < text.length()) {
            pushUndo();
            text = text.substring(0, cursorIndex) + text.substring(cursorIndex + 1);
            selectionAnchor = cursorIndex;
            onTextChanged();
        }
    }

    private String getSelectedText() {
        if (selectionAnchor == cursorIndex) return "";
        int start = Math.min(selectionAnchor, cursorIndex);
        int end = Math.max(selectionAnchor, cursorIndex);
        return text.substring(start, end);
    }

    private void copyToClipboard() {
        String sel = getSelectedText();
        if (!sel.isEmpty()) {
            Minecraft.getInstance().keyboardHandler.setClipboard(sel);
        }
    }

    /**
     * Cutting goes through deleteSelection, so it is undoable and fires onChange.
     */
    private void cutToClipboard() {
        if (!editable) return;
        String sel = getSelectedText();
        if (!sel.isEmpty()) {
            Minecraft.getInstance().keyboardHandler.setClipboard(sel);
            deleteSelection();
        }
    }

    private void pasteFromClipboard() {
        if (!editable) return;
        String clip = Minecraft.getInstance().keyboardHandler.getClipboard();
        if (clip != null && !clip.isEmpty()) {
            // Normalize line endings to '\n'
            String clean = clip.replace("\r\n", "\n").replace('\r', '\n');
            insertText(clean);
        }
    }

    /**
     * Without Shift the anchor follows the cursor; with Shift it stays, so the selection grows
     * from where it started.
     */
    private void moveCursorLeft(boolean shift, boolean ctrl) {
        if (ctrl) {
            cursorIndex = findWordStart(cursorIndex);
        } else {
            cursorIndex = Math.max(0, cursorIndex - 1);
        }
        if (!shift) selectionAnchor = cursorIndex;
        scrollToCursor();
    }

    private void moveCursorRight(boolean shift, boolean ctrl) {
        if (ctrl) {
            cursorIndex = findWordEnd(cursorIndex);
        } else {
            cursorIndex = Math.min(text.length(), cursorIndex + 1);
        }
        if (!shift) selectionAnchor = cursorIndex;
        scrollToCursor();
    }

    /**
     * Keeps the caret's pixel column rather than its character column. It measures the prefix
     * width on the current row, then picks the offset on the target row whose prefix width is
     * closest; on a tie the earlier offset wins because the comparison is strict. The target row
     * is clamped, so a page jump near the top lands on row 0.
     */
    private void moveCursorUpDown(int lineDelta, boolean shift) {
        int curLineIdx = getVisualLineIndexForChar(cursorIndex);
        if (curLineIdx < 0 || visualLines.isEmpty()) return;
        VisualLine_neoforge curLine = visualLines.get(curLineIdx);
        
        // Find pixel x-position offset of cursor in line
        int colOffset = cursorIndex - curLine.startCharIndex;
        String prefix = curLine.text.substring(0, Math.min(colOffset, curLine.text.length()));
        int currentPixelX = font.width(prefix);

        int targetLineIdx = Math.max(0, Math.min(visualLines.size() - 1, curLineIdx + lineDelta));
        VisualLine_neoforge targetLine = visualLines.get(targetLineIdx);

        // Map pixel X position in target line to nearest index
        int bestCharOffset = 0;
        int bestDist = Integer.MAX_VALUE;
        for (int i = 0; i <= targetLine.text.length(); i++) {
            String s = targetLine.text.substring(0, i);
            int px = font.width(s);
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
     * Without Ctrl this goes to the start of the current visual row, not the logical line; Ctrl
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
     * Without Ctrl this goes to the current visual row's endCharIndex; Ctrl goes to the end of the
     * text.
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
     * Steps back from the character before the cursor, skips whitespace, then runs to the start of
     * the word. In "foo  bar", offset 8 gives 5 and offset 5 gives 0.
     */
    private int findWordStart(int from) {
        int idx = Math.max(0, from - 1);
        while (idx > 0 && Character.isWhitespace(text.charAt(idx))) {
            idx--;
        }
        while (idx > 0 && !Character.isWhitespace(text.charAt(idx - 1))) {
            idx--;
        }
        return Math.max(0, idx);
    }

    /**
     * Runs to the end of the current word, then past the whitespace after it, landing at the next
     * word's start: in "foo  bar", offset 0 gives 5.
     */
    private int findWordEnd(int from) {
        int idx = from;
        int len = text.length();
        while (idx < len && !Character.isWhitespace(text.charAt(idx))) {
            idx++;
        }
        while (idx < len && Character.isWhitespace(text.charAt(idx))) {
            idx++;
        }
        return Math.min(len, idx);
    }

    // --- Input Handlers ---

    @Override
    public boolean keyPressed(KeyEvent event) {
        // While the search box has focus it gets first claim: Enter steps through matches
        // (Shift+Enter backwards), and Escape hands focus back to the editor instead of closing;
        // other keys go to the box, then to the base screen. Only after that come the editor
        // shortcuts, navigation, editing, and Escape to close.
        int keyCode = event.key();
        boolean ctrl = event.hasControlDown();
        boolean shift = event.hasShiftDown();

        // Intercept search navigation hotkeys (Enter / Shift+Enter) if search box is focused
        if (searchBox != null && searchBox.isFocused()) {
            if (keyCode == 257 || keyCode == 335) { // ENTER or NUM_ENTER
                if (shift) prevMatch();
                else nextMatch();
                return true;
            }
            if (keyCode == 256) { // ESCAPE
                searchBox.setFocused(false);
                this.setFocused(null);
                this.editorFocused = true;
                return true;
            }
            if (searchBox.keyPressed(event)) {
                return true;
            }
            return super.keyPressed(event);
        }

        // Search triggers
        if (keyCode == 70 && ctrl && showSearchBar) { // Ctrl+F
            searchBarVisible = true;
            rebuildWidgets();
            if (searchBox != null) {
                setFocused(searchBox);
                searchBox.setFocused(true);
                editorFocused = false;
            }
            return true;
        }

        // ctrl + shortcuts
        if (keyCode == 65 && ctrl) { // Ctrl+A
            // Select all puts the anchor at 0 and the cursor at the end; the view does not scroll.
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
        if (keyCode == 90 && ctrl) { // Ctrl+Z or Ctrl+Shift+Z (Redo)
            if (shift) redo();
            else undo();
            return true;
        }
        if (keyCode == 89 && ctrl) { // Ctrl+Y (Redo)
            redo();
            return true;
        }

        // Arrows
        if (keyCode == 263) { // LEFT
            moveCursorLeft(shift, ctrl);
            return true;
        }
        if (keyCode == 262) { // RIGHT
            moveCursorRight(shift, ctrl);
            return true;
        }
        if (keyCode == 265) { // UP
            moveCursorUpDown(-1, shift);
            return true;
        }
        if (keyCode == 264) { // DOWN
            moveCursorUpDown(1, shift);
            return true;
        }

        // Home / End / PageUp / PageDown
        if (keyCode == 268) { // HOME
            moveCursorHome(shift, ctrl);
            return true;
        }
        if (keyCode == 269) { // END
            moveCursorEnd(shift, ctrl);
            return true;
        }
        if (keyCode == 266) { // PAGE UP
            // A page is the number of whole rows that fit in the viewport, at least 1: 190 / 11
            // gives 17 rows.
            int linesPerPage = Math.max(1, (windowHeight - getHeaderHeight() - getFooterHeight()) / (font.lineHeight + 2));
            moveCursorUpDown(-linesPerPage, shift);
            return true;
        }
        if (keyCode == 267) { // PAGE DOWN
            int linesPerPage = Math.max(1, (windowHeight - getHeaderHeight() - getFooterHeight()) / (font.lineHeight + 2));
            moveCursorUpDown(linesPerPage, shift);
            return true;
        }

        // Backspace / Delete / Tab / Enter
        if (keyCode == 259) { // BACKSPACE
            backspace();
            return true;
        }
        if (keyCode == 261) { // DELETE
            deleteForward();
            return true;
        }
        // Enter inserts a newline here only because the search-focused branch above already
        // returned for this key.
        if (keyCode == 257 || keyCode == 335) { // ENTER or NUM_ENTER
            insertText("\n");
            return true;
        }
        if (keyCode == 258) { // TAB
            // Inject 4 spaces for tab-indenting
            insertText("    ");
            return true;
        }

        // Escape with the editor focused closes the screen through onClose, which runs onCancel.
        if (keyCode == 256) { // ESCAPE
            this.onClose();
            return true;
        }

        return super.keyPressed(event);
    }

    @Override
    public boolean charTyped(CharacterEvent event) {
        // Typed characters go to the search box while it has focus and never reach the text.
        if (searchBox != null && searchBox.isFocused()) {
            return searchBox.charTyped(event);
        }
        int codePoint = event.codepoint();
        // Control codes below 32 and DEL are dropped. Character.toChars turns supplementary code
        // points into a surrogate pair, so offsets stay in UTF-16 units like the rest of the
        // string indexing.
        if (codePoint >= 32 && codePoint != 127) {
            insertText(new String(Character.toChars(codePoint)));
            return true;
        }
        return super.charTyped(event);
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        // Scrolls only while the pointer is over the text band between header and footer, moving
        // two rows per notch scaled by sy; positive sy scrolls up. With a line height of 9, one
        // notch moves 22 px.
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        if (mx >= windowX && mx <= windowX + windowWidth && my >= windowY + headerH && my <= windowY + windowHeight - footerH) {
            scrollOffset = (int) Math.max(0.0, Math.min(scrollOffset - sy * (font.lineHeight + 2) * 2.0, maxScroll));
            return true;
        }
        return super.mouseScrolled(mx, my, sx, sy);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Hit-testing order: search box, then the scrollbar strip, then the text area, then the
        // base screen for the buttons.
        double mx = event.x();
        double my = event.y();
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();

        if (showSearchBar && searchBarVisible && searchBox != null && searchBox.isMouseOver(mx, my)) {
            editorFocused = false;
            this.setFocused(searchBox);
            searchBox.setFocused(true);
            return searchBox.mouseClicked(event, doubleClick);
        }

        // Check Scrollbar click targeting
        if (maxScroll > 0 && mx >= windowX + windowWidth - 10 && mx <= windowX + windowWidth && my >= windowY + headerH && my <= windowY + windowHeight - footerH) {
            isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }

        // Editor Area click target
        int gutterW = getGutterWidth();
        int textLeft = windowX + 10 + gutterW;
        int textRight = windowX + windowWidth - 10 - (maxScroll > 0 ? 8 : 0);
        int textTop = windowY + headerH + 2;
        int textBottom = windowY + windowHeight - footerH;

        if (mx >= textLeft && mx <= textRight && my >= textTop && my <= textBottom) {
            editorFocused = true;
            if (searchBox != null) searchBox.setFocused(false);
            this.setFocused(null);

            // Select target index
            int clickedIdx = getCharIndexAtPosition(mx - textLeft, my - textTop + scrollOffset);
            // Selects from the start of the clicked word through the whitespace after it, as
            // defined by findWordStart and findWordEnd.
            if (doubleClick) {
                // Highlight word
                selectionAnchor = findWordStart(clickedIdx);
                cursorIndex = findWordEnd(clickedIdx);
            } else {
                cursorIndex = clickedIdx;
                // Shift-click extends the current selection
                if (!event.hasShiftDown()) {
                    selectionAnchor = cursorIndex;
                }
            }
            scrollToCursor();
            return true;
        }

        // Clicks elsewhere go to the widgets; if none of them took focus, the editor gets it back.
        boolean handled = super.mouseClicked(event, doubleClick);
        if (searchBox != null && !searchBox.isFocused() && this.getFocused() == null) {
            editorFocused = true;
        }
        return handled;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        // A scrollbar drag takes priority, then a search-box text drag. Otherwise the cursor
        // follows the pointer inside the text band while the anchor stays where the press put it,
        // which extends the selection. x is not bounds-checked; the nearest-offset search clamps
        // it to the row.
        if (isDraggingScroll) {
            updateScrollFromMouse(event.y());
            return true;
        }
        if (showSearchBar && searchBarVisible && searchBox != null && searchBox.isFocused()) {
            if (searchBox.mouseDragged(event, dx, dy)) return true;
        }

        double mx = event.x();
        double my = event.y();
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
        return super.mouseDragged(event, dx, dy);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        if (isDraggingScroll) {
            isDraggingScroll = false;
            return true;
        }
        return super.mouseReleased(event);
    }

    /**
     * Maps the pointer linearly over the track to 0..maxScroll: with trackY 70 and trackH 186, y
     * 163 gives progress 0.5 and half of maxScroll. A track with no height is ignored to avoid
     * dividing by zero.
     */
    private void updateScrollFromMouse(double my) {
        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();
        int trackY = windowY + headerH + 2;
        int trackH = windowHeight - headerH - footerH - 4;
        if (trackH <= 0) return;
        float progress = (float) (my - trackY) / trackH;
        scrollOffset = (int) Math.clamp(progress * maxScroll, 0, maxScroll);
    }

    /**
     * The row is localY divided by the row height, clamped to the existing rows. The column is the
     * offset whose prefix width is nearest localX, checking every offset from 0 to the row length.
     */
    private int getCharIndexAtPosition(double localX, double localY) {
        if (visualLines.isEmpty()) return 0;
        int lineH = font.lineHeight + 2;
        int vIdx = (int) (localY / lineH);
        vIdx = Math.max(0, Math.min(visualLines.size() - 1, vIdx));
        VisualLine_neoforge vl = visualLines.get(vIdx);

        // Map x offset to character offset
        int bestIdx = 0;
        int bestDist = Integer.MAX_VALUE;
        for (int i = 0; i <= vl.text.length(); i++) {
            String s = vl.text.substring(0, i);
            int px = font.width(s);
            int dist = (int) Math.abs(px - localX);
            if (dist < bestDist) {
                bestDist = dist;
                bestIdx = i;
            }
        }
        return vl.startCharIndex + bestIdx;
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float delta) {
        // Handle window resizes
        if (lastScreenWidth != this.width || lastScreenHeight != this.height) {
            if (searchBox != null) {
                this.searchQuery = searchBox.getValue();
            }
            boolean wasSearchFocused = searchBox != null && searchBox.isFocused();

            this.lastScreenWidth = this.width;
            this.lastScreenHeight = this.height;

            computeGeometry();
            rebuildWidgets();

            if (searchBox != null && wasSearchFocused) {
                setFocused(searchBox);
                searchBox.setFocused(true);
            }
        }

        // Drawing order sets layering: backgrounds and borders, then the text under a scissor,
        // then the widgets through super.render, and last the match counter on top.
        g.fill(0, 0, width, height, 0xCC121215); // Dim background

        int headerH = getHeaderHeight();
        int footerH = getFooterHeight();

        // Main window background and header
        g.fill(windowX, windowY, windowX + windowWidth, windowY + windowHeight, 0xDD18181C); // Slightly translucent background for editor
        g.fill(windowX, windowY, windowX + windowWidth, windowY + headerH, 0xEE0E0E10); // Toolbar header
        
        // Footer and lower borders
        if (showActionButtons || showFooter) {
            g.fill(windowX, windowY + windowHeight - footerH, windowX + windowWidth, windowY + windowHeight, 0xEE0E0E10);
            g.fill(windowX, windowY + windowHeight - footerH, windowX + windowWidth, windowY + windowHeight - footerH + 1, 0xFF27272A);
        }

        g.fill(windowX, windowY, windowX + windowWidth, windowY + 2, 0xFF9CA3AF); // Accent outline at the top

        // Header dividers
        g.fill(windowX, windowY + headerH, windowX + windowWidth, windowY + headerH + 1, 0xFF27272A);
        g.fill(windowX, windowY, windowX + windowWidth, windowY + 1, 0xFF27272A);
        g.fill(windowX, windowY + windowHeight - 1, windowX + windowWidth, windowY + windowHeight, 0xFF27272A);
        g.fill(windowX, windowY, windowX + 1, windowY + windowHeight, 0xFF27272A);
        g.fill(windowX + windowWidth - 1, windowY, windowX + windowWidth, windowY + windowHeight, 0xFF27272A);

        // Draw Headers (Title & Subtitle)
        int titleAreaH = getTitleAreaHeight();
        // When the bar is hidden the title leaves 44 px instead of 20, clearing the magnifier
        // button.
        int maxTitleW = windowWidth - (showSearchBar && !searchBarVisible ? 44 : 20);
        if (subtitle != null) {
            int totalTextH = font.lineHeight * 2 + 2;
            int startY = windowY + (titleAreaH - totalTextH) / 2;
            CatoGui_neoforge.drawScrollingText(g, font, title, windowX + 10, startY, maxTitleW, 0xFFE2E8F0);
            CatoGui_neoforge.drawScrollingText(g, font, subtitle, windowX + 10, startY + font.lineHeight + 2, maxTitleW, 0xFF7A88A8);
        } else {
            int startY = windowY + (titleAreaH - font.lineHeight) / 2;
            CatoGui_neoforge.drawScrollingText(g, font, title, windowX + 10, startY, maxTitleW, 0xFFE2E8F0);
        }

        // Editor clipping area below header
        int clipTop = windowY + headerH + 1;
        int clipBottom = windowY + windowHeight - footerH - 1;
        int clipHeight = clipBottom - clipTop;
        if (clipBottom > clipTop && windowWidth > 20) {
            g.enableScissor(windowX + 2, clipTop, windowX + windowWidth - 2, clipBottom);
            renderEditorContent(g, clipTop, clipBottom);
            g.disableScissor();

            // Editor Scrollbar (if scrolling allowed)
            if (maxScroll > 0 && clipHeight > 8) {
                // The scrollbar is drawn after the scissor is turned off so it is not clipped with
                // the content.
                CatoGui_neoforge.drawScrollbar(g, windowX + windowWidth - 6, clipTop + 2, 3, clipHeight - 4, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);
            }
        }

        // Render Footer Status
        if (showFooter) {
            renderFooterStatus(g);
        }

        // Render children Widgets
        super.render(g, mx, my, delta);

        // Match stats overlay next to search box
        if (showSearchBar && searchBarVisible && !searchMatches.isEmpty() && searchBox != null) {
            // Drawn in the gap that updateSearchBoxLayout reserved to the right of the box.
            String counterText = (currentMatchIndex + 1) + "/" + searchMatches.size();
            int matchCountX = searchBox.getX() + searchBox.getWidth() + 4;
            int matchCountY = searchBox.getY() + (searchBox.getHeight() - font.lineHeight) / 2;
            CatoGui_neoforge.drawText(g, font, counterText, matchCountX, matchCountY, 0xFF9CA3AF);
        }
    }

    private void renderEditorContent(GuiGraphics g, int clipTop, int clipBottom) {
        int gutterW = getGutterWidth();
        int gutterX = windowX + 2;
        int textLeft = windowX + 10 + gutterW;
        // Rows start 4 px below the header divider.
        int textTop = windowY + getHeaderHeight() + 4;
        int lineH = font.lineHeight + 2;

        // Gutter
        if (lineNumbers && gutterW > 0) {
            g.fill(gutterX, clipTop, gutterX + gutterW, clipBottom, 0xEE0E0E10); // same toolbar color
            g.fill(gutterX + gutterW, clipTop, gutterX + gutterW + 1, clipBottom, 0xFF27272A); // divider
        }

        // Draw Placeholder
        if (text.isEmpty() && placeholder != null) {
            CatoGui_neoforge.drawText(g, font, placeholder, textLeft, textTop - scrollOffset, 0xFF7A88A8);
        }

        // Render selections
        int selStart = Math.min(selectionAnchor, cursorIndex);
        int selEnd = Math.max(selectionAnchor, cursorIndex);
        boolean hasSelection = (selStart != selEnd);

        int currentY = textTop - scrollOffset;
        for (int i = 0; i < visualLines.size(); i++) {
            VisualLine_neoforge vl = visualLines.get(i);
            // Off-screen rows are skipped but still advance currentY, so the rows after them keep
            // their positions.
            if (currentY + lineH < clipTop || currentY > clipBottom) {
                currentY += lineH;
                continue;
            }

            // Gutter numbers (only for first wrapped subline)
            if (lineNumbers && vl.isFirstSubLine) {
                String numStr = String.valueOf(vl.logicalLineIndex + 1);
                int numW = font.width(numStr);
                CatoGui_neoforge.drawText(g, font, numStr, gutterX + gutterW - numW - 4, currentY, 0xFF7A88A8);
            }

            // Draw Search Matches Highlight
            if (!searchMatches.isEmpty()) {
                for (int mIdx = 0; mIdx < searchMatches.size(); mIdx++) {
                    SearchMatch_neoforge m = searchMatches.get(mIdx);
                    // Half-open overlap test. A match that spans a wrap draws one piece on each
                    // row, clipped to that row's characters; newline characters have no width and
                    // add nothing.
                    if (m.end > vl.startCharIndex && m.start < vl.endCharIndex) {
                        int mStartInLine = Math.max(0, m.start - vl.startCharIndex);
                        int mEndInLine = Math.min(vl.text.length(), m.end - vl.startCharIndex);
                        if (mEndInLine > mStartInLine) {
                            int mX1 = textLeft + font.width(vl.text.substring(0, mStartInLine));
                            int mX2 = textLeft + font.width(vl.text.substring(0, mEndInLine));
                            // The current match gets its own colour so it stands out from the
                            // others.
                            int highlightColor = (mIdx == currentMatchIndex) ? 0x993B82F6 : 0x77F59E0B;
                            g.fill(mX1 - 1, currentY - 1, mX2 + 1, currentY + font.lineHeight + 1, highlightColor);
                        }
                    }
                }
            }

            // Draw Selection Highlight
            if (hasSelection && selEnd > vl.startCharIndex && selStart < vl.endCharIndex) {
                // Clipped to the row the same way as the match highlights, so a selection across
                // rows draws one band per row.
                int sStartInLine = Math.max(0, selStart - vl.startCharIndex);
                int sEndInLine = Math.min(vl.text.length(), selEnd - vl.startCharIndex);
                if (sEndInLine > sStartInLine) {
                    int sX1 = textLeft + font.width(vl.text.substring(0, sStartInLine));
                    int sX2 = textLeft + font.width(vl.text.substring(0, sEndInLine));
                    g.fill(sX1, currentY, sX2, currentY + font.lineHeight, 0x6638BDF8);
                }
            }

            // Draw text
            CatoGui_neoforge.drawText(g, font, vl.text, textLeft, currentY, 0xFFE2E8F0);

            // Draw Cursor
            if (editorFocused && editable && cursorIndex >= vl.startCharIndex && cursorIndex <= vl.endCharIndex) {
                long now = System.currentTimeMillis();
                if (now - lastCursorBlink > 1000) lastCursorBlink = now;
                // With the period reset each second, the caret is on for the first 500 ms and off
                // for the next 500 ms.
                boolean blinkOn = ((now - lastCursorBlink) % 1000) < 500;
                if (blinkOn) {
                    int colOffset = cursorIndex - vl.startCharIndex;
                    int cursorX = textLeft + font.width(vl.text.substring(0, Math.min(colOffset, vl.text.length())));
                    g.fill(cursorX, currentY - 1, cursorX + 1, currentY + font.lineHeight + 1, 0xFF9CA3AF);
                }
            }

            currentY += lineH;
        }
    }

    private void renderFooterStatus(GuiGraphics g) {
        int footerH = getFooterHeight();
        int footerY = windowY + windowHeight - footerH;
        int footerYText = footerY + (footerH - font.lineHeight) / 2;

        // Get line and column index of cursor
        int curLineIdx = 1;
        int curCol = 1;
        int lineCount = countLogicalLines();
        int charCount = text.length();

        int runningChars = 0;
        String[] lines = text.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            int nextRunning = runningChars + lines[i].length() + 1;
            // The last-line check gives any offset past the final newline to the last line, so the
            // loop always sets a position.
            if (cursorIndex <= runningChars + lines[i].length() || i == lines.length - 1) {
                curLineIdx = i + 1;
                curCol = cursorIndex - runningChars + 1;
                break;
            }
            runningChars = nextRunning;
        }

        String stats = "Ln " + curLineIdx + ", Col " + curCol + " | " + charCount + " chars | " + lineCount + " lines";
        // With buttons present, the status text stops 16 px before the submit button; otherwise it
        // uses the full inner width.
        int maxStatsW = (showActionButtons && submitButton != null) ? Math.max(10, submitButton.getX() - windowX - 16) : Math.max(10, windowWidth - 20);
        CatoGui_neoforge.drawScrollingText(g, font, Component.literal(stats), windowX + 10, footerYText, maxStatsW, 0xFF7A88A8);
    }

    // --- Public Getter / Setter Interface Methods ---

    public void submit() {
        // Hands the text to onSubmit and then shows the parent again; onCancel is not run on this
        // path.
        if (this.onSubmit != null) {
            this.onSubmit.accept(this.text);
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc != null) {
            mc.setScreen(this.parent);
        }
    }

    public String getText() {
        return this.text;
    }

    public void setText(String newText) {
        // Replaces the text without an undo snapshot, clamps the old cursor to the new length,
        // drops the selection, and fires onChange through onTextChanged.
        this.text = newText != null ? newText : "";
        this.cursorIndex = Math.min(cursorIndex, text.length());
        this.selectionAnchor = cursorIndex;
        onTextChanged();
    }

    public List<String> getLines() {
        // The -1 limit keeps a trailing empty line, so setLines(getLines()) gives back the same
        // text. Arrays.asList returns a fixed-size list.
        return Arrays.asList(this.text.split("\n", -1));
    }

    public void setLines(List<String> lines) {
        // A null list gives empty text.
        setText(lines != null ? String.join("\n", lines) : "");
    }

    public void setLines(String... lines) {
        setText(lines != null ? String.join("\n", lines) : "");
    }

    @Override
    public void onClose() {
        // Runs onCancel before going back, for Escape and the cancel button alike.
        if (this.onCancel != null) {
            this.onCancel.run();
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc != null) {
            mc.setScreen(this.parent);
        }
    }
}
