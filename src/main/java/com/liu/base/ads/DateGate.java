/*
 * Decides whether ads are suppressed today by checking a fixed list of date strings.
 */
package com.liu.base.ads;

import com.liu.base.util.DateUtil;

public class DateGate {

    /**
     * 判断当前日期是否需要屏蔽广告
     */
    public static boolean isBlockedDate() {
        String[] blockedDates = {
                "20210926", "20210927", "20210928",
                "20201207", "20190729", "20200520", "20200601"
        };
        // Compared with equals, so entries must match DateUtil.getCurrentDate's string format
        // exactly.
        String today = DateUtil.getCurrentDate();
        for (String dateStr : blockedDates) {
            if (dateStr.equals(today)) {
                return true;
            }
        }
        return false;
    }
}
