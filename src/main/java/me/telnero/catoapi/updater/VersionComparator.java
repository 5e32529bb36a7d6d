package me.telnero.catoapi.updater;

/**
 * Compares dotted version numbers part by part, numerically.
 */
public final class VersionComparator {

    private VersionComparator() {
    }

    /**
     * True when latest is above current, e.g. "1.10.0" over "1.9.2"; a missing part counts as 0, and
     * the digits at the start of a part count ("2-beta" is 2).
     */
    public static boolean isNewer(String current, String latest) {
        String[] a = current.split("\\.");
        String[] b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) return y > x;
        }
        return false;
    }

    private static long number(String part) {
        int end = 0;
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) end++;
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}
