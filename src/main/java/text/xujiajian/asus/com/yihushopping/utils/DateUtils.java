/*
 * Formats server timestamps, given in seconds, as text in the GMT+08:00 zone. Each named helper
 * parses a numeric string and passes a fixed pattern to formatData(). times() splits a countdown
 * in seconds into days, hours and minutes.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间显示：服务器的时间戳单位是秒，显示北京时间
 */
public class DateUtils {

    //时间间隔（毫秒）
    public static final long minute = 60 * 1000;
    public static final long hour = 60 * minute;
    //详情页每次打开加一的计数
    public static long second;

    //按格式显示时间戳，0 显示为空
    public static String formatData(String dataFormat, long timeStamp) {
        // A timestamp of 0 means no time and prints as an empty string.
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        // Seconds are multiplied by 1000 to get milliseconds. Example: 1497427740 becomes
        // 1497427740000 ms, 16:09 in GMT+08:00.
        return format.format(new Date(timeStamp * 1000));
    }

    //2017-06-14 16:09
    public static String getTodayDateTime(String time) {
        // Long.parseLong throws NumberFormatException on a null or non-numeric string. The same
        // holds for every helper below.
        return formatData("yyyy-MM-dd HH:mm", Long.parseLong(time));
    }

    //2017年06月14日 16:09
    public static String timedate(String time) {
        return formatData("yyyy年MM月dd日 HH:mm", Long.parseLong(time));
    }

    //06月14日 16:09
    public static String time(String time) {
        return formatData("MM月dd日 HH:mm", Long.parseLong(time));
    }

    //2017-06-14 16:09:00
    public static String timesOne(String time) {
        return formatData("yyyy-MM-dd HH:mm:ss", Long.parseLong(time));
    }

    //2017/06/14 16:09
    public static String timeslash(String time) {
        return formatData("yyyy/MM/dd HH:mm", Long.parseLong(time));
    }

    /**
     * 倒计时（秒）显示为 "02天05时09分"：天、时、分各取两位
     */
    public static String times(String countDown) {
        long s = Long.parseLong(countDown);
        // Example: 191340 seconds gives 2 days, 5 hours and 9 minutes, "02天05时09分". Leftover
        // seconds are dropped. %02d sets a minimum width, so 100 days prints all three digits.
        return String.format(Locale.CHINA, "%02d天%02d时%02d分", s / 86400, s % 86400 / 3600, s % 3600 / 60);
    }
}
