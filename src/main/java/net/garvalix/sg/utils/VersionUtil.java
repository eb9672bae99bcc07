/*
 * Compares two three-part version strings and returns IGNORE, ADVICE or FORCE, treating ver1 as
 * the candidate newer version against ver2.
 */
package net.garvalix.sg.utils;

/**
 * 版本号的比较
 */
public class VersionUtil {
    /**
     * 忽略
     */
    public static final int IGNORE = 0;

    /**
     * 建议升级
     */
    public static final int ADVICE = 1;

    /**
     * 强制升级
     */
    public static final int FORCE = 2;

    /**
     * 比较版本号大小
     * @param ver1 版本号1
     * @param ver2 版本号2
     * @return 0表示忽略,1表示建议升级,2表示强制升级
     */
    public static int compare(String ver1, String ver2) {
        // Stays IGNORE when the versions are equal or ver1 is lower; only a higher ver1 changes
        // it.
        int j = 0;

        String regex = "\\d+\\.\\d+\\.\\d+";
        if (!ver1.matches(regex) || !ver2.matches(regex)) {
            throw new IllegalArgumentException("版本号格式有误");
        }

        // 将版本号(如1.0.0)的各段按1000进制合并为一个数, 各段小于1000时不会互相进位
        long lver1 = 0;
        long lver2 = 0;

        String[] strVer1 = ver1.split("\\.");
        for (int i = 0; i < strVer1.length; i++) {
            // For example "1.2.3" becomes ((0*1000+1)*1000+2)*1000+3 = 1002003; a group too large
            // for an int still passes the regex but makes parseInt throw NumberFormatException.
            lver1 = lver1 * 1000 + Integer.parseInt(strVer1[i]);
        }

        String[] strVer2 = ver2.split("\\.");
        for (int i = 0; i < strVer2.length; i++) {
            lver2 = lver2 * 1000 + Integer.parseInt(strVer2[i]);
        }

        if (lver1 != lver2) {
            // Dividing by 1000 drops the last group, so only a higher last group gives ADVICE:
            // 1002005 vs 1002003 compare 1002 == 1002, while 1003000 vs 1002009 differ and give
            // FORCE.
            if ((lver1 > lver2) && ((lver1 / 1000) == (lver2 / 1000))) {
                j = ADVICE;
            } else if (lver1 > lver2) {
                j = FORCE;
            }
        }

        return j;
    }

}
