package utils;

public class StrUtils {
    public static boolean isEmpty(String value) {
        return StringUtil.isEmpty(value);
    }
}
