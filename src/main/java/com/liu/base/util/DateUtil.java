/*
 * Returns the current local hour and date as strings, using the device's default time zone.
 */
package com.liu.base.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static String getCurrentHour() {
        Calendar cal = Calendar.getInstance(); //创建Calendar对象
        // The hour is 0 to 23 with no zero padding, so nine in the morning gives "9".
        return "" + cal.get(Calendar.HOUR_OF_DAY);
    }

    public static String getCurrentDate() {
        // Gives eight digits, zero-padded: four for the year, then two for the month and two for
        // the day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

}
