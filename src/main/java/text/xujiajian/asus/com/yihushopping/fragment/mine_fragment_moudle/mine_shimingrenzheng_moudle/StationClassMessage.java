/*
 * Shows one conversation screen: a header describing an auction match, the message thread with one
 * receiver, a text box, and an image picker whose results are uploaded as attachments. On open it
 * reads rid, matchesId and unRead from the launching intent, then requests the header and the
 * thread. Sending text or finishing an image upload both end by reloading the whole thread from
 * the server. Every request carries api_key, endpoint and timestamp plus a sign from one of four
 * helpers. Each helper sorts the parameter names, joins their values together with a stored
 * security_key, and hashes the result with MD5. Images take one of two routes: camera → bitmap, or
 * gallery → crop → bitmap. Either bitmap is then saved as a cache file and posted as multipart
 * form data.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.Station_MessageAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.HuiHuaBean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.SendIng;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.PermissionModule;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class StationClassMessage extends AppCompatActivity implements View.OnClickListener {

    private ImageView station_icon;
    private TextView station_name;
    private TextView station_paimaihui;
    private TextView station_time;
    private TextView station_place;
    private RecyclerView station_recycle;
    private Station_MessageAdapter station_messageAdapter;
    private EditText edText;
    private Button send;
    /**
     * Shared with the adapter built in getHuiHua; it is cleared and refilled in place on every
     * reload, and lastXinxi keeps its size for scrolling to the newest message.
     */
    private List<HuiHuaBean.DataBean.MessageListBean> huiHuaList = new ArrayList<>();
    private int lastXinxi;
    /**
     * rid and matchesId come from the launching intent and are reused by every request, including
     * the image upload, which reads them from these fields rather than from parameters.
     */
    private int rid;
    private String matchesId;
    /**
     * Created anew each time the photo button is tapped; the popup row cases in onClick dismiss
     * whichever instance was created last.
     */
    private PopupWindow pop;
    private AutoRelativeLayout take_photo_rl;
    private AutoRelativeLayout take_picture_rl;
    private AutoRelativeLayout dismass_rl;
    private File file;

    private ImageView takePhoto;
    // 响应码类型
    private static final int OPEN_CAMERA = 100;
    /**
     * Request codes passed to startActivityForResult; onActivityResult branches on them to decide
     * whether the returned intent holds a camera thumbnail, a gallery Uri or a cropped bitmap.
     */
    private static final int OPEN_GALLERY = 101;
    private static final int CROP = 102;
    private int unRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_class_message);
        // initView both binds views and starts the two network loads, so the layout must be set
        // before it runs.
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Missing extras fall back to 0 for rid and null for matchesId; a null matchesId is later
        // sent as the text null, because it is joined with an empty string.
        rid = intent.getIntExtra("rid", 0);
        matchesId = intent.getStringExtra("matchesId");
        // Defaults to 2 when the intent omits it; the value goes into the header request and into
        // that request's signature.
        unRead = intent.getIntExtra("unRead", 2);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        station_icon = (ImageView) findViewById(R.id.station_icon);
        station_name = (TextView) findViewById(R.id.station_Name);
        station_paimaihui = (TextView) findViewById(R.id.station_Paimaihui);
        station_time = (TextView) findViewById(R.id.station_time);
        station_place = (TextView) findViewById(R.id.station_place);
        station_recycle = (RecyclerView) findViewById(R.id.station_recycle);
        edText = (EditText) findViewById(R.id.edText);
        send = (Button) findViewById(R.id.send);
        takePhoto = (ImageView) findViewById(R.id.takePhoto);
        takePhoto.setOnClickListener(this);
        // The header and thread requests start together; neither waits for the other, and each
        // fills only its own views from its callback.
        getXinXi(rid, matchesId, unRead);
        getHuiHua(rid, matchesId);
        back_iv.setOnClickListener(this);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text must be 1 to 100 characters: an empty box shows a prompt, and a
                // 101-character message, for example, gets a toast instead of being sent.
                if (edText.getText().toString().length() > 0) {
                    if (edText.getText().toString().length() <= 100) {
                        GetSend(rid, matchesId);
                    }else {
                        ToastUtil.showLongToastText("发送失败，最多可一百字！");
                    }
                } else {
                    ToastUtil.showLongToastText("请输入您要发送的消息");
                }
            }
        });
    }

    //发送消息
    private void GetSend(final int rid, final String matchesId) {
        // Builds the reply request; GetSendSign reads the text box again on its own, so the signed
        // message and the sent message both come from the box as it is at this moment.
        HashMap<String, String> map = new HashMap<>();
        map.put("matchId", "" + matchesId);
        map.put("receiveId", "" + rid);
        map.put("source", "");
        map.put("message", edText.getText().toString());
        // One timestamp string goes both into the request and into the signature, so the two
        // agree.
        String time = System.currentTimeMillis() + "";
        String sendSign = GetSendSign(rid, matchesId, time);
        map.put("sign", sendSign);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("api_key", api_key);
        String endpoint = SystemUtil.getSystemModel();
        map.put("endpoint", endpoint);
        map.put("timestamp", time);
        // BaseDate performs the request and calls back with the raw response; the error callback
        // does nothing, so a failed send leaves the typed text in the box.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                SendIng sendIng = gson.fromJson(data, SendIng.class);
                // On any parsed reply the thread is reloaded from the server instead of the
                // message being appended locally, and the box is cleared.
                if (sendIng != null) {
                    getHuiHua(rid, matchesId);
                    edText.setText("");
                    // station_messageAdapter is still null if the first thread load has not
                    // answered yet.
                    if (station_messageAdapter != null) {
                        station_messageAdapter.notifyDataSetChanged();
                    }
                }

            }
        }.getDate(false, false, Contants.mPath, Contants.replyMessage, 0, BaseDate.NOTIME, 100, map);

    }

    //获取消息库
    private void getHuiHua(final int rid, final String matchesId) {
        // Fetches the entire thread each time; it is called on open, after a text reply and after
        // an image upload.
        HashMap<String, String> map = new HashMap<>();
        map.put("rid", "" + rid);
        map.put("matchesId", "" + matchesId);
        String time = System.currentTimeMillis() + "";
        String sendSign = getHuiHuaSign(time, rid, matchesId);
        map.put("sign", sendSign);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("api_key", api_key);
        String endpoint = SystemUtil.getSystemModel();
        map.put("endpoint", endpoint);
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                HuiHuaBean huiHuaBean = gson.fromJson(data, HuiHuaBean.class);
                // Each successful load installs a fresh layout manager and adapter over the same
                // list object, replacing the RecyclerView's previous adapter.
                if (huiHuaBean != null) {
                    station_recycle.setLayoutManager(new LinearLayoutManager(StationClassMessage.this));
                    huiHuaList.clear();
                    huiHuaList.addAll(huiHuaBean.getData().getMessageList());
                    // lastXinxi is the message count, so lastXinxi - 1 is the index of the last
                    // message; with 12 messages the view scrolls to position 11.
                    lastXinxi = huiHuaList.size();
                    station_messageAdapter = new Station_MessageAdapter(StationClassMessage.this,
                            huiHuaList, huiHuaBean.getData().getHeadImage(), huiHuaBean.getData().getLocalHeadImg());
                    station_recycle.scrollToPosition(lastXinxi - 1);
                    station_recycle.setAdapter(station_messageAdapter);
                    // Tapping the list dismisses the soft keyboard.
                    station_recycle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideKeyboard();
                        }
                    });
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.detailTemplate, 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * Hides the keyboard only when the input method is active and a focused view has a window
     * token, since hideSoftInputFromWindow needs that token.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // Check if no view has focus:
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //获取代表信息
    private void getXinXi(final int rid, final String matchesId,final int unRead) {
        // Loads the match header; productId is sent empty, and the reply's matches block supplies
        // the image, company, match name, start time and address.
        HashMap<String, String> map = new HashMap<>();
        map.put("rid", rid + "");
        map.put("matchesId", matchesId + "");
        map.put("unRead",unRead+"");
        map.put("productId", "");
        String time = System.currentTimeMillis() + "";
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("api_key", api_key);
        String endpoint = SystemUtil.getSystemModel();

        map.put("endpoint", endpoint);
        map.put("timestamp", time);
        // The sign is computed from its own separate map, so that map must hold the same keys and
        // values as this request.
        String getsign = GetSingn(time, rid, matchesId,unRead);
        map.put("sign", getsign);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                StationClassBean stationClassBean = gson.fromJson(data, StationClassBean.class);
                if (stationClassBean != null) {
                    ImageLoaderUtils.displayImage(StationClassMessage.this, station_icon, stationClassBean.getData().getMatches().getImgUrl());
                    station_name.setText(stationClassBean.getData().getMatches().getCompanyName());
                    station_paimaihui.setText(stationClassBean.getData().getMatches().getMatchName());
                    // beginTime is turned into a string and formatted by DateUtils before the
                    // label prefix is added.
                    station_time.setText("开拍时间：" + DateUtils.getTodayDateTime(stationClassBean.getData().getMatches().getBeginTime() + ""));
                    station_place.setText("拍卖地点：" + stationClassBean.getData().getMatches().getAddress());
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.detailMessage, 0, BaseDate.NOTIME, 100, map);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on requestCode alone; a null data intent means nothing came back, and only the
        // gallery branch reports that with a toast.
        if (requestCode == OPEN_CAMERA) {
            if (data != null) {
                // The camera intent is started without an output Uri, so the image arrives as the
                // small bitmap in the data extra.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                getPhoto(bitmap);
            }

        } else if (requestCode == OPEN_GALLERY) {
            if (data != null) {
                Uri uri = data.getData();
                // Gallery picks are not uploaded directly; they go through crop, whose CROP result
                // comes back into this method.
                crop(uri);
            }else {
                ToastUtil.showLongToastText("取消成功");
            }
        } else if (requestCode == CROP) {
            // 处理裁剪后的照片
            if (data != null) {
                // The crop result carries the bitmap in its data extra because crop asks for
                // return-data.
                getPhoto(data);
            }
        }
    }

    // 以表单方式上传图片文件
    private void setImgByStr(File imgStr) {
        // Uploads the saved image with OkHttp instead of BaseDate, posting the file and the signed
        // fields together as one multipart form.
        Map<String,String> params = new HashMap<>();
        String time = System.currentTimeMillis() + "";
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        params.put("api_key", api_key);
        String endpoint = SystemUtil.getSystemModel();
        params.put("endpoint", endpoint);
        params.put("timestamp", time);
        params.put("matchId", matchesId + "");
        params.put("receiveId", rid + "");
        params.put("source", "");
            /*拿到签名*/
        String sign = GetFileSign(rid, matchesId, time);
        params.put("sign", sign);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file part is named file and uses the generic binary media type, whatever the image
        // format is.
        builder.addFormDataPart("file", imgStr.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), imgStr));
        //遍历map中所有参数到builder
        for (String key : params.keySet()) {
            builder.addFormDataPart(key, params.get(key));
        }
        //构造请求
        MultipartBody requestBody =builder.build();
        Request request = new Request.Builder().url(Contants.bidderuploadMessageAccesory).post(requestBody).build();
        //发送异步请求
        OkHttpClient client = new OkHttpClient();
        // The call is queued asynchronously; a failure is only logged, and any response, whatever
        // its status, triggers a thread reload.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure( Call call,  IOException e) {
                Log.e("TAG", "re:--------" + e);
            }

            @Override
            public void onResponse( Call call,  Response response) throws IOException {
                getHuiHua(rid, matchesId);
            }
        });
    }



    @Override
    public void onClick(View v) {
        // One listener serves the back arrow, the photo button and the three popup rows; the row
        // cases can use pop because those rows only exist inside the popup that UpDateTouXiang
        // creates.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.takePhoto:
                UpDateTouXiang(v);
                break;
            case R.id.take_photo_rl:
                // The popup is dismissed right after the permission request is issued, not after
                // the camera returns.
                TakePhoto();
                pop.dismiss();
                break;
            case R.id.take_picture_rl:
                GetPhoto();
                pop.dismiss();
                break;
            case R.id.dismass_rl:
                pop.dismiss();
                break;

        }
    }

    /**
     * Opens the gallery picker once the permission helper reports camera and storage access
     * granted; denial does nothing.
     */
    private void GetPhoto() {
        // 申请相机权限
        PermissionModule.requestPermissions(this, 1001, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionModule.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // 跳转到相册
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, OPEN_GALLERY);
            }

            @Override
            public void onPermissionDenied() {

            }
        });
    }

    /**
     * Same flow as GetPhoto, but it asks only for the camera permission and starts the camera with
     * OPEN_CAMERA.
     */
    private void TakePhoto() {
        // 申请相机权限
        PermissionModule.requestPermissions(this, 1001, new String[]{Manifest.permission.CAMERA}, new PermissionModule.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //调用相机
                startActivityForResult(intent, OPEN_CAMERA);
            }

            @Override
            public void onPermissionDenied() {

            }
        });

    }

    public void crop(Uri uri) {
        // Uses the crop action string; on devices with no app handling it, startActivityForResult
        // throws ActivityNotFoundException, which is caught below.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");
        // return-data true makes the cropper put the bitmap into the result's data extra, which
        // getPhoto(Intent) reads.
        intent.putExtra("return-data", true);

        try {
            startActivityForResult(intent, CROP);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showLongToastText("无法裁剪图片");
        }
    }

    /**
     * Builds a bottom popup with take-photo, pick-picture and cancel rows, each routed to onClick,
     * and dims the window to alpha 0.7 while it shows.
     */
    private void UpDateTouXiang(View v) {
        //        初始化点击弹出框
        View view = View.inflate(this, R.layout.mine_fragment_update_touxiang, null);
        take_photo_rl = (AutoRelativeLayout) view.findViewById(R.id.take_photo_rl);
        take_picture_rl = (AutoRelativeLayout) view.findViewById(R.id.take_picture_rl);
        dismass_rl = (AutoRelativeLayout) view.findViewById(R.id.dismass_rl);
        take_photo_rl.setOnClickListener(this);
        take_picture_rl.setOnClickListener(this);
        dismass_rl.setOnClickListener(this);

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句。
        pop.setFocusable(true);//聚集
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.mypopwindow_anim_style);

        // Dimming is applied after showing; the dismiss listener below resets the window alpha
        // whenever the popup closes, whether by a row tap or by the back key.
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //  设置背景颜色变化
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 2.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    //获取字符串签名  总局列表获取
    private String GetSingn(String time, int rid, String matchesId,int unRead) {
        // Signs the header request: all fields plus security_key are sorted by key, their values
        // are concatenated, and the result is hashed. The sorted order is api_key, endpoint,
        // matchesId, productId, rid, security_key, timestamp, unRead; a null stored key adds the
        // text null at its position.
        HashMap<String, String> map = new HashMap<>();
        String security_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null);
        map.put("security_key", security_key);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("api_key", api_key);
        String endpoint = SystemUtil.getSystemModel();
        map.put("endpoint", endpoint);
        map.put("timestamp", time);
        map.put("rid", rid + "");
        map.put("matchesId", "" + matchesId);
        map.put("unRead",unRead+"");
        map.put("productId", "");
        List<String> lists = new ArrayList<>();
        lists.addAll(map.keySet());
        // Keys are sorted so the concatenated string does not depend on HashMap iteration order.
        Collections.sort(lists);
        String singna = "";
        for (String list : lists) {
            // Only the values are joined, with no separators; for example, rid 7 and matchesId 12
            // contribute 12 before 7, because matchesId sorts before rid.
            singna = singna + map.get(list);
        }
        String sign = MD5.md5(singna);
        return sign;
    }

    /*消息库列表*/
    private String getHuiHuaSign(String time, int rid, String matchesId) {
        // Same scheme for the thread request; the sorted keys are api_key, endpoint, matchesId,
        // productId, rid, security_key, timestamp.
        HashMap<String, String> map = new HashMap<>();
        String security_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null);
        map.put("security_key", security_key);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("api_key", api_key);
        String endpoint = SystemUtil.getSystemModel();
        map.put("endpoint", endpoint);
        map.put("timestamp", time);
        map.put("rid", rid + "");
        map.put("matchesId", "" + matchesId);
        map.put("productId", "");
        List<String> lists = new ArrayList<>();
        lists.addAll(map.keySet());
        Collections.sort(lists);
        String singna = "";
        for (String list : lists) {
            singna = singna + map.get(list);
        }
        String sign = MD5.md5(singna);
        return sign;
    }

    /*发送一言*/
    private String GetSendSign(final int rid, final String matchesId, String time) {
        // Signs a text reply, with the message text inside the digest; the sorted keys are
        // api_key, endpoint, matchId, message, receiveId, security_key, source, timestamp.
        HashMap<String, String> map = new HashMap<>();
        String security_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null);
        map.put("security_key", security_key);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("api_key", api_key);
        String endpoint = SystemUtil.getSystemModel();
        map.put("endpoint", endpoint);
        map.put("timestamp", time);
        map.put("matchId", "" + matchesId);
        map.put("receiveId", "" + rid);
        map.put("source", "");
        map.put("message", edText.getText().toString());
        List<String> lists = new ArrayList<>();
        lists.addAll(map.keySet());
        Collections.sort(lists);
        String singna = "";
        for (String list : lists) {
            singna = singna + map.get(list);
        }
        String sign = MD5.md5(singna);
        return sign;
    }

    /*获取文件*/
    private String GetFileSign(int rid, String matchesId, String time) {
        // Signs the image upload with the same fields as a text reply minus message; the file
        // content itself is not part of the digest.
        HashMap<String, String> map = new HashMap<>();
        String security_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null);
        map.put("security_key", security_key);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("api_key", api_key);
        String endpoint = SystemUtil.getSystemModel();
        map.put("endpoint", endpoint);
        map.put("timestamp", time);
        map.put("matchId", "" + matchesId);
        map.put("receiveId", "" + rid);
        map.put("source", "");
        List<String> lists = new ArrayList<>();
        lists.addAll(map.keySet());
        Collections.sort(lists);
        String singna = "";
        for (String list : lists) {
            singna = singna + map.get(list);
        }
        String sign = MD5.md5(singna);
        return sign;
    }

    private void getPhoto(Intent data) {
        // Reads the bitmap that the crop result carries; a missing extra gives null, which
        // saveBitmapFile turns into a null file, and the else branch then shows a toast.
        Bitmap bitmap = data.getParcelableExtra("data");
        // Files are named by the current millisecond time, so saves made in different milliseconds
        // get different names.
        File picFile = saveBitmapFile(System.currentTimeMillis() + ".png", bitmap);
        if (bitmap != null && picFile != null) {
            setImgByStr(picFile);
        } else {
            Toast.makeText(StationClassMessage.this, "bitmap:" + bitmap + " file=" + file, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Camera path: the thumbnail bitmap is saved and uploaded, and a null bitmap yields no file,
     * so nothing is uploaded.
     */
    public void getPhoto(Bitmap bitmap) {
        File picFile = saveBitmapFile(System.currentTimeMillis() + ".png", bitmap);
        if (picFile != null) {
            setImgByStr(picFile);
        }
    }

    /**
     * Writes the bitmap as PNG into the app cache directory under the given name and returns that
     * File. It returns null only for a null bitmap; after an IOException it still returns the File
     * object it created.
     */
    public File saveBitmapFile(String path, Bitmap bitmap) {
        File file = null;
        if (bitmap == null) {
            return null;
        } else {
            try {
                // An existing file with the same name is reused, and the stream overwrites its
                // contents.
                file = new File(getCacheDir(), path);
                if (!file.exists()) {
                    file.createNewFile();
                }
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                // PNG is lossless, so the quality value 80 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }


}
