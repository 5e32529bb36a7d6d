/*
 * Reflects over the config object's @ConfigField fields, groups them by category and edits them in
 * a two-panel screen: categories on the left, one labelled widget per field on the right. Edits go
 * only into each entry's pendingValue and the shared pending map, keyed by field name. Save hands
 * that map to config.applyValues; Cancel or close just returns to the parent screen. init runs
 * buildEntries and then rebuildWidgets, which search edits and category clicks repeat. Scrolling
 * only moves the existing widgets through updateWidgetPositions. render draws entry widgets
 * clipped inside renderEntries, then hides them so super.render draws only the buttons and search
 * box.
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
import me.telnero.catoapi.gui.CatoGui_neoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.sounds.SoundEvents;

/**
 * Two-panel config screen — sidebar (left) + scrollable entries (right).
 */
public class CatoConfigScreen_neoforge extends Screen {

    /**
     * Layout sizes in pixels. One entry row spans ENTRY_H + ENTRY_GAP = 30 px, and its 20 px
     * widget sits (26 - 20) / 2 = 3 px below the row top.
     */
    private static final int SIDEBAR_W     = 140;
    private static final int HEADER_H      = 32;
    private static final int FOOTER_H      = 42;
    private static final int ENTRY_H       = 26;
    private static final int ENTRY_GAP     = 4;

    private final CatoConfig_neoforge config;
    private final Screen parent;

    /**
     * Sidebar order is the order in which categories are first seen, with General seeded first; it
     * is kept in step with byCategory's keys.
     */
    private final List<String> categoryOrder = new ArrayList<>();
    private final Map<String, List<ConfigEntry_neoforge>> byCategory = new LinkedHashMap<>();
    /**
     * Null only when no readable annotated field exists; in that case the right panel stays empty.
     */
    private String selectedCategory;
    /**
     * Pixel offset of the entry list; maxScroll is recomputed whenever widgets are built or
     * repositioned.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;
    /**
     * Field name to edited value for every annotated field in every category, not just the visible
     * one; this whole map is what Save applies.
     */
    private final Map<String, Object> pending = new LinkedHashMap<>();
    private EditBox searchBox;

    public CatoConfigScreen_neoforge(CatoConfig_neoforge config, Screen parent) {
        super(Component.translatable(config.getTranslationKey() + ".title"));
        this.config = config;
        this.parent = parent;
    }

    @Override
    protected void init() {
        // buildEntries clears pending and rereads every field, so each init replaces unsaved edits
        // with the config's current values.
        buildEntries();
        rebuildWidgets();
    }

    // ── Data ──

    private void buildEntries() {
        byCategory.clear();
        categoryOrder.clear();
        pending.clear();

        // General is seeded before scanning so it stays first even when a categorized field is
        // declared earlier; it is dropped below if nothing lands in it.
        byCategory.put("General", new ArrayList<>());
        categoryOrder.add("General");

        // Only fields declared on the config's own runtime class are scanned, not inherited ones,
        // in whatever order reflection returns them.
        for (Field field : config.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigField.class)) continue;
            // Lets private fields be read here.
            field.setAccessible(true);
            String cat = "General";
            ConfigCategory anno = field.getAnnotation(ConfigCategory.class);
            if (anno != null) {
                // Only the first letter is upper-cased, so "misc" and "Misc" share a bucket while
                // "MISC" stays separate, and "general" merges into General.
                cat = capitalize(anno.value());
                // The lambda runs only for a new key, so each category enters categoryOrder
                // exactly once.
                byCategory.computeIfAbsent(cat, k -> { categoryOrder.add(k); return new ArrayList<>(); });
            }
            try {
                Object val = field.get(config);
                pending.put(field.getName(), val);
                // The entry and the pending map start from the same value read from the field.
                byCategory.get(cat).add(new ConfigEntry_neoforge(field, val));
            } catch (IllegalAccessException e) { e.printStackTrace(); }
        }

        // Drops empty buckets, e.g. General when every field has a category; the next line removes
        // the same names from the order list.
        byCategory.entrySet().removeIf(e -> e.getValue().isEmpty());
        categoryOrder.removeIf(c -> !byCategory.containsKey(c));

        // Keeps the previous selection when re-init finds it still present; otherwise it falls
        // back to the first category.
        if (selectedCategory == null || !byCategory.containsKey(selectedCategory))
            selectedCategory = categoryOrder.isEmpty() ? null : categoryOrder.get(0);
    }

    /**
     * Persists across rebuildWidgets, so the recreated search box is refilled with it; empty or
     * blank means no filtering.
     */
    private String searchQuery = "";

    /**
     * With no query it returns the stored category list itself; with a query it returns a new
     * filtered list, and indexes callers use are positions in that list.
     */
    private List<ConfigEntry_neoforge> getFilteredEntries() {
        if (selectedCategory == null) return List.of();
        List<ConfigEntry_neoforge> entries = byCategory.getOrDefault(selectedCategory, List.of());
        
        if (searchQuery != null && !searchQuery.trim().isEmpty()) {
            // A trimmed, lower-cased query matches the field name, the full translation key or the
            // translated label, so "Speed" finds field maxSpeed through "maxspeed".
            String q = searchQuery.trim().toLowerCase();
            return entries.stream().filter(e -> {
                String name = e.field.getName().toLowerCase();
                String key = (config.getTranslationKey() + "." + name).toLowerCase();
                // A translation lookup per entry per call; render calls this method several times
                // a frame while a query is set.
                String trans = Component.translatable(key).getString().toLowerCase();
                return name.contains(q) || key.contains(q) || trans.contains(q);
            }).toList();
        }
        return entries;
    }

    // ── Widget building ──

    public void rebuildWidgets() {
        // Removes every widget, including the search box, and replaces each entry's widget
        // reference below.
        clearWidgets();

        // Footer buttons are 78 px wide at the right edge: Save spans width-172 to width-94 and
        // Cancel starts at width-88, leaving a 6 px gap.
        addRenderableWidget(Button.builder(
                Component.translatable("catoapi.screen.config.button.save")
                        .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF2CB67D))),
                btn -> save()
        ).bounds(width - 172, height - 30, 78, 20).build());

        addRenderableWidget(Button.builder(
                Component.translatable("catoapi.screen.config.button.cancel")
                        .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFEF4565))),
                btn -> onClose()
        ).bounds(width - 88, height - 30, 78, 20).build());

        int searchW = 132;
        int searchX = 4;
        // The 132 px box sits in the header above the sidebar, with 4 px spare on each side of the
        // 140 px column.
        searchBox = new EditBox(font, searchX, 4, searchW, 20, Component.translatable("catoapi.screen.config.search"));
        searchBox.setHint(Component.translatable("catoapi.screen.config.search"));
        // The value is set before the responder is attached, so restoring the query does not fire
        // a rebuild from inside a rebuild.
        searchBox.setValue(searchQuery);
        searchBox.setResponder(query -> {
            // Rebuilding only on a real change stops the responder from looping; the scroll resets
            // because the filtered list usually gets shorter.
            if (!query.equals(searchQuery)) {
                searchQuery = query;
                scrollOffset = 0;
                rebuildWidgets();
            }
        });
        addRenderableWidget(searchBox);

        // With no category, only the two buttons and the search box exist.
        if (selectedCategory == null) return;
        List<ConfigEntry_neoforge> entries = getFilteredEntries();
        // Widgets take the right half of the content area; at width 640, contentW = 484, contentX
        // = 148, widgetX = 148 + 242 + 4 = 394 and widgetW = 234.
        int contentX = SIDEBAR_W + 8;
        int contentW = width - SIDEBAR_W - 16;
        int widgetX = contentX + contentW / 2 + 4;
        int widgetW = contentW / 2 - 8;
        int areaBottom = height - FOOTER_H;
        // At height 360 the visible area is 360 - 42 - 32 = 286 px; 12 entries need 12 * 30 + 4 =
        // 364, giving maxScroll 78.
        int totalH = entries.size() * (ENTRY_H + ENTRY_GAP) + 4;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));

        for (int i = 0; i < entries.size(); i++) {
            ConfigEntry_neoforge entry = entries.get(i);
            int y = HEADER_H + 4 + i * (ENTRY_H + ENTRY_GAP) - scrollOffset;
            int midY = y + (ENTRY_H - 20) / 2;
            // A row counts as visible if any part overlaps the area; hidden widgets are also made
            // inactive so off-screen rows take no input.
            boolean visible = (y + ENTRY_H > HEADER_H) && (y < areaBottom);
            AbstractWidget widget = buildWidget(entry, widgetX, midY, widgetW);
            if (widget != null) {
                widget.visible = visible;
                widget.active = visible;
                // Stored so renderEntries can draw the widget clipped and updateWidgetPositions
                // can move it without rebuilding.
                entry.widget = widget;
                addRenderableWidget(widget);
            }
        }
    }

    /**
     * Picks the widget from the declared field type, boxed or primitive; List and Map match any
     * subtype; anything else gets a parsing text box. Each callback writes both entry.pendingValue
     * and pending so the row and Save agree.
     */
    private AbstractWidget buildWidget(ConfigEntry_neoforge entry, int x, int y, int w) {
        Class<?> type = entry.field.getType();

        if (type == boolean.class || type == Boolean.class) {
            // A null pending value shows as "off". The click handler below treats it as "off"
            // too, so the first click turns it on.
            boolean val = entry.pendingValue != null && (boolean) entry.pendingValue;
            return Button.builder(toggleLabel(val), btn -> {
                // A null value counts as off, so the first click gives true.
                boolean next = !Boolean.TRUE.equals(entry.pendingValue);
                entry.pendingValue = next;
                pending.put(entry.field.getName(), next);
                btn.setMessage(toggleLabel(next));
            }).bounds(x, y, w, 20).build();
        }
        if (type == String.class) {
            EditBox box = new EditBox(font, x, y, w, 20, Component.empty());
            // Text longer than 1024 characters can't be entered.
            box.setMaxLength(1024);
            // Null shows as an empty box; any typing then stores the text, so an emptied box saves
            // "" rather than null.
            box.setValue(entry.pendingValue == null ? "" : (String) entry.pendingValue);
            box.setResponder(text -> {
                entry.pendingValue = text;
                pending.put(entry.field.getName(), text);
            });
            return box;
        }
        if (type == int.class || type == Integer.class) {
            EditBox box = new EditBox(font, x, y, w, 20, Component.empty());
            box.setMaxLength(1024);
            // String.valueOf turns null into the text "null", which no number parse accepts, so
            // the value stays null until a valid number is typed.
            box.setValue(String.valueOf(entry.pendingValue));
            box.setResponder(text -> {
                // Text that fails to parse, such as "", "12a" or "3000000000" (outside int range),
                // leaves the last valid value pending while the box still shows the bad text.
                try { int v = Integer.parseInt(text); entry.pendingValue = v; pending.put(entry.field.getName(), v); }
                catch (NumberFormatException ignored) {}
            });
            return box;
        }
        if (type == long.class || type == Long.class) {
            EditBox box = new EditBox(font, x, y, w, 20, Component.empty());
            box.setMaxLength(1024);
            box.setValue(String.valueOf(entry.pendingValue));
            box.setResponder(text -> {
                try { long v = Long.parseLong(text); entry.pendingValue = v; pending.put(entry.field.getName(), v); }
                catch (NumberFormatException ignored) {}
            });
            return box;
        }
        if (type == float.class || type == Float.class) {
            EditBox box = new EditBox(font, x, y, w, 20, Component.empty());
            box.setMaxLength(1024);
            box.setValue(String.valueOf(entry.pendingValue));
            box.setResponder(text -> {
                // Float.parseFloat also accepts forms like "1e3", "2.5f" and "NaN".
                try { float v = Float.parseFloat(text); entry.pendingValue = v; pending.put(entry.field.getName(), v); }
                catch (NumberFormatException ignored) {}
            });
            return box;
        }
        if (type == double.class || type == Double.class) {
            EditBox box = new EditBox(font, x, y, w, 20, Component.empty());
            box.setMaxLength(1024);
            box.setValue(String.valueOf(entry.pendingValue));
            box.setResponder(text -> {
                try { double v = Double.parseDouble(text); entry.pendingValue = v; pending.put(entry.field.getName(), v); }
                catch (NumberFormatException ignored) {}
            });
            return box;
        }
        if (type.isEnum()) {
            Object[] values = type.getEnumConstants();
            // indexOf gives -1 for null or an unmatched value, clamped to 0, so the first click
            // then lands on index 1. The one-element array lets the lambda advance the index.
            int idx = Math.max(0, Arrays.asList(values).indexOf(entry.pendingValue));
            int[] cur = { idx };
            return Button.builder(Component.literal("◀  " + entry.pendingValue + "  ▶"), btn -> {
                // Cycles forward and wraps: with three constants, index 2 goes to (2 + 1) % 3 = 0.
                cur[0] = (cur[0] + 1) % values.length;
                entry.pendingValue = values[cur[0]];
                pending.put(entry.field.getName(), entry.pendingValue);
                btn.setMessage(Component.literal("◀  " + entry.pendingValue + "  ▶"));
            }).bounds(x, y, w, 20).build();
        }
        if (List.class.isAssignableFrom(type)) {
            // The button shows the element count; null or a non-list value shows 0.
            int size = entry.pendingValue instanceof List<?> l ? l.size() : 0;
            String fieldKey = config.getTranslationKey() + "." + entry.field.getName();
            return Button.builder(
                    Component.translatable("catoapi.screen.config.button.edit_list", String.valueOf(size)),
                    btn -> { assert minecraft != null; minecraft.setScreen(new CatoListEditScreen_neoforge(this, fieldKey,
                            entry.field.getGenericType(), entry.pendingValue, newVal -> {
                                entry.pendingValue = newVal;
                                pending.put(entry.field.getName(), newVal);
                                rebuildWidgets();
                            })); }
            ).bounds(x, y, w, 20).build();
        }
        if (Map.class.isAssignableFrom(type)) {
            // Same as the list case, counting map entries.
            int size = entry.pendingValue instanceof Map<?, ?> m ? m.size() : 0;
            String fieldKey = config.getTranslationKey() + "." + entry.field.getName();
            return Button.builder(
                    Component.translatable("catoapi.screen.config.button.edit_map", String.valueOf(size)),
                    btn -> { assert minecraft != null; minecraft.setScreen(new CatoMapEditScreen_neoforge(this, fieldKey,
                            entry.field.getGenericType(), entry.pendingValue, newVal -> {
                                entry.pendingValue = newVal;
                                pending.put(entry.field.getName(), newVal);
                                rebuildWidgets();
                            })); }
            ).bounds(x, y, w, 20).build();
        }
        // Fallback: text box for custom types
        EditBox box = new EditBox(font, x, y, w, 20, Component.empty());
        box.setMaxLength(1024);
        // Null shows as the literal text "null".
        box.setValue(entry.pendingValue == null ? "null" : String.valueOf(entry.pendingValue));
        box.setEditable(true);
        box.setResponder(text -> {
            // A null parse result is treated as rejected and the previous value is kept, so this
            // box can't set a field to null.
            Object obj = CatoConfig_neoforge.parseObjectFromString(text, entry.field.getGenericType());
            if (obj != null) {
                entry.pendingValue = obj;
                pending.put(entry.field.getName(), obj);
            }
        });
        return box;
    }

    // ── Rendering ──

    @Override
    public void render(GuiGraphics g, int mx, int my, float delta) {
        // Backgrounds go first, then sidebar and entries; the divider lines come after so row
        // fills can't cover them.
        g.fill(0, 0, width, height, 0xCC121215);

        // Sidebar
        g.fill(0, 0, SIDEBAR_W, height, 0xDD18181C);
        g.fill(0, 0, width, HEADER_H, 0xEE0E0E10);
        g.fill(0, height - FOOTER_H, width, height, 0xEE0E0E10);

        renderSidebar(g, mx, my);
        renderEntries(g, mx, my, delta);

        // Dividers and title
        g.fill(0, HEADER_H, width, HEADER_H + 1, 0xFF27272A);
        g.fill(SIDEBAR_W, 0, SIDEBAR_W + 1, height, 0xFF27272A);
        g.fill(0, height - FOOTER_H, width, height - FOOTER_H + 1, 0xFF27272A);
        int maxTitleW = width - SIDEBAR_W - 40;
        // Centers the title in the content region, capped at maxTitleW: at width 640 the cap is
        // 460, so a 100 px title starts at 140 + (500 - 100) / 2 = 340.
        int titleX = SIDEBAR_W + Math.max(0, (width - SIDEBAR_W - Math.min(this.font.width(this.title), maxTitleW)) / 2);
        CatoGui_neoforge.drawScrollingText(g, this.font, this.title, titleX, (HEADER_H - this.font.lineHeight) / 2, maxTitleW, 0xFFE2E8F0);

        // Entry scrollbar — right edge fixed position
        int areaHeight = height - FOOTER_H - HEADER_H;
        CatoGui_neoforge.drawScrollbar(g, width - 6, HEADER_H + 4, 4, areaHeight - 8,
                scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);

        // Entry widgets were already drawn clipped in renderEntries
        List<ConfigEntry_neoforge> entries = getFilteredEntries();
        // Set all entry widgets invisible first to prevent rendering
        for (ConfigEntry_neoforge e : entries) {
            // Entry widgets were already drawn clipped; hiding them keeps super.render from
            // drawing them again unclipped over the header and footer.
            if (e.widget != null) e.widget.visible = false;
        }
        super.render(g, mx, my, delta);
        // Restore visibility based on filtered position (not full list index)
        updateWidgetPositions();
    }

    /**
     * Last hovered category and filtered-row index; a sound plays only when the hover moves to a
     * different item, and -1 or null means nothing was hovered.
     */
    private String lastHoveredCat = null;
    private int lastHoveredEntry = -1;

    /**
     * Plays only when uiSounds is on, at pitch 1.5 and volume 0.5; any exception is swallowed so a
     * sound failure can't break rendering.
     */
    public static void playHoverSound() {
        if (!CatoAPIConfig_neoforge.INSTANCE.uiSounds) return;
        try {
            Minecraft mc = Minecraft.getInstance();
            if (mc != null && mc.getSoundManager() != null) {
                mc.getSoundManager().play(SimpleSoundInstance.forUI(
                    SoundEvents.NOTE_BLOCK_HAT.value(), 1.5f, 0.5f));
            }
        } catch (Exception ignored) {}
    }

    // ── Sidebar ──

    private int catScrollOffset = 0;
    /**
     * Set in renderSidebar, so the input handlers use the value from the last frame.
     */
    private int catMaxScroll = 0;
    private boolean isDraggingCatScroll = false;

    private void renderSidebar(GuiGraphics g, int mx, int my) {
        int catAreaHeight = height - FOOTER_H - HEADER_H;
        // Each category row takes 26 px, with 10 px of top padding; the highlighted box is 22 px
        // tall, leaving a 4 px gap.
        int totalCatH = categoryOrder.size() * ENTRY_H + 10;
        catMaxScroll = Math.max(0, totalCatH - catAreaHeight);
        // Re-clamps in case the window grew or the height changed since the last scroll.
        catScrollOffset = Math.clamp(catScrollOffset, 0, catMaxScroll);

        g.enableScissor(0, HEADER_H, SIDEBAR_W, height - FOOTER_H);
        int y = HEADER_H + 10 - catScrollOffset;
        String currentHover = null;
        for (String cat : categoryOrder) {
            boolean sel = cat.equals(selectedCategory);
            // The vertical bounds keep rows scrolled under the header or footer from counting as
            // hovered.
            boolean hover = mx >= 4 && mx < SIDEBAR_W - 9 && my >= y && my < y + ENTRY_H - 4
                    && my >= HEADER_H && my <= height - FOOTER_H;
            if (hover) { currentHover = cat; if (!cat.equals(lastHoveredCat)) playHoverSound(); }
            if (sel) g.fill(4, y, SIDEBAR_W - 9, y + ENTRY_H - 4, 0xFF3F3F46);
            else if (hover) g.fill(4, y, SIDEBAR_W - 9, y + ENTRY_H - 4, 0xFF27272A);
            if (sel) g.fill(4, y, 7, y + ENTRY_H - 4, 0xFF9CA3AF);
            // Category labels use the lower-cased name, e.g. "Misc" reads key ".category.misc"
            // under the config's key.
            Component catComp = Component.translatable(config.getTranslationKey() + ".category." + cat.toLowerCase());
            CatoGui_neoforge.drawScrollingText(g, this.font, catComp, 14, y + (ENTRY_H - 4 - this.font.lineHeight) / 2, SIDEBAR_W - 27, sel ? 0xFFE2E8F0 : 0xFF7A88A8);
            y += ENTRY_H;
        }
        // Clearing this when nothing is hovered makes the sound play again when the pointer comes
        // back to the same category.
        lastHoveredCat = currentHover;
        g.disableScissor();

        // Category scrollbar — fixed position at the sidebar's right edge
        CatoGui_neoforge.drawScrollbar(g, SIDEBAR_W - 6, HEADER_H + 4, 3, catAreaHeight - 8,
                catScrollOffset, catMaxScroll, 0x33FFFFFF, 0xFF9CA3AF);
    }

    // ── Entries ──

    private void renderEntries(GuiGraphics g, int mx, int my, float delta) {
        if (selectedCategory == null) return;
        List<ConfigEntry_neoforge> entries = getFilteredEntries();
        int contentX = SIDEBAR_W + 8;
        int contentW = width - SIDEBAR_W - 16;
        int areaBottom = height - FOOTER_H;
        g.enableScissor(SIDEBAR_W, HEADER_H, width, areaBottom);
        int currentHover = -1;
        for (int i = 0; i < entries.size(); i++) {
            ConfigEntry_neoforge entry = entries.get(i);
            int y = HEADER_H + 4 + i * (ENTRY_H + ENTRY_GAP) - scrollOffset;
            // Rows fully outside the area are skipped; the row position formula must match
            // rebuildWidgets and updateWidgetPositions.
            if (y + ENTRY_H < HEADER_H || y > areaBottom) continue;

            boolean hover = mx >= contentX && mx < contentX + contentW
                    && my >= y && my < y + ENTRY_H;
            if (hover) { currentHover = i; if (i != lastHoveredEntry) playHoverSound(); }
            g.fill(contentX, y, contentX + contentW, y + ENTRY_H,
                    hover ? 0xFF27272A : 0x18FFFFFF);
            g.fill(contentX, y, contentX + 3, y + ENTRY_H, 0xFF9CA3AF);

            // Label with scrolling
            Component labelComp = Component.translatable(config.getTranslationKey() + "." + entry.field.getName());
            int labelMaxW = contentW / 2 - 12;
            CatoGui_neoforge.drawScrollingText(g, this.font, labelComp, contentX + 8, y + (ENTRY_H - this.font.lineHeight) / 2, labelMaxW, 0xFFE2E8F0);

            // Drawn here inside the scissor, so widgets are cut off cleanly at the header and
            // footer edges.
            if (entry.widget != null && y + ENTRY_H > HEADER_H && y < areaBottom) {
                entry.widget.render(g, mx, my, delta);
            }
        }
        lastHoveredEntry = currentHover;
        g.disableScissor();
    }

    /** Update Y positions + visibility of existing entry widgets after scroll. */
    private void updateWidgetPositions() {
        // Only the Y position and visibility change; X and width stay as rebuildWidgets set them.
        if (selectedCategory == null) return;
        List<ConfigEntry_neoforge> entries = getFilteredEntries();
        int areaBottom = height - FOOTER_H;
        int totalH = entries.size() * (ENTRY_H + ENTRY_GAP) + 4;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));
        // Pulls the offset back in range when the filtered list has shrunk.
        scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);
        for (int i = 0; i < entries.size(); i++) {
            ConfigEntry_neoforge entry = entries.get(i);
            int y = HEADER_H + 4 + i * (ENTRY_H + ENTRY_GAP) - scrollOffset;
            int midY = y + (ENTRY_H - 20) / 2;
            boolean visible = (y + ENTRY_H > HEADER_H) && (y < areaBottom);
            if (entry.widget != null) {
                entry.widget.setY(midY);
                entry.widget.visible = visible;
                entry.widget.active = visible;
            }
        }
    }

    // ── Input ──

    @Override
    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        // Positive sy (wheel up) lowers the offset, 14 px per notch. Over the sidebar only the
        // category list scrolls.
        if (mx < SIDEBAR_W) {
            catScrollOffset = (int) Math.clamp(catScrollOffset - sy * 14, 0, catMaxScroll);
            return true;
        }
        scrollOffset = (int) Math.clamp(scrollOffset - sy * 14, 0, maxScroll);
        updateWidgetPositions(); // no clearWidgets — just reposition existing ones
        return true;
    }

    private boolean isDraggingScroll = false;

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        // Check for scrollbar click on right edge
        if (maxScroll > 0 && mx >= width - 12 && my >= HEADER_H && my <= height - FOOTER_H) {
            isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }

        if (mx < SIDEBAR_W && my > HEADER_H && my < height - FOOTER_H) {
            // An 8 px strip at the sidebar's right edge acts as the category scrollbar.
            if (catMaxScroll > 0 && mx >= SIDEBAR_W - 8) {
                isDraggingCatScroll = true;
                updateCatScrollFromMouse(my);
                return true;
            }
            // Must match the row layout in renderSidebar, or clicks would select the wrong
            // category.
            int y = HEADER_H + 10 - catScrollOffset;
            for (String cat : categoryOrder) {
                if (my >= y && my < y + ENTRY_H - 4) {
                    // Widgets exist only for one category, so switching rebuilds them from the
                    // top; the search query is kept.
                    selectedCategory = cat;
                    scrollOffset = 0;
                    rebuildWidgets();
                    return true;
                }
                y += ENTRY_H;
            }
        }
        // Passes the click to the buttons, the search box and the visible entry widgets.
        return super.mouseClicked(mx, my, button);
    }

    @Override
    public boolean mouseDragged(double mx, double my, int button, double dx, double dy) {
        // Dragging keeps scrolling even after the pointer leaves the strip, until the button is
        // released.
        if (isDraggingScroll) { updateScrollFromMouse(my); return true; }
        if (isDraggingCatScroll) { updateCatScrollFromMouse(my); return true; }
        return super.mouseDragged(mx, my, button, dx, dy);
    }

    @Override
    public boolean mouseReleased(double mx, double my, int button) {
        if (isDraggingScroll) { isDraggingScroll = false; return true; }
        if (isDraggingCatScroll) { isDraggingCatScroll = false; return true; }
        return super.mouseReleased(mx, my, button);
    }

    private void updateCatScrollFromMouse(double my) {
        // Maps the pointer so the thumb's center follows it. At height 360, areaHeight = 278; with
        // catMaxScroll 100 the thumb is 278 / 378 * 278 ≈ 204 px. Then my = 138 gives offset 0 and
        // my = 212 gives progress 1, offset 100.
        int areaHeight = height - FOOTER_H - HEADER_H - 8;
        int totalHeight = areaHeight + catMaxScroll;
        int thumbH = Math.max(16, (int) ((float) areaHeight / totalHeight * areaHeight));
        double relY = my - (HEADER_H + 4) - (thumbH / 2.0);
        float progress = (float) (relY / (areaHeight - thumbH));
        catScrollOffset = (int) Math.clamp(progress * catMaxScroll, 0, catMaxScroll);
    }

    /**
     * Same mapping for the entry list, then repositions widgets without rebuilding.
     */
    private void updateScrollFromMouse(double my) {
        int areaHeight = height - FOOTER_H - HEADER_H - 8;
        int totalHeight = areaHeight + maxScroll;
        int thumbH = Math.max(16, (int) ((float) areaHeight / totalHeight * areaHeight));
        double relY = my - (HEADER_H + 4) - (thumbH / 2.0);
        float progress = (float) (relY / (areaHeight - thumbH));
        scrollOffset = (int) Math.clamp(progress * maxScroll, 0, maxScroll);
        updateWidgetPositions();
    }

    // ── Actions ──

    private void save() {
        // Passes every pending value, changed or not, then returns to the parent.
        config.applyValues(pending);
        onClose();
    }

    @Override
    public void onClose() {
        // Cancel also lands here, leaving the config untouched.
        assert minecraft != null;
        minecraft.setScreen(parent);
    }

    @Override
    public boolean isPauseScreen() { return false; }

    private static Component toggleLabel(boolean val) {
        return CatoWidgetHelper_neoforge.toggleLabel(val);
    }

    private static String capitalize(String s) {
        // Null and empty strings come back unchanged; only the first character changes case.
        return s == null || s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    // ── Helper ──

    private static class ConfigEntry_neoforge {
        /**
         * pendingValue is the edited but unsaved value; widget is replaced on every rebuild.
         */
        final Field field;
        Object pendingValue;
        AbstractWidget widget;
        ConfigEntry_neoforge(Field field, Object val) { this.field = field; this.pendingValue = val; }
    }
}
