/*
 * Small static helpers for joining text, used where labels and rows are built.
 */
package common.util.text.strings;

/**
 * String building helpers used by the labels and the outline rows.
 */
public class StringUtils {
    public static String concat(String text, Object value) {
        // A null value is appended as "null".
        return text + value;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * For example, append(b, "Page", ' ', "3") adds "Page 3" to b.
     */
    public static void append(StringBuilder builder, String text, char c, String more) {
        builder.append(text).append(c).append(more);
    }
}
