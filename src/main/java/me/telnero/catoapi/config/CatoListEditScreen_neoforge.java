/*
 * Edits a list-valued config entry on one scrollable screen where each row has an index label, an
 * editor from CatoWidgetHelper_neoforge and a delete button, all acting on a private copy of the
 * list. init calls rebuildWidgets, which recreates every widget; adding and deleting rebuild
 * again, while scrolling, dragging and each render only move widgets through
 * updateWidgetPositions. render draws rows through renderRows inside a scissor, hides them for
 * super.render, then restores them. Done passes a new copy to onSave, cancel discards the edits,
 * and onClose returns to parentScreen.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.gui.CatoGui_neoforge;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

/**
 * Cato API 標準リスト編集 Screen.
 * <p>
 * 単一Screen内でリストの全要素を1画面に表示・編集する。
 * 値変更は即座にコピーに反映、Done で呼び出し元へリストのコピーを返す。
 */
public class CatoListEditScreen_neoforge extends Screen {

    /**
     * Pixel layout: each row takes 26 + 4 = 30 px, and the first row's top sits at 36 minus
     * scrollOffset.
     */
    private static final int HEADER_H = 32;
    private static final int FOOTER_H = 42;
    private static final int ROW_H = 26;
    private static final int ROW_GAP = 4;

    private final CatoConfigScreen_neoforge parentScreen;
    private final Consumer<Object> onSave;
    /**
     * Shallow copy edited in place by editors and the add and delete buttons. Elements are shared
     * with the caller's list.
     */
    private final List<Object> listCopy = new ArrayList<>();
    private final Type elementType;

    private int scrollOffset = 0;
    private int maxScroll = 0;

    /**
     * Two entries per row, the value widget at 2*i and the delete button at 2*i + 1. A row without
     * an editor gets an unregistered empty StringWidget so the pairing holds.
     */
    private final List<AbstractWidget> rowWidgets = new ArrayList<>();

    public CatoListEditScreen_neoforge(CatoConfigScreen_neoforge parentScreen,
                               String fieldKey, Type genericType, Object initialValue,
                               Consumer<Object> onSave) {
        super(Component.translatable(fieldKey));
        this.parentScreen = parentScreen;
        this.onSave = onSave;

        // A non-List value, null included, starts an empty list.
        if (initialValue instanceof List<?> list) {
            listCopy.addAll(list);
        }

        // Element type is the first type argument, or Object.class for a raw type.
        Type elem = Object.class;
        if (genericType instanceof ParameterizedType pType) {
            Type[] args = pType.getActualTypeArguments();
            if (args.length > 0) elem = args[0];
        }
        this.elementType = elem;
    }

    @Override
    protected void init() {
        // All layout derives from width and height, so each init lays out from scratch.
        rebuildWidgets();
    }

    // ─── ウィジェット初期化 ───
    public void rebuildWidgets() {
        clearWidgets();
        rowWidgets.clear();

        addRenderableWidget(Button.builder(
                Component.translatable("catoapi.screen.config.button.done")
                        .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF2CB67D))),
                btn -> {
                    // A new ArrayList keeps listCopy itself out of the receiver's hands.
                    onSave.accept(new ArrayList<>(listCopy));
                    onClose();
                }
        ).bounds(width - 172, height - 30, 78, 20).build());

        addRenderableWidget(Button.builder(
                Component.translatable("catoapi.screen.config.button.cancel")
                        .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFEF4565))),
                btn -> onClose()
        ).bounds(width - 88, height - 30, 78, 20).build());

        addRenderableWidget(Button.builder(
                Component.translatable("catoapi.screen.config.button.add_item")
                        .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF9CA3AF))),
                btn -> {
                    // Candidates for suffix 1 to 99 are tried until one is not in the list, e.g.
                    // strings become the translated default text, then that text with " 2", " 3"
                    // and so on. If every candidate is present, the 99th is added anyway.
                    int counter = 1;
                    Object newItem;
                    do {
                        newItem = createDefaultValue(elementType, counter);
                        counter++;
                    } while (listCopy.contains(newItem) && counter < 100);
                    // Only a record that cannot be built yields null here, and then nothing is
                    // added.
                    if (newItem == null) return;
                    
                    listCopy.add(newItem);
                    rebuildWidgets();
                }
        ).bounds(12, 6, 110, 20).build());

        int contentX = 16, contentW = width - 32;
        int areaBottom = height - FOOTER_H;
        
        int totalH = listCopy.size() * (ROW_H + ROW_GAP) + ROW_GAP;
        // Example: height 200 leaves 200 - 42 - 32 = 126 px, so 5 rows (154 px) give maxScroll 28.
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));

        for (int i = 0; i < listCopy.size(); i++) {
            final int index = i;
            // scrollOffset is kept across rebuilds, so rows stay where the user scrolled.
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            int midY = y + ROW_H / 2 - 10;
            boolean visible = y + ROW_H > HEADER_H && y < areaBottom;
            
            // 値の編集ウィジェット
            int widgetW = contentW - 70;
            int widgetX = contentX + 35;
            AbstractWidget valWidget = CatoWidgetHelper_neoforge.createWidget(
                    elementType, listCopy.get(i), newVal -> listCopy.set(index, newVal), widgetX, midY, widgetW, font);
            if (valWidget != null) {
                valWidget.visible = visible;
                valWidget.active = visible;
                rowWidgets.add(valWidget);
                addRenderableWidget(valWidget);
            } else {
                rowWidgets.add(new StringWidget(Component.empty(), font));
            }

            // 削除ボタン
            Button delBtn = Button.builder(
                    Component.literal("✕").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFEF4565))),
                    btn -> {
                        // Guards against an index the list no longer has; the rebuild then
                        // renumbers the remaining rows.
                        if (index >= 0 && index < listCopy.size()) {
                            listCopy.remove(index);
                            rebuildWidgets();
                        }
                    }
            ).bounds(contentX + contentW - 24, midY, 20, 20).build();
            
            delBtn.visible = visible;
            delBtn.active = visible;
            rowWidgets.add(delBtn);
            addRenderableWidget(delBtn);
        }
    }

    private void updateWidgetPositions() {
        int contentX = 16, contentW = width - 32;
        int areaBottom = height - FOOTER_H;

        int totalH = listCopy.size() * (ROW_H + ROW_GAP) + ROW_GAP;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));
        // A deletion or resize can lower maxScroll below the current offset, hence the clamp.
        scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);

        int widgetW = contentW - 70;
        int widgetX = contentX + 35;
        int delX = contentX + contentW - 24;

        for (int i = 0; i < listCopy.size(); i++) {
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            int midY = y + ROW_H / 2 - 10;
            boolean visible = y + ROW_H > HEADER_H && y < areaBottom;

            int idx = i * 2;
            if (idx < rowWidgets.size()) {
                AbstractWidget w1 = rowWidgets.get(idx);
                w1.setX(widgetX);
                w1.setY(midY);
                w1.setWidth(widgetW);
                w1.visible = visible;
                w1.active = visible;
            }

            if (idx + 1 < rowWidgets.size()) {
                AbstractWidget w2 = rowWidgets.get(idx + 1);
                w2.setX(delX);
                w2.setY(midY);
                w2.setWidth(20);
                w2.visible = visible;
                w2.active = visible;
            }
        }
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float delta) {
        g.fill(0, 0, width, height, 0xCC121215);

        g.fill(0, 0, width, HEADER_H, 0xEE0E0E10);
        g.fill(0, height - FOOTER_H, width, height, 0xEE0E0E10);

        renderRows(g, mx, my, delta);

        // ヘッダーとフッターの境界線
        g.fill(0, HEADER_H, width, HEADER_H + 1, 0xFF27272A);
        g.fill(0, height - FOOTER_H, width, height - FOOTER_H + 1, 0xFF27272A);

        // タイトル
        int maxTitleW = width - 200;
        int titleX = Math.max(120, (width - Math.min(this.font.width(this.title), maxTitleW)) / 2);
        CatoGui_neoforge.drawScrollingText(g, this.font, this.title, titleX,
                (HEADER_H - this.font.lineHeight) / 2, maxTitleW, 0xFFE2E8F0);

        // スクロールバー
        int areaHeight = height - HEADER_H - FOOTER_H;
        CatoGui_neoforge.drawScrollbar(g, width - 6, HEADER_H + 4, 4, areaHeight - 8, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);

        // 行ウィジェットは renderRows で描画済みのため、super での二重描画を防ぐ
        for (AbstractWidget w : rowWidgets) w.visible = false;
        super.render(g, mx, my, delta);
        // Resets visible and active from the scroll position, so clicks and keys still reach the
        // rows that are in view.
        updateWidgetPositions();
    }

    /**
     * Index of the row hovered in the previous frame, -1 if none.
     */
    private int lastHoveredIndex = -1;

    private void renderRows(GuiGraphics g, int mx, int my, float delta) {
        int contentX = 16, contentW = width - 32;
        int areaBottom = height - FOOTER_H;

        g.enableScissor(0, HEADER_H, width, areaBottom);

        int currentHovered = -1;

        for (int i = 0; i < listCopy.size(); i++) {
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            if (y + ROW_H < HEADER_H || y > areaBottom) continue;

            boolean hover = mx >= contentX && mx < contentX + contentW && my >= y && my < y + ROW_H;
            if (hover) {
                currentHovered = i;
                // Fires only on entering a different row; hovering nothing resets the index to -1,
                // so re-entering the same row sounds again.
                if (i != lastHoveredIndex) {
                    CatoConfigScreen_neoforge.playHoverSound();
                }
            }

            int bg = hover ? 0xFF27272A : 0x18FFFFFF;
            g.fill(contentX, y, contentX + contentW, y + ROW_H, bg);

            // 左端のアクセントバーとインデックス番号
            g.fill(contentX, y, contentX + 3, y + ROW_H, 0xFF9CA3AF);
            String label = "[" + i + "]";
            CatoGui_neoforge.drawText(g, this.font, label, contentX + 8, y + (ROW_H - this.font.lineHeight) / 2, 0xFF7A88A8);

            // 表示中の行ウィジェットをスクissor内で描画
            int idx = i * 2;
            if (idx < rowWidgets.size()) {
                AbstractWidget w1 = rowWidgets.get(idx);
                if (w1.visible) w1.render(g, mx, my, delta);
            }
            if (idx + 1 < rowWidgets.size()) {
                AbstractWidget w2 = rowWidgets.get(idx + 1);
                if (w2.visible) w2.render(g, mx, my, delta);
            }
        }
        
        lastHoveredIndex = currentHovered;

        g.disableScissor();
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        // 14 px per wheel unit; scrolling up (positive sy) lowers the offset.
        scrollOffset = (int) Math.clamp(scrollOffset - sy * 14, 0, maxScroll);
        updateWidgetPositions();
        return true;
    }

    private boolean isDraggingScroll = false;

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        // Row widgets were left hidden by the last render, so their visibility is restored before
        // the click is dispatched.
        updateWidgetPositions();
        // A press in the 12 px right strip between header and footer starts a scrollbar drag when
        // the list overflows.
        if (maxScroll > 0 && mx >= width - 12 && my >= HEADER_H && my <= height - FOOTER_H) {
            isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }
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

    /**
     * Centres the thumb under the pointer. Example: height 200 and maxScroll 28 give track 118,
     * thumb (int)(118/146*118) = 95, and my = 100 gives relY 12.5, progress 12.5/23 and offset 15.
     */
    private void updateScrollFromMouse(double my) {
        int areaHeight = height - HEADER_H - FOOTER_H - 8;
        int totalHeight = areaHeight + maxScroll;
        int thumbH = Math.max(16, (int) ((float) areaHeight / totalHeight * areaHeight));
        double relY = my - HEADER_H - 4 - (thumbH / 2.0);
        float progress = (float) (relY / (areaHeight - thumbH));
        scrollOffset = (int) Math.clamp(progress * maxScroll, 0, maxScroll);
        updateWidgetPositions();
    }

    @Override
    public void onClose() {
        assert minecraft != null;
        minecraft.setScreen(parentScreen);
    }

    @Override
    public boolean isPauseScreen() { return false; }

    private static Object createDefaultValue(Type type, int suffix) {
        Class<?> raw = CatoWidgetHelper_neoforge.getRawClass(type);
        // The translated default text is used for suffix 1, and later suffixes are appended after
        // a space.
        if (raw == String.class) {
            String base = Component.translatable("catoapi.screen.config.default_item").getString();
            return suffix <= 1 ? base : (base + " " + suffix);
        }
        // Integers and longs count from 0, while floats and doubles are always 0.
        if (raw == int.class || raw == Integer.class) return suffix - 1;
        if (raw == long.class || raw == Long.class) return (long) (suffix - 1);
        if (raw == float.class || raw == Float.class) return 0f;
        if (raw == double.class || raw == Double.class) return 0d;
        // Booleans alternate, true for odd suffixes.
        if (raw == boolean.class || raw == Boolean.class) return suffix % 2 != 0;
        
        // Records use the first declared constructor with recursive component defaults. Reflection
        // errors give null, and no item is added.
        if (raw.isRecord()) {
            try {
                Constructor<?>[] constructors = raw.getDeclaredConstructors();
                if (constructors.length > 0) {
                    Constructor<?> ctor = constructors[0];
                    ctor.setAccessible(true);
                    Object[] args = new Object[ctor.getParameterCount()];
                    Class<?>[] pTypes = ctor.getParameterTypes();
                    for (int i = 0; i < pTypes.length; i++) {
                        // A component type with no branch above receives the "Item N" string; if
                        // that does not fit the parameter, newInstance throws and the record
                        // becomes null.
                        args[i] = createDefaultValue(pTypes[i], suffix);
                    }
                    return ctor.newInstance(args);
                }
            } catch (Exception ignored) {}
            return null;
        }
        // Every other type, enums and Object included, gets a plain string, e.g. "Item 3" for
        // suffix 3.
        return "Item " + suffix;
    }
}
