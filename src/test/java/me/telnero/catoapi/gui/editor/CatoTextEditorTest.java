/*
 * Drives the text editor screen through the Player helpers as a user would, then checks the
 * resulting text, the clipboard and the active screen. The user types, presses key shortcuts,
 * searches and clicks Done. open() first shows the parent so that the editor has a screen to
 * return to, then casts the newly opened screen to the editor type. The tests cover undo and redo,
 * surrogate pairs, moving down through wrapped rows, and read-only mode.
 */
package me.telnero.catoapi.gui.editor;

import static me.telnero.catoapi.gui.Player.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class CatoTextEditorTest {
    private final class_310 mc = class_310.method_1551();
    private final class_437 parent = new class_437(class_2561.method_43470("Parent")) { };

    private CatoTextEditorScreen open(CatoTextEditor editor) {
        mc.method_1507(parent);
        editor.open(parent);
        return (CatoTextEditorScreen) screen();
    }

    @Test
    void playerTypesCopiesUndoesSearchesAndDoneHandsTheTextOver() {
        List<String> submitted = new ArrayList<>();
        CatoTextEditorScreen editor = open(CatoTextEditor.create(class_2561.method_43470("Notes")).text("hi").onSubmit(submitted::add));

        type(" there");
        key(ENTER);
        type("line2");
        key(BACKSPACE);
        assertEquals("hi there\nline", editor.getText());

        // Ctrl+Shift+Left selects back to the start of the word, which is "line" after the earlier
        // Backspace removed the "2".
        key(LEFT, CTRL | SHIFT);
        key(C, CTRL);
        assertEquals("line", clipboard());
        key(END, CTRL);
        key(V, CTRL);
        assertEquals("hi there\nlineline", editor.getText());

        // Undo reverts the paste and Ctrl+Y redoes it; after Ctrl+Shift+Z and then Ctrl+Z the text
        // is back to a single "line".
        key(Z, CTRL);
        assertEquals("hi there\nline", editor.getText());
        key(Y, CTRL);
        assertEquals("hi there\nlineline", editor.getText());
        key(Z, CTRL | SHIFT);
        key(Z, CTRL);
        assertEquals("hi there\nline", editor.getText());

        // Search "e" from the start: three matches; Enter selects the second, which typing replaces.
        key(HOME, CTRL);
        key(F, CTRL);
        type("e");
        assertTrue(drawnText().contains("1/3"));
        key(ENTER);
        assertTrue(drawnText().contains("2/3"));
        key(ESCAPE);
        type("E");
        // Escape closes only the search, keeping the editor open with the second match selected,
        // so typing "E" replaces the last "e" of "there".
        assertEquals("hi therE\nline", editor.getText());
        assertSame(editor, screen());

        click(button("Done"));
        assertEquals(List.of("hi therE\nline"), submitted);
        assertSame(parent, screen());
    }

    @Test
    void aCharacterOutsideTheBasicPlaneIsMovedOverAndDeletedWhole() {
        List<String> submitted = new ArrayList<>();
        CatoTextEditorScreen editor = open(CatoTextEditor.create(class_2561.method_43470("Notes")).text("hi").onSubmit(submitted::add));

        type("\uD83D\uDE00\uD83D\uDE00");
        key(BACKSPACE);
        // The emoji is a surrogate pair; Backspace removed both chars of the second emoji rather
        // than a lone half.
        assertEquals("hi\uD83D\uDE00", editor.getText());
        key(LEFT);
        key(DELETE);
        // Left steps over the remaining emoji as one unit and Delete removes it whole, so "!"
        // lands right after "hi".
        key(RIGHT);
        type("!");
        click(button("Done"));
        assertEquals(List.of("hi!"), submitted);
    }

    @Test
    void downFromTheStartOfAWrappedRowKeepsToTheStartOfEachRow() {
        // 136 letters wrap into rows of 58, 58 and 20 at the default size.
        CatoTextEditorScreen editor = open(CatoTextEditor.create(class_2561.method_43470("Notes")).text("a".repeat(136)));

        key(HOME, CTRL);
        key(DOWN);
        key(DOWN);
        key(DOWN);
        type("!");
        // The rows start at 0, 58 and 116; two Downs reach 116, and the third, from the last row,
        // leaves the cursor there.
        assertEquals(116, editor.getText().indexOf('!'));
    }

    @Test
    void readOnlyEditorRefusesTypingButCopies() {
        CatoTextEditorScreen editor = open(CatoTextEditor.create("notes.title").text("fixed").readOnly(true));
        mc.field_1774.method_1455("pasted");

        type("x");
        key(ENTER);
        key(BACKSPACE);
        key(V, CTRL);
        // Typing, Enter, Backspace and paste all leave the read-only text unchanged, while
        // select-all and copy still work.
        assertEquals("fixed", editor.getText());

        key(A, CTRL);
        key(C, CTRL);
        assertEquals("fixed", clipboard());
        key(ESCAPE);
        // Escape returns to the parent screen.
        assertSame(parent, screen());
    }
}
