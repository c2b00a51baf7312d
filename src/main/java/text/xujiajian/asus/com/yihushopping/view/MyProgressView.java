/*
 * Custom view that draws a credit gauge. A grey outer ring surrounds an inner track with a teal
 * arc for the used share, and three centred lines show a label, the current amount and the total.
 * Colours and text sizes are fixed field values. setNum derives the arc angle and both amount
 * strings, then invalidates so onDraw repaints. All geometry in onDraw is scaled from view_width
 * alone, so the drawing assumes a square area.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MyProgressView extends View {

    private final Context context;
    private final AttributeSet attrs;
    private final int defStyleAttr;
    private String TAG = "TAG";
    private Paint paint;
    private boolean isMeasure = true;
    private int view_width;
    private int view_height;
    private String text1 = "可用额度";
    private String text2 = "0";
    private String text3 = "总额度"+0;
    //最外环颜色
    private int outColor=Color.parseColor("#82898d");
    //进度颜色
    private int progressColor=Color.parseColor("#1ccda6");
    //内环底色
    private int progress2Color=Color.parseColor("#656565");
    //第一个文字颜色
    private int user_money_color=Color.BLACK;
    //第一个文字大小
    private int user_money_size=30;
    //最大额度文字颜色
    private int most_money_color=Color.GRAY;

    //最大额度文字大小
    private int most_money_size=24;
    //圆弧的角度
    private int progress=0;
    //总额度
    private int num;
    /**
     * The current amount; setNum combines it with num to set progress.
     */
    private int current;
    private int insideColor;



    public MyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        init();
    }


    public MyProgressView(Context context) {
        this(context, null);
    }


    public MyProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }



    /**
     * Left empty because a plain View has no children to position.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }


    /**
     * 宽和高都为wrap_content时，默认设为300x300
     *
     **/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isMeasure) {
            int width_mode = MeasureSpec.getMode(widthMeasureSpec);
            int height_mode = MeasureSpec.getMode(heightMeasureSpec);
            // Sizes come straight from the specs. Unless both dimensions are AT_MOST
            // (wrap_content), the size set by super.onMeasure stands.
            view_width = MeasureSpec.getSize(widthMeasureSpec);
            view_height = MeasureSpec.getSize(heightMeasureSpec);

            if (width_mode == MeasureSpec.AT_MOST && height_mode == MeasureSpec.AT_MOST) {
                view_height = 300;
                view_width = 300;
                setMeasuredDimension(view_width, view_height);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**画最外环*/
        paint.setColor(outColor);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is width/13, and the oval is inset by the same amount. With width 300 the
        // stroke is 23 px and the oval spans 23 to 277.
        paint.setStrokeWidth(view_width/13);

        RectF rectF = new RectF(view_width /13, view_width /13, view_width -view_width /13, view_width -view_width /13);
        canvas.drawArc(rectF, 0, 360, false, paint);

        /**画圆圈*/
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(view_width /10);
        // Integer division binds first, so (300/13)*2 = 46 and the track oval spans 46 to 254,
        // with a 30 px stroke from width/10.
        RectF rectF1 = new RectF(view_width /13*2, view_width /13*2, view_width -view_width /13*2, view_width -view_width /13*2);
        paint.setColor(progress2Color);
        canvas.drawArc(rectF1, 0, 360, false, paint);


        paint.setColor(progressColor);
        // The teal arc is drawn over the full grey track, starting at the top and sweeping
        // progress degrees clockwise.
        canvas.drawArc(rectF1, -90, this.progress, false, paint);

        //第一段文字
        int text1_width=text1.length()*user_money_size;
        //第二段文字
        int text2_width=text2.length()*user_money_size*2/3;
        //第三段文字
        int text3_width=(text3.length()-3)*(most_money_size*2/3)+most_money_size*3;

        // Text widths above are estimated from character counts, not measured. The label counts
        // each character at full text size and the amount at two-thirds size. The total line
        // counts its first three characters, the 总额度 prefix, as full and the rest at two-thirds,
        // so "总额度5000" gives (7-3)*16 + 72 = 136 px.
        paint.setFakeBoldText(false);
        paint.setColor(this.user_money_color);
        paint.setStrokeWidth(0);
        paint.setTextSize(this.user_money_size);
        // Baselines sit at 5, 6.5 and 9 thirteenths of the width. Since width/13 truncates to 23
        // first, a 300 px view gives 115, 149.5 and 207.
        canvas.drawText(text1, (view_width/2)-text1_width/2, (float) (view_width / 13 * 5), paint);
        //第二个文字
        canvas.drawText(text2, (view_width/2)-text2_width/2, (float) (view_width / 13 * 6.5), paint);

        paint.setTextSize(this.most_money_size);
        paint.setColor(this.most_money_color);
        canvas.drawText(text3,(view_width/2)-text3_width/2,view_width/13*9, paint);

    }
    //设置总额度和当前额度
    public void setNum(int num,int current) {
        this.num = num;
        this.current=current;
        if(num>0)
        {
            // Example: num 5000 and current 1250 give 1250*360/5000 = 90 degrees. The product is
            // an int, so a current above Integer.MAX_VALUE/360 overflows. A num of zero or less
            // leaves an empty arc.
            this.progress=(current*360)/num;
        }else{
            this.progress=0;
        }
        text2=""+current;
        text3="总额度"+num;
        invalidate();
    }




}
