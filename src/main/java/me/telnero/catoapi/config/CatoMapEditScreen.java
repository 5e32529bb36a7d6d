/*
 * Edits a map-typed config value on its own screen, as an ordered list of key/value pairs that the
 * user can add to, delete from and change through widgets made by CatoWidgetHelper. Each add or
 * delete changes the pairs list and then rebuilds every row widget through method_41843, while
 * scrolling only moves the existing widgets through updateWidgetPositions. rowWidgets is read as
 * key, value and delete triples at index i * 3, in the same order the rebuild adds them. Done
 * turns the pairs into a LinkedHashMap in list order and hands it to onSave; both Done and Cancel
 * go back to parentScreen.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.telnero.catoapi.gui.CatoGui;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5251;

public class CatoMapEditScreen extends class_437 {

    /**
     * Layout constants in pixels; each row takes ROW_H + ROW_GAP = 30 pixels of vertical space.
     */
    private static final int HEADER_H = 32;
    private static final int FOOTER_H = 42;
    private static final int ROW_H = 26;
    private static final int ROW_GAP = 4;

    private final CatoConfigScreen parentScreen;
    private final Consumer<Object> onSave;

    // The map entries as a mutable list of [key, value] pairs
    private static class MapPair {
        /**
         * Key and value are changed in place by the row widgets' callbacks, so edits stay in the
         * pairs list across rebuilds.
         */
        Object key;
        Object value;

        MapPair(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Kept as a list rather than a map so that duplicate or null keys can exist while editing;
     * they are only resolved when Done is pressed.
     */
    private final List<MapPair> pairs = new ArrayList<>();
    private final Type keyType;
    private final Type valueType;

    /**
     * Pixels scrolled from the top, kept between 0 and maxScroll by the scroll handlers and
     * updateWidgetPositions.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;

    private final List<class_339> rowWidgets = new ArrayList<>();

    public CatoMapEditScreen(CatoConfigScreen parentScreen, String fieldKey, Type genericType,
                             Object initialValue, Consumer<Object> onSave) {
        super(class_2561.method_43471(fieldKey));
        this.parentScreen = parentScreen;
        this.onSave = onSave;

        // Populate from initial value
        if (initialValue instanceof Map<?, ?> map) {
            // Entries are copied in the map's iteration order; any initialValue that is not a Map
            // leaves the list empty.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                pairs.add(new MapPair(entry.getKey(), entry.getValue()));
            }
        }

        // Extract K/V generic types
        Type kType = String.class;
        Type vType = Object.class;
        // Without type arguments, keys default to String and values to Object.
        if (genericType instanceof ParameterizedType pType) {
            Type[] args = pType.getActualTypeArguments();
            if (args.length > 0) kType = args[0];
            if (args.length > 1) vType = args[1];
        }
        this.keyType = kType;
        this.valueType = vType;
    }

    @Override
    protected void method_25426() {
        method_41843();
    }

    /**
     * Adds Done, Cancel and Add Pair, then three widgets per pair. Row y is 36 + i * 30 -
     * scrollOffset, and widgets sit at midY = y + 3. With a width of 400, contentW is 368 and
     * halfW is 149, so the key is at x 26, the value at 195 and the delete button at 360.
     */
    @Override
    public void method_41843() {
        method_37067();
        rowWidgets.clear();

        // Done button
        method_37063(class_4185.method_46430(
                        class_2561.method_43471("catoapi.screen.config.button.done")
                                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF2CB67D))),
                        btn -> {
                            // Build the map from pairs, skipping entries with null keys
                            Map<Object, Object> result = new LinkedHashMap<>();
                            for (MapPair pair : pairs) {
                                // Pairs with a null key are dropped; for a repeated key the later
                                // pair wins, because put overwrites.
                                if (pair.key != null) {
                                    result.put(pair.key, pair.value);
                                }
                            }
                            onSave.accept(result);
                            method_25419();
                        })
                .method_46434(field_22789 - 172, field_22790 - 30, 78, 20).method_46431());

        // Cancel
        method_37063(class_4185.method_46430(
                        class_2561.method_43471("catoapi.screen.config.button.cancel")
                                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565))),
                        btn -> method_25419())
                .method_46434(field_22789 - 88, field_22790 - 30, 78, 20).method_46431());

        // Add Pair button
        method_37063(class_4185.method_46430(
                        class_2561.method_43471("catoapi.screen.config.button.add_pair")
                                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF9CA3AF))),
                        btn -> {
                            // Use unique default key
                            int counter = 1;
                            Object newKey;
                            // Tries candidates 1, 2, 3, and so on until one is not already a key.
                            // After 99 tries the last candidate is kept even if it is taken.
                            // Boolean keys have only two candidates, so a third pair repeats one
                            // of them.
                            do {
                                newKey = createDefaultKey(keyType, counter);
                                counter++;
                            } while (hasKey(newKey) && counter < 100);

                            Object newVal = createDefaultValue(valueType);
                            pairs.add(new MapPair(newKey, newVal));
                            method_41843();
                        })
                .method_46434(12, 6, 110, 20).method_46431());

        // Build rows
        int contentX = 16;
        int contentW = field_22789 - 32;
        int areaTop = HEADER_H + 4;
        int areaBottom = field_22790 - FOOTER_H;

        int totalH = pairs.size() * (ROW_H + ROW_GAP) + 4;
        // For example, with a height of 240, areaBottom is 198 and the visible span is 166; ten
        // pairs give totalH 304 and maxScroll 138.
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));

        for (int i = 0; i < pairs.size(); i++) {
            final int index = i;
            MapPair pair = pairs.get(i);
            int y = areaTop + i * (ROW_H + ROW_GAP) - scrollOffset;
            int midY = y + (ROW_H - 20) / 2;

            // Rows wholly above the header line or below the footer are hidden, and their flags
            // are set false.
            boolean visible = y + ROW_H > HEADER_H && y < areaBottom;

            // Key widget (left)
            int availableW = contentW - 50;
            int halfW = (availableW - 20) / 2;

            class_339 keyWidget = CatoWidgetHelper.createWidget(
                    keyType, pair.key,
                    newKey -> pair.key = newKey,
                    contentX + 10, midY, halfW, field_22793);
            if (keyWidget != null) {
                keyWidget.field_22764 = visible;
                keyWidget.field_22763 = visible;
                rowWidgets.add(keyWidget);
                method_37063(keyWidget);
            }

            // Value widget (right)
            class_339 valWidget = CatoWidgetHelper.createWidget(
                    valueType, pair.value,
                    newVal -> pair.value = newVal,
                    contentX + 10 + halfW + 20, midY, halfW, field_22793);
            if (valWidget != null) {
                valWidget.field_22764 = visible;
                valWidget.field_22763 = visible;
                rowWidgets.add(valWidget);
                method_37063(valWidget);
            }

            // Delete button
            class_4185 delBtn = class_4185.method_46430(
                            class_2561.method_43470("✕")
                                    .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565))),
                            btn -> {
                                // The index is captured when the row is built; this check guards
                                // against a stale index, and the rebuild renumbers the rows that
                                // remain.
                                if (index >= 0 && index < pairs.size()) {
                                    pairs.remove(index);
                                    method_41843();
                                }
                            })
                    .method_46434(contentX + contentW - 24, midY, 20, 20).method_46431();
            delBtn.field_22764 = visible;
            delBtn.field_22763 = visible;
            rowWidgets.add(delBtn);
            method_37063(delBtn);
        }
    }

    /**
     * Recomputes maxScroll, clamps scrollOffset and moves the existing row widgets to match,
     * without rebuilding them. It is called after every scroll, click and frame, so a size change
     * is picked up too.
     */
    private void updateWidgetPositions() {
        int contentX = 16;
        int contentW = field_22789 - 32;
        int areaTop = HEADER_H + 4;
        int areaBottom = field_22790 - FOOTER_H;

        int totalH = pairs.size() * (ROW_H + ROW_GAP) + 4;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));
        this.scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);

        int availableW = contentW - 50;
        // Unlike the rebuild, halfW has a floor of 20 here, so very narrow screens still give
        // widgets a positive width.
        int halfW = Math.max(20, (availableW - 20) / 2);
        int keyX = contentX + 10;
        int valX = contentX + 10 + halfW + 20;
        int delX = contentX + contentW - 24;

        for (int i = 0; i < pairs.size(); i++) {
            int y = areaTop + i * (ROW_H + ROW_GAP) - scrollOffset;
            int midY = y + (ROW_H - 20) / 2;
            boolean visible = y + ROW_H > HEADER_H && y < areaBottom;

            // This assumes three widgets per row, in the order they were added during the rebuild.
            int idx = i * 3;
            if (idx < rowWidgets.size()) { // Key widget
                class_339 w = rowWidgets.get(idx);
                w.method_46421(keyX);
                w.method_46419(midY);
                w.method_25358(halfW);
                w.field_22764 = visible;
                w.field_22763 = visible;
            }
            if (idx + 1 < rowWidgets.size()) { // Value widget
                class_339 w = rowWidgets.get(idx + 1);
                w.method_46421(valX);
                w.method_46419(midY);
                w.method_25358(halfW);
                w.field_22764 = visible;
                w.field_22763 = visible;
            }
            if (idx + 2 < rowWidgets.size()) { // Delete button
                class_339 w = rowWidgets.get(idx + 2);
                w.method_46421(delX);
                w.method_46419(midY);
                w.method_25358(20);
                w.field_22764 = visible;
                w.field_22763 = visible;
            }
        }
    }

    /**
     * Draws the background and then the clipped rows, and draws the divider lines, title and
     * scrollbar on top so rows scrolled under them are covered.
     */
    @Override
    public void method_25394(class_332 g, int mx, int my, float delta) {
        g.method_25294(0, 0, field_22789, field_22790, 0xCC121215);
        g.method_25294(0, 0, field_22789, HEADER_H, 0xEE0E0E10);
        g.method_25294(0, field_22790 - FOOTER_H, field_22789, field_22790, 0xEE0E0E10);

        renderRows(g, mx, my, delta);

        g.method_25294(0, HEADER_H, field_22789, HEADER_H + 1, 0xFF27272A);
        g.method_25294(0, field_22790 - FOOTER_H, field_22789, field_22790 - FOOTER_H + 1, 0xFF27272A);

        int maxTitleW = field_22789 - 200;
        // Centres the title but keeps its left edge at x 120 or more. For example, a width of 400
        // and a title 300 wide give min(300, 200) = 200, so (400 - 200) / 2 = 100, which is raised
        // to 120.
        int titleX = Math.max(120, (field_22789 - Math.min(field_22793.method_27525(field_22785), maxTitleW)) / 2);
        CatoGui.drawScrollingText(g, field_22793, field_22785, titleX, (HEADER_H - field_22793.field_2000) / 2,
                maxTitleW, 0xFFE2E8F0);

        int areaTop = HEADER_H + 4;
        int areaHeight = field_22790 - FOOTER_H - HEADER_H;
        CatoGui.drawScrollbar(g, field_22789 - 6, areaTop, 4, areaHeight - 8, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);

        // The row widgets were already drawn inside the clip region by renderRows, so their flags
        // are cleared before the superclass pass. updateWidgetPositions then sets them again from
        // the scroll position.
        for (class_339 w : rowWidgets) w.field_22764 = false;

        super.method_25394(g, mx, my, delta);
        updateWidgetPositions();
    }

    /**
     * Carries the hovered row across frames, so the hover sound plays only when the pointer moves
     * onto a different row.
     */
    private int lastHoveredIndex = -1;

    private void renderRows(class_332 g, int mx, int my, float delta) {
        int contentX = 16;
        int contentW = field_22789 - 32;
        int areaTop = HEADER_H + 4;
        int areaBottom = field_22790 - FOOTER_H;

        // Row drawing sits between method_44379 and method_44380, with the bounds from HEADER_H to
        // areaBottom.
        g.method_44379(0, HEADER_H, field_22789, areaBottom);
        int currentHovered = -1;

        for (int i = 0; i < pairs.size(); i++) {
            int y = areaTop + i * (ROW_H + ROW_GAP) - scrollOffset;
            // Rows entirely outside the list area are skipped.
            if (y + ROW_H < HEADER_H || y > areaBottom) continue;

            boolean hover = mx >= contentX && mx < contentX + contentW && my >= y && my < y + ROW_H;
            if (hover) {
                currentHovered = i;
                if (i != lastHoveredIndex) {
                    CatoConfigScreen.playHoverSound();
                }
            }

            // Row background
            g.method_25294(contentX, y, contentX + contentW, y + ROW_H,
                    hover ? 0xFF27272A : 0x18FFFFFF);
            g.method_25294(contentX, y, contentX + 3, y + ROW_H, 0xFF9CA3AF); // Left accent

            // Separator label between key and value
            int availableW = contentW - 50;
            int halfW = (availableW - 20) / 2;
            // Places the arrow in the 20-pixel gap between the key and value widgets, 4 pixels
            // after the key widget ends.
            int arrowX = contentX + 10 + halfW + 4;
            CatoGui.drawText(g, field_22793, "➔", arrowX, y + (ROW_H - field_22793.field_2000) / 2, 0xFF7A88A8);

            // Render widgets for this row
            int idx = i * 3;
            if (idx < rowWidgets.size()) {
                class_339 w = rowWidgets.get(idx);
                // Only widgets whose flag was set by the last position update are drawn.
                if (w.field_22764) w.method_25394(g, mx, my, delta);
            }
            if (idx + 1 < rowWidgets.size()) {
                class_339 w = rowWidgets.get(idx + 1);
                if (w.field_22764) w.method_25394(g, mx, my, delta);
            }
            if (idx + 2 < rowWidgets.size()) {
                class_339 w = rowWidgets.get(idx + 2);
                if (w.field_22764) w.method_25394(g, mx, my, delta);
            }
        }

        lastHoveredIndex = currentHovered;
        g.method_44380();
    }

    /**
     * Each unit of va moves the view 14 pixels, with positive va scrolling up; the result is
     * clamped to between 0 and maxScroll.
     */
    @Override
    public boolean method_25401(double mx, double my, double ha, double va) {
        scrollOffset = (int) Math.clamp(scrollOffset - (va * 14), 0, maxScroll);
        updateWidgetPositions();
        return true;
    }

    private boolean isDraggingScroll = false;

    @Override
    public boolean method_25402(double mx, double my, int button) {
        updateWidgetPositions();
        // A press in the rightmost 12 pixels between header and footer starts a scrollbar drag,
        // but only when there is something to scroll.
        if (maxScroll > 0 && mx >= field_22789 - 12 && my >= HEADER_H && my <= field_22790 - FOOTER_H) {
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

    /**
     * Maps the pointer so that the thumb's centre follows it. With a height of 240 and maxScroll
     * 138, areaHeight is 158, totalHeight is 296 and thumbH is 84, so a pointer at y 115 gives
     * relY 37, progress 0.5 and an offset of 69.
     */
    private void updateScrollFromMouse(double my) {
        int areaTop = HEADER_H + 4;
        int areaHeight = field_22790 - FOOTER_H - HEADER_H - 8;
        int totalHeight = areaHeight + maxScroll;
        // The thumb is at least 16 pixels tall; otherwise its height matches the visible share of
        // the content.
        int thumbH = Math.max(16, (int) ((areaHeight / (float) totalHeight) * areaHeight));

        double relY = my - areaTop - (thumbH / 2.0);
        float progress = (float) (relY / (areaHeight - thumbH));
        this.scrollOffset = (int) Math.clamp(progress * maxScroll, 0, maxScroll);
        updateWidgetPositions();
    }

    @Override
    public void method_25419() {
        // The assert only runs when assertions are enabled; otherwise a null field_22787 fails on
        // the next line.
        assert this.field_22787 != null;
        // Returns to parentScreen without calling onSave, so Cancel drops all edits.
        this.field_22787.method_1507(parentScreen);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Uses equals, so an Integer key and a Long key with the same number count as different.
     */
    private boolean hasKey(Object key) {
        if (key == null) return false;
        for (MapPair p : pairs) {
            if (key.equals(p.key)) return true;
        }
        return false;
    }

    /**
     * Builds the suffix-th candidate default key for the key type. Non-string numeric keys use the
     * suffix itself; unsupported types fall back to a string only when a string fits, else null.
     */
    private static Object createDefaultKey(Type type, int suffix) {
        Class<?> raw = CatoWidgetHelper.getRawClass(type);
        if (raw == String.class) {
            String base = class_2561.method_43471("catoapi.screen.config.default_key").getString();
            return suffix <= 1 ? base : base + " " + suffix;
        }
        // Numeric keys use the suffix as the value, so candidates are 1, 2, 3, and so on. Boolean
        // keys alternate, with 1 giving false and 2 giving true. Enum keys cycle through the
        // constants, with suffix 1 giving the first.
        if (raw == int.class || raw == Integer.class) return suffix;
        if (raw == long.class || raw == Long.class) return (long) suffix;
        if (raw == float.class || raw == Float.class) return (float) suffix;
        if (raw == double.class || raw == Double.class) return (double) suffix;
        if (raw == boolean.class || raw == Boolean.class) return suffix % 2 == 0;
        if (raw.isEnum()) {
            Object[] constants = raw.getEnumConstants();
            if (constants != null && constants.length > 0) return constants[(suffix - 1) % constants.length];
        }
        // Types that a String can be assigned to, such as Object or CharSequence, get a literal
        // "Key n" string; any other type gets a null key, which Done then drops.
        return raw.isAssignableFrom(String.class) ? "Key " + suffix : null;
    }

    /**
     * Gives the value for a new pair: the localized default text for strings, zero or false for
     * primitives and their wrappers, or the first constant for enums.
     */
    private static Object createDefaultValue(Type type) {
        Class<?> raw = CatoWidgetHelper.getRawClass(type);
        if (raw == String.class) return class_2561.method_43471("catoapi.screen.config.default_value").getString();
        if (raw == int.class || raw == Integer.class) return 0;
        if (raw == long.class || raw == Long.class) return 0L;
        if (raw == float.class || raw == Float.class) return 0.0f;
        if (raw == double.class || raw == Double.class) return 0.0;
        if (raw == boolean.class || raw == Boolean.class) return false;
        if (raw.isEnum()) {
            Object[] constants = raw.getEnumConstants();
            if (constants != null && constants.length > 0) return constants[0];
        }
        // Any other type, including Object, gets the literal string "Value", whether or not the
        // value type can hold it.
        return "Value";
    }
}
