/*
 * Builds an editable settings screen from the fields of a CatoConfig object by reflection. It
 * groups the fields into sidebar categories and gives each one a widget chosen by its Java type.
 * Every widget writes its edits into its ConfigEntry and into the shared pending map, which is
 * keyed by field name. The config is untouched until save passes that map to applyValues, while
 * cancel just returns to the parent screen. method_25426 reloads entries from the config, and
 * method_41843 then rebuilds the widgets for the selected category and search filter. The render
 * and mouse methods keep two separate scroll offsets clamped, one for the category list and one
 * for the entries, using one shared row geometry.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.config.annotation.ConfigCategory;
import me.telnero.catoapi.config.annotation.ConfigField;
import me.telnero.catoapi.gui.CatoGui;

import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3417;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5251;

/**
 * A Minecraft-styled config screen with:
 *   Left sidebar  – scrollable category list, click to switch
 *   Right panel   – entries for the selected category, scrollable
 *   Bottom bar    – Save / Cancel always visible
 */
public class CatoConfigScreen extends class_437 {

    // ── Layout ────────────────────────────────────────────────────────────────
    private static final int SIDEBAR_W  = 140;
    /**
     * Entries repeat every ENTRY_H + ENTRY_GAP = 30 pixels, and the entry area runs from HEADER_H
     * down to FOOTER_H above the bottom edge.
     */
    private static final int HEADER_H   = 32;
    private static final int FOOTER_H   = 42;
    private static final int ENTRY_H    = 26;
    private static final int ENTRY_GAP  = 4;

    // ── State ─────────────────────────────────────────────────────────────────
    private final CatoConfig config;
    private final class_437  parent;

    /**
     * Sidebar order is "General" first, then categories in the order their first field is met.
     */
    private final List<String>                    categoryOrder = new ArrayList<>();
    /**
     * Insertion-ordered map from capitalized category name to its entries; only categories holding
     * at least one entry survive buildEntries.
     */
    private final Map<String, List<ConfigEntry>>  byCategory    = new LinkedHashMap<>();
    /**
     * Null only when no annotated field exists; it is kept across rebuilds while its category
     * still exists.
     */
    private String   selectedCategory;
    /**
     * scrollOffset is in pixels and is clamped to 0..maxScroll by updateWidgetPositions, the wheel
     * handler and the drag handler.
     */
    private int      scrollOffset = 0;
    private int      maxScroll    = 0;

    /**
     * Maps field name to edited value and is seeded with every annotated field's current value, so
     * applyValues receives untouched fields too; getDeclaredFields of one class yields unique
     * names, so keys cannot collide.
     */
    private final Map<String, Object> pending = new LinkedHashMap<>();

    // ── ctor ──────────────────────────────────────────────────────────────────

    public CatoConfigScreen(CatoConfig config, class_437 parent) {
        // The title is the translation of the config's translation key plus ".title".
        super(class_2561.method_43471(config.getTranslationKey() + ".title"));
        this.config = config;
        this.parent = parent;
    }

    // ── init ──────────────────────────────────────────────────────────────────

    @Override
    protected void method_25426() {
        // buildEntries must run first because the widgets are built from the entries and
        // selectedCategory it sets; each run reloads pending from the config's current field
        // values.
        buildEntries();
        method_41843();
    }

    /**
     * Scans only the config class's own declared fields, not inherited ones, and keeps those
     * marked with ConfigField; a field without ConfigCategory goes to "General".
     */
    private void buildEntries() {
        byCategory.clear();
        categoryOrder.clear();
        pending.clear();

        // Seeding "General" first pins it to the top of the sidebar whenever it ends up non-empty.
        byCategory.put("General", new ArrayList<>());
        categoryOrder.add("General");

        for (Field field : config.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigField.class)) continue;
            field.setAccessible(true);
            String cat = "General";
            ConfigCategory anno = field.getAnnotation(ConfigCategory.class);
            if (anno != null) {
                // A category value of "general" capitalizes to "General" and merges with the
                // default group; only the first letter changes, so "myStuff" becomes "MyStuff".
                cat = capitalize(anno.value());
                // computeIfAbsent appends to categoryOrder only for the first field of a new
                // category, so a category is listed once however many fields use it.
                byCategory.computeIfAbsent(cat, k -> { categoryOrder.add(k); return new ArrayList<>(); });
            }
            try {
                // If reading a field fails, the error is printed and the field is skipped, so it
                // gets no entry and no pending value.
                Object val = field.get(config);
                pending.put(field.getName(), val);
                byCategory.get(cat).add(new ConfigEntry(field, val));
            } catch (IllegalAccessException e) { e.printStackTrace(); }
        }

        // Remove empty categories
        byCategory.entrySet().removeIf(e -> e.getValue().isEmpty());
        // Keeps categoryOrder in step with byCategory; "General" is dropped here when every field
        // names its own category.
        categoryOrder.removeIf(c -> !byCategory.containsKey(c));

        // A previous selection that still exists is kept, so a rebuild does not jump back to the
        // first category.
        if (selectedCategory == null || !byCategory.containsKey(selectedCategory))
            selectedCategory = categoryOrder.isEmpty() ? null : categoryOrder.get(0);
    }

    /**
     * searchQuery survives rebuilds and category switches, so the filter applies to whichever
     * category is selected.
     */
    private String searchQuery = "";
    private class_342 searchBox;

    /**
     * Filters only within the selected category; with a blank query it returns that category's
     * list itself, not a copy.
     */
    private List<ConfigEntry> getFilteredEntries() {
        if (selectedCategory == null) return List.of();
        List<ConfigEntry> entries = byCategory.getOrDefault(selectedCategory, List.of());
        if (searchQuery == null || searchQuery.trim().isEmpty()) return entries;

        // Case-insensitive substring match against the field name, its full translation key or the
        // translated label. For example, "max" matches a field maxCount, and a query contained in
        // the config's translation key matches every entry.
        String q = searchQuery.trim().toLowerCase();
        return entries.stream().filter(e -> {
            String name = e.field.getName().toLowerCase();
            // The label's key keeps the field name's case, as the drawn label does.
            String key  = config.getTranslationKey() + "." + e.field.getName();
            String trans = class_2561.method_43471(key).getString().toLowerCase();
            return name.contains(q) || key.toLowerCase().contains(q) || trans.contains(q);
        }).toList();
    }

    /**
     * Clears and re-adds the footer buttons, the search box and one widget per filtered entry. It
     * leaves pending and each pendingValue alone, so edits survive the search, category-switch and
     * list/map callbacks that call it.
     */
    @Override
    public void method_41843() {
        this.method_37067();
        
        // Footer buttons
        method_37063(class_4185.method_46430(class_2561.method_43471("catoapi.screen.config.button.save").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF2CB67D))), b -> save())
                .method_46434(field_22789 - 172, field_22790 - 30, 78, 20).method_46431());
        // Cancel leaves only through method_25419, so pending is dropped without being applied.
        method_37063(class_4185.method_46430(class_2561.method_43471("catoapi.screen.config.button.cancel").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565))), b -> method_25419())
                .method_46434(field_22789 - 88, field_22790 - 30, 78, 20).method_46431());

        // Search box above the category list
        int searchW = SIDEBAR_W - 8;
        int searchX = 4;
        searchBox = new class_342(field_22793, searchX, 4, searchW, 20, class_2561.method_43471("catoapi.screen.config.search"));
        searchBox.method_47404(class_2561.method_43471("catoapi.screen.config.search"));
        // The previous query is restored because the box is recreated on every rebuild.
        searchBox.method_1852(searchQuery);
        searchBox.method_1863(query -> {
            // The equality check means an unchanged query never triggers another rebuild of the
            // freshly created box. Scroll resets to 0 because the filtered list may be much
            // shorter.
            if (!query.equals(this.searchQuery)) {
                this.searchQuery = query;
                this.scrollOffset = 0;
                method_41843();
            }
        });
        method_37063(searchBox);

        // With no category there are no entries, so only the footer buttons and the search box
        // exist.
        if (selectedCategory == null) return;

        List<ConfigEntry> entries = getFilteredEntries();
        // Entries span the content area and widgets take its right half. For field_22789 = 400,
        // contentW = 244, widgetX = 148 + 122 + 4 = 274 and widgetW = 114.
        int contentX   = SIDEBAR_W + 8;
        int contentW   = field_22789 - SIDEBAR_W - 16;
        int widgetX    = contentX + contentW / 2 + 4;
        int widgetW    = contentW / 2 - 8;
        int areaBottom = field_22790 - FOOTER_H;

        // Total list height plus a trailing gap. For example, 8 entries give 8 * 30 + 4 = 244;
        // with field_22790 = 240 the visible area is 198 - 32 = 166, so maxScroll = 78.
        int totalH = entries.size() * (ENTRY_H + ENTRY_GAP) + ENTRY_GAP;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));

        for (int i = 0; i < entries.size(); i++) {
            ConfigEntry entry = entries.get(i);
            // Row i starts at 36 + 30i minus the scroll, and midY = y + 3 centres the 20-pixel
            // widget in the 26-pixel row.
            int y = HEADER_H + ENTRY_GAP + i * (ENTRY_H + ENTRY_GAP) - scrollOffset;
            int midY = y + ENTRY_H / 2 - 10;
            // A row counts as visible when any part of it overlaps the area between header and
            // footer; partly covered rows are clipped when drawn.
            boolean visible = y + ENTRY_H > HEADER_H && y < areaBottom;

            // The widget is created at its current scrolled position; updateWidgetPositions moves
            // it later as the scroll changes.
            class_339 widget = buildWidget(entry, widgetX, midY, widgetW);
            if (widget != null) {
                widget.field_22764 = visible;
                widget.field_22763 = visible;
                entry.widget       = widget;
                method_37063(widget);
            }
        }
    }

    // ── widget factory ────────────────────────────────────────────────────────

    private class_339 buildWidget(ConfigEntry entry, int x, int y, int w) {
        // Picks the editor by the field's declared type in a fixed order: booleans, strings, the
        // four number types, enums, lists, maps, then a generic text box for every other type.
        // Each branch writes edits to both entry.pendingValue and pending.
        Class<?> type = entry.field.getType();

        if (type == boolean.class || type == Boolean.class) {
            // A null Boolean shows as off, and the first click turns it on.
            boolean val = entry.pendingValue != null && (boolean) entry.pendingValue;
            // Each click reads the current pending value rather than a captured one, so repeated
            // clicks alternate correctly.
            return class_4185.method_46430(toggleLabel(val), btn -> {
                boolean next = !(entry.pendingValue != null && (boolean) entry.pendingValue);
                entry.pendingValue = next;
                pending.put(entry.field.getName(), next);
                btn.method_25355(toggleLabel(next));
            }).method_46434(x, y, w, 20).method_46431();
        }

        if (type == String.class) {
            class_342 box = new class_342(field_22793, x, y, w, 20, class_2561.method_43473());
            box.method_1880(1024);
            // A null string shows as an empty box, and typed text, even empty text, is stored as
            // is.
            box.method_1852(entry.pendingValue == null ? "" : (String) entry.pendingValue);
            box.method_1863(text -> {
                entry.pendingValue = text;
                pending.put(entry.field.getName(), text);
            });
            return box;
        }

        if (type == int.class || type == Integer.class) {
            class_342 box = new class_342(field_22793, x, y, w, 20, class_2561.method_43473());
            box.method_1880(1024);
            // A null boxed number shows as "null". Each keystroke is parsed, and text that fails,
            // such as "", "-" or "12a", leaves the last valid value, so typing "12a" keeps 12.
            box.method_1852(String.valueOf(entry.pendingValue));
            box.method_1863(text -> {
                // Values outside int range, like "3000000000", fail to parse and are ignored the
                // same way.
                try { int v = Integer.parseInt(text); entry.pendingValue = v; pending.put(entry.field.getName(), v); }
                catch (NumberFormatException ignored) {}
            });
            return box;
        }

        if (type == long.class || type == Long.class) {
            class_342 box = new class_342(field_22793, x, y, w, 20, class_2561.method_43473());
            box.method_1880(1024);
            box.method_1852(String.valueOf(entry.pendingValue));
            box.method_1863(text -> {
                try { long v = Long.parseLong(text); entry.pendingValue = v; pending.put(entry.field.getName(), v); }
                catch (NumberFormatException ignored) {}
            });
            return box;
        }

        if (type == float.class || type == Float.class) {
            class_342 box = new class_342(field_22793, x, y, w, 20, class_2561.method_43473());
            box.method_1880(1024);
            box.method_1852(String.valueOf(entry.pendingValue));
            box.method_1863(text -> {
                // Float.parseFloat also accepts forms such as "1e3" and "NaN", which are stored
                // like any other value.
                try { float v = Float.parseFloat(text); entry.pendingValue = v; pending.put(entry.field.getName(), v); }
                catch (NumberFormatException ignored) {}
            });
            return box;
        }

        if (type == double.class || type == Double.class) {
            class_342 box = new class_342(field_22793, x, y, w, 20, class_2561.method_43473());
            box.method_1880(1024);
            box.method_1852(String.valueOf(entry.pendingValue));
            box.method_1863(text -> {
                try { double v = Double.parseDouble(text); entry.pendingValue = v; pending.put(entry.field.getName(), v); }
                catch (NumberFormatException ignored) {}
            });
            return box;
        }

        if (type.isEnum()) {
            Object[] values = type.getEnumConstants();
            // indexOf gives -1 for null or an unknown value, clamped to 0. The label then shows
            // that raw value, and the first click moves to the second constant: with constants A,
            // B, C and a null value, one click gives B.
            int idx = Math.max(0, Arrays.asList(values).indexOf(entry.pendingValue));
            // A one-element array lets the click handler update the index, since captured locals
            // must be effectively final.
            final int[] cur = {idx};
            return class_4185.method_46430(class_2561.method_43470("◀  " + entry.pendingValue + "  ▶"), btn -> {
                // Cycles forward and wraps, so with 3 constants index 2 goes back to 0.
                cur[0] = (cur[0] + 1) % values.length;
                entry.pendingValue = values[cur[0]];
                pending.put(entry.field.getName(), entry.pendingValue);
                btn.method_25355(class_2561.method_43470("◀  " + entry.pendingValue + "  ▶"));
            }).method_46434(x, y, w, 20).method_46431();
        }

        if (List.class.isAssignableFrom(type)) {
            // The button shows the current element count, which is 0 when the value is null or not
            // a List.
            int size = entry.pendingValue instanceof List<?> l ? l.size() : 0;
            String fieldKey = config.getTranslationKey() + "." + entry.field.getName();
            return class_4185.method_46430(class_2561.method_43469("catoapi.screen.config.button.edit_list", String.valueOf(size)), btn -> {
                assert field_22787 != null;
                // Opens CatoListEditScreen with this screen, the field's translation key, its
                // generic type and current value. The callback stores the new list and calls
                // method_41843, so the label shows the new count without reloading from the
                // config.
                field_22787.method_1507(new CatoListEditScreen(this, fieldKey, entry.field.getGenericType(),
                        entry.pendingValue, newVal -> {
                    entry.pendingValue = newVal;
                    pending.put(entry.field.getName(), newVal);
                    method_41843(); // Update count
                }));
            }).method_46434(x, y, w, 20).method_46431();
        }

        if (Map.class.isAssignableFrom(type)) {
            int size = entry.pendingValue instanceof Map<?,?> m ? m.size() : 0;
            String fieldKey = config.getTranslationKey() + "." + entry.field.getName();
            return class_4185.method_46430(class_2561.method_43469("catoapi.screen.config.button.edit_map", String.valueOf(size)), btn -> {
                assert field_22787 != null;
                // Same flow as the list editor, using CatoMapEditScreen and the map's entry count.
                field_22787.method_1507(new CatoMapEditScreen(this, fieldKey, entry.field.getGenericType(),
                        entry.pendingValue, newVal -> {
                    entry.pendingValue = newVal;
                    pending.put(entry.field.getName(), newVal);
                    method_41843(); // Update count
                }));
            }).method_46434(x, y, w, 20).method_46431();
        }

        // Fallback for every other type: text is parsed against the field's generic type by
        // CatoConfig.parseObjectFromString, and a null result leaves the last good value in place.
        class_342 box = new class_342(field_22793, x, y, w, 20, class_2561.method_43473());
        box.method_1880(1024);
        // A null value shows as the text "null".
        box.method_1852(entry.pendingValue == null ? "null" : String.valueOf(entry.pendingValue));
        box.method_1888(true);
        box.method_1863(text -> {
            Object obj = CatoConfig.parseObjectFromString(text, entry.field.getGenericType());
            if (obj != null) {
                entry.pendingValue = obj;
                pending.put(entry.field.getName(), obj);
            }
        });
        return box;
    }

    // ── render ────────────────────────────────────────────────────────────────

    @Override
    public void method_25394(class_332 g, int mx, int my, float delta) {
        // Full-screen dimmed background
        g.method_25294(0, 0, field_22789, field_22790, 0xCC121215);

        // Sidebar background
        g.method_25294(0, 0, SIDEBAR_W, field_22790, 0xDD18181C);

        // Header bar
        g.method_25294(0, 0, field_22789, HEADER_H, 0xEE0E0E10);

        // Footer bar
        g.method_25294(0, field_22790 - FOOTER_H, field_22789, field_22790, 0xEE0E0E10);

        // Sidebar
        renderSidebar(g, mx, my);

        // Content
        renderEntries(g, mx, my, delta);

        // Header/footer borders
        g.method_25294(0,           HEADER_H,              field_22789, HEADER_H + 1,     0xFF27272A);
        // Dividers are drawn after the sidebar and entries so row highlights cannot paint over
        // them; this one separates the sidebar from the content.
        g.method_25294(SIDEBAR_W,   0,                     SIDEBAR_W + 1, field_22790,    0xFF27272A);
        g.method_25294(0,           field_22790 - FOOTER_H, field_22789, field_22790 - FOOTER_H + 1, 0xFF27272A);

        // Title
        int maxTitleW = field_22789 - SIDEBAR_W - 40;
        // Centres the title in the space right of the sidebar, using at most maxTitleW. For
        // field_22789 = 400, maxTitleW = 220: a 100-pixel title starts at 140 + 80 = 220, and a
        // 300-pixel title is capped at 220 and starts at 160.
        int titleX = SIDEBAR_W + Math.max(0, (field_22789 - SIDEBAR_W - Math.min(field_22793.method_27525(field_22785), maxTitleW)) / 2);
        CatoGui.drawScrollingText(g, field_22793, field_22785, titleX, (HEADER_H - field_22793.field_2000) / 2, maxTitleW, 0xFFE2E8F0);

        // Global Scrollbar (Right edge of content area)
        int areaHeight = field_22790 - FOOTER_H - HEADER_H;
        // The entry scrollbar sits at the right edge, inside the 12-pixel strip that method_25402
        // treats as a drag handle.
        CatoGui.drawScrollbar(g, field_22789 - 6, HEADER_H + 4, 4, areaHeight - 8, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);

        // Entry widgets are already drawn (clipped) in renderEntries; hide them so super skips them,
        // then updateWidgetPositions makes the visible ones interactive again.
        List<ConfigEntry> entries = getFilteredEntries();
        for (ConfigEntry e : entries) {
            if (e.widget != null) e.widget.field_22764 = false;
        }
        super.method_25394(g, mx, my, delta);
        // This call also clamps scrollOffset every frame against the current filtered list.
        updateWidgetPositions();
    }

    /**
     * Last hovered category and entry index; the hover sound plays only when the hovered target
     * changes, not on every frame.
     */
    private String lastHoveredCat = null;
    private int lastHoveredEntry = -1;

    /**
     * Plays only when CatoAPIConfig's uiSounds flag is set; null results and exceptions are
     * ignored, so a failure here does not stop the frame.
     */
    public static void playHoverSound() {
        if (!CatoAPIConfig.INSTANCE.uiSounds) return;
        try {
            class_310 mc = class_310.method_1551();
            if (mc != null && mc.method_1483() != null) {
                mc.method_1483().method_4873(class_1109.method_4757(class_3417.field_15204.comp_349(), 1.5f, 0.5f));
            }
        } catch (Exception ignored) {}
    }

    // ── render Category List ──────────────────────────────────────────────────
    private int catScrollOffset = 0;
    /**
     * renderSidebar recomputes catMaxScroll each frame; catScrollOffset is clamped to
     * 0..catMaxScroll there and in the wheel and drag handlers.
     */
    private int catMaxScroll = 0;
    private boolean isDraggingCatScroll = false;

    private void renderSidebar(class_332 g, int mx, int my) {
        // Each category takes 26 pixels (a 22-pixel row plus a 4-pixel gap) after a 10-pixel top
        // pad. For example, 10 categories need 270, so with a 166-pixel area catMaxScroll = 104.
        int catAreaHeight = field_22790 - FOOTER_H - HEADER_H;
        int itemH = 26;
        int totalCatH = categoryOrder.size() * itemH + 10;
        catMaxScroll = Math.max(0, totalCatH - catAreaHeight);
        // Re-clamped every frame because the screen height may have changed.
        catScrollOffset = Math.max(0, Math.min(catScrollOffset, catMaxScroll));

        // Clips drawing to the sidebar between header and footer, so scrolled rows are cut off at
        // its edges.
        g.method_44379(0, HEADER_H, SIDEBAR_W, field_22790 - FOOTER_H);

        int y = HEADER_H + 10 - catScrollOffset;
        String currentHover = null;
        
        for (String cat : categoryOrder) {
            boolean sel   = cat.equals(selectedCategory);
            // Hover also requires the mouse to lie between header and footer, so a row scrolled
            // under them does not light up or play a sound.
            boolean hover = mx >= 4 && mx < SIDEBAR_W - 9 && my >= y && my < y + 22 && my >= HEADER_H && my <= field_22790 - FOOTER_H;
            
            if (hover) {
                currentHover = cat;
                if (!cat.equals(lastHoveredCat)) playHoverSound();
            }

            if (sel) {
                g.method_25294(4, y, SIDEBAR_W - 9, y + 22, 0xFF3F3F46);
            } else if (hover) {
                g.method_25294(4, y, SIDEBAR_W - 9, y + 22, 0xFF27272A);
            }

            // Accent line
            if (sel) g.method_25294(4, y, 3 + 4, y + 22, 0xFF9CA3AF);

            // The label key is the translation key plus ".category." and the lowercased name, so
            // "MyStuff" looks up ".category.mystuff".
            var catComp = class_2561.method_43471(config.getTranslationKey() + ".category." + cat.toLowerCase());
            CatoGui.drawScrollingText(g, field_22793, catComp, 14, y + (22 - field_22793.field_2000) / 2, SIDEBAR_W - 27, sel ? 0xFFE2E8F0 : 0xFF7A88A8);

            // This step must match the 26 used by method_25402's hit test.
            y += 26;
        }
        lastHoveredCat = currentHover;
        
        g.method_44380();

        // Category scrollbar
        CatoGui.drawScrollbar(g, SIDEBAR_W - 6, HEADER_H + 4, 3, catAreaHeight - 8, catScrollOffset, catMaxScroll, 0x33FFFFFF, 0xFF9CA3AF);
    }

    // ── render Entries List ───────────────────────────────────────────────────
    private void renderEntries(class_332 g, int mx, int my, float delta) {
        if (selectedCategory == null) return;

        // Uses the same filtered list and row formula as method_41843, so row i lines up with the
        // widget built for entry i.
        List<ConfigEntry> entries = getFilteredEntries();

        int contentX   = SIDEBAR_W + 8;
        int contentW   = field_22789 - SIDEBAR_W - 16;
        int areaBottom = field_22790 - FOOTER_H;

        g.method_44379(SIDEBAR_W, HEADER_H, field_22789, areaBottom);
        int currentHover = -1;

        for (int i = 0; i < entries.size(); i++) {
            ConfigEntry entry = entries.get(i);
            int y = HEADER_H + ENTRY_GAP + i * (ENTRY_H + ENTRY_GAP) - scrollOffset;
            // Rows wholly above the header or below the footer are skipped; the clip cuts off the
            // rest.
            if (y + ENTRY_H < HEADER_H || y > areaBottom) continue;

            boolean hover = mx >= contentX && mx < contentX + contentW && my >= y && my < y + ENTRY_H;
            if (hover) {
                // The hovered index refers to the filtered list, not to the whole category.
                currentHover = i;
                if (i != lastHoveredEntry) playHoverSound();
            }

            g.method_25294(contentX, y, contentX + contentW, y + ENTRY_H,
                   hover ? 0xFF27272A : 0x18FFFFFF);

            // Left accent bar
            g.method_25294(contentX, y, contentX + 3, y + ENTRY_H, 0xFF9CA3AF);

            // Label
            var labelComp = class_2561.method_43471(config.getTranslationKey() + "." + entry.field.getName());
            // Label width is capped at half the content width minus 12, so the label stays left of
            // the widget column at contentX + contentW / 2 + 4.
            int labelMaxW = contentW / 2 - 12;
            CatoGui.drawScrollingText(g, field_22793, labelComp, contentX + 8, y + (ENTRY_H - field_22793.field_2000) / 2, labelMaxW, 0xFFE2E8F0);

            // Draw the widget inside the clipped content area
            if (entry.widget != null && y + ENTRY_H > HEADER_H && y < areaBottom) {
                // Drawing here, inside the clip, is why method_25394 hides these widgets before
                // super draws the rest.
                entry.widget.method_25394(g, mx, my, delta);
            }
        }
        lastHoveredEntry = currentHover;

        g.method_44380();
    }

    /** Repositions entry widgets for the current scroll offset and shows only those inside the content area. */
    private void updateWidgetPositions() {
        if (selectedCategory == null) return;
        List<ConfigEntry> entries = getFilteredEntries();
        int areaBottom = field_22790 - FOOTER_H;
        // Recomputes maxScroll from the current list and clamps scrollOffset, which also pulls the
        // view back when a filter shortens the list.
        int totalH = entries.size() * (ENTRY_H + ENTRY_GAP) + ENTRY_GAP;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));

        for (int i = 0; i < entries.size(); i++) {
            ConfigEntry entry = entries.get(i);
            int y = HEADER_H + ENTRY_GAP + i * (ENTRY_H + ENTRY_GAP) - scrollOffset;
            int midY = y + ENTRY_H / 2 - 10;
            // Same visibility test as method_41843; field_22764 and field_22763 both follow it.
            boolean visible = y + ENTRY_H > HEADER_H && y < areaBottom;
            if (entry.widget != null) {
                entry.widget.method_46419(midY);
                entry.widget.field_22764 = visible;
                entry.widget.field_22763 = visible;
            }
        }
    }

    // ── mouse ─────────────────────────────────────────────────────────────────

    @Override
    public boolean method_25401(double mx, double my, double sx, double sy) {
        // The wheel scrolls categories over the sidebar and entries anywhere else. Each notch
        // moves 14 pixels, a positive sy lowers the offset, and both branches consume the event.
        if (mx < SIDEBAR_W) {
            catScrollOffset = (int) Math.max(0, Math.min(catMaxScroll, catScrollOffset - sy * 14));
            return true;
        } else {
            scrollOffset = (int) Math.max(0, Math.min(maxScroll, scrollOffset - sy * 14));
            // Entry widgets must move with the scroll, while the sidebar is redrawn from
            // catScrollOffset alone.
            updateWidgetPositions();
            return true;
        }
    }

    /**
     * True from a press on the entry scrollbar strip until the next release.
     */
    private boolean isDraggingScroll = false;

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // Check Entries scrollbar drag
        if (maxScroll > 0 && mx >= field_22789 - 12 && my >= HEADER_H && my <= field_22790 - FOOTER_H) {
            isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }

        // Category areas
        if (mx < SIDEBAR_W && my > HEADER_H && my < field_22790 - FOOTER_H) {
            // Check category scrollbar drag
            if (catMaxScroll > 0 && mx >= SIDEBAR_W - 8) {
                // The category drag starts only when catMaxScroll > 0 and the press falls in the
                // sidebar's rightmost 8 pixels.
                isDraggingCatScroll = true;
                updateCatScrollFromMouse(my);
                return true;
            }

            // Mirrors renderSidebar's layout: rows start 10 pixels below the header and step 26,
            // with 22 clickable; clicks in the 4-pixel gaps fall through to super.
            int y = HEADER_H + 10 - catScrollOffset;
            for (String cat : categoryOrder) {
                if (my >= y && my < y + 22) {
                    selectedCategory = cat;
                    // Switching category resets the entry scroll and rebuilds widgets, keeping
                    // pending and the search text.
                    scrollOffset = 0;
                    method_41843();
                    return true;
                }
                y += 26;
            }
        }
        return super.method_25402(mx, my, button);
    }

    @Override
    public boolean method_25403(double mx, double my, int button, double dx, double dy) {
        // The drag continues while the button is held, even if the mouse leaves the strip.
        if (isDraggingScroll) {
            updateScrollFromMouse(my);
            return true;
        }
        if (isDraggingCatScroll) {
            updateCatScrollFromMouse(my);
            return true;
        }
        return super.method_25403(mx, my, button, dx, dy);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // A release ends whichever drag is active and consumes the event; otherwise the event goes
        // to super.
        if (isDraggingScroll) {
            isDraggingScroll = false;
            return true;
        }
        if (isDraggingCatScroll) {
            isDraggingCatScroll = false;
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    private void updateCatScrollFromMouse(double my) {
        // Same mapping as updateScrollFromMouse, applied to the category list.
        int areaHeight = field_22790 - FOOTER_H - HEADER_H - 8;
        int totalHeight = areaHeight + catMaxScroll;
        int thumbH = (int) Math.max(16, (float) areaHeight / totalHeight * areaHeight);
        double relY = my - HEADER_H - 4 - (thumbH / 2.0);
        float progress = (float) (relY / (areaHeight - thumbH));
        catScrollOffset = (int) Math.max(0f, Math.min((float) catMaxScroll, progress * catMaxScroll));
    }

    private void updateScrollFromMouse(double my) {
        int areaHeight = field_22790 - FOOTER_H - HEADER_H - 8; // consistent with render()
        // Thumb height is the visible share of the total, at least 16. With field_22790 = 240,
        // areaHeight = 158; maxScroll = 78 gives a total of 236 and thumbH = 105.
        int totalHeight = areaHeight + maxScroll;
        int thumbH = (int) Math.max(16, (float) areaHeight / totalHeight * areaHeight);
        
        // Centres the thumb on the cursor. At my = 100, relY = 100 - 36 - 52.5 = 11.5, progress =
        // 11.5 / 53 ≈ 0.217, and scrollOffset becomes 16.
        double relY = my - HEADER_H - 4 - (thumbH / 2.0); 
        float progress = (float) (relY / (areaHeight - thumbH));
        // Progress outside 0..1, from dragging past either end, is clamped to 0..maxScroll.
        scrollOffset = (int) Math.max(0f, Math.min((float) maxScroll, progress * maxScroll));
        updateWidgetPositions();
    }

    // ── save / cancel ─────────────────────────────────────────────────────────

    private void save() {
        // pending holds every annotated field, edited or not, so applyValues receives the full set
        // before the screen closes.
        config.applyValues(pending);
        method_25419();
    }

    /**
     * Save and Cancel both leave through here, which hands parent to field_22787.method_1507.
     */
    @Override
    public void method_25419() {
        assert field_22787 != null;
        field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() { return false; }

    // ── helpers ───────────────────────────────────────────────────────────────

    private static class_2561 toggleLabel(boolean val) {
        return CatoWidgetHelper.toggleLabel(val);
    }

    /**
     * Uppercases only the first character; null and "" are returned unchanged.
     */
    private static String capitalize(String s) {
        return (s == null || s.isEmpty()) ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * Holds one annotated field with its edited value; widget is replaced on every method_41843
     * run and stays null until a widget is built.
     */
    private static class ConfigEntry {
        final Field      field;
        Object           pendingValue;
        class_339        widget;

        ConfigEntry(Field field, Object val) {
            this.field        = field;
            this.pendingValue = val;
        }
    }
}
