/*
 * Draws a text captcha into a Bitmap. Each character gets a random dark colour, random bold and a
 * small vertical jitter, on a light grey background. Four random lines are drawn over the text.
 * Subclasses change only where the code comes from, by overriding getCode(), and each keeps its
 * own lazily created instance.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

import text.xujiajian.asus.com.yihushopping.login.LoginPhone;

/**
 * 图片验证码：把服务器发来的验证码（/users/imgCode）画在带干扰线的图片上，注册页用
 */
public class CodeUtils {

    /**
     * Lazily created on the first getInstance() call, with no locking.
     */
    private static CodeUtils codeUtils;
    private final Random random = new Random();

    public static CodeUtils getInstance() {
        if (codeUtils == null) {
            codeUtils = new CodeUtils();
        }
        return codeUtils;
    }

    //要画的验证码
    protected String getCode() {
        // Must hold a non-null code before createBitmap(), which calls code.length().
        return LoginPhone.data1;
    }

    public Bitmap createBitmap() {
        String code = getCode();
        // Forty pixels per character plus margins. For example, a four-character code gives a
        // 190×70 bitmap.
        int width = 40 * code.length() + 30;
        int height = 70;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // Character i starts at x = 15 + 40·i. The baseline is 45 to 59 px, because
            // nextInt(15) returns 0 to 14.
            canvas.drawText(String.valueOf(code.charAt(i)), 15 + i * 40, 45 + random.nextInt(15), paint);
        }
        paint.setStrokeWidth(2);
        // The lines are drawn after the text, so they cross the characters.
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    private int randomColor() {
        // Each channel stays below 160, keeping the colours darker than the background grey of
        // 238.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
