/*
 * Builds form screens from lists of CatoFormElement and drives them with the Player helpers. It
 * checks what reaches the submit, change and cancel callbacks. A button's context-click handler
 * receives the form and can read and set other fields by key. The values handed to submit are read
 * back by key as strings, ints, booleans and enums.
 */
package me.telnero.catoapi.gui.form;

import static me.telnero.catoapi.gui.Player.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import me.telnero.catoapi.gui.form.CatoFormElement.Type;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class CatoFormScreenTest {
    enum Color { RED, GREEN, BLUE }

    private static class_2561 text(String s) {
        return class_2561.method_43470(s);
    }

    @Test
    void playerFillsTheFormAndSubmitHandsTheValues() {
        CatoFormElement name = new CatoFormElement(Type.TEXT, "name", text("Name"));
        CatoFormElement nick = new CatoFormElement(Type.TEXT, "nick", text("Nick")).setSameRow(true);
        CatoFormElement age = new CatoFormElement(Type.NUMBER, "age", text("Age")).setRange(18, 120).setNumberValue(18);
        CatoFormElement agree = new CatoFormElement(Type.TOGGLE, "agree", text("Agree")).setSameRow(true);
        CatoFormElement color = new CatoFormElement(Type.OPTIONS, "color", text("Color")).setOptions(List.of("RED", "GREEN", "BLUE")).setSameRow(true);
        CatoFormElement copy = new CatoFormElement(Type.BUTTON, null, text("Copy name"))
                .setOnContextClick(form -> form.setText("nick", form.getString("name").toUpperCase()));
        List<CatoFormElement> elements = List.of(name, nick, age, agree, color, copy,
                new CatoFormElement(Type.SEPARATOR, null, null), new CatoFormElement(Type.LABEL, null, text("Check and submit")));

        class_437 parent = new class_437(text("Parent")) { };
        List<CatoFormValues> submitted = new ArrayList<>();
        // Only the parent, the submit callback in the ninth slot and the element list matter here;
        // the tenth slot, the cancel callback, is null.
        CatoFormScreen form = new CatoFormScreen(text("Profile"), null, parent, 0, 0, true, null, null, submitted::add, null, elements);
        class_310.method_1551().method_1507(form);
        assertTrue(drawnText().contains("Check and submit"));

        click(name.getWidget());
        type("Steve");

        click(age.getWidget());
        key(A, CTRL);
        type("150");
        // 150 is outside the 18-120 range, so the form still reports the starting 18.
        assertEquals(18, form.getInt("age"));
        key(A, CTRL);
        type("42");

        click(agree.getWidget());
        // One click on the options widget moves from RED to GREEN, which is read back by name as
        // Color.GREEN.
        click(color.getWidget());
        click(copy.getWidget());
        // The Copy button's handler set nick to the name in upper case.
        assertEquals("STEVE", ((class_342) nick.getWidget()).method_1882());

        click(button("Done"));
        assertSame(parent, screen());
        CatoFormValues values = submitted.get(0);
        assertEquals("Steve", values.getString("name"));
        assertEquals("STEVE", values.getString("nick"));
        assertEquals(42, values.getInt("age"));
        assertTrue(values.getBoolean("agree"));
        assertEquals(Color.GREEN, values.getEnum("color", Color.class));
    }

    @Test
    void valuesSetByCodeAreToldOnceLongTextStaysWholeAndSubmitIsNoCancel() {
        List<Object> changes = new ArrayList<>();
        List<String> cancelled = new ArrayList<>();
        CatoFormElement name = new CatoFormElement(Type.TEXT, "name", text("Name")).setOnChange(changes::add);
        CatoFormElement color = new CatoFormElement(Type.OPTIONS, "color", text("Color")).setOptions(List.of("RED", "GREEN")).setOnChange(changes::add);
        CatoFormElement fill = new CatoFormElement(Type.BUTTON, null, text("Fill"))
                .setOnContextClick(form -> { form.setText("name", "Alex"); form.setOption("color", "PURPLE"); });
        CatoFormScreen form = new CatoFormScreen(text("Profile"), null, null, 0, 0, true, null, null, null, () -> cancelled.add("cancel"), List.of(name, color, fill));
        class_310.method_1551().method_1507(form);

        click(fill.getWidget());
        // setText on name fires its onChange once with "Alex"; setOption with "PURPLE", which is
        // not among the options, fires no change.
        assertEquals(List.of("Alex"), changes);

        click(name.getWidget());
        type("a".repeat(40));
        // 44 = the 4 letters of "Alex" plus the 40 typed, so long text is not cut short.
        assertEquals(44, form.getString("name").length());
        click(button("Done"));
        // Done submits, with a null submit callback here, and does not run the cancel callback.
        assertEquals(List.of(), cancelled);
    }
}
