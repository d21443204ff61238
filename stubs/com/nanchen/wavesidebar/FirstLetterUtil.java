// Stands in for the WaveSideBar library (com.nanchen.wavesidebar, served only from JitPack): the index letter of a name.
package com.nanchen.wavesidebar;

public final class FirstLetterUtil {
    private FirstLetterUtil() {
    }

    /** The name's first letter in upper case, or "#" when it does not start with a Latin letter. */
    public static String getFirstLetter(String name) {
        if (name == null || name.isEmpty()) return "#";
        char c = Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
