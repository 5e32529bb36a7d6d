/*
 * Edits a map-valued config entry on a Minecraft screen, shown as a scrolling list of key/value
 * rows. The constructor copies the starting map into an ordered list of mutable pairs and reads
 * the key and value types from the generic type. rebuildWidgets recreates every widget whenever a
 * pair is added or deleted. Scrolling, clicks and each frame only move and show or hide the
 * existing widgets through updateWidgetPositions, and the row code finds a row's widgets at i * 3
 * in rowWidgets. Done passes a LinkedHashMap of the pairs to onSave and returns to the parent
 * screen; Cancel returns without calling onSave.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.telnero.catoapi.gui.CatoGui_neoforge;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

public class CatoMapEditScreen_neoforge extends Screen {
    /**
     * Layout sizes in pixels. Each row takes ROW_H + ROW_GAP = 30 px vertically, and the scroll
     * area lies between the header and the footer.
     */
    private static final int HEADER_H = 32;
    private static final int FOOTER_H = 42;
    private static final int ROW_H = 26;
    private static final int ROW_GAP = 4;

    private final CatoConfigScreen_neoforge parentScreen;
    private final Consumer<Object> onSave;

    /**
     * Mutable holder for one entry. The editor callbacks write straight into key and value, so
     * edits survive the rebuild that follows an add or delete.
     */
    private static class MapPair_neoforge {
        Object key;
        Object value;
        MapPair_neoforge(Object key, Object value) { this.key = key; this.value = value; }
    }

    /**
     * Rows in display order. Equal keys may exist here while editing; on save, LinkedHashMap.put
     * keeps the first position and takes the value of the last such row.
     */
    private final List<MapPair_neoforge> pairs = new ArrayList<>();
    private final Type keyType;
    private final Type valueType;

    /**
     * Pixels scrolled down from the top of the list. It is not clamped during a rebuild, only in
     * updateWidgetPositions and the scroll handlers.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;
    /**
     * Per-row widgets in build order: key editor, value editor, delete button, for row 0, then row
     * 1, and so on.
     */
    private final List<net.minecraft.client.gui.components.AbstractWidget> rowWidgets = new ArrayList<>();

    public CatoMapEditScreen_neoforge(CatoConfigScreen_neoforge parentScreen, String fieldKey, Type genericType, Object initialValue, Consumer<Object> onSave) {
        super(Component.translatable(fieldKey));
        this.parentScreen = parentScreen;
        this.onSave = onSave;

        // Any initial value that is not a Map, null included, starts the editor with no rows.
        if (initialValue instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                pairs.add(new MapPair_neoforge(entry.getKey(), entry.getValue()));
            }
        }

        Type kType = String.class;
        Type vType = Object.class;
        // A raw or non-generic field type keeps the String key and Object value defaults.
        if (genericType instanceof ParameterizedType pType) {
            Type[] args = pType.getActualTypeArguments();
            if (args.length > 0) kType = args[0];
            if (args.length > 1) vType = args[1];
        }
        this.keyType = kType;
        this.valueType = vType;
    }

    @Override
    protected void init() { rebuildWidgets(); }

    public void rebuildWidgets() {
        // clearWidgets drops the footer and header buttons too, so they are re-added below on
        // every rebuild.
        this.clearWidgets();
        rowWidgets.clear();

        addRenderableWidget(Button.builder(
                Component.translatable("catoapi.screen.config.button.done").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF2CB67D))),
                btn -> {
                    Map<Object, Object> result = new LinkedHashMap<>();
                    for (MapPair_neoforge p : pairs) {
                        // Pairs whose key is null are left out of the saved map.
                        if (p.key != null) result.put(p.key, p.value);
                    }
                    onSave.accept(result);
                    onClose();
                }
        ).bounds(width - 172, height - 30, 78, 20).build());

        addRenderableWidget(Button.builder(
                Component.translatable("catoapi.screen.config.button.cancel").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFEF4565))),
                btn -> onClose()
        ).bounds(width - 88, height - 30, 78, 20).build());

        addRenderableWidget(Button.builder(
                Component.translatable("catoapi.screen.config.button.add_pair").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF9CA3AF))),
                btn -> {
                    // Tries suffixes 1, 2, 3 and so on until hasKey finds the candidate unused,
                    // giving up once the counter reaches 100. With Integer keys {1, 2}, it tries 1
                    // and then 2, both taken, and adds 3. If all 99 candidates are taken, the last
                    // one is added anyway.
                    int counter = 1;
                    Object newKey;
                    do {
                        newKey = createDefaultKey(keyType, counter++);
                    } while (hasKey(newKey) && counter < 100);
                    Object newVal = createDefaultValue(valueType);
                    pairs.add(new MapPair_neoforge(newKey, newVal));
                    rebuildWidgets();
                }
        ).bounds(12, 6, 110, 20).build());

        int contentX = 16;
        int contentW = width - 32;
        int areaBottom = height - FOOTER_H;

        // For 10 rows, totalH = 10 * 30 + 4 = 304. With a height of 240 the area spans 32 to 198,
        // 166 px, so maxScroll = 138.
        int totalH = pairs.size() * (ROW_H + ROW_GAP) + 4;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));

        for (int i = 0; i < pairs.size(); i++) {
            final int index = i;
            MapPair_neoforge pair = pairs.get(i);
            // The first row starts 4 px below the header, at y = 36. midY = y + 3 centers a 20 px
            // widget in the 26 px row.
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            int midY = y + (ROW_H - 20) / 2;
            // A row counts as visible while any part of it overlaps the area between the header
            // and the footer.
            boolean visible = y + ROW_H > HEADER_H && y < areaBottom;

            int availableW = contentW - 50;
            // For width 400: contentW = 368, availableW = 318, halfW = 149. The key is at x 26,
            // the value at 26 + 149 + 20 = 195 and delete at 360. The 20 px gap holds the arrow.
            int halfW = (availableW - 20) / 2;

            // A null return adds nothing to rowWidgets for that slot.
            var keyWidget = CatoWidgetHelper_neoforge.createWidget(keyType, pair.key, newKey -> pair.key = newKey, contentX + 10, midY, halfW, this.font);
            if (keyWidget != null) {
                keyWidget.visible = visible; keyWidget.active = visible;
                rowWidgets.add(keyWidget);
                addRenderableWidget(keyWidget);
            }

            var valWidget = CatoWidgetHelper_neoforge.createWidget(valueType, pair.value, newVal -> pair.value = newVal, contentX + 10 + halfW + 20, midY, halfW, this.font);
            if (valWidget != null) {
                valWidget.visible = visible; valWidget.active = visible;
                rowWidgets.add(valWidget);
                addRenderableWidget(valWidget);
            }

            Button delBtn = Button.builder(
                    Component.literal("✕").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFEF4565))),
                    btn -> {
                        // index is fixed at build time. The bounds check guards against a list
                        // that shrank first, and the rebuild then renumbers the rows.
                        if (index >= 0 && index < pairs.size()) {
                            pairs.remove(index);
                            rebuildWidgets();
                        }
                    }
            ).bounds(contentX + contentW - 24, midY, 20, 20).build();
            delBtn.visible = visible; delBtn.active = visible;
            rowWidgets.add(delBtn);
            addRenderableWidget(delBtn);
        }
    }

    /**
     * Moves existing widgets to match the current size and scroll without recreating them, and
     * restores their visible and active flags. Unlike rebuildWidgets, it keeps halfW at 20 or
     * more.
     */
    private void updateWidgetPositions() {
        int contentX = 16;
        int contentW = width - 32;
        int areaBottom = height - FOOTER_H;

        // Recalculate limits based on dynamic dimensions
        int totalH = pairs.size() * (ROW_H + ROW_GAP) + 4;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));
        scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);

        int availableW = contentW - 50;
        int halfW = Math.max(20, (availableW - 20) / 2);
        int keyX = contentX + 10;
        int valX = contentX + 10 + halfW + 20;
        int delX = contentX + contentW - 24;

        for (int i = 0; i < pairs.size(); i++) {
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            int midY = y + (ROW_H - 20) / 2;
            boolean visible = y + ROW_H > HEADER_H && y < areaBottom;

            int idx = i * 3;
            if (idx < rowWidgets.size()) {
                var w1 = rowWidgets.get(idx);
                w1.setX(keyX); w1.setY(midY); w1.setWidth(halfW);
                w1.visible = visible; w1.active = visible;
            }
            if (idx + 1 < rowWidgets.size()) {
                var w2 = rowWidgets.get(idx + 1);
                w2.setX(valX); w2.setY(midY); w2.setWidth(halfW);
                w2.visible = visible; w2.active = visible;
            }
            if (idx + 2 < rowWidgets.size()) {
                var w3 = rowWidgets.get(idx + 2);
                w3.setX(delX); w3.setY(midY); w3.setWidth(20);
                w3.visible = visible; w3.active = visible;
            }
        }
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float delta) {
        // Paint order matters: backgrounds first, then the clipped rows, then separator lines,
        // title and scrollbar on top.
        g.fill(0, 0, width, height, 0xCC121215);
        g.fill(0, 0, width, HEADER_H, 0xEE0E0E10);
        g.fill(0, height - FOOTER_H, width, height, 0xEE0E0E10);

        renderRows(g, mx, my, delta);

        g.fill(0, HEADER_H, width, HEADER_H + 1, 0xFF27272A);
        g.fill(0, height - FOOTER_H, width, height - FOOTER_H + 1, 0xFF27272A);

        int maxTitleW = width - 200;
        // Centers the title but never starts it left of x 120, close to the right edge of the
        // add-pair button at 12 to 122.
        int titleX = Math.max(120, (width - Math.min(this.font.width(this.title), maxTitleW)) / 2);
        CatoGui_neoforge.drawScrollingText(g, this.font, this.title, titleX, (HEADER_H - this.font.lineHeight) / 2, maxTitleW, 0xFFE2E8F0);

        int areaHeight = height - FOOTER_H - HEADER_H;
        CatoGui_neoforge.drawScrollbar(g, width - 6, HEADER_H + 4, 4, areaHeight - 8, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);

        // Hides the row widgets so that super.render draws only the footer and header buttons; the
        // rows were already drawn inside the scissor in renderRows. updateWidgetPositions then
        // sets the flags again for input handling and the next frame.
        for (var w : rowWidgets) w.visible = false;
        super.render(g, mx, my, delta);
        updateWidgetPositions();
    }

    /**
     * Row under the mouse in the last frame, or -1. The hover sound plays only when the pointer
     * enters a different row.
     */
    private int lastHoveredIndex = -1;

    private void renderRows(GuiGraphics g, int mx, int my, float delta) {
        int contentX = 16;
        int contentW = width - 32;
        int areaBottom = height - FOOTER_H;

        // Clips row drawing to the scroll area, so partly scrolled rows do not paint over the
        // header or footer.
        g.enableScissor(0, HEADER_H, width, areaBottom);

        int currentHovered = -1;
        for (int i = 0; i < pairs.size(); i++) {
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            // Skips rows entirely above or below the area.
            if (y + ROW_H < HEADER_H || y > areaBottom) continue;

            boolean hover = mx >= contentX && mx < contentX + contentW && my >= y && my < y + ROW_H;
            if (hover) {
                currentHovered = i;
                if (i != lastHoveredIndex) {
                    me.telnero.catoapi.config.CatoConfigScreen_neoforge.playHoverSound();
                }
            }
            g.fill(contentX, y, contentX + contentW, y + ROW_H, hover ? 0xFF27272A : 0x18FFFFFF);
            g.fill(contentX, y, contentX + 3, y + ROW_H, 0xFF9CA3AF);

            int availableW = contentW - 50;
            int halfW = (availableW - 20) / 2;
            // Places the arrow in the gap between the key and value editors, 4 px past the key
            // editor's right edge.
            int arrowX = contentX + 10 + halfW + 4;

            CatoGui_neoforge.drawText(g, this.font, "\u2794", arrowX, y + (ROW_H - this.font.lineHeight) / 2, 0xFF7A88A8);

            int idx = i * 3;
            // Draws a widget only if its flag is set; render sets those flags through
            // updateWidgetPositions at the end of the frame before.
            if (idx < rowWidgets.size() && rowWidgets.get(idx).visible) rowWidgets.get(idx).render(g, mx, my, delta);
            if (idx + 1 < rowWidgets.size() && rowWidgets.get(idx + 1).visible) rowWidgets.get(idx + 1).render(g, mx, my, delta);
            if (idx + 2 < rowWidgets.size() && rowWidgets.get(idx + 2).visible) rowWidgets.get(idx + 2).render(g, mx, my, delta);
        }
        lastHoveredIndex = currentHovered;

        g.disableScissor();
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        // Each wheel notch moves 14 px; a positive sy (wheel up) lowers the offset toward 0.
        scrollOffset = (int) Math.clamp(scrollOffset - sy * 14, 0, maxScroll);
        updateWidgetPositions();
        return true;
    }

    private boolean isDraggingScroll = false;

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        updateWidgetPositions();
        // The scrollbar hit zone is the rightmost 12 px between the header and the footer, and it
        // is active only when the list is taller than the area.
        if (maxScroll > 0 && mx >= width - 12 && my >= HEADER_H && my <= height - FOOTER_H) {
            isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }
        // Outside the scrollbar, the click goes to the widgets, just repositioned so hit tests
        // match what was drawn.
        return super.mouseClicked(mx, my, button);
    }

    @Override
    public boolean mouseDragged(double mx, double my, int button, double dx, double dy) {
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
        // Maps the mouse Y to an offset so the thumb's center follows the pointer. With height 240
        // and maxScroll 138: areaHeight = 158, totalHeight = 296, and thumbH = 158 / 296 * 158,
        // which is 84. A pointer at y 115 gives relY = 115 - 36 - 42 = 37 and progress = 37 / 74 =
        // 0.5, so the offset is 69.
        int areaHeight = height - FOOTER_H - HEADER_H - 8;
        int totalHeight = areaHeight + maxScroll;
        int thumbH = Math.max(16, (int) ((float) areaHeight / totalHeight * areaHeight));
        double relY = my - (HEADER_H + 4) - thumbH / 2.0;
        float progress = (float) (relY / (areaHeight - thumbH));
        this.scrollOffset = (int) Math.clamp(progress * maxScroll, 0, maxScroll);
        updateWidgetPositions();
    }

    @Override
    public void onClose() {
        // The assert runs only when assertions are enabled.
        assert this.minecraft != null;
        this.minecraft.setScreen(parentScreen);
    }

    @Override
    public boolean isPauseScreen() { return false; }

    /**
     * Compares with equals. A null candidate always counts as unused.
     */
    private boolean hasKey(Object key) {
        if (key == null) return false;
        for (MapPair_neoforge p : pairs) if (key.equals(p.key)) return true;
        return false;
    }

    /**
     * A String key is the translated base for suffix 1 and "base n" after that. Numeric keys are
     * the suffix itself. Enum keys cycle through the constants, with suffix 4 over three constants
     * giving constants[0]. Any other key type, Boolean included, gets the String "Key n".
     */
    private static Object createDefaultKey(Type type, int suffix) {
        Class<?> raw = CatoWidgetHelper_neoforge.getRawClass(type);
        if (raw == String.class) {
            String base = Component.translatable("catoapi.screen.config.default_key").getString();
            return suffix <= 1 ? base : base + " " + suffix;
        }
        if (raw == Integer.class || raw == int.class) return suffix;
        if (raw == Float.class || raw == float.class) return (float) suffix;
        if (raw == Double.class || raw == double.class) return (double) suffix;
        if (raw == Long.class || raw == long.class) return (long) suffix;
        if (raw.isEnum()) {
            Object[] constants = raw.getEnumConstants();
            if (constants != null && constants.length > 0) return constants[(suffix - 1) % constants.length];
        }
        return "Key " + suffix;
    }

    /**
     * Zero, false or the first enum constant fit the declared value type. Any other type gets the
     * String "Value".
     */
    private static Object createDefaultValue(Type type) {
        Class<?> raw = CatoWidgetHelper_neoforge.getRawClass(type);
        if (raw == String.class) return Component.translatable("catoapi.screen.config.default_value").getString();
        if (raw == Integer.class || raw == int.class) return 0;
        if (raw == Float.class || raw == float.class) return 0f;
        if (raw == Double.class || raw == double.class) return 0d;
        if (raw == Long.class || raw == long.class) return 0L;
        if (raw == Boolean.class || raw == boolean.class) return false;
        if (raw.isEnum()) {
            Object[] constants = raw.getEnumConstants();
            if (constants != null && constants.length > 0) return constants[0];
        }
        return "Value";
    }
}
