/*
 * Appends the list's string form and a separator to the builder, then returns the builder's whole
 * content.
 */
package app;

import java.util.List;

public abstract class ListJoiner {
    public static String join(StringBuilder sb, List list, char separator) {
        sb.append(list);
        sb.append(separator);
        return sb.toString();
    }
}
