/*
 * Process-wide startup sets up push handling, saves the main thread's context, handler, id and
 * thread in static fields for global access, and initializes the sharing, messaging and
 * image-loading libraries. Custom push messages are posted to the main handler, where they are
 * counted as clicked and shown as a toast. Notifications with builder id 1 use a custom layout.
 * When a notification's custom action is clicked, its JSON is parsed into a PushBean and its
 * status picks the activity to open. Registration success and failure both broadcast
 * UPDATE_STATUS_ACTION.
 */
package text.xujiajian.asus.com.yihushopping.app;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.bean.PushBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.Home_Fragment_ScheduleList_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.ProgressActivity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_Dailypat_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_PatEveryDay_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_HaiTao_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Zhangdan_Activity;

public class MyApplication extends MultiDexApplication {

    /**
     * 全局上下文
     */
    private static Context applicationContext;
    /**
     * These static fields are set only in onCreate, so the getters below return null or 0 until
     * the application has been created.
     */
    private static Handler handler;
    private static int mainId;
    private static Thread thread;
    private IWXAPI mIwxapi;

    /**
     * 是否全选
     */
    public static  boolean quanxuan = true;
    /**
    * 是否第一次进入登录页面
    * */
    public static   int  showLoginImg = 0;
    public static   int  unShowLoginImg = 1;
    /**
     * 另一标记
     * */
    public static boolean myFlag = false;


    public static final String ARTFOX_ANDROID = "";

    /**
     * Kept static so other code can reach the push agent after onCreate has assigned it.
     */
    public static PushAgent mPushAgent;
    public void onCreate() {
        super.onCreate();

        mPushAgent = PushAgent.getInstance(this);
       //设置推送时候是否有声音
        mPushAgent.setNotificationPlaySound(1);
        // Handles messages the push library passes to the app: custom payloads through
        // dealWithCustomMessage, and notification construction through getNotification.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                Log.i("", "ssssssssssss" + msg.custom);//custom就是后台所发的推送消息
                // The callback may arrive off the main thread, so the toast and tracking are
                // posted to handler. That handler is assigned further down in onCreate, and it
                // must be set before any message arrives.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 对自定义消息的处理方式，点击或者忽略
                        boolean isClickOrDismissed = true;
                        if(isClickOrDismissed) {
                            //自定义消息的点击统计
                            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        } else {
                            //自定义消息的忽略统计
                            UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                        }
                        // The raw custom payload itself is shown as the toast text.
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Only builder_id 1 gets the notification_view layout, filled with the message's
                // title, text and the handler's own large and small icon helpers. All other ids
                // fall to the library's default style.
                switch (msg.builder_id) {
                    case 1:
                        Log.i("", "推送: 自定义消息的回调方法2");
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
                        // With auto-cancel set, the notification is removed from the status bar
                        // when it is tapped.
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        return builder.getNotification();
                    default:
                        //其余使用默认样式
                        return super.getNotification(context, msg);
                }
            }
        };
        // The handler must be installed before register so that messages delivered after
        // registration go through the custom callbacks.
        mPushAgent.setMessageHandler(messageHandler);
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.i("", "自定义推送消息: "+msg.custom);

                Gson gson = new Gson();
                // A parse that yields null skips the dispatch entirely, and any status outside "1"
                // to "9" falls through the switch without opening anything.
                PushBean pushBean = gson.fromJson(msg.custom, PushBean.class);
                if (pushBean!=null){
                    switch (pushBean.getStatus()){
                        case "1":
                            Intent intent = new Intent(context, SignChangCi.class);
                            intent.putExtra("matchId",pushBean.getUrl());
                            // FLAG_ACTIVITY_NEW_TASK is needed because these activities are
                            // started from the application context rather than from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            startActivity(intent);
                            break;
                        case "2":
                            Intent intent1 = new Intent(context, Home_Fragment_Dailypat_XiangQing.class);
                            intent1.putExtra("id",pushBean.getUrl());
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                            break;
                        case "3":
                            // Statuses "1", "6" and "9" pass the url under the keys "matchId",
                            // "matchesId" and "matchId". Statuses "2" and "3" use "id" and
                            // "productId", so each target reads its own key.
                            Intent intent2 = new Intent(context, Home_Fragment_PatEveryDay_XiangQing.class);
                            intent2.putExtra("productId",pushBean.getUrl());
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                            break;
                        case "4":
                            // Statuses "4", "5" and "7" all open the same billing activity and
                            // pass no extra.
                            Intent intent3 = new Intent(context, Mine_Fragment_Zhangdan_Activity.class);
                            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent3);
                            break;
                        case "5":
                            Intent intent4 = new Intent(context, Mine_Fragment_Zhangdan_Activity.class);
                            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent4);
                            break;
                        case "6":
                            Intent intent5 = new Intent(context, ProgressActivity.class);
                            intent5.putExtra("matchesId",pushBean.getUrl());
                            intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent5);
                            break;
                        case "7":
                            Intent intent7 = new Intent(context, Mine_Fragment_Zhangdan_Activity.class);
                            intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent7);
                            break;
                        case "8":
                            Intent intent6 = new Intent(context, Mine_Fragment_HaiTao_Activity.class);
                            intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent6);
                            break;
                        case "9":
                            Intent intent9 = new Intent(context, Home_Fragment_ScheduleList_Activity.class);
                            intent9.putExtra("matchId",pushBean.getUrl());
                            intent9.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent9);
                            break;
                    }
                }
            }
        };
        //使用自定义的NotificationHandler，来结合友盟统计处理消息通知
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i("", "推送: 自定义消息的回调方法4");
                // The same broadcast is sent on success and on failure, so receivers learn only
                // that registration finished, not how it went.
                sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
            }

            @Override
            public void onFailure(String i, String s) {
                Log.i("", "推送: 自定义消息的回调方法5");
                sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
            }
        });
        //全局上下文，主线程handler，主线程id
        applicationContext = getApplicationContext();
        // Application.onCreate runs on the main thread, so this Handler is bound to the main
        // looper, and the thread id and Thread saved next are the main thread's.
        handler = new Handler();
        mainId = android.os.Process.myTid();
        //主线程
        thread = Thread.currentThread();
        //分享
        ShareSDK.initSDK(this);
        //微信
        mIwxapi = WXAPIFactory.createWXAPI(this, null);
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // 2 * 1024 * 1024 gives a 2,097,152-byte memory cache. ImageLoader must be initialized
        // before any display call elsewhere.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheSize(2 * 1024 * 1024).build();
        //ImageLoader初始化
        ImageLoader.getInstance().init(configuration);
    }

    private void toInterView(Context context, HashMap<String, String> hashMap) {
    }


    /**
     * Action string used for the registration status broadcast sent from onSuccess and onFailure.
     */
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";

    /**
     * 全局上下文
     */
    public static Context getConText() {
        // Returns the context captured in onCreate, and null if called before the application has
        // been created.
        return applicationContext;
    }

    /**
     * 获取主线程handler
     */
    public static Handler getHandler() {
        return handler;
    }

    /**
     * 获取主线程id
     */
    public static int getMainId() {
        return mainId;
    }

    /**
     * 返回主线程
     */
    public static Thread getMainThread() {
        return thread;
    }
}
