/*
 * Shows a centred, scrollable form window on top of other screens, built from a list of
 * CatoFormElement descriptions. The constructor seeds an id-to-value map from each element's
 * starting value. Init sizes the window, creates one widget per interactive element and places
 * them row by row. Every widget callback, setValue call and getter then reads or writes that same
 * map, and submit hands it to onSubmit. Layout is recomputed on every frame and after every
 * scroll, so scrollOffset and maxScroll always follow the current window size and row heights.
 * Submit and cancel both switch back to the parent screen, but only cancel runs onCancel.
 */
package me.telnero.catoapi.gui.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.telnero.catoapi.gui.CatoGui;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5251;

public class CatoFormScreen extends class_437 implements CatoFormContext {
    /**
     * Screen that is shown again after a submit or a cancel.
     */
    private final class_437 parent;
    private final class_2561 subtitle;
    /**
     * Zero or negative means the default of 340 by 240; computeGeometry also caps the size at the
     * screen size minus 20.
     */
    private final int configuredWidth;
    private final int configuredHeight;
    private final boolean showActionButtons;
    private final class_2561 submitLabel;
    private final class_2561 cancelLabel;
    private final Consumer<CatoFormValues> onSubmit;
    private final Runnable onCancel;
    /**
     * Order matters: buildRows groups consecutive elements into rows, and setValue matches the
     * first element with a given id.
     */
    private final List<CatoFormElement> elements;

    /**
     * Window rectangle, recomputed by computeGeometry on init, on every layout pass and on every
     * frame, so a resize takes effect without extra bookkeeping.
     */
    private int windowX;
    private int windowY;
    private int windowWidth;
    private int windowHeight;
    /**
     * Pixels reserved at the bottom for the action buttons when showActionButtons is set; used for
     * button placement, clipping, the content height and the scrollbar track.
     */
    private final int footerHeight = 32;

    /**
     * Pixels the content is shifted up; updateLayoutPositions keeps it within 0..maxScroll, and
     * maxScroll is zero when all rows fit.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;
    /**
     * Set by a press on the scrollbar strip and cleared on release; while set, every drag moves
     * the scroll position.
     */
    private boolean isDraggingScroll = false;

    /**
     * Both stay null when buttons are hidden or the window is under 70 px tall, which tells
     * updateLayoutPositions to skip them.
     */
    private class_4185 submitButton;
    private class_4185 cancelButton;

    /**
     * Holds a String for TEXT and OPTIONS, a Double for NUMBER and a Boolean for TOGGLE elements.
     */
    private final Map<String, Object> values = new HashMap<>();

    /** True while setValue writes into a text box, so the box callback does not notify onChange. */
    private boolean applyingValue = false;

    public CatoFormScreen(class_2561 title, class_2561 subtitle, class_437 parent, int configuredWidth, int configuredHeight, boolean showActionButtons, class_2561 submitLabel, class_2561 cancelLabel, Consumer<CatoFormValues> onSubmit, Runnable onCancel, List<CatoFormElement> elements) {
        super(title);
        this.subtitle = subtitle;
        this.parent = parent;
        this.configuredWidth = configuredWidth;
        this.configuredHeight = configuredHeight;
        this.showActionButtons = showActionButtons;
        // A null label falls back to a translation key, so the buttons always have text.
        this.submitLabel = submitLabel != null ? submitLabel : class_2561.method_43471("catoapi.screen.config.button.done");
        this.cancelLabel = cancelLabel != null ? cancelLabel : class_2561.method_43471("catoapi.screen.config.button.cancel");
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.elements = elements;

        // Only elements with an id are seeded, and only the four value types; BUTTON, LABEL and
        // SEPARATOR elements get no entry, so getString returns "" for them.
        for (CatoFormElement elem : elements) {
            if (elem.getId() != null) {
                switch (elem.getType()) {
                    case TEXT -> values.put(elem.getId(), elem.getTextValue());
                    case NUMBER -> values.put(elem.getId(), elem.getNumberValue());
                    case TOGGLE -> values.put(elem.getId(), elem.getBooleanValue());
                    case OPTIONS -> values.put(elem.getId(), elem.getSelectedOption());
                }
            }
        }
    }

    private int getHeaderHeight() {
        // 42 px fits the title and subtitle lines with a gap, 28 px fits the title alone.
        return subtitle != null ? 42 : 28;
    }

    @Override
    protected void method_25426() {
        // Geometry must be current before the widgets are rebuilt, because button and widget
        // positions are taken from windowX, windowY and the window size.
        computeGeometry();
        method_41843();
    }

    private void computeGeometry() {
        // Example: on a 300 by 200 screen with defaults, width = min(max(10, 280), 340) = 280,
        // height = min(180, 240) = 180, and the window sits at (10, 10).
        int targetW = configuredWidth > 0 ? configuredWidth : 340;
        int targetH = configuredHeight > 0 ? configuredHeight : 240;

        this.windowWidth = Math.min(Math.max(10, field_22789 - 20), targetW);
        this.windowHeight = Math.min(Math.max(10, field_22790 - 20), targetH);
        this.windowX = (field_22789 - windowWidth) / 2;
        this.windowY = (field_22790 - windowHeight) / 2;
    }

    @Override
    public void method_41843() {
        // Removes all previous children first, so a rebuild after a resize does not leave
        // duplicate widgets receiving input.
        method_37067();

        // Below 40 px in either direction no buttons or element widgets are added.
        if (windowWidth < 40 || windowHeight < 40) return;

        if (showActionButtons && windowHeight >= 70) {
            // Half the width left after margins, clamped to 40..80 px; a 340 px window gives (316
            // / 2) = 158, capped to 80, and a 100 px window gives 38, raised to 40.
            int btnW = Math.max(40, Math.min(80, (windowWidth - 24) / 2));
            // A 20 px button placed 6 px below the footer top is centred in the 32 px footer.
            int btnY = windowY + windowHeight - footerHeight + 6;

            // Submit sits left of cancel with a 4 px gap and a 12 px right margin; with windowX 0
            // and width 340, submit starts at 164 and cancel at 248.
            this.submitButton = class_4185.method_46430(
                    submitLabel.method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(-13846915))),
                    btn -> submit()
            ).method_46434(windowX + windowWidth - 12 - btnW * 2 - 4, btnY, btnW, 20).method_46431();
            method_37063(submitButton);

            this.cancelButton = class_4185.method_46430(
                    cancelLabel.method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(-1096347))),
                    btn -> method_25419()
            ).method_46434(windowX + windowWidth - 12 - btnW, btnY, btnW, 20).method_46431();
            method_37063(cancelButton);
        } else {
            submitButton = null;
            cancelButton = null;
        }

        // Widgets are created at 0,0 with placeholder widths; updateLayoutPositions gives them
        // their real positions and sizes straight after.
        List<List<CatoFormElement>> rows = buildRows();
        for (List<CatoFormElement> row : rows) {
            for (CatoFormElement elem : row) {
                createWidgetForElement(elem);
            }
        }

        updateLayoutPositions();
    }

    /**
     * Groups elements into rows: an element marked same-row joins the current row, any other
     * starts a new one, and the first element always starts a row. Example: A, B (same row), C
     * gives [[A, B], [C]]; an empty element list gives no rows. Rebuilt on every call so layout
     * and drawing always agree.
     */
    private List<List<CatoFormElement>> buildRows() {
        List<List<CatoFormElement>> rows = new ArrayList<>();
        List<CatoFormElement> currentRow = new ArrayList<>();
        for (CatoFormElement elem : elements) {
            if (elem.isSameRow() && !currentRow.isEmpty()) {
                currentRow.add(elem);
            } else {
                if (!currentRow.isEmpty()) rows.add(currentRow);
                currentRow = new ArrayList<>();
                currentRow.add(elem);
            }
        }
        if (!currentRow.isEmpty()) rows.add(currentRow);
        return rows;
    }

    /**
     * Builds the widget for one element, stores it on the element so layout and drawing can find
     * it, and registers it as a child so it receives input.
     */
    private void createWidgetForElement(CatoFormElement elem) {
        switch (elem.getType()) {
            case TEXT -> {
                class_342 box = new class_342(this.field_22793, 0, 0, 100, elem.getHeight(), elem.getLabel() != null ? elem.getLabel() : class_2561.method_43473());
                // Integer.MAX_VALUE lifts the text box's length limit.
                box.method_1880(Integer.MAX_VALUE);
                box.method_1852(elem.getTextValue());
                if (elem.getPlaceholder() != null) box.method_47404(elem.getPlaceholder());
                // Runs on every edit and keeps element and map in step; applyingValue only
                // silences onChange while setValue writes into the box.
                box.method_1863(val -> {
                    elem.setTextValue(val);
                    values.put(elem.getId(), val);
                    if (!applyingValue && elem.getOnChange() != null) elem.getOnChange().accept(val);
                });
                elem.setWidget(box);
                method_37063(box);
            }
            case NUMBER -> {
                class_342 box = new class_342(this.field_22793, 0, 0, 100, elem.getHeight(), elem.getLabel() != null ? elem.getLabel() : class_2561.method_43473());
                box.method_1852(String.valueOf(elem.getNumberValue()));
                if (elem.getPlaceholder() != null) box.method_47404(elem.getPlaceholder());
                // Only text that parses and lies within min..max inclusive is stored. With a range
                // of 0 to 10, typing "1" stores 1.0, then "12" is rejected and the map keeps 1.0
                // while the box shows 12.
                box.method_1863(val -> {
                    try {
                        double parsed = Double.parseDouble(val);
                        if (parsed >= elem.getMinNumber() && parsed <= elem.getMaxNumber()) {
                            elem.setNumberValue(parsed);
                            values.put(elem.getId(), parsed);
                            if (!applyingValue && elem.getOnChange() != null) elem.getOnChange().accept(parsed);
                        }
                    } catch (NumberFormatException ignored) {
                        // incomplete or invalid input is left in the box without updating the value
                    }
                });
                elem.setWidget(box);
                method_37063(box);
            }
            case TOGGLE -> {
                // Flips the element, records it in the map and relabels the button; clicks are
                // never programmatic, so onChange always fires here.
                class_4185 btn = class_4185.method_46430(getToggleText(elem), b -> {
                    boolean next = !elem.getBooleanValue();
                    elem.setBooleanValue(next);
                    values.put(elem.getId(), next);
                    b.method_25355(getToggleText(elem));
                    if (elem.getOnChange() != null) elem.getOnChange().accept(next);
                }).method_46434(0, 0, 100, elem.getHeight()).method_46431();
                elem.setWidget(btn);
                method_37063(btn);
            }
            case OPTIONS -> {
                class_4185 btn = class_4185.method_46430(getOptionsText(elem), b -> {
                    // With no options a click does nothing, which avoids a modulo by zero.
                    if (elem.getOptions().isEmpty()) return;
                    // Wraps round: with three options at index 2, (2 + 1) % 3 selects index 0.
                    int nextIdx = (elem.getSelectedOptionIndex() + 1) % elem.getOptions().size();
                    elem.setSelectedOptionIndex(nextIdx);
                    String selected = elem.getSelectedOption();
                    values.put(elem.getId(), selected);
                    b.method_25355(getOptionsText(elem));
                    if (elem.getOnChange() != null) elem.getOnChange().accept(selected);
                }).method_46434(0, 0, 100, elem.getHeight()).method_46431();
                elem.setWidget(btn);
                method_37063(btn);
            }
            case BUTTON -> {
                class_2561 label = elem.getLabel() != null ? elem.getLabel() : class_2561.method_43473();
                if (elem.getCustomColor() != null) {
                    // The colour is applied to a copy of the label, leaving the element's own text
                    // unchanged.
                    label = label.method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(elem.getCustomColor())));
                }
                class_4185 btn = class_4185.method_46430(label, b -> {
                    // A context handler takes precedence and receives this screen, so it can read
                    // or set values, submit or close; onClick runs only when there is no context
                    // handler.
                    if (elem.getOnContextClick() != null) {
                        elem.getOnContextClick().accept(this);
                    } else if (elem.getOnClick() != null) {
                        elem.getOnClick().run();
                    }
                }).method_46434(0, 0, 100, elem.getHeight()).method_46431();
                elem.setWidget(btn);
                method_37063(btn);
            }
            // LABEL and SEPARATOR elements get no widget; renderFormContent draws them directly.
            default -> elem.setWidget(null);
        }
    }

    private class_2561 getToggleText(CatoFormElement elem) {
        boolean on = elem.getBooleanValue();
        String key = on ? "catoapi.screen.config.value.on" : "catoapi.screen.config.value.off";
        // Uses the same fixed colours as the submit and cancel labels.
        int color = on ? -13846915 : -1096347;
        return class_2561.method_43471(key).method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(color)));
    }

    private class_2561 getOptionsText(CatoFormElement elem) {
        String opt = elem.getSelectedOption();
        // Shows the selected option between arrow glyphs to mark it as cyclable.
        return class_2561.method_43470("◀  " + opt + "  ▶");
    }

    /**
     * Height a row needs for one element. Labelled inputs need a text line, a 3 px gap and the
     * widget: with a 9 px font and a 20 px box that is 32 px.
     */
    private int getElementTotalHeight(CatoFormElement elem) {
        if (elem.getType() == CatoFormElement.Type.SEPARATOR) return elem.getHeight();
        if (elem.getType() == CatoFormElement.Type.LABEL) return this.field_22793.field_2000 + 4;
        if (elem.getType() == CatoFormElement.Type.BUTTON) return elem.getHeight();
        if (elem.getLabel() != null) return this.field_22793.field_2000 + 3 + elem.getHeight();
        return elem.getHeight();
    }

    /**
     * Positions the action buttons and every element widget for the current window and scroll
     * offset, and works out maxScroll from the total row height. Its arithmetic must match
     * renderFormContent, which draws captions and separators at the same coordinates.
     */
    private void updateLayoutPositions() {
        computeGeometry();

        if (submitButton != null && cancelButton != null) {
            int btnW = Math.max(40, Math.min(80, (windowWidth - 24) / 2));
            int btnY = windowY + windowHeight - footerHeight + 6;

            submitButton.method_46421(windowX + windowWidth - 12 - btnW * 2 - 4);
            submitButton.method_46419(btnY);
            submitButton.method_25358(btnW);

            cancelButton.method_46421(windowX + windowWidth - 12 - btnW);
            cancelButton.method_46419(btnY);
            cancelButton.method_25358(btnW);
        }

        int contentX = windowX + 10;
        int contentW = Math.max(20, windowWidth - 20);
        int headerH = getHeaderHeight();
        // Visible height for rows; without a footer an 8 px bottom margin is kept instead.
        int usableH = Math.max(10, windowHeight - headerH - (showActionButtons ? footerHeight : 8));

        List<List<CatoFormElement>> rows = buildRows();
        int totalHeight = 0;
        for (List<CatoFormElement> row : rows) {
            int rowH = 0;
            for (CatoFormElement elem : row) rowH = Math.max(rowH, getElementTotalHeight(elem));
            // Each row adds a 6 px gap and the content a 4 px tail; rows of 32 and 20 px give 38 +
            // 26 + 4 = 68, so with 150 px usable maxScroll is 0.
            totalHeight += rowH + 6;
        }
        totalHeight += 4;

        maxScroll = Math.max(0, totalHeight - usableH);
        // Re-clamping keeps the offset valid after the window grows or content shrinks.
        scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);

        // The first row starts 6 px below the header, shifted up by the scroll offset.
        int rowY = windowY + headerH + 6 - scrollOffset;
        int clipTop = windowY + headerH;
        int clipBottom = windowY + windowHeight - (showActionButtons ? footerHeight : 8);

        for (List<CatoFormElement> row : rows) {
            int rowH = 0;
            for (CatoFormElement elem : row) rowH = Math.max(rowH, getElementTotalHeight(elem));

            // When the content scrolls, 8 px at the right are kept free for the scrollbar.
            int availableW = Math.max(10, contentW - (maxScroll > 0 ? 8 : 0));
            int count = Math.max(1, row.size());
            int spacing = 6;
            int totalSpacing = spacing * (count - 1);
            // Equal share per element: 300 px and three elements leave 300 - 12 = 288, so each
            // gets 96.
            int elementW = Math.max(20, (availableW - totalSpacing) / count);

            int totalRowW = 0;
            for (int i = 0; i < row.size(); i++) {
                CatoFormElement elem = row.get(i);
                int elemW = elem.getWidth() > 0 ? elem.getWidth() : elementW;
                totalRowW += elemW;
                if (i > 0) totalRowW += spacing;
            }

            // Elements with a fixed width override the share, and the row is centred on what is
            // left; one 100 px element in 300 px starts 100 px in.
            int currentX = contentX + Math.max(0, (availableW - totalRowW) / 2);

            for (CatoFormElement elem : row) {
                int elemW = elem.getWidth() > 0 ? elem.getWidth() : elementW;
                int widgetY = rowY;

                // Inputs with a caption sit one text line plus 3 px lower, leaving room for the
                // caption drawn by renderFormContent.
                if (elem.getLabel() != null && elem.getType() != CatoFormElement.Type.BUTTON && elem.getType() != CatoFormElement.Type.LABEL && elem.getType() != CatoFormElement.Type.SEPARATOR) {
                    widgetY += this.field_22793.field_2000 + 3;
                }

                class_339 w = elem.getWidget();
                if (w != null) {
                    w.method_46421(currentX);
                    w.method_46419(widgetY);
                    w.method_25358(Math.max(10, elemW));
                    w.method_53533(elem.getHeight());

                    // A widget that does not overlap the visible band vertically is neither shown
                    // nor active, so widgets scrolled under the header or footer cannot take
                    // clicks.
                    boolean insideView = (w.method_46427() + w.method_25364()) > clipTop && w.method_46427() < clipBottom;
                    w.field_22764 = insideView;
                    w.field_22763 = insideView;
                }

                currentX += elemW + spacing;
            }

            rowY += rowH + 6;
        }
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float delta) {
        computeGeometry();

        // Dims the whole screen behind the window.
        g.method_25294(0, 0, this.field_22789, this.field_22790, -871230955);

        int headerH = getHeaderHeight();
        g.method_25294(windowX, windowY, windowX + windowWidth, windowY + windowHeight, -585623524);
        g.method_25294(windowX, windowY, windowX + windowWidth, windowY + headerH, -301068784);
        // Same condition as button creation, so a footer is only drawn when buttons exist.
        if (showActionButtons && windowHeight >= 70) {
            g.method_25294(windowX, windowY + windowHeight - footerHeight, windowX + windowWidth, windowY + windowHeight, -301068784);
            g.method_25294(windowX, windowY + windowHeight - footerHeight, windowX + windowWidth, windowY + windowHeight - footerHeight + 1, -14211286);
        }

        g.method_25294(windowX, windowY, windowX + windowWidth, windowY + 2, -6511697);
        g.method_25294(windowX, windowY + headerH, windowX + windowWidth, windowY + headerH + 1, -14211286);

        g.method_25294(windowX, windowY, windowX + windowWidth, windowY + 1, -14211286);
        g.method_25294(windowX, windowY + windowHeight - 1, windowX + windowWidth, windowY + windowHeight, -14211286);
        g.method_25294(windowX, windowY, windowX + 1, windowY + windowHeight, -14211286);
        g.method_25294(windowX + windowWidth - 1, windowY, windowX + windowWidth, windowY + windowHeight, -14211286);

        int maxTitleW = Math.max(0, windowWidth - 20);
        if (maxTitleW > 0) {
            if (this.subtitle != null) {
                // Title and subtitle plus a 3 px gap, centred vertically in the header.
                int totalTextH = this.field_22793.field_2000 * 2 + 3;
                int startY = windowY + (headerH - totalTextH) / 2;
                CatoGui.drawScrollingText(g, this.field_22793, this.field_22785, windowX + 10, startY, maxTitleW, -1906448);
                CatoGui.drawScrollingText(g, this.field_22793, this.subtitle, windowX + 10, startY + this.field_22793.field_2000 + 3, maxTitleW, -8746840);
            } else {
                CatoGui.drawScrollingText(g, this.field_22793, this.field_22785, windowX + 10, windowY + (headerH - this.field_22793.field_2000) / 2, maxTitleW, -1906448);
            }
        }

        int clipTop = windowY + headerH + 1;
        int clipBottom = windowY + windowHeight - (showActionButtons ? footerHeight : 4);
        int clipHeight = clipBottom - clipTop;

        if (clipBottom > clipTop && windowWidth > 4) {
            // Clips drawing to the content band so scrolled captions and widgets are cut off at
            // the header and footer.
            g.method_44379(windowX + 2, clipTop, windowX + windowWidth - 2, clipBottom);
            renderFormContent(g, mx, my, delta, clipTop, clipBottom);
            g.method_44380();

            // The scrollbar appears only when the content scrolls and the band is taller than 8
            // px.
            if (maxScroll > 0 && clipHeight > 8) {
                CatoGui.drawScrollbar(g, windowX + windowWidth - 6, clipTop + 2, 3, clipHeight - 4, scrollOffset, maxScroll, 0x33FFFFFF, -6511697);
            }
        }

        // form widgets are already drawn inside the clipped area, so hide them from the default pass
        for (CatoFormElement elem : elements) {
            if (elem.getWidget() != null) elem.getWidget().field_22764 = false;
        }

        // With the form widgets hidden, the default pass draws only the remaining children such as
        // the submit and cancel buttons.
        super.method_25394(g, mx, my, delta);
        // Re-running layout after drawing restores visibility and active flags from the widgets'
        // positions, so input between frames reaches widgets inside the view.
        updateLayoutPositions();
    }

    /**
     * Repeats the layout arithmetic of updateLayoutPositions to draw separators, label elements
     * and input captions, then draws each widget whose own bounds reach into the clipped band.
     */
    private void renderFormContent(class_332 g, int mx, int my, float delta, int clipTop, int clipBottom) {
        int contentX = windowX + 10;
        int contentW = Math.max(20, windowWidth - 20);
        int headerH = getHeaderHeight();

        int rowY = windowY + headerH + 6 - scrollOffset;
        List<List<CatoFormElement>> rows = buildRows();

        for (List<CatoFormElement> row : rows) {
            int rowH = 0;
            for (CatoFormElement elem : row) rowH = Math.max(rowH, getElementTotalHeight(elem));

            int availableW = Math.max(10, contentW - (maxScroll > 0 ? 8 : 0));
            int count = Math.max(1, row.size());
            int spacing = 6;
            int totalSpacing = spacing * (count - 1);
            int elementW = Math.max(20, (availableW - totalSpacing) / count);

            int totalRowW = 0;
            for (int i = 0; i < row.size(); i++) {
                CatoFormElement elem = row.get(i);
                int elemW = elem.getWidth() > 0 ? elem.getWidth() : elementW;
                totalRowW += elemW;
                if (i > 0) totalRowW += spacing;
            }

            int currentX = contentX + Math.max(0, (availableW - totalRowW) / 2);

            for (CatoFormElement elem : row) {
                int elemW = elem.getWidth() > 0 ? elem.getWidth() : elementW;
                int elemY = rowY;

                if (elem.getType() == CatoFormElement.Type.SEPARATOR) {
                    // A separator is a 1 px line at the vertical middle of its height.
                    g.method_25294(currentX, elemY + elem.getHeight() / 2, currentX + elemW, elemY + elem.getHeight() / 2 + 1, -14211286);
                } else if (elem.getType() == CatoFormElement.Type.LABEL) {
                    if (elem.getLabel() != null && elemW > 0) {
                        CatoGui.drawScrollingText(g, this.field_22793, elem.getLabel(), currentX, elemY + 2, elemW, -1906448);
                    }
                } else {
                    if (elem.getLabel() != null && elem.getType() != CatoFormElement.Type.BUTTON) {
                        if (elemW > 0) {
                            // Captions go at the top of the row; the widget itself was placed
                            // below them during layout.
                            CatoGui.drawScrollingText(g, this.field_22793, elem.getLabel(), currentX, elemY, elemW, -8746840);
                        }
                    }
                }

                class_339 w = elem.getWidget();
                // Uses the widget's position from the last layout pass rather than the coordinates
                // computed here.
                if (w != null && (w.method_46427() + w.method_25364()) > clipTop && w.method_46427() < clipBottom) {
                    w.method_25394(g, mx, my, delta);
                }

                currentX += elemW + spacing;
            }
            rowY += rowH + 6;
        }
    }

    @Override
    public boolean method_25401(double mx, double my, double sx, double sy) {
        int headerH = getHeaderHeight();
        // Any wheel movement inside the window below the header scrolls 14 px per unit and is
        // consumed; from offset 50, sy of 1 gives 36.
        if (mx >= windowX && mx <= windowX + windowWidth && my >= windowY + headerH && my <= windowY + windowHeight) {
            this.scrollOffset = (int) Math.clamp(this.scrollOffset - sy * 14.0, 0.0, this.maxScroll);
            updateLayoutPositions();
            return true;
        }
        return super.method_25401(mx, my, sx, sy);
    }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        int headerH = getHeaderHeight();
        // A press in the 10 px strip at the right edge below the header starts a drag and jumps
        // the content there; other presses go to the widgets.
        if (this.maxScroll > 0 && mx >= windowX + windowWidth - 10 && mx <= windowX + windowWidth && my >= windowY + headerH && my <= windowY + windowHeight) {
            this.isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }
        return super.method_25402(mx, my, button);
    }

    @Override
    public boolean method_25403(double mx, double my, int button, double dx, double dy) {
        // Once started, a drag follows the mouse even after it leaves the strip.
        if (this.isDraggingScroll) {
            updateScrollFromMouse(my);
            return true;
        }
        return super.method_25403(mx, my, button, dx, dy);
    }

    @Override
    public boolean method_25406(double mx, double my, int button) {
        if (this.isDraggingScroll) {
            // The release that ends a drag is consumed so no widget sees it.
            this.isDraggingScroll = false;
            return true;
        }
        return super.method_25406(mx, my, button);
    }

    private void updateScrollFromMouse(double my) {
        int headerH = getHeaderHeight();
        int trackY = windowY + headerH + 2;
        int trackH = windowHeight - headerH - (showActionButtons ? footerHeight : 4) - 4;
        if (trackH <= 0) return;

        // Maps the mouse proportionally over the track: with trackY 100, trackH 200 and maxScroll
        // 300, a mouse at 150 gives 0.25 and offset 75; points above the track clamp to 0.
        float progress = (float) (my - trackY) / trackH;
        this.scrollOffset = (int) Math.clamp(progress * this.maxScroll, 0.0F, this.maxScroll);
        updateLayoutPositions();
    }

    @Override
    public void submit() {
        // The values are passed as a new CatoFormValues wrapper. The screen then returns to the
        // parent without running onCancel.
        if (onSubmit != null) {
            onSubmit.accept(new CatoFormValues(values));
        }
        class_310 mc = class_310.method_1551();
        // Returns to the parent screen without running onCancel.
        if (mc != null) mc.method_1507(parent);
    }

    @Override
    public void close() {
        // Goes through the cancel path, so onCancel runs.
        method_25419();
    }

    @Override
    public void setValue(String id, Object value) {
        if (id == null || value == null) return;
        for (CatoFormElement elem : elements) {
            if (!id.equals(elem.getId())) continue;
            switch (elem.getType()) {
                case TEXT -> {
                    String str = String.valueOf(value);
                    elem.setTextValue(str);
                    values.put(id, str);
                    if (elem.getWidget() instanceof class_342 box) {
                        applyingValue = true;
                        box.method_1852(str);
                        applyingValue = false;
                    }
                }
                case NUMBER -> {
                    // Non-numeric values are parsed from their string form; no min..max check is
                    // made here, unlike typed input.
                    double num = value instanceof Number n ? n.doubleValue() : Double.parseDouble(String.valueOf(value));
                    elem.setNumberValue(num);
                    values.put(id, num);
                    if (elem.getWidget() instanceof class_342 box) {
                        applyingValue = true;
                        box.method_1852(String.valueOf(num));
                        applyingValue = false;
                    }
                }
                case TOGGLE -> {
                    // Strings other than "true" in any letter case give false.
                    boolean b = value instanceof Boolean bool ? bool : Boolean.parseBoolean(String.valueOf(value));
                    elem.setBooleanValue(b);
                    values.put(id, b);
                    if (elem.getWidget() instanceof class_4185 btn) btn.method_25355(getToggleText(elem));
                }
                case OPTIONS -> {
                    // An enum constant is matched by its name against the option strings.
                    String opt = value instanceof Enum<?> e ? e.name() : String.valueOf(value);
                    int idx = elem.getOptions().indexOf(opt);
                    if (idx >= 0) {
                        elem.setSelectedOptionIndex(idx);
                        values.put(id, opt);
                        if (elem.getWidget() instanceof class_4185 btn) btn.method_25355(getOptionsText(elem));
                    } else {
                        // An option not in the list changes nothing and fires no onChange.
                        return;
                    }
                }
            }
            if (elem.getOnChange() != null) elem.getOnChange().accept(value);
            break;
        }
    }

    @Override
    public void setText(String id, String value) {
        setValue(id, value);
    }

    @Override
    public void setNumber(String id, double value) {
        setValue(id, value);
    }

    @Override
    public void setBoolean(String id, boolean value) {
        setValue(id, value);
    }

    @Override
    public void setOption(String id, String optionName) {
        setValue(id, optionName);
    }

    @Override
    public <E extends Enum<E>> void setEnum(String id, E enumValue) {
        // A null enum value is ignored.
        if (enumValue != null) setValue(id, enumValue.name());
    }

    @Override
    public Object get(String id) {
        return values.get(id);
    }

    @Override
    public String getString(String id) {
        Object val = values.get(id);
        // A missing id gives an empty string rather than null.
        return val != null ? String.valueOf(val) : "";
    }

    @Override
    public double getDouble(String id) {
        // Numbers are returned directly, anything else is parsed from its string form; a missing
        // id or text that does not parse gives 0.0.
        Object val = values.get(id);
        if (val instanceof Number n) return n.doubleValue();
        try {
            return Double.parseDouble(String.valueOf(val));
        } catch (Exception e) {
            return 0.0;
        }
    }

    @Override
    public int getInt(String id) {
        // Truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
        return (int) getDouble(id);
    }

    @Override
    public boolean getBoolean(String id) {
        Object val = values.get(id);
        if (val instanceof Boolean b) return b;
        // A missing id becomes the string "null", which parses as false.
        return Boolean.parseBoolean(String.valueOf(val));
    }

    @Override
    public <E extends Enum<E>> E getEnum(String id, Class<E> enumClass) {
        // Wraps the map in a new CatoFormValues on each call to reuse its enum conversion.
        return new CatoFormValues(values).getEnum(id, enumClass);
    }

    @Override
    public CatoFormValues getValues() {
        return new CatoFormValues(values);
    }

    public void method_25419() {
        // Runs onCancel, then returns to the parent screen.
        if (onCancel != null) onCancel.run();
        class_310 mc = class_310.method_1551();
        // Returns to the parent screen in the same way as submit.
        if (mc != null) mc.method_1507(parent);
    }
}
