/*
 * Custom view that draws a green arc for the current amount, with the amount, a label and a total
 * line as text near its middle. Label text, colour and size come from the CircleProgressBar
 * styleable attributes, read once in init. setProgress updates the arc angle and both amount
 * strings, then invalidates so onDraw repaints from those fields. The view always measures itself
 * as 350 by 350 pixels, whatever the parent asks.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import text.xujiajian.asus.com.yihushopping.R;

public class MyMoneyView extends View {

	private RelativeLayout.LayoutParams params;
    private Context mContext;
    private Paint paint;
    private TypedArray typedArray;
    private int color;
    private float size;
    private static final int DEFAULT_VALUE_SIZE = 15;
    private int measuredHeight;
    private int measuredWidth;
    private int centerX;
    private int centerY;
    /**
     * Amount text drawn in the middle, replaced by setProgress.
     */
    private String text_2="0";
    /**
     * Sweep of the arc in degrees, reaching 360 when progress equals max.
     */
    private double endArc = 0;
    private int progress;
    private String str="";
    private String strb="总额度:";

    public MyMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    public MyMoneyView(Context context) {
        this(context, null);
    }


    public MyMoneyView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    private void init(AttributeSet attrs) {
        mContext = getContext();
        paint = new Paint();
        paint.setAntiAlias(true);

        // The label falls back to an empty string so that its bounds can be measured in onDraw.
        // When text_size is absent, DEFAULT_VALUE_SIZE is used as a raw pixel size.
        typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        str=typedArray.getString(R.styleable.CircleProgressBar_text_1);
        if (str == null) str = "";
        color = typedArray.getColor(R.styleable.CircleProgressBar_text_color, Color.BLACK);
        size = typedArray.getDimension(R.styleable.CircleProgressBar_text_size, DEFAULT_VALUE_SIZE);

        params = new RelativeLayout.LayoutParams(350,350);
        setLayoutParams(params);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // 固定为350x350
        setMeasuredDimension(350, 350);

        // These are read right after setMeasuredDimension, so both are 350 and the centre is (175,
        // 175).
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        // 获取圆的圆心坐标
        centerX = measuredWidth / 2;
        centerY = measuredHeight / 2;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#FF17C95B"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(30);
        // 绘制进度圆弧
        RectF rect1 = new RectF(50, 50, 350, 350);
        // The arc starts at the top (-90°), and the negative sweep draws it counterclockwise.
        canvas.drawArc(rect1, -90, (float) (-endArc), false, paint);

        paint.setColor(this.color);
        paint.setStrokeWidth(1);
        Rect rect = new Rect();
        paint.setTextSize(size);
        paint.setStyle(Paint.Style.FILL);

        paint.getTextBounds(text_2,0,text_2.length(),rect);
        // The amount is centred horizontally on x = 200 using its measured width, and its baseline
        // sits half its height above y = 200.
        canvas.drawText(text_2, (200 - rect.width() / 2), (200 - rect.height() / 2), paint);

        Rect bounds = new Rect();
        if(paint!=null) {
            paint.getTextBounds(str, 0, str.length(), bounds);
        }
        // The label is centred on x = 200, with its baseline one and a half label heights above
        // the amount's baseline.
        canvas.drawText(str,200 - bounds.width() / 2,
                200 - rect.height() / 2 -bounds.height() / 2 -bounds.height(),paint);
        // The total line reuses the label's x, so it starts at the label's left edge rather than
        // centring its own width. It sits 40 px below the amount's baseline.
        canvas.drawText(strb,200 - bounds.width() / 2,
                200 - rect.height() / 2 +40,paint);

    }

    public  void setProgress(double progress,double max,String STR){
        // Example: progress 250 of max 1000 gives a 90° arc and the text "250.0", because a double
        // is concatenated. A max of zero gives an infinite or NaN sweep rather than an exception.
        endArc = 360.0*progress/max;
        this.text_2=""+progress;
        strb="总额度:"+STR;
        invalidate();

    }


}
