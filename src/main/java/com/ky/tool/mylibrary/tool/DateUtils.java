/*
 * Formats and parses dates through one lazily created singleton that caches a SimpleDateFormat per
 * pattern string. Every format and parse call goes through getDateFormat, which hands back a clone
 * of the cached instance, so no two callers share a formatter. The cache map is created on first
 * use inside that synchronized method, and no other method touches it, so all access to it runs
 * under the instance lock.
 */
package com.ky.tool.mylibrary.tool;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateUtils {

    private static volatile DateUtils instance;
    private Map<String, SimpleDateFormat> formatCache;

    private DateUtils() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static DateUtils getInstance() {
        if (instance == null) {
            synchronized (DateUtils.class) {
                if (instance == null) {
                    instance = new DateUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前日期的格式化时间
     */
    public String formatCurrentDate() {
        Date date = new Date();
        // The fixed pattern goes through the same cache as caller-chosen ones, so repeated calls
        // reuse one cached formatter.
        return getDateFormat("yyyy年MM月dd日 HH:mm").format(date);
    }

    /**
     * 按指定格式格式化时间戳
     */
    public String formatDate(long date, String pattern) {
        Date date1 = new Date(date);
        return getDateFormat(pattern).format(date1);
    }

    /**
     * SimpleDateFormat 不是线程安全的。而且对象创建的非常消耗性能。
     * 所以要使用缓存
     */
    public synchronized SimpleDateFormat getDateFormat(String pattern) {
        // One SimpleDateFormat per pattern, kept for the life of the singleton; every caller of
        // that pattern gets its own copy; it takes the default locale and time zone at creation.
        if (formatCache == null) {
            formatCache = new HashMap<>();
        }
        SimpleDateFormat format = formatCache.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern);
            formatCache.put(pattern, format);
        }
        return (SimpleDateFormat) format.clone();
    }

    public Calendar getCalendar(long time) {
        // A new Calendar on every call, in the default time zone and locale, set to the given
        // epoch milliseconds.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        return instance;
    }

    public Date parseDate(String date, String pattern) {
        // Returns null for null or empty text, and also when the text does not match the pattern,
        // because the ParseException is only printed; callers must check for null.
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        SimpleDateFormat dateFormat = getDateFormat(pattern);
        Date parse = null;
        try {
            parse = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }

    /**
     * 根据自定义格式化格式当前时间
     */

    public String formatNow(String pattern) {
        Date date = new Date();
        return getDateFormat(pattern).format(date);
    }


}
