/*
 * String helpers for screen display. They filter file-name characters and run blank checks that
 * also treat the literal "null" as empty. Others produce MD5 hex digests and map stored gender and
 * marital codes to Chinese labels and back. The rest format yuan amounts, underline a TextView and
 * turn epoch milliseconds into Chinese-style date strings. All methods are static and share no
 * state, and the display helpers return "暂无" where a value is absent.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 字符串工具
 */
public class StringUtil {

	/** 过滤特殊字符 */
	public static String stringFilter(String str) throws PatternSyntaxException {

		// The regex removes / : * ? < > | " newline and tab. The doubled backslash only escapes
		// the colon, so a backslash itself stays. For example "a/b:c?.txt " becomes "abc.txt"
		// after the trim.
		String regEx = "[/\\:*?<>|\"\n\t]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		str = m.replaceAll("").trim();
		return str;

	}

	public static boolean isNull(CharSequence str) {
		// Calling toString() selects the String overload, so this does not recurse.
		return str == null || isNull(str.toString());
	}

	public static String getFilePathFromUri(Context context, Uri uri) {
		String[] proj = { Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, proj, null,
				null, null);
		// Only the DATA column of the first row is read, and the cursor is closed before the path
		// is returned.
		int column_index = cursor.getColumnIndexOrThrow(Media.DATA);
		cursor.moveToFirst();
		String path = cursor.getString(column_index);
		cursor.close();
		return path;
	}

	/**
	 * 字符串的md5校验值
	 */
	public static String getMD5(String info) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(info.getBytes("UTF-8"));
			byte[] encryption = md5.digest();

			StringBuffer strBuf = new StringBuffer();
			for (int i = 0; i < encryption.length; i++) {
				// toHexString drops leading zeros, so byte 0x0a gives "a" and gets a "0" prefix.
				// Every byte thus yields two lowercase digits, making a 32-character digest.
				if (Integer.toHexString(0xff & encryption[i]).length() == 1) {
					strBuf.append("0").append(
							Integer.toHexString(0xff & encryption[i]));
				} else {
					strBuf.append(Integer.toHexString(0xff & encryption[i]));
				}
			}

			return strBuf.toString();
		} catch (NoSuchAlgorithmException e) {
			// Both failures return an empty string instead of throwing.
			return "";
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	public static boolean isNull(String str) {
		// Null, empty, whitespace-only and the literal text "null" all count as empty.
		return str == null || "".equals(str) || "".equals(str.trim()) || "null".equals(str);
	}
	public static String formatNull(String str) {
		// A non-empty value comes back as "+", the value and a trailing space, e.g. "86" gives
		// "+86 ".
		return isNull(str) ? "": "+"+str+" ";
    }
	public static String subTimeString(String str,int start,int end) {
		// Any string containing "1900" maps to "暂无". Otherwise start and end must lie within the
		// string or substring throws.
		return str.contains("1900")? "暂无":str.substring(start,end);
    }
	public static String getStr(String str) {
		return isNull(str) ? "暂无": str;
	}
	public static String formatGender(String str){
		// Codes "1" and "2" map to 男 and 女, while "0" and any other code map to 保密. str must be
		// non-null because equals is called on it, and the same holds for the mappers below.
		return str.equals("0")?"保密":(str.equals("1")?"男":(str.equals("2")?"女":"保密"));
	}
	
	public static String formatTitle(String str){
		return str.equals("[点击选择]")?"":str;
	}
	
	public static int getGender(String str){
		// Reverse of formatGender; an unknown label falls back to 0.
		return str.equals("保密")?0:(str.equals("男")?1:(str.equals("女")?2:0));
	}
	public static String formatMarry(String str){
		// Only "0" and "1" are checked, so every other code, "2" included, yields 已婚.
		return str.equals("0")?"保密":(str.equals("1")?"未婚":"已婚");
	}
	public static int getMarry(String str){
		return str.equals("保密")?0:(str.equals("未婚")?1:(str.equals("已婚")?2:0));
	}
	public static String formatZero(String str){
		return str.equals("0")?"暂无":"保密";
	}
	
	/**
	 * 把金额字符串转换为人民币形式
	 */
	public static String toRMB(String money){
		Double d;
		try {
			d=Double.valueOf(money);
		} catch (NumberFormatException e) {
			// Unparsable text is shown as zero instead of failing.
			d=0.0;
		}
		// The China locale's currency format prints the amount with the yuan sign, e.g. "12.5" is
		// shown as 12.50.
		return NumberFormat.getCurrencyInstance(Locale.CHINA).format(d);
	}

    /**
    * 文本添加下划线
    */
    public static void addUnderline(TextView tv) {
        // The text is copied as a plain String, so any spans already on it are dropped when the
        // new text is set.
        SpannableStringBuilder spannable = new SpannableStringBuilder(tv
                .getText().toString());
        // Empty text is left untouched.
        if (spannable.length() > 0) {
            CharacterStyle span = new UnderlineSpan();
            spannable.setSpan(span, 0, spannable.length() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannable);
        }
    }

	/**
	 * 把毫秒数转换为日期形式字符串（yyyy年MM月dd日）
	 */
	@SuppressLint("SimpleDateFormat")
	public static String toTimeStyle(Long time){
			// A new formatter is built on each call, and Calendar.getInstance uses the device's
			// default time zone, so 0 ms reads "1970年01月01日" in UTC+8.
			SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy年MM月dd日");
			Calendar c = Calendar.getInstance();
    		c.setTimeInMillis(time);
			return dateformat1.format(c.getTime());
	}
	public static String toTimeStyle(String time){
		// Non-numeric input makes Long.parseLong throw NumberFormatException.
		return toTimeStyle(Long.parseLong(time));
	}

	
	/**
	 * 把毫秒数转换为日期形式字符串（yyyy年MM月dd日 HH时mm分ss秒）
	 */
	@SuppressLint("SimpleDateFormat")
	public static String toDetailTimeStyle(Long time){
			// In UTC+8, 0 ms becomes "1970年01月01日 08时00分00秒".
			SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
			Calendar c = Calendar.getInstance();
    		c.setTimeInMillis(time);
			return dateformat1.format(c.getTime());
	}
	public static String toDetailTimeStyle(String time){
		return toDetailTimeStyle(Long.parseLong(time));
	}
		

}
