/*
 * Builds the user's profile page: it loads the user name and avatar through a signed request, and
 * one onClick routes taps on its rows to other activities and to two popups. The profile is loaded
 * when the view is created, on every resume and after each avatar upload. One popup dials customer
 * service once the CALL_PHONE permission is granted. The other lets the user take a camera
 * thumbnail or pick a gallery image, and a gallery pick goes through a system crop step first. The
 * bitmap is saved as a PNG in the app cache directory and posted as a multipart form with its own
 * MD5 sign; the popup fields pop and pop_call let their own buttons dismiss them.
 */
package text.xujiajian.asus.com.yihushopping.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.base.BaseFragment;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ChuJia_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_GeRen_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_HaiTao_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Setting_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ShouQuan_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Wallet_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_YuYue_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ZhanNeiXin_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ZhangHao_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Zhangdan_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.AppBidderMenuBean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.GetSignUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.PermissionModule;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * 我的fragment
 */

public class Mine_Fragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout mine_zhanghao_rl;
    /**
     * Passed unchanged to BaseDate.getDate on every profile load; nothing in this class changes
     * it.
     */
    private int index = 0;
    private RelativeLayout mine_chujia_rl;
    private RelativeLayout mine_yuyue_rl;
    private RelativeLayout mine_kefu_rl;
    private RelativeLayout mine_zhangdan_rl;
    private RelativeLayout mine_geren_rl;
    private CircleImageView mine_fragment_touxiang;
    private ImageView mine_fragment_setting;
    private TextView geren_name;
    private TextView geren_lastName;
    private RelativeLayout mine_shouquan_rl;
    /**
     * Set by UpDateTouXiang each time the avatar popup opens; onClick dismisses it from the
     * take-photo, pick-picture and cancel rows.
     */
    private PopupWindow pop;
    private AutoLinearLayout mine_wallet_rl;
    private AutoLinearLayout mine_haitao_rl;
    private AutoLinearLayout mine_zhanneixin_rl;
    private View inflate;
    /**
     * Set each time the customer-service popup opens, and dismissed by that popup's own cancel
     * button.
     */
    private PopupWindow pop_call;
    private Button mine_fragment_pop_callkefu;
    private Button mine_fragment_pop_finishcallkefu;
    private AutoRelativeLayout take_photo_rl;
    private AutoRelativeLayout take_picture_rl;
    private AutoRelativeLayout dismass_rl;
    private ImageView iv_personal_icon;
    private String s;

    /**
     * Left empty; loading is started from createSuccessView, onResume and the upload callback
     * instead.
     */
    @Override
    protected void onload() {

    }

    @Override
    protected View createSuccessView() {
        // The result callback writes into geren_name and mine_fragment_touxiang, which are only
        // assigned below, so the response must not be handled before this method returns the
        // inflated view.
        appBidderMenu();

        inflate = View.inflate(getActivity(), R.layout.mine_fragment, null);
        geren_name = (TextView) inflate.findViewById(R.id.geren_Name);
        geren_lastName = (TextView) inflate.findViewById(R.id.geren_LastName);
        mine_wallet_rl = (AutoLinearLayout) inflate.findViewById(R.id.wallet_rl);
        mine_haitao_rl = (AutoLinearLayout) inflate.findViewById(R.id.haitao_rl);
        mine_zhanneixin_rl = (AutoLinearLayout) inflate.findViewById(R.id.zhanneixin_rl);
        mine_geren_rl = (RelativeLayout) inflate.findViewById(R.id.mine_geren_rl);
        mine_kefu_rl = (RelativeLayout) inflate.findViewById(R.id.mine_kefu_rl);
        mine_zhanghao_rl = (RelativeLayout) inflate.findViewById(R.id.mine_zhanghao_rl);
        mine_zhangdan_rl = (RelativeLayout) inflate.findViewById(R.id.mine_zhangdan_rl);
        mine_shouquan_rl = (RelativeLayout) inflate.findViewById(R.id.mine_shouquan_rl);
        mine_chujia_rl = (RelativeLayout) inflate.findViewById(R.id.mine_chujia_rl);
        mine_yuyue_rl = (RelativeLayout) inflate.findViewById(R.id.mine_yuyue_rl);
        mine_fragment_touxiang = (CircleImageView) inflate.findViewById(R.id.mine_fragment_touxiang);
        mine_fragment_setting = (ImageView) inflate.findViewById(R.id.mine_fragment_setting);


        // This fragment is the single listener for every row, and onClick tells them apart by view
        // id.
        mine_geren_rl.setOnClickListener(this);
        mine_kefu_rl.setOnClickListener(this);
        mine_zhanghao_rl.setOnClickListener(this);
        mine_zhangdan_rl.setOnClickListener(this);
        mine_shouquan_rl.setOnClickListener(this);
        mine_chujia_rl.setOnClickListener(this);
        mine_yuyue_rl.setOnClickListener(this);
        mine_fragment_touxiang.setOnClickListener(this);
        mine_fragment_setting.setOnClickListener(this);
        mine_wallet_rl.setOnClickListener(this);
        mine_haitao_rl.setOnClickListener(this);
        mine_zhanneixin_rl.setOnClickListener(this);
        return inflate;
    }


    /**
     * Requests the profile data and fills in the name and avatar. It is called from three places,
     * so it must stay repeatable: each call builds a fresh parameter map and a fresh timestamp.
     */
    private void appBidderMenu() {
        HashMap<String, String> map = new HashMap<>();
        // The same time string feeds both the sign and the timestamp field, so the two always
        // agree.
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSignUtils.GetSingn(time));
        // Reads the stored api_key; if none was ever saved, the default null is put in the map.
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                // The page is switched to its success state before parsing, so it shows even when
                // the body yields no bean.
                showCurrentPage(ShowingPage.StateType.STATE_LOAD_SUCCESS);
                Gson gson = new Gson();
                AppBidderMenuBean appBidderMenuBean = gson.fromJson(data, AppBidderMenuBean.class);
                if (appBidderMenuBean != null) {
                    //获取用户名
                    if (appBidderMenuBean.getData().getUser() != null) {
                        geren_name.setText(appBidderMenuBean.getData().getUser().getUserName());
                    }
                    // The bundled default image is used when there is no user or no head image
                    // URL, so an old avatar never stays after the server stops sending one.
                    if (appBidderMenuBean != null && appBidderMenuBean.getData().getUser() != null&&appBidderMenuBean.getData().getUser().getHeadImageUrl()!=null) {
                        ImageLoaderUtils.displayImage(getActivity(),mine_fragment_touxiang,appBidderMenuBean.getData().getUser().getHeadImageUrl());
                    } else {
                        Glide.with(MyApplication.getConText()).load(R.mipmap.user_touxiang).into(mine_fragment_touxiang);
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.gerenzhongxin, index, BaseDate.NOTIME, 100, map);
    }

    @Override
    public void onClick(View v) {
        // Buttons inside both popups also use this listener, which is why their ids appear among
        // the main rows' ids.
        switch (v.getId()) {
            case R.id.wallet_rl:
                getJump(Mine_Fragment_Wallet_Activity.class);
                break;
            case R.id.haitao_rl:
                getJump(Mine_Fragment_HaiTao_Activity.class);
                break;
            case R.id.zhanneixin_rl:
                getJump(Mine_Fragment_ZhanNeiXin_Activity.class);
                break;
            case R.id.mine_geren_rl:
                getJump(Mine_Fragment_GeRen_Activity.class);
                break;
            case R.id.mine_zhanghao_rl:
                getJump(Mine_Fragment_ZhangHao_Activity.class);
                break;
            case R.id.mine_zhangdan_rl:
                getJump(Mine_Fragment_Zhangdan_Activity.class);
                break;
            case R.id.mine_shouquan_rl:
                getJump(Mine_Fragment_ShouQuan_Activity.class);
                break;
            case R.id.mine_chujia_rl:
                getJump(Mine_Fragment_ChuJia_Activity.class);
                break;
            case R.id.mine_yuyue_rl:
                getJump(Mine_Fragment_YuYue_Activity.class);
                break;
            case R.id.mine_kefu_rl:
                // A new popup view and new PopupWindow are built on every tap, and pop_call always
                // points to the most recent one.
                View view = View.inflate(getActivity(), R.layout.mine_fragment_kefu_pop, null);
                mine_fragment_pop_callkefu = (Button) view.findViewById(R.id.mine_fragment_pop_callkefu);
                mine_fragment_pop_finishcallkefu = (Button) view.findViewById(R.id.mine_fragment_pop_finishcallkefu);
                mine_fragment_pop_callkefu.setOnClickListener(this);
                mine_fragment_pop_finishcallkefu.setOnClickListener(this);
                pop_call = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Not focusable, so a tap outside does not take the focus away and the call or
                // cancel button is the intended way out.
                pop_call.setFocusable(false);
                pop_call.setBackgroundDrawable(new BitmapDrawable());
                pop_call.showAtLocation(v, Gravity.CENTER, 0, 0);
                // Dims the host window to 0.7 while the popup shows; the dismiss listener below
                // raises the alpha back up.
                final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.7f;
                getActivity().getWindow().setAttributes(lp);
                pop_call.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 2f;
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
                break;
            case R.id.mine_fragment_pop_callkefu:
                // All three permission requests in this class use request code 1001; the outcome
                // comes back through the listener, not through the code.
                PermissionModule.requestPermissions(getActivity(), 1001, new String[]{Manifest.permission.CALL_PHONE},
                        new PermissionModule.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent();
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, which is why CALL_PHONE is requested first.
                                intent.setAction("android.intent.action.CALL");
                                intent.setData(Uri.parse("tel:4000000000"));
                                startActivity(intent);
                            }

                            @Override
                            public void onPermissionDenied() {

                            }
                        });
                break;
            case R.id.mine_fragment_pop_finishcallkefu:
                // pop_call is never null here, because this button exists only inside the popup
                // that assigned it.
                pop_call.dismiss();
                break;
            case R.id.mine_fragment_touxiang:
                UpDateTouXiang(v);
                break;

            case R.id.mine_fragment_setting:
                getJump(Mine_Fragment_Setting_Activity.class);
                break;
            case R.id.take_photo_rl:
                // The popup is dismissed right after the permission request is made, not after the
                // camera returns.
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
     * Opens the camera once the CAMERA permission is granted; the result comes back in
     * onActivityResult under OPEN_CAMERA.
     */
    private void TakePhoto() {
        PermissionModule.requestPermissions(getActivity(), 1001, new String[]{Manifest.permission.CAMERA},
                new PermissionModule.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // No output URI is given, so the camera returns only a small bitmap in the
                        // "data" extra, which onActivityResult reads.
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        startActivityForResult(intent, OPEN_CAMERA);
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
    }

    /**
     * Opens an image picker once storage permission is granted; the chosen URI comes back under
     * OPEN_GALLERY and is then cropped.
     */
    private void GetPhoto() {
        PermissionModule.requestPermissions(getActivity(), 1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionModule.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent1 = new Intent(Intent.ACTION_PICK);
                        intent1.setType("image/*");
                        startActivityForResult(intent1, OPEN_GALLERY);
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
    }

    /**
     * The literals 100 and 101 match OPEN_CAMERA and OPEN_GALLERY, and CROP is 102. resultCode is
     * not checked, so a cancel is detected only by data being null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                // The camera thumbnail is uploaded as it is and skips the crop step that gallery
                // images go through.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                getPhoto(bitmap);
            }
        } else if (requestCode == 101) {
            if (data != null) {
                Uri uri = data.getData();
                crop(uri);
            } else {
                // A null result from the picker means the user backed out, and a toast is shown.
                ToastUtil.showLongToastText("取消成功");
            }
        } else if (requestCode == CROP) {
            if (data != null) {
                // The crop activity returns its bitmap in the "data" extra because crop() set
                // return-data to true.
                getPhoto(data);
            }
        }
    }

    private void getPhoto(Intent data) {
        // Reads the cropped bitmap. If it is null, saveBitmapFile returns null and the toast
        // branch below runs.
        Bitmap bitmap = data.getParcelableExtra("data");
        File picFile = saveBitmapFile(System.currentTimeMillis() + ".png", bitmap);
        if (bitmap == null || picFile == null) {
            // The message shows the file field, which no code in this class assigns, not picFile.
            Toast.makeText(getActivity(), "bitmap:" + bitmap + "   file=" + file, Toast.LENGTH_SHORT).show();
        } else {
            setImgByStr(picFile);
        }
    }

    /**
     * Saves a camera thumbnail and uploads it. A null bitmap gives a null file, so nothing is sent
     * and no toast appears.
     */
    public void getPhoto(Bitmap bitmap) {
        File picFile = saveBitmapFile(System.currentTimeMillis() + ".png", bitmap);
        if (picFile != null) {
            setImgByStr(picFile);
        }
    }


    /**
     * Starts the given activity with a plain intent, with no extras and no result expected.
     */
    private void getJump(Class anActivity) {
        Intent intent = new Intent(getActivity(), anActivity);
        startActivity(intent);
    }

    /**
     * Request code for the camera intent; onActivityResult compares against the literal 100
     * instead of this name.
     */
    private static final int OPEN_CAMERA = 100;
    private File file;

    /**
     * 保存图片到SD卡上
     */
    public File saveBitmapFile(String path, Bitmap bitmap) {
        // Writes to the app's cache directory, not external storage, under the given name; callers
        // pass the current milliseconds plus ".png". A null bitmap returns null at once.
        File file = null;
        if (bitmap == null)
            return null;
        try {
            file = new File(getActivity().getCacheDir(), path);
            // An existing file with the same name is reused, and FileOutputStream truncates it
            // before the new bytes are written.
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
        return file;
    }

    private Uri bitmapUri = null;

    /**
     * 弹窗修改头像事件
     */
    private void UpDateTouXiang(View v) {
        // Builds the avatar-source popup each time the avatar is tapped, and its three rows report
        // back through onClick.
        View view = View.inflate(getActivity(), R.layout.mine_fragment_update_touxiang, null);
        take_photo_rl = (AutoRelativeLayout) view.findViewById(R.id.take_photo_rl);
        take_picture_rl = (AutoRelativeLayout) view.findViewById(R.id.take_picture_rl);
        dismass_rl = (AutoRelativeLayout) view.findViewById(R.id.dismass_rl);
        take_photo_rl.setOnClickListener(this);
        take_picture_rl.setOnClickListener(this);
        dismass_rl.setOnClickListener(this);
        // Full width and content height, shown at the bottom of the screen below.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        //这两行设置点击pop外部，pop消失
        pop.setFocusable(true);
        pop.setTouchable(true);
        //设置popwindow出现和消失动画
        pop.setAnimationStyle(R.style.mypopwindow_anim_style);
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Dims the window the same way as the customer-service popup, and restores it on dismiss.
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 2f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * Of these codes, OPEN_GALLERY and CROP are matched in onActivityResult, and OPEN_CAMERA and
     * OPEN_GALLERY are the ones sent to startActivityForResult.
     */
    private static final int CROP_SMALL_PICTURE = 2;
    protected static Uri tempUri;
    private static final int CAMERA_REQUEST = 1888;
    private static final int OPEN_GALLERY = 101;
    private static final int CROP = 102;
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;


    /**
     * 计算上传文件时的签名
     */
    private String GetFileSingn(String time) {
        // Computes the upload sign: the four values are joined in sorted key order and hashed with
        // MD5. For example, api_key "a", endpoint "M", security_key "k" and timestamp "1700" give
        // the string "aMk1700", which is then hashed.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        // Sorting fixes the order as api_key, endpoint, security_key, timestamp, no matter how the
        // HashMap iterates.
        Collections.sort(list);
        String s = "";
        for (String key : list) {
            // A missing preference is stored as null, and string concatenation appends the text
            // "null" for it, which then becomes part of the hashed string.
            s += map.get(key);
        }
        return MD5.md5(s);
    }

    /**
     * 裁剪图片
     */
    public void crop(Uri uri) {
        // Asks a system crop activity for a square crop. Its result arrives under CROP and is
        // uploaded by getPhoto(Intent).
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
        // return-data makes the crop activity put the bitmap itself in the result intent, which is
        // the one place getPhoto(Intent) looks for it.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP);
    }


    /**
     * Uploads the given image file together with the signed parameters, then reloads the profile
     * once any HTTP response arrives.
     */
    public void setImgByStr(File file) {
        Map<String, String> params = new HashMap<String, String>();
        // The sign here comes from GetFileSingn, which also hashes security_key, and not from the
        // GetSignUtils call used for the profile request.
        String time = System.currentTimeMillis() + "";
        params.put("sign", GetFileSingn(time));
        params.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        params.put("endpoint", SystemUtil.getSystemModel());
        params.put("timestamp", time);

        // Form-encoded multipart: the image goes in a part named "file", and each signing
        // parameter gets its own text part.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The file is sent as generic binary and the server is not told it is a PNG; the file name
        // carries the ".png" extension.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        // HashMap order decides the order of the text parts, and that order is not fixed.
        for (String str : params.keySet()) {
            builder.addFormDataPart(str, params.get(str));
        }
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(Contants.updateCertImg)
                .post(requestBody)
                .build();
        // A new OkHttpClient is created for every upload, and none is shared with the rest of the
        // app from here.
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        // enqueue runs the request asynchronously. Neither callback checks the status code, so any
        // HTTP response, even an error, triggers a profile reload, while a network failure is only
        // logged.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", "re:--------" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("TAG", "re:--------" + response);
                // Reloads the profile so the avatar URL the server now holds is shown.
                appBidderMenu();
            }
        });

    }

    /**
     * Runs on every resume, including on return from each activity that getJump opens, so name and
     * avatar are fetched again each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        appBidderMenu();
    }
}
