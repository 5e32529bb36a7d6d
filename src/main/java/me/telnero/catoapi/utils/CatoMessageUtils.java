package me.telnero.catoapi.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

/**
 * Turns text with colour codes into game text.
 */
public class CatoMessageUtils {

    private static final Pattern HEX = Pattern.compile("&#([0-9a-fA-F]{6})");

    /**
     * Each "&#RRGGBB" colours the text after it up to the next code; text before the first code
     * keeps the default style.
     */
    public static class_2561 parseColoredText(String text) {
        class_5250 result = class_2561.method_43473();
        Matcher matcher = HEX.matcher(text);
        int start = 0;
        class_2583 style = class_2583.field_24360;
        while (matcher.find()) {
            append(result, text.substring(start, matcher.start()), style);
            style = class_2583.field_24360.method_27703(class_5251.method_27717(Integer.parseInt(matcher.group(1), 16)));
            start = matcher.end();
        }
        append(result, text.substring(start), style);
        return result;
    }

    private static void append(class_5250 result, String part, class_2583 style) {
        if (!part.isEmpty()) {
            result.method_10852(class_2561.method_43470(part).method_27696(style));
        }
    }
}
