/*
 * Draws a 30-pixel indicator line across one of several equal slots spanning the view's width.
 * getItemCount sets the slot width from the measured width, and getCurrentVisibleItem places the
 * line over the selected slot.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import text.xujiajian.asus.com.yihushopping.R;

public class TextLine2 extends View {
    private int width;
    private float startX = 0, endX = 0;
    private int eachWidth;
    private OnGetItemCount onGetItemCount;
    private int count;

    public TextLine2(Context context) {
        super(context);
    }

    public TextLine2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextLine2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.colorc_0097ba));
        paint.setStrokeWidth(30);
        paint.setAntiAlias(true);
        canvas.drawLine(startX, 0, endX, 0, paint);
    }


    public void getItemCount(int count) {
        // Requires that measuring has happened and that count is not 0; integer division by 0
        // throws ArithmeticException. Width 1000 with count 3 gives 333 per slot.
        this.eachWidth = width / count;
        invalidate();
    }

    public void getCurrentVisibleItem(int currentItem) {
        // Example with eachWidth 250: item 1 covers x 250 to 500. Calling this before getItemCount
        // leaves both ends equal, so nothing visible is drawn.
        startX = eachWidth * currentItem;
        endX = startX + eachWidth;
        invalidate();
    }

    private void setOnGetItemCount(OnGetItemCount onGetItemCount) {
        this.onGetItemCount = onGetItemCount;
    }

    interface OnGetItemCount {
        void getItemCount(int count);
    }

}
