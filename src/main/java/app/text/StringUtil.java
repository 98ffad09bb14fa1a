package app.text;

public final class StringUtil {

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
