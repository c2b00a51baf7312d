/*
 * Draws a slide-to-verify bar with a settable label, and moves its thumb, one fifth of the view's
 * width, by touch. The field currentX is the thumb's left edge and is shared by onDraw,
 * onTouchEvent, isOnBlock and the Handler. A drag moves the thumb right from 0 or left from where
 * it rests. On release it either counts as at the end, within 20 pixels of the right edge, and
 * calls OnSolveLock, or it is slid back to 0 in 10-pixel steps. initSecond starts that same
 * slide-back from code, and setText swaps the label.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import text.xujiajian.asus.com.yihushopping.R;

public class ScrollSolveLock extends ViewGroup {
    private int currentX = 0;
    private int startX = 0;
    private int left;
    private float distance;
    private boolean onBlock;
    private int width;
    private int height;
    private Paint paint;
    private float moveX;
    /**
     * Stays true until the first MOVE of a gesture stores its x in oldMoveX, and UP or CANCEL sets
     * it true again. Drag distance is therefore counted from the first move point.
     */
    private boolean isRecode = true;
    private float oldMoveX = 0;
    /**
     * It is true when the thumb is at 0 on DOWN, so the drag goes right, and false otherwise, so
     * the drag goes left from startX.
     */
    private boolean isRight = true;
    private OnSolveLock onSoveLock;
    private String text_2="滑动后校验 >";

    public ScrollSolveLock(Context context) {
        super(context);
        init();
    }

    public ScrollSolveLock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollSolveLock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void init() {
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.lock_bg));
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, 50, 50, paint);


        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(getResources().getColor(R.color.home_rb_first_true2));
        // The fill stretches from the start to the thumb's right edge. The thumb painted later
        // hides its rounded end.
        RectF rectF2 = new RectF(0, 0, width / 5 + currentX, height);
        canvas.drawRoundRect(rectF2, 50, 50, paint1);


        Paint tv_paint=new Paint();
        tv_paint.setAntiAlias(true);
        tv_paint.setStrokeWidth(1);
        tv_paint.setTextSize(getResources().getDimension(R.dimen.activity_vertical_30px));
        tv_paint.setColor(getResources().getColor(R.color.tv_color));
        Rect textR=new Rect();
        tv_paint.getTextBounds(text_2,0,text_2.length(),textR);
        // Horizontally centred using the measured text width; the baseline sits half the text
        // height below the middle.
        canvas.drawText(text_2,width / 2 - textR.width() / 2, height / 2 + textR.height() / 2, tv_paint);

        Paint cirPaint = new Paint();
        cirPaint.setStyle(Paint.Style.FILL);
        cirPaint.setAntiAlias(true);
        cirPaint.setColor(getResources().getColor(R.color.lock_bg));
        // The thumb is width / 5 wide at currentX and is drawn last, over the fill and the label.
        RectF rectF3 = new RectF(currentX, 0, width / 5 + currentX, height);
        canvas.drawRoundRect(rectF3, 50, 50, cirPaint);

        Paint paint3 = new Paint();
        paint3.setStrokeWidth(2);
        paint3.setAntiAlias(true);
        paint3.setColor(Color.GRAY);
        paint3.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rectF3, 50, 50, paint3);


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        left = width - width / 5;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float downX = event.getX();
                float downY = event.getY();
                onBlock = isOnBlock(downX, downY);
                if (onBlock) {
                    // Only a press on the thumb cancels a running slide-back. startX is recorded
                    // on every DOWN, whether or not the press hit the thumb.
                    handler.removeCallbacksAndMessages(null);
                }
                Log.i("TAG", "currentX: " + currentX);
                startX = currentX;
                if (currentX == 0) {
                    isRight = true;
                } else {
                    isRight = false;
                }
            }

            break;
            case MotionEvent.ACTION_MOVE:
                if (onBlock) {
                    moveX = event.getX();
                    if (isRecode) {
                        oldMoveX = moveX;
                        isRecode = false;
                    }
                    if (isRight) {
                        distance = moveX - oldMoveX;
                    } else {
                        distance = oldMoveX - moveX;
                    }
                    // Example with width 500: rightward distances between 0 and 400 set currentX
                    // to the truncated distance. A leftward distance must be strictly under
                    // startX, so with startX 300 a 120-pixel pull gives 180, and a leftward drag
                    // alone never brings currentX to exactly 0.
                    if (0 < distance && distance < width - width / 5 && isRight) {
                        currentX = (int) (distance);
                        invalidate();
                    } else if (0 < distance && distance < startX && !isRight) {
                        currentX = (int) (startX - distance);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isRecode = true;
                onBlock = false;
                // The thumb counts as at the end when its gap to the right edge is under 20
                // pixels, meaning currentX above 380 for width 500. Otherwise the slide-back
                // begins after 5 ms.
                if (width - currentX - width / 5 < 20) {
                    isRecode = true;
                    if (onSoveLock != null) {
                        onSoveLock.solveLock();
                    }
                } else {
                    invalidate();
                    handler.sendEmptyMessageDelayed(0, 5);
                }
                break;
        }
        return true;
    }

    /**
     * 判断圆
     */
    public boolean isOnBlock(float x, float y) {
        // A touch counts as on the block when it lies within width / 2 of (currentX + width / 2,
        // height / 2).
        int rx = currentX + width / 2;
        int ry = height / 2;
        Log.i("AAAA---", "rx" + rx + "---" + ry);
        Log.i("AAAA---", "downX" + x + "---" + y);
        double sqrt = Math.sqrt((x - rx) * (x - rx) + (y - ry) * (y - ry));
        Log.i("AAAA---", "sqrt" + sqrt + "---" + width / 2);
        return sqrt <= width / 2;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each message steps the thumb 10 pixels left and queues another in 5 ms, and a
            // remainder under 10 snaps to 0. From 25 the steps are 15, 5 and 0; then one more
            // message finds 0 and stops the chain.
            if (currentX >= 10) {
                currentX = currentX - 10;
                invalidate();
                sendEmptyMessageDelayed(0, 5);
            } else {
                if (currentX > 0 && currentX < 10) {
                    currentX = 0;
                    invalidate();
                    sendEmptyMessageDelayed(0, 5);
                }
            }
        }
    };

    public void setOnSolveLock(OnSolveLock onSoveLock) {
        this.onSoveLock = onSoveLock;
    }


    /**
     * Starts the same slide-back a failed release would, returning the thumb to 0 without a touch.
     */
    public void initSecond() {
        invalidate();
        handler.sendEmptyMessageDelayed(0, 5);
    }

    public interface OnSolveLock {
        void solveLock();
    }

    public void setText(String text){
        // Replaces the label and redraws; onDraw measures the new text to keep it centred.
        this.text_2=text;
        invalidate();
    }
}
