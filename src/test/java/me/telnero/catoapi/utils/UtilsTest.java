/*
 * Tests CatoResourceLocation parsing and CatoMessageUtils colour codes: a bare path gets the
 * minecraft namespace, an invalid id gives a null getId, and each &#RRGGBB code colours the text
 * after it.
 */
package me.telnero.catoapi.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class UtilsTest {

    @Test
    void resourceLocationParsesAndReadsBack() {
        assertEquals("minecraft:stone", CatoResourceLocation.parse("stone").toString());
        CatoResourceLocation id = CatoResourceLocation.parse("mymod:textures/a_b.png");
        assertEquals("mymod", id.getId().method_12836());
        assertEquals("textures/a_b.png", id.getId().method_12832());
        assertEquals(id.getId(), CatoResourceLocation.parse(id.toString()).getId());
        assertNull(new CatoResourceLocation("Bad Id!").getId());
    }

    @Test
    void colourCodesColourTheTextAfterThem() {
        // The codes are removed from the string and split it into three parts: the text before the
        // first code has no colour, and each later part takes its code's hex value, whatever its
        // letter case.
        class_2561 text = CatoMessageUtils.parseColoredText("plain &#2CB67Dgreen &#ef4565red");
        assertEquals("plain green red", text.getString());
        List<class_2561> parts = text.method_10855();
        assertEquals(3, parts.size());
        assertNull(parts.get(0).method_10866().method_10973());
        assertEquals(0x2CB67D, parts.get(1).method_10866().method_10973().method_27716());
        assertEquals(0xEF4565, parts.get(2).method_10866().method_10973().method_27716());
    }
}
