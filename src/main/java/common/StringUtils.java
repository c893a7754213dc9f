package common;

import utils.StringUtil;

public class StringUtils {
    public static boolean isEmpty(String value) {
        return StringUtil.isEmpty(value);
    }
}
