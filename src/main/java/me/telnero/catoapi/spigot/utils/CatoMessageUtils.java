package me.telnero.catoapi.spigot.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns text with colour codes into Bukkit chat text.
 */
public class CatoMessageUtils {

    private static final Pattern HEX = Pattern.compile("&#([0-9a-fA-F]{6})");

    /** Each "&#RRGGBB" becomes Bukkit's hex colour code "§x§R§R§G§G§B§B". */
    public static String color(String text) {
        Matcher matcher = HEX.matcher(text);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            matcher.appendReplacement(result, "§x" + matcher.group(1).replaceAll(".", "§$0"));
        }
        return matcher.appendTail(result).toString();
    }
}
