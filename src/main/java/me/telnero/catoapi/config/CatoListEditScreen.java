/*
 * Shows a list-valued config entry as one scrollable screen of rows, each with an index label, an
 * editor from CatoWidgetHelper and a delete button, all working on a private copy of the list.
 * Adding or deleting rebuilds every widget through method_41843. Scrolling, dragging and each draw
 * only move the existing widgets through updateWidgetPositions. Row widgets live in rowWidgets as
 * pairs and are drawn by renderRows inside a clip between header and footer. They are then
 * switched off for the superclass draw and switched on again afterwards. The done button hands
 * onSave a new ArrayList of the copy, the cancel button never calls onSave, and both end in
 * method_25419, which passes parentScreen to method_1507.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.gui.CatoGui;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5251;
import net.minecraft.class_7842;

/**
 * Cato API 標準リスト編集 Screen.
 * <p>
 * 単一Screen内でリストの全要素を1画面に表示・編集する。
 * 値変更は即座にコピーに反映、Done で呼び出し元へリストのコピーを返す。
 */
public class CatoListEditScreen extends class_437 {

    /**
     * Pixel layout: rows begin 4 px below the header and each takes ROW_H + ROW_GAP = 30 px, so
     * row i has its top at 36 + 30*i minus scrollOffset.
     */
    private static final int HEADER_H = 32;
    private static final int FOOTER_H = 42;
    private static final int ROW_H = 26;
    private static final int ROW_GAP = 4;

    private final CatoConfigScreen parentScreen;
    private final Consumer<Object> onSave;
    /**
     * Shallow copy that every editor callback and the add and delete buttons change. The caller's
     * list is untouched until done hands over a further copy, though element objects are shared.
     */
    private final List<Object> listCopy = new ArrayList<>();
    /**
     * Element type used both to pick the editor widget and to build new items.
     */
    private final Type elementType;

    /**
     * Pixels the rows are shifted up. It is not reset by a rebuild, so adding or deleting keeps
     * the scroll position; updateWidgetPositions clamps it into 0..maxScroll.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;

    private final List<class_339> rowWidgets = new ArrayList<>();

    public CatoListEditScreen(CatoConfigScreen parentScreen,
                               String fieldKey, Type genericType, Object initialValue,
                               Consumer<Object> onSave) {
        super(class_2561.method_43471(fieldKey));
        this.parentScreen = parentScreen;
        this.onSave = onSave;

        // Anything that is not a List, null included, leaves the copy empty.
        if (initialValue instanceof List<?> list) {
            listCopy.addAll(list);
        }

        // A raw List or any non-parameterized type leaves the element type as Object.class.
        Type elem = Object.class;
        if (genericType instanceof ParameterizedType pType) {
            Type[] args = pType.getActualTypeArguments();
            if (args.length > 0) elem = args[0];
        }
        this.elementType = elem;
    }

    @Override
    protected void method_25426() {
        method_41843();
    }

    // ─── ウィジェット初期化 ───
    public void method_41843() {
        // A rebuild starts from nothing, and rowWidgets is emptied so its pairs line up with
        // listCopy indices again.
        method_37067();
        rowWidgets.clear();

        method_37063(class_4185.method_46430(
                class_2561.method_43471("catoapi.screen.config.button.done")
                        .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF2CB67D))),
                btn -> {
                    // A fresh ArrayList is passed, so the receiver never holds listCopy itself.
                    onSave.accept(new ArrayList<>(listCopy));
                    method_25419();
                }
        ).method_46434(field_22789 - 172, field_22790 - 30, 78, 20).method_46431());

        method_37063(class_4185.method_46430(
                class_2561.method_43471("catoapi.screen.config.button.cancel")
                        .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565))),
                btn -> method_25419()
        ).method_46434(field_22789 - 88, field_22790 - 30, 78, 20).method_46431());

        method_37063(class_4185.method_46430(
                class_2561.method_43471("catoapi.screen.config.button.add_item")
                        .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF9CA3AF))),
                btn -> {
                    // Tries suffixes 1 to 99 until a candidate is not already in listCopy, e.g.
                    // for an int list [0, 1] the candidates are 0, 1, 2 and 2 is added. If all 99
                    // are taken the last one is still added, so a second float or double item is
                    // another 0.
                    int counter = 1;
                    Object newItem;
                    do {
                        newItem = createDefaultValue(elementType, counter);
                        counter++;
                    } while (listCopy.contains(newItem) && counter < 100);
                    
                    // null means this element type has no default value, so nothing is added.
                    if (newItem == null) return;
                    listCopy.add(newItem);
                    method_41843();
                }
        ).method_46434(12, 6, 110, 20).method_46431());

        int contentX = 16, contentW = field_22789 - 32;
        int areaBottom = field_22790 - FOOTER_H;
        
        // With a height of 240 the row area is 240 - 42 - 32 = 166 px, so 10 rows (10*30 + 4 = 304
        // px) give maxScroll 138.
        int totalH = listCopy.size() * (ROW_H + ROW_GAP) + ROW_GAP;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));

        for (int i = 0; i < listCopy.size(); i++) {
            // Final copy of the loop index, so the editor callback and delete button keep this
            // row's position from build time.
            final int index = i;
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            // midY is y + 3, which centres a 20 px tall widget in the 26 px row.
            int midY = y + ROW_H / 2 - 10;
            // A row counts as visible when any part of it lies between the header and the footer.
            boolean visible = y + ROW_H > HEADER_H && y < areaBottom;
            
            // 値の編集ウィジェット
            int widgetW = contentW - 70;
            int widgetX = contentX + 35;
            class_339 valWidget = CatoWidgetHelper.createWidget(
                    elementType, listCopy.get(i), newVal -> listCopy.set(index, newVal), widgetX, midY, widgetW, field_22793);
            if (valWidget != null) {
                valWidget.field_22764 = visible;
                valWidget.field_22763 = visible;
                // rowWidgets holds two entries per row, value widget then delete button. The i * 2
                // lookups elsewhere depend on every row adding both in this order, so a row with no
                // value widget gets an empty label in its place.
                rowWidgets.add(valWidget);
                method_37063(valWidget);
            } else {
                rowWidgets.add(new class_7842(class_2561.method_43473(), field_22793));
            }

            // 削除ボタン
            class_4185 delBtn = class_4185.method_46430(
                    class_2561.method_43470("✕").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565))),
                    btn -> {
                        // The bounds check skips an index that no longer exists. After a removal
                        // the rebuild renumbers every row.
                        if (index >= 0 && index < listCopy.size()) {
                            listCopy.remove(index);
                            method_41843();
                        }
                    }
            ).method_46434(contentX + contentW - 24, midY, 20, 20).method_46431();
            
            delBtn.field_22764 = visible;
            delBtn.field_22763 = visible;
            rowWidgets.add(delBtn);
            method_37063(delBtn);
        }
    }

    private void updateWidgetPositions() {
        int contentX = 16, contentW = field_22789 - 32;
        int areaBottom = field_22790 - FOOTER_H;

        int totalH = listCopy.size() * (ROW_H + ROW_GAP) + ROW_GAP;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));
        // Clamped here because a delete or a smaller window can shrink maxScroll below the current
        // offset.
        scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);

        int widgetW = contentW - 70;
        int widgetX = contentX + 35;
        int delX = contentX + contentW - 24;

        for (int i = 0; i < listCopy.size(); i++) {
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            int midY = y + ROW_H / 2 - 10;
            boolean visible = y + ROW_H > HEADER_H && y < areaBottom;

            // Value widget sits at 2*i and delete button at 2*i + 1.
            int idx = i * 2;
            if (idx < rowWidgets.size()) {
                class_339 w1 = rowWidgets.get(idx);
                w1.method_46421(widgetX);
                w1.method_46419(midY);
                w1.method_25358(widgetW);
                w1.field_22764 = visible;
                w1.field_22763 = visible;
            }

            if (idx + 1 < rowWidgets.size()) {
                class_339 w2 = rowWidgets.get(idx + 1);
                w2.method_46421(delX);
                w2.method_46419(midY);
                w2.method_25358(20);
                w2.field_22764 = visible;
                w2.field_22763 = visible;
            }
        }
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float delta) {
        g.method_25294(0, 0, field_22789, field_22790, 0xCC121215);

        g.method_25294(0, 0, field_22789, HEADER_H, 0xEE0E0E10);
        g.method_25294(0, field_22790 - FOOTER_H, field_22789, field_22790, 0xEE0E0E10);

        // Rows are drawn before the divider lines, title and scrollbar, so those stay on top.
        renderRows(g, mx, my, delta);

        // ヘッダーとフッターの境界線
        g.method_25294(0, HEADER_H, field_22789, HEADER_H + 1, 0xFF27272A);
        g.method_25294(0, field_22790 - FOOTER_H, field_22789, field_22790 - FOOTER_H + 1, 0xFF27272A);

        // タイトル
        int maxTitleW = field_22789 - 200;
        // Centres the title but never left of x 120, just past the add button spanning x 12 to
        // 122; maxTitleW keeps 200 px free.
        int titleX = Math.max(120, (field_22789 - Math.min(this.field_22793.method_27525(this.field_22785), maxTitleW)) / 2);
        CatoGui.drawScrollingText(g, this.field_22793, this.field_22785, titleX,
                (HEADER_H - this.field_22793.field_2000) / 2, maxTitleW, 0xFFE2E8F0);

        // スクロールバー
        int areaHeight = field_22790 - HEADER_H - FOOTER_H;
        CatoGui.drawScrollbar(g, field_22789 - 6, HEADER_H + 4, 4, areaHeight - 8, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);

        // 行ウィジェットは renderRows で描画済みのため、super での二重描画を防ぐ
        for (class_339 w : rowWidgets) w.field_22764 = false;
        super.method_25394(g, mx, my, delta);
        // Sets each row widget's flags and positions again after the superclass draw, so input
        // between frames reaches the rows that are in view.
        updateWidgetPositions();
    }

    /**
     * Row under the pointer in the previous draw, or -1 for none.
     */
    private int lastHoveredIndex = -1;

    private void renderRows(class_332 g, int mx, int my, float delta) {
        int contentX = 16, contentW = field_22789 - 32;
        int areaBottom = field_22790 - FOOTER_H;

        g.method_44379(0, HEADER_H, field_22789, areaBottom);

        int currentHovered = -1;

        for (int i = 0; i < listCopy.size(); i++) {
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            // Rows wholly above the header or below the footer are skipped.
            if (y + ROW_H < HEADER_H || y > areaBottom) continue;

            boolean hover = mx >= contentX && mx < contentX + contentW && my >= y && my < y + ROW_H;
            if (hover) {
                currentHovered = i;
                // The sound plays only when the pointer enters a different row. Because the index
                // drops to -1 when no row is hovered, leaving and re-entering the same row plays
                // it again.
                if (i != lastHoveredIndex) {
                    CatoConfigScreen.playHoverSound();
                }
            }

            int bg = hover ? 0xFF27272A : 0x18FFFFFF;
            g.method_25294(contentX, y, contentX + contentW, y + ROW_H, bg);

            // 左端のアクセントバーとインデックス番号
            g.method_25294(contentX, y, contentX + 3, y + ROW_H, 0xFF9CA3AF);
            String label = "[" + i + "]";
            CatoGui.drawText(g, this.field_22793, label, contentX + 8, y + (ROW_H - this.field_22793.field_2000) / 2, 0xFF7A88A8);

            // 表示中の行ウィジェットをスクissor内で描画
            int idx = i * 2;
            if (idx < rowWidgets.size()) {
                class_339 w1 = rowWidgets.get(idx);
                if (w1.field_22764) w1.method_25394(g, mx, my, delta);
            }
            if (idx + 1 < rowWidgets.size()) {
                class_339 w2 = rowWidgets.get(idx + 1);
                if (w2.field_22764) w2.method_25394(g, mx, my, delta);
            }
        }
        
        lastHoveredIndex = currentHovered;

        g.method_44380();
    }

    @Override
    public boolean method_25401(double mx, double my, double sx, double sy) {
        // Each wheel unit moves 14 px, and a positive sy scrolls toward the top.
        scrollOffset = (int) Math.clamp(scrollOffset - sy * 14, 0, maxScroll);
        updateWidgetPositions();
        return true;
    }

    private boolean isDraggingScroll = false;

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // The last draw left the row widget flags off, so they are restored before the click is
        // passed on.
        updateWidgetPositions();
        // A press in the 12 px strip at the right edge, between header and footer, grabs the
        // scrollbar, but only when there is something to scroll.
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
     * Maps the pointer to an offset with the thumb centred on it. Example: height 240 and
     * maxScroll 138 give track 158, thumb 158/296*158 = 84, and my = 150 gives relY 72, progress
     * 72/74 and offset 134.
     */
    private void updateScrollFromMouse(double my) {
        int areaHeight = field_22790 - HEADER_H - FOOTER_H - 8;
        int totalHeight = areaHeight + maxScroll;
        // The thumb shrinks with the share of content in view but never goes below 16 px.
        int thumbH = Math.max(16, (int) ((float) areaHeight / totalHeight * areaHeight));
        double relY = my - HEADER_H - 4 - (thumbH / 2.0);
        float progress = (float) (relY / (areaHeight - thumbH));
        scrollOffset = (int) Math.clamp(progress * maxScroll, 0, maxScroll);
        updateWidgetPositions();
    }

    @Override
    public void method_25419() {
        assert field_22787 != null;
        field_22787.method_1507(parentScreen);
    }

    @Override
    public boolean method_25421() { return false; }

    private static Object createDefaultValue(Type type, int suffix) {
        Class<?> raw = CatoWidgetHelper.getRawClass(type);
        // The translated default text is used as is for suffix 1, and from 2 onward the suffix is
        // appended, e.g. "... 2".
        if (raw == String.class) {
            String base = class_2561.method_43471("catoapi.screen.config.default_item").getString();
            return suffix <= 1 ? base : (base + " " + suffix);
        }
        // Integers and longs count up from 0 with the suffix, and floats and doubles are always 0.
        if (raw == int.class || raw == Integer.class) return suffix - 1;
        if (raw == long.class || raw == Long.class) return (long) (suffix - 1);
        if (raw == float.class || raw == Float.class) return 0f;
        if (raw == double.class || raw == Double.class) return 0d;
        // Booleans alternate, with suffix 1 giving true and 2 giving false.
        if (raw == boolean.class || raw == Boolean.class) return suffix % 2 != 0;
        if (raw.isEnum()) {
            Object[] constants = raw.getEnumConstants();
            // Enums cycle through their constants, so with three constants suffix 4 gives the
            // first one again; an enum with no constants gives null.
            return constants.length > 0 ? constants[(suffix - 1) % constants.length] : null;
        }
        
        // Records are filled by their first declared constructor, with each component built
        // recursively using the same suffix. Any reflection failure falls through to the fallback
        // below.
        if (raw.isRecord()) {
            try {
                Constructor<?>[] constructors = raw.getDeclaredConstructors();
                if (constructors.length > 0) {
                    Constructor<?> ctor = constructors[0];
                    ctor.setAccessible(true);
                    Object[] args = new Object[ctor.getParameterCount()];
                    Class<?>[] pTypes = ctor.getParameterTypes();
                    for (int i = 0; i < pTypes.length; i++) {
                        args[i] = createDefaultValue(pTypes[i], suffix);
                        // One component with no default makes the whole record null.
                        if (args[i] == null) return null;
                    }
                    return ctor.newInstance(args);
                }
            } catch (Exception ignored) {}
        }
        // A config object starts from its defaults. This fallback is a String only when the
        // element type can hold one, for example "Item 3" for suffix 3. Otherwise no element can be
        // built and null is returned.
        if (CatoConfig.isConfigObject(raw)) return CatoConfig.parseObjectFromString("{}", raw);
        if (raw.isAssignableFrom(String.class)) return "Item " + suffix;
        return null;
    }
}
