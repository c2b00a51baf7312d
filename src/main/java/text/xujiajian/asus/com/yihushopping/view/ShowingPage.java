/*
 * Keeps one child view per loading state inside a FrameLayout and shows only the one matching
 * currentState. The constructor inflates the unload, error, empty and loading views, applies the
 * starting STATE_UNLOAD and then calls the subclass's onload. Subclasses report results through
 * showCurrentPage. The success view comes from createSuccessView the first time STATE_LOAD_SUCCESS
 * is shown and is then kept and toggled like the others. The error page's reload button leads to
 * onClick, which either hands the click to a ReShowingListener or restarts from STATE_UNLOAD.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.control.httpBoolean;
import text.xujiajian.asus.com.yihushopping.interfaces.ReShowingListener;
import text.xujiajian.asus.com.yihushopping.utils.CommonUtils;

public abstract class ShowingPage extends FrameLayout implements View.OnClickListener {
    public static final int STATE_UNLOAD = 1;
    public static final int STATE_LOAD = 2;
    public static final int STATE_LOAD_ERROR = 3;
    public static final int STATE_LOAD_EMPTY = 4;
    public static final int STATE_LOAD_SUCCESS = 5;

    /**
     * Holds one of the five STATE_ constants; showUIPage reads it to decide which view is visible.
     */
    public int currentState = STATE_UNLOAD;
    private View showingPage_success;
    private FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);
    private View showingpage_unload;
    private View showingpage_load_error;
    private View showingpage_load_empty;
    private View showingpage_loading;

    public ShowingPage(Context context) {
        super(context);
        setLayoutParams(params);
        if (showingpage_unload == null) {
            //没有加载的页面
            showingpage_unload = CommonUtils.inflate(R.layout.showingpage_unload);
            showingpage_unload.setLayoutParams(params);
            ImageView unload_img = (ImageView) showingpage_unload.findViewById(R.id.unload_img);
            unload_img.setImageResource(R.drawable.lottery_animlist);
            // The drawable set from lottery_animlist is cast to AnimationDrawable and started, so
            // the unload page animates; the cast needs that resource to be an animation list.
            AnimationDrawable animationDrawable = (AnimationDrawable) unload_img.getDrawable();
            animationDrawable.start();
            addView(showingpage_unload);
            Log.i("", "***未加载");
        }
        if (showingpage_load_error == null) {
            //错误页面
            showingpage_load_error = CommonUtils.inflate(R.layout.showingpage_load_error);
            showingpage_load_error.setLayoutParams(params);
            // The reload button is the only child wired to this class's onClick.
            bt_reload = (Button) showingpage_load_error.findViewById(R.id.bt_reload);
            bt_reload.setOnClickListener(this);
            addView(showingpage_load_error);
            Log.i("", "***错误");
        }
        if (showingpage_load_empty == null) {
            //空数据
            showingpage_load_empty = CommonUtils.inflate(R.layout.showingpage_load_empty);
            showingpage_load_empty.setLayoutParams(params);
            addView(showingpage_load_empty);
            Log.i("", "***空值");
        }
        if (showingpage_loading == null) {
            //正在加载的页面
            showingpage_loading = CommonUtils.inflate(R.layout.showingpage_loading);
            showingpage_loading.setLayoutParams(params);
            Log.i("", "***加载中");
        }
        // currentState is still STATE_UNLOAD here, so the unload view is shown before onload
        // begins the subclass's work.
        showPage();//展示view的方法
        onload();
    }

    private void showPage() {
        CommonUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                showUIPage();
            }
        });
    }

    /**
     * Each state view is set VISIBLE only when its state equals currentState, and GONE otherwise,
     * so at most one of them shows at a time.
     */
    private void showUIPage() {
        if (showingpage_loading != null) {
            showingpage_loading.setVisibility(currentState == STATE_LOAD ? VISIBLE : GONE);
        }
        if (showingpage_load_empty != null) {
            showingpage_load_empty.setVisibility(currentState == STATE_LOAD_EMPTY ? VISIBLE : GONE);
        }
        if (showingpage_load_error != null) {
            showingpage_load_error.setVisibility(currentState == STATE_LOAD_ERROR ? VISIBLE : GONE);
        }
        if (showingpage_unload != null) {
            showingpage_unload.setVisibility(currentState == STATE_UNLOAD ? VISIBLE : GONE);
        }

        // The success view is built and added only on the first switch to STATE_LOAD_SUCCESS;
        // later switches reuse it.
        if (showingPage_success == null && currentState == STATE_LOAD_SUCCESS) {
            showingPage_success = createSuccessView();
            addView(showingPage_success);
        }
        if (showingPage_success != null) {
            showingPage_success.setVisibility(currentState == STATE_LOAD_SUCCESS ? VISIBLE : GONE);
        }
    }

    //展示当前页面的方法
    public void showCurrentPage(StateType stateType) {
        // StateType covers four of the five constants and has no entry for STATE_LOAD, so this
        // method cannot select the loading view.
        currentState = stateType.getCurrentState();
        showPage();
    }

    public enum StateType {
        STATE_LOAD_ERROR(ShowingPage.STATE_LOAD_ERROR), STATE_LOAD_EMPTY(ShowingPage.STATE_LOAD_EMPTY),
        STATE_LOAD_SUCCESS(ShowingPage.STATE_LOAD_SUCCESS), STATE_UNLOAD(ShowingPage.STATE_UNLOAD);

        private final int currentState;

        StateType(int currentState) {
            this.currentState = currentState;
        }

        public int getCurrentState() {
            return currentState;
        }
    }

    //获取子类实现的view
    public abstract View createSuccessView();

    protected abstract void onload();

    private Button bt_reload;

    @Override
    public void onClick(View v) {
        // With a listener set, the listener receives the clicked view only when
        // httpBoolean.checkNetworkState returns false; a true result shows an error toast instead.
        // Without a listener, an error toast appears and the page resets.
        if (reShowingListener != null) {
            if (httpBoolean.checkNetworkState(MyApplication.getConText())) {
                Toast.makeText(MyApplication.getConText(), "网络连接错误！", Toast
                        .LENGTH_SHORT).show();
            } else {
                reShowingListener.MyReshowingListener(v);
            }
        } else {
            Toast.makeText(MyApplication.getConText(), "网络连接错误！", Toast.LENGTH_SHORT).show();
            resetView();
        }

    }

    private ReShowingListener reShowingListener;


    public void setShowingPagerListener(ReShowingListener reShowingListener) {
        this.reShowingListener = reShowingListener;
    }

    private void resetView() {
        // Forces STATE_UNLOAD, updates visibility and calls onload again, so the subclass reruns
        // its load from the start.
        if (currentState != STATE_UNLOAD) {
            currentState = STATE_UNLOAD;
        }
        showPage();
        onload();
    }

}
