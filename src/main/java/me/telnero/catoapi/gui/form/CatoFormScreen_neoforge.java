/*
 * Shows a modal form window over a darkened backdrop and keeps a map from element ids to current
 * values, which widget callbacks and setValue update and which submit hands to the callback.
 * Window geometry is recomputed from the screen size on init, on every frame and on every layout
 * pass. rebuildWidgets creates one widget per element, and updateLayoutPositions places them in
 * centered rows shifted up by scrollOffset. Each frame, render draws the frame and header, draws
 * the form widgets itself under a scissor clip, hides them so super.render skips them, and then
 * lays out again. Scrolling comes from the mouse wheel or from pressing and dragging along the
 * right-hand strip of the window.
 */
package me.telnero.catoapi.gui.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.telnero.catoapi.gui.CatoGui_neoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

/**
 * Implementation of CatoForm for NeoForge/Vanilla GUI screens.
 * This screen renders a customizable form window with vertical scrolling,
 * mouse scroll interaction, and a draggable scroll thumb.
 */
public class CatoFormScreen_neoforge extends Screen implements CatoFormContext {
    private final Screen parent;
    private final Component subtitle;
    private final int configuredWidth;
    private final int configuredHeight;
    private final boolean showActionButtons;
    private final Component submitLabel;
    private final Component cancelLabel;
    private final Consumer<CatoFormValues> onSubmit;
    private final Runnable onCancel;
    /**
     * Element order decides row grouping, and each element holds a reference to its own widget
     * through setWidget.
     */
    private final List<CatoFormElement_neoforge> elements;

    private int windowX;
    private int windowY;
    private int windowWidth;
    private int windowHeight;
    private final int footerHeight = 32;

    /**
     * Pixels the content is shifted up; each layout pass clamps it to the range 0 to maxScroll.
     */
    private int scrollOffset = 0;
    /**
     * Recomputed on every layout pass; zero means the content fits, so no scrollbar is drawn and
     * no width is reserved for one.
     */
    private int maxScroll = 0;
    /**
     * Set by a press on the scroll strip and cleared on release; while set, every drag moves the
     * scroll position.
     */
    private boolean isDraggingScroll = false;
    /**
     * True only while setValue writes text into an EditBox, so the box responder stores the value
     * but skips onChange, which setValue then fires once itself.
     */
    private boolean updatingBox = false;

    private Button submitButton;
    private Button cancelButton;

    /**
     * Maps element id to current value; seeded in the constructor and kept current by widget
     * callbacks and setValue.
     */
    private final Map<String, Object> values = new HashMap<>();

    /**
     * Initializes a new CatoFormScreen for NeoForge.
     *
     * @param title             The window title.
     * @param subtitle          An optional subtitle.
     * @param parent            The parent screen to return to.
     * @param configuredWidth   The desired window width.
     * @param configuredHeight  The desired window height.
     * @param showActionButtons Whether to render footer buttons.
     * @param submitLabel       The label for the submit button.
     * @param cancelLabel       The label for the cancel button.
     * @param onSubmit          The callback invoked on form submission.
     * @param onCancel          The callback invoked on cancellation.
     * @param elements          The list of UI elements to display.
     */
    public CatoFormScreen_neoforge(Component title, Component subtitle, Screen parent, int configuredWidth, int configuredHeight,
                                   boolean showActionButtons, Component submitLabel, Component cancelLabel,
                                   Consumer<CatoFormValues> onSubmit, Runnable onCancel,
                                   List<CatoFormElement_neoforge> elements) {
        super(title);
        this.subtitle = subtitle;
        this.parent = parent;
        this.configuredWidth = configuredWidth;
        this.configuredHeight = configuredHeight;
        this.showActionButtons = showActionButtons;
        // A null label falls back to a translation key.
        this.submitLabel = submitLabel != null ? submitLabel : Component.translatable("catoapi.screen.config.button.done");
        this.cancelLabel = cancelLabel != null ? cancelLabel : Component.translatable("catoapi.screen.config.button.cancel");
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.elements = elements;

        // Init values
        for (CatoFormElement_neoforge elem : elements) {
            // Only TEXT, NUMBER, TOGGLE and OPTIONS elements with an id are seeded, so get returns
            // null for other types.
            if (elem.getId() != null) {
                switch (elem.getType()) {
                    case TEXT -> values.put(elem.getId(), elem.getTextValue());
                    case NUMBER -> values.put(elem.getId(), elem.getNumberValue());
                    case TOGGLE -> values.put(elem.getId(), elem.getBooleanValue());
                    case OPTIONS -> values.put(elem.getId(), elem.getSelectedOption());
                    default -> {
                    }
                }
            }
        }
    }

    private int getHeaderHeight() {
        // 42 pixels fits the title and subtitle on two lines; 28 fits the title alone.
        return subtitle != null ? 42 : 28;
    }

    @Override
    protected void init() {
        computeGeometry();
        rebuildWidgets();
    }

    private void computeGeometry() {
        // A configured size of zero or less falls back to 340 by 240.
        int targetW = configuredWidth > 0 ? configuredWidth : 340;
        int targetH = configuredHeight > 0 ? configuredHeight : 240;

        // Leaves a 10-pixel margin on each side of the screen, but never goes below 10. Example: a
        // screen 300 wide with no configured width gives min(max(10, 280), 340) = 280, so windowX
        // = (300 - 280) / 2 = 10.
        windowWidth = Math.min(Math.max(10, this.width - 20), targetW);
        windowHeight = Math.min(Math.max(10, this.height - 20), targetH);

        windowX = (this.width - windowWidth) / 2;
        windowY = (this.height - windowHeight) / 2;
    }

    public void rebuildWidgets() {
        // Clears every widget, footer buttons included, so each call rebuilds widgets from the
        // current element state. A window under 40 pixels in either direction gets no widgets at
        // all.
        this.clearWidgets();

        if (windowWidth < 40 || windowHeight < 40) return;

        // Footer buttons
        if (showActionButtons && windowHeight >= 70) {
            // Half the window width minus 24 margin pixels, clamped to 40..80. Example: a 340-wide
            // window gives 316 / 2 = 158, so 80. Submit sits left of cancel with a 4-pixel gap, 12
            // pixels from the right edge, and 26 from the bottom, so the 20-pixel button leaves 6
            // pixels below it.
            int btnW = Math.max(40, Math.min(80, (windowWidth - 24) / 2));
            int btnY = windowY + windowHeight - 26;

            submitButton = Button.builder(submitLabel.copy().withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF2CB67D))), btn -> submit())
                    .bounds(windowX + windowWidth - 12 - btnW - btnW - 4, btnY, btnW, 20)
                    .build();
            this.addRenderableWidget(submitButton);

            cancelButton = Button.builder(cancelLabel.copy().withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFEF4565))), btn -> onClose())
                    .bounds(windowX + windowWidth - 12 - btnW, btnY, btnW, 20)
                    .build();
            this.addRenderableWidget(cancelButton);
        } else {
            submitButton = null;
            cancelButton = null;
        }

        // Dynamic layout row calculations
        List<List<CatoFormElement_neoforge>> rows = buildRows();

        for (List<CatoFormElement_neoforge> row : rows) {
            for (CatoFormElement_neoforge elem : row) {
                // Widgets are created at 0,0 with width 100; updateLayoutPositions then gives them
                // their real bounds.
                createWidgetForElement(elem);
            }
        }
        updateLayoutPositions();
    }

    /**
     * Groups consecutive elements. An element flagged sameRow joins the current row, but the first
     * element always starts a row because currentRow is empty. Example: A, B(sameRow), C,
     * D(sameRow) gives [A, B], [C, D]. Called fresh on every layout and render pass.
     */
    private List<List<CatoFormElement_neoforge>> buildRows() {
        List<List<CatoFormElement_neoforge>> rows = new ArrayList<>();
        List<CatoFormElement_neoforge> currentRow = new ArrayList<>();

        for (CatoFormElement_neoforge elem : elements) {
            if (elem.isSameRow() && !currentRow.isEmpty()) {
                currentRow.add(elem);
            } else {
                if (!currentRow.isEmpty()) {
                    rows.add(currentRow);
                }
                currentRow = new ArrayList<>();
                currentRow.add(elem);
            }
        }
        if (!currentRow.isEmpty()) {
            rows.add(currentRow);
        }
        return rows;
    }

    /**
     * Each widget callback writes into the element and into the values map before firing the
     * element's onChange.
     */
    private void createWidgetForElement(CatoFormElement_neoforge elem) {
        switch (elem.getType()) {
            case TEXT -> {
                EditBox box = new EditBox(font, 0, 0, 100, elem.getHeight(), elem.getLabel() != null ? elem.getLabel() : Component.empty());
                // Text fields have no length limit; the NUMBER box below keeps the EditBox
                // default.
                box.setMaxLength(Integer.MAX_VALUE);
                // The value is set before the responder is attached, so the initial text fires no
                // onChange.
                box.setValue(elem.getTextValue());
                if (elem.getPlaceholder() != null) {
                    box.setHint(elem.getPlaceholder());
                }
                box.setResponder(val -> {
                    elem.setTextValue(val);
                    values.put(elem.getId(), val);
                    if (!updatingBox && elem.getOnChange() != null) {
                        elem.getOnChange().accept(val);
                    }
                });
                elem.setWidget(box);
                this.addRenderableWidget(box);
            }
            case NUMBER -> {
                EditBox box = new EditBox(font, 0, 0, 100, elem.getHeight(), elem.getLabel() != null ? elem.getLabel() : Component.empty());
                box.setValue(String.valueOf(elem.getNumberValue()));
                if (elem.getPlaceholder() != null) {
                    box.setHint(elem.getPlaceholder());
                }
                // Text that fails to parse, such as a lone "-", or that falls outside min..max
                // leaves the stored value at the last accepted number while the box still shows
                // the typed text. Example: with range 0..10, typing "1" stores 1.0, and then "15"
                // is ignored.
                box.setResponder(val -> {
                    try {
                        double parsed = Double.parseDouble(val);
                        if (parsed >= elem.getMinNumber() && parsed <= elem.getMaxNumber()) {
                            elem.setNumberValue(parsed);
                            values.put(elem.getId(), parsed);
                            if (!updatingBox && elem.getOnChange() != null) {
                                elem.getOnChange().accept(parsed);
                            }
                        }
                    } catch (NumberFormatException ignored) {}
                });
                elem.setWidget(box);
                this.addRenderableWidget(box);
            }
            case TOGGLE -> {
                // Flips the stored boolean and relabels the button. This onChange is not gated by
                // updatingBox, which only the EditBox path of setValue sets.
                Button btn = Button.builder(getToggleText(elem), b -> {
                    boolean next = !elem.getBooleanValue();
                    elem.setBooleanValue(next);
                    values.put(elem.getId(), next);
                    b.setMessage(getToggleText(elem));
                    if (elem.getOnChange() != null) {
                        elem.getOnChange().accept(next);
                    }
                }).bounds(0, 0, 100, elem.getHeight()).build();
                elem.setWidget(btn);
                this.addRenderableWidget(btn);
            }
            case OPTIONS -> {
                Button btn = Button.builder(getOptionsText(elem), b -> {
                    // Empty option lists make the click a no-op, which also avoids a modulo by
                    // zero.
                    if (elem.getOptions().isEmpty()) return;
                    // Cycles forward and wraps around. Example: with three options, index 2
                    // becomes (2 + 1) % 3 = 0.
                    int nextIdx = (elem.getSelectedOptionIndex() + 1) % elem.getOptions().size();
                    elem.setSelectedOptionIndex(nextIdx);
                    String selected = elem.getSelectedOption();
                    values.put(elem.getId(), selected);
                    b.setMessage(getOptionsText(elem));
                    if (elem.getOnChange() != null) {
                        elem.getOnChange().accept(selected);
                    }
                }).bounds(0, 0, 100, elem.getHeight()).build();
                elem.setWidget(btn);
                this.addRenderableWidget(btn);
            }
            case BUTTON -> {
                Component label = elem.getLabel() != null ? elem.getLabel() : Component.empty();
                if (elem.getCustomColor() != null) {
                    // The custom color is used as an RGB int for the label text.
                    label = label.copy().withStyle(Style.EMPTY.withColor(TextColor.fromRgb(elem.getCustomColor().intValue())));
                }
                Button btn = Button.builder(label, b -> {
                    // A context handler takes precedence over onClick and receives this screen, so
                    // it can read or set values, submit or close.
                    if (elem.getOnContextClick() != null) {
                        elem.getOnContextClick().accept(this);
                    } else if (elem.getOnClick() != null) {
                        elem.getOnClick().run();
                    }
                }).bounds(0, 0, 100, elem.getHeight()).build();
                elem.setWidget(btn);
                this.addRenderableWidget(btn);
            }
            default -> {
                // LABEL, SEPARATOR and any other type get no widget; renderFormContent draws them
                // directly.
                elem.setWidget(null);
            }
        }
    }

    private Component getToggleText(CatoFormElement_neoforge elem) {
        boolean on = elem.getBooleanValue();
        String key = on ? "catoapi.screen.config.value.on" : "catoapi.screen.config.value.off";
        // Same green and red as the submit and cancel buttons.
        int color = on ? 0xFF2CB67D : 0xFFEF4565;
        return Component.translatable(key).withStyle(Style.EMPTY.withColor(TextColor.fromRgb(color)));
    }

    private Component getOptionsText(CatoFormElement_neoforge elem) {
        String opt = elem.getSelectedOption();
        return Component.literal("◀  " + opt + "  ▶");
    }

    /**
     * Vertical space an element takes in its row, including a label line above the widget.
     * Example: with a 9-pixel font line, a labelled 20-pixel TEXT element takes 9 + 3 + 20 = 32.
     * The +3 must match the label offset in updateLayoutPositions.
     */
    private int getElementTotalHeight(CatoFormElement_neoforge elem) {
        if (elem.getType() == CatoFormElement_neoforge.Type_neoforge.SEPARATOR) {
            return elem.getHeight();
        }
        if (elem.getType() == CatoFormElement_neoforge.Type_neoforge.LABEL) {
            // LABEL ignores getHeight and takes one text line plus 4 pixels.
            return font.lineHeight + 4;
        }
        if (elem.getType() == CatoFormElement_neoforge.Type_neoforge.BUTTON) {
            return elem.getHeight();
        }
        if (elem.getLabel() != null) {
            return font.lineHeight + 3 + elem.getHeight();
        }
        return elem.getHeight();
    }

    private void updateLayoutPositions() {
        // The screen may have resized since the last pass, so geometry is recomputed before any
        // positions are derived from it.
        computeGeometry();

        // Layout Footer Buttons
        if (submitButton != null && cancelButton != null) {
            int btnW = Math.max(40, Math.min(80, (windowWidth - 24) / 2));
            int btnY = windowY + windowHeight - 26;
            submitButton.setX(windowX + windowWidth - 12 - btnW - btnW - 4);
            submitButton.setY(btnY);
            submitButton.setWidth(btnW);

            cancelButton.setX(windowX + windowWidth - 12 - btnW);
            cancelButton.setY(btnY);
            cancelButton.setWidth(btnW);
        }

        // Layout Body Section
        int contentX = windowX + 10;
        int contentW = Math.max(20, windowWidth - 20);
        int headerH = getHeaderHeight();
        // Space between the header and the 32-pixel footer, or an 8-pixel bottom margin without
        // buttons.
        int usableH = Math.max(10, windowHeight - headerH - (showActionButtons ? 32 : 8));

        List<List<CatoFormElement_neoforge>> rows = buildRows();

        // Calculate total form height to allow scrolling
        int totalHeight = 0;
        for (List<CatoFormElement_neoforge> row : rows) {
            int rowH = 0;
            for (CatoFormElement_neoforge elem : row) {
                rowH = Math.max(rowH, getElementTotalHeight(elem));
            }
            // Each row adds its tallest element plus a 6-pixel gap, and 4 pixels are added at the
            // end. Example: rows of 32 and 20 give 38 + 26 + 4 = 68; with usableH 170, maxScroll
            // is 0.
            totalHeight += rowH + 6;
        }
        totalHeight += 4;

        maxScroll = Math.max(0, totalHeight - usableH);
        // Clamping here pulls the offset back after the content or the window shrinks.
        scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);

        int rowY = windowY + headerH + 6 - scrollOffset;
        int clipTop = windowY + headerH;
        int clipBottom = windowY + windowHeight - (showActionButtons ? 32 : 8);

        for (List<CatoFormElement_neoforge> row : rows) {
            int rowH = 0;
            for (CatoFormElement_neoforge elem : row) {
                rowH = Math.max(rowH, getElementTotalHeight(elem));
            }

            // When scrolling is possible, 8 pixels on the right are kept free for the scrollbar.
            // The rest is shared equally. Example: availableW 320 with three elements gives (320 -
            // 12) / 3 = 102 each.
            int availableW = Math.max(10, contentW - (maxScroll > 0 ? 8 : 0));
            int count = Math.max(1, row.size());
            int spacing = 6;
            int totalSpacing = spacing * (count - 1);
            int elementW = Math.max(20, (availableW - totalSpacing) / count);

            int totalRowW = 0;
            for (int i = 0; i < row.size(); i++) {
                CatoFormElement_neoforge elem = row.get(i);
                // A positive fixed width overrides the equal share. Leftover space centers the
                // row; if the row overflows, max(0, …) pins it to the left edge.
                int elemW = elem.getWidth() > 0 ? elem.getWidth() : elementW;
                totalRowW += elemW;
                if (i > 0) {
                    totalRowW += spacing;
                }
            }

            int currentX = contentX + Math.max(0, (availableW - totalRowW) / 2);
            for (CatoFormElement_neoforge elem : row) {
                int elemW = elem.getWidth() > 0 ? elem.getWidth() : elementW;
                int widgetY = rowY;

                if (elem.getLabel() != null && elem.getType() != CatoFormElement_neoforge.Type_neoforge.BUTTON &&
                        elem.getType() != CatoFormElement_neoforge.Type_neoforge.LABEL && elem.getType() != CatoFormElement_neoforge.Type_neoforge.SEPARATOR) {
                    // Moves a labelled input widget below its label line, which renderFormContent
                    // draws at rowY.
                    widgetY += font.lineHeight + 3;
                }

                AbstractWidget w = elem.getWidget();
                if (w != null) {
                    w.setX(currentX);
                    w.setY(widgetY);
                    w.setWidth(Math.max(10, elemW));
                    w.setHeight(elem.getHeight());

                    // A widget that partly overlaps the clip band stays visible and active; one
                    // fully outside is hidden and made inactive, so it cannot be clicked through
                    // the header or footer.
                    boolean insideView = w.getY() + w.getHeight() > clipTop && w.getY() < clipBottom;
                    w.visible = insideView;
                    w.active = insideView;
                }

                currentX += elemW + spacing;
            }
            rowY += rowH + 6;
        }
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float delta) {
        // Geometry is refreshed each frame, so a resize takes effect before any drawing.
        computeGeometry();

        // 1. Darkened backdrop
        g.fill(0, 0, this.width, this.height, 0xCC121215);

        int headerH = getHeaderHeight();

        // 2. Background form container
        g.fill(windowX, windowY, windowX + windowWidth, windowY + windowHeight, 0xDD18181C);

        // Header bar
        g.fill(windowX, windowY, windowX + windowWidth, windowY + headerH, 0xEE0E0E10);

        // Footer bar
        if (showActionButtons && windowHeight >= 70) {
            g.fill(windowX, windowY + windowHeight - 32, windowX + windowWidth, windowY + windowHeight, 0xEE0E0E10);
            g.fill(windowX, windowY + windowHeight - 32, windowX + windowWidth, windowY + windowHeight - 31, 0xFF27272A);
        }

        // 3. Borders
        g.fill(windowX, windowY, windowX + windowWidth, windowY + 2, 0xFF9CA3AF); // Top accent border
        g.fill(windowX, windowY + headerH, windowX + windowWidth, windowY + headerH + 1, 0xFF27272A);
        g.fill(windowX, windowY, windowX + windowWidth, windowY + 1, 0xFF27272A); // Outer stroke

        g.fill(windowX, windowY + windowHeight - 1, windowX + windowWidth, windowY + windowHeight, 0xFF27272A);
        g.fill(windowX, windowY, windowX + 1, windowY + windowHeight, 0xFF27272A);
        g.fill(windowX + windowWidth - 1, windowY, windowX + windowWidth, windowY + windowHeight, 0xFF27272A);

        // 4. Render headers
        int maxTitleW = Math.max(0, windowWidth - 20);
        if (maxTitleW > 0) {
            if (subtitle != null) {
                // Title and subtitle are 3 pixels apart and centered as a block. Example: with a
                // 9-pixel line, 21 pixels of text in a 42-pixel header start at windowY + 10.
                int totalTextH = font.lineHeight * 2 + 3;
                int startY = windowY + (headerH - totalTextH) / 2;
                CatoGui_neoforge.drawScrollingText(g, font, this.title, windowX + 10, startY, maxTitleW, 0xFFE2E8F0);
                CatoGui_neoforge.drawScrollingText(g, font, subtitle, windowX + 10, startY + font.lineHeight + 3, maxTitleW, 0xFF7A88A8);
            } else {
                CatoGui_neoforge.drawScrollingText(g, font, this.title, windowX + 10, windowY + (headerH - font.lineHeight) / 2, maxTitleW, 0xFFE2E8F0);
            }
        }

        // 5. Render Form Items with Clipping Bounds
        int clipTop = windowY + headerH + 1;
        int clipBottom = windowY + windowHeight - (showActionButtons ? 32 : 4);
        int clipHeight = clipBottom - clipTop;

        if (clipBottom > clipTop && windowWidth > 4) {
            // Inset 2 pixels on each side so the side borders are not overdrawn.
            g.enableScissor(windowX + 2, clipTop, windowX + windowWidth - 2, clipBottom);
            renderFormContent(g, mx, my, delta, clipTop, clipBottom);
            g.disableScissor();

            // Scrollbar rendering
            if (maxScroll > 0 && clipHeight > 8) {
                // 3 pixels wide and 6 pixels from the right edge, inside the 8 pixels the layout
                // leaves free.
                CatoGui_neoforge.drawScrollbar(g, windowX + windowWidth - 6, clipTop + 2, 3, clipHeight - 4, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);
            }
        }

        // 6. Hide form widgets so super.render does not draw them again outside the clip area
        for (CatoFormElement_neoforge elem : elements) {
            if (elem.getWidget() != null) {
                elem.getWidget().visible = false;
            }
        }
        super.render(g, mx, my, delta);

        // Restores the visible and active flags of in-view widgets, so they can take input until
        // the next frame hides them again.
        updateLayoutPositions();
    }

    /**
     * Repeats the row math of updateLayoutPositions to find where labels and separators go; both
     * must stay in step, or labels drift away from their widgets. Uses maxScroll from the last
     * layout pass.
     */
    private void renderFormContent(GuiGraphics g, int mx, int my, float delta, int clipTop, int clipBottom) {
        int contentX = windowX + 10;
        int contentW = Math.max(20, windowWidth - 20);
        int headerH = getHeaderHeight();
        int rowY = windowY + headerH + 6 - scrollOffset;

        List<List<CatoFormElement_neoforge>> rows = buildRows();

        for (List<CatoFormElement_neoforge> row : rows) {
            int rowH = 0;
            for (CatoFormElement_neoforge elem : row) {
                rowH = Math.max(rowH, getElementTotalHeight(elem));
            }

            int availableW = Math.max(10, contentW - (maxScroll > 0 ? 8 : 0));
            int count = Math.max(1, row.size());
            int spacing = 6;
            int totalSpacing = spacing * (count - 1);
            int elementW = Math.max(20, (availableW - totalSpacing) / count);

            int totalRowW = 0;
            for (int i = 0; i < row.size(); i++) {
                CatoFormElement_neoforge elem = row.get(i);
                int elemW = elem.getWidth() > 0 ? elem.getWidth() : elementW;
                totalRowW += elemW;
                if (i > 0) totalRowW += spacing;
            }

            int currentX = contentX + Math.max(0, (availableW - totalRowW) / 2);
            for (CatoFormElement_neoforge elem : row) {
                int elemW = elem.getWidth() > 0 ? elem.getWidth() : elementW;
                int elemY = rowY;

                if (elem.getType() == CatoFormElement_neoforge.Type_neoforge.SEPARATOR) {
                    // A 1-pixel line centered vertically in the separator's height.
                    g.fill(currentX, elemY + elem.getHeight() / 2, currentX + elemW, elemY + elem.getHeight() / 2 + 1, 0xFF27272A);
                } else if (elem.getType() == CatoFormElement_neoforge.Type_neoforge.LABEL) {
                    if (elem.getLabel() != null && elemW > 0) {
                        CatoGui_neoforge.drawScrollingText(g, font, elem.getLabel(), currentX, elemY + 2, elemW, 0xFFE2E8F0);
                    }
                } else if (elem.getLabel() != null && elem.getType() != CatoFormElement_neoforge.Type_neoforge.BUTTON) {
                    if (elemW > 0) {
                        CatoGui_neoforge.drawScrollingText(g, font, elem.getLabel(), currentX, elemY, elemW, 0xFF7A88A8);
                    }
                }

                AbstractWidget w = elem.getWidget();
                // Drawn here only when its bounds overlap the clip band; the scissor trims any
                // part that sticks out.
                if (w != null && w.getY() + w.getHeight() > clipTop && w.getY() < clipBottom) {
                    w.render(g, mx, my, delta);
                }

                currentX += elemW + spacing;
            }
            rowY += rowH + 6;
        }
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        int headerH = getHeaderHeight();
        // The hit area spans the window below the header, the footer included.
        if (mx >= windowX && mx <= windowX + windowWidth && my >= windowY + headerH && my <= windowY + windowHeight) {
            // 14 pixels per unit of vertical wheel movement. Example: offset 20 with sy = 1 gives
            // 6. Inside the window the event is consumed even when maxScroll is 0.
            scrollOffset = (int) Math.clamp(scrollOffset - (sy * 14), 0, maxScroll);
            updateLayoutPositions();
            return true;
        }
        return super.mouseScrolled(mx, my, sx, sy);
    }

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        int headerH = getHeaderHeight();
        // Only the rightmost 10 pixels below the header act as the scroll track, and only when
        // there is something to scroll; the thumb jumps straight to the pointer.
        if (maxScroll > 0 && mx >= windowX + windowWidth - 10 && mx <= windowX + windowWidth &&
                my >= windowY + headerH && my <= windowY + windowHeight) {
            isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }
        return super.mouseClicked(mx, my, button);
    }

    @Override
    public boolean mouseDragged(double mx, double my, int button, double dx, double dy) {
        // Once started, dragging follows the pointer even outside the strip.
        if (isDraggingScroll) {
            updateScrollFromMouse(my);
            return true;
        }
        return super.mouseDragged(mx, my, button, dx, dy);
    }

    @Override
    public boolean mouseReleased(double mx, double my, int button) {
        if (isDraggingScroll) {
            isDraggingScroll = false;
            return true;
        }
        return super.mouseReleased(mx, my, button);
    }

    private void updateScrollFromMouse(double my) {
        int headerH = getHeaderHeight();
        int trackY = windowY + headerH + 2;
        // Same vertical band as the drawn scrollbar: from 2 pixels below the header to 2 pixels
        // above the footer, or above the 4-pixel bottom margin.
        int trackH = windowHeight - headerH - (showActionButtons ? 32 : 4) - 4;
        if (trackH <= 0) return;

        // Maps the pointer linearly onto the track, top to 0 and bottom to maxScroll. Example:
        // trackH 100, pointer 25 below trackY and maxScroll 200 give 50. Positions past either end
        // are clamped.
        float progress = (float) (my - trackY) / trackH;
        scrollOffset = (int) Math.clamp(progress * maxScroll, 0.0f, maxScroll);
        updateLayoutPositions();
    }

    @Override
    public void submit() {
        if (onSubmit != null) {
            onSubmit.accept(new CatoFormValues(values));
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc != null) {
            mc.setScreen(parent);
        }
    }

    @Override
    public void close() {
        // Closing through the context counts as a cancel.
        onClose();
    }

    @Override
    public void setValue(String id, Object value) {
        if (id == null || value == null) return;
        for (CatoFormElement_neoforge elem : elements) {
            if (id.equals(elem.getId())) {
                switch (elem.getType()) {
                    case TEXT -> {
                        String str = String.valueOf(value);
                        elem.setTextValue(str);
                        values.put(id, str);
                        if (elem.getWidget() instanceof EditBox box) {
                            updatingBox = true;
                            box.setValue(str);
                            updatingBox = false;
                        }
                    }
                    case NUMBER -> {
                        // Accepts any Number or a parsable string; unlike typing into the box, no
                        // min..max check is made here.
                        double num = (value instanceof Number n) ? n.doubleValue() : Double.parseDouble(String.valueOf(value));
                        elem.setNumberValue(num);
                        values.put(id, num);
                        if (elem.getWidget() instanceof EditBox box) {
                            updatingBox = true;
                            box.setValue(String.valueOf(num));
                            updatingBox = false;
                        }
                    }
                    case TOGGLE -> {
                        boolean b = (value instanceof Boolean bool) ? bool : Boolean.parseBoolean(String.valueOf(value));
                        elem.setBooleanValue(b);
                        values.put(id, b);
                        if (elem.getWidget() instanceof Button btn) {
                            btn.setMessage(getToggleText(elem));
                        }
                    }
                    case OPTIONS -> {
                        // Options are matched by name, enums by name(); a name not in the list
                        // leaves the selection and the map unchanged.
                        String opt = value instanceof Enum<?> e ? e.name() : String.valueOf(value);
                        int idx = elem.getOptions().indexOf(opt);
                        if (idx >= 0) {
                            elem.setSelectedOptionIndex(idx);
                            values.put(id, opt);
                            if (elem.getWidget() instanceof Button btn) {
                                btn.setMessage(getOptionsText(elem));
                            }
                        }
                    }
                    default -> {
                    }
                }
                // Fires for every matched element once its case has run, whatever the type.
                if (elem.getOnChange() != null) {
                    elem.getOnChange().accept(value);
                }
                break;
            }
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
        if (enumValue != null) {
            // The enum name is passed on so that it matches an OPTIONS entry; a null enum is
            // ignored.
            setValue(id, enumValue.name());
        }
    }

    @Override
    public Object get(String id) {
        return values.get(id);
    }

    @Override
    public String getString(String id) {
        Object val = values.get(id);
        // An unknown id gives an empty string.
        return val != null ? String.valueOf(val) : "";
    }

    @Override
    public double getDouble(String id) {
        // Numbers are returned directly and other values are parsed from their string form; an
        // unknown id or unparsable text gives 0.0.
        Object val = values.get(id);
        if (val instanceof Number n) {
            return n.doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(val));
        } catch (Exception e) {
            return 0.0;
        }
    }

    @Override
    public int getInt(String id) {
        // Truncates toward zero: 2.9 gives 2, and -2.9 gives -2.
        return (int) getDouble(id);
    }

    @Override
    public boolean getBoolean(String id) {
        Object val = values.get(id);
        if (val instanceof Boolean b) {
            return b;
        }
        // Text values are parsed, so only "true", in any case, gives true; an unknown id gives
        // false.
        return Boolean.parseBoolean(String.valueOf(val));
    }

    @Override
    public <E extends Enum<E>> E getEnum(String id, Class<E> enumClass) {
        // Conversion by name is delegated to CatoFormValues over the current map.
        return new CatoFormValues(values).getEnum(id, enumClass);
    }

    @Override
    public CatoFormValues getValues() {
        // A new wrapper is built on each call.
        return new CatoFormValues(values);
    }

    /**
     * This runs for cancel and for the Escape key; submit returns to the parent without it.
     */
    public void onClose() {
        if (onCancel != null) {
            onCancel.run();
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc != null) {
            mc.setScreen(parent);
        }
    }
}
