/*
 * Appends text and then the separator to the builder, and returns everything the builder holds.
 */
package app;

public abstract class TextJoiner {
    public static String join(StringBuilder sb, String text, char separator) {
        sb.append(text);
        sb.append(separator);
        return sb.toString();
    }
}
