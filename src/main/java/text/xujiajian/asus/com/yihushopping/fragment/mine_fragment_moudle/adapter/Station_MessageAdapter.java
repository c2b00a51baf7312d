/*
 * Binds a RecyclerView of conversation messages. Each item gets one of two row layouts from its
 * isLocal flag, and the row is filled according to its isMessage kind: text with a translate
 * button, an image that opens a full-screen zoomable popup, or a fixed notice. Tapping translate
 * calls getFanYI or getFanYI2. Each posts the message id with a timestamp, the stored api_key, the
 * device model and an MD5 signature from GetSingn, then writes the returned translation into the
 * same holder. The list passed to the constructor is read on every bind and every request, so
 * adapter positions must stay aligned with it.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.Fanyi;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.ImgHolder;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.Station_MessageHolder;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.TextHolder;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.HuiHuaBean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * View type RIGHT (0) creates an ImgHolder from station_img and LEFT (1) creates a TextHolder from
 * station_text; onBindViewHolder then dispatches on the holder's runtime class rather than on the
 * view type.
 */
public class Station_MessageAdapter extends RecyclerView.Adapter<Station_MessageHolder> {
    private final Context context;
    /**
     * Kept by reference, so getItemCount and every bind read the caller's list live; changes to it
     * need a matching RecyclerView notify call before the next layout pass.
     */
    private final List<HuiHuaBean.DataBean.MessageListBean> list;
    /**
     * Avatar URL shown in every TextHolder row.
     */
    private final String LocalImage;
    /**
     * Avatar URL shown in every ImgHolder row.
     */
    private final String HeaderImg;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; RIGHT is 0 and
     * LEFT is 1.
     */
    private int LEFT = 1;
    private int RIGHT = 0;

    public Station_MessageAdapter(Context context, List<HuiHuaBean.DataBean.MessageListBean> list, String LocalImage, String HeaderImg) {
        this.context = context;
        this.list = list;
        this.LocalImage = LocalImage;
        this.HeaderImg = HeaderImg;
    }

    /**
     * View.inflate is called with a null parent, so the row root's layout parameters are not
     * resolved against the RecyclerView.
     */
    @Override
    public Station_MessageHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = null;
        Station_MessageHolder holder;
        if (viewType == RIGHT) {
            inflate = View.inflate(context, R.layout.station_img, null);
            holder = new ImgHolder(inflate);
        } else if (viewType == LEFT) {
            inflate = View.inflate(context, R.layout.station_text, null);
            holder = new TextHolder(inflate);
        } else {
            holder = new Station_MessageHolder(inflate);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // isLocal 0 gives RIGHT; every other value, for example 1 or 2, gives LEFT.
        return list.get(position).getIsLocal() == 0 ? RIGHT : LEFT;
    }

    /**
     * Holders are recycled, so each isMessage branch sets the visibility of every view it relies
     * on, and the translate button label is restored from its tag.
     */
    @Override
    public void onBindViewHolder(final Station_MessageHolder holder, final int index) {

        if (holder instanceof TextHolder) {
            ((TextHolder) holder).station_tv.setText(DateUtils.getTodayDateTime("" + list.get(index).getSendDate()));
            ImageLoaderUtils.displayImage(context, ((TextHolder) holder).user_icon, "" + LocalImage);
            if (list.get(index).getIsMessage() == 0) {
                // The first bind stores the button's layout text in its tag. Later binds of the
                // same recycled holder restore that text, which undoes a translated label left by
                // an earlier message.
                Object fanyiLabel = ((TextHolder) holder).fanyi_btn.getTag();
                if (fanyiLabel == null) {
                    ((TextHolder) holder).fanyi_btn.setTag(((TextHolder) holder).fanyi_btn.getText());
                } else {
                    ((TextHolder) holder).fanyi_btn.setText((CharSequence) fanyiLabel);
                }
                ((TextHolder) holder).tv_lin.setVisibility(View.VISIBLE);
                ((TextHolder) holder).fanyi_btn.setVisibility(View.VISIBLE);
                ((TextHolder) holder).china_img.setVisibility(View.GONE);
                ((TextHolder) holder).english_tv.setVisibility(View.GONE);
                ((TextHolder) holder).china_tv.setText(list.get(index).getMessage());

                ((TextHolder) holder).fanyi_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //翻译
                        ((TextHolder) holder).english_tv.setVisibility(View.VISIBLE);
                        // index is the position captured at bind time; the request reads the
                        // message id at that position when the button is clicked.
                        getFanYI2(index, ((TextHolder) holder));
                    }
                });
            } else if (list.get(index).getIsMessage() == 1) {
                ((TextHolder) holder).china_img.setVisibility(View.VISIBLE);
                ((TextHolder) holder).english_tv.setVisibility(View.GONE);
                ((TextHolder) holder).fanyi_btn.setVisibility(View.GONE);
                ((TextHolder) holder).tv_lin.setVisibility(View.GONE);
                ((TextHolder) holder).china_img.setOnClickListener(new View.OnClickListener() {
                    // Assigned only at the end of onClick, after the listeners that dismiss it are
                    // attached. Those listeners can only fire after showAtLocation, so pop is set
                    // by then. Each click replaces it with a new window.
                    private PopupWindow pop;

                    @Override
                    public void onClick(View v) {
                        View inflate = View.inflate(context, R.layout.xiangqing_pop_imageview, null);
                        ViewPager xiangqing_pop_vp = (ViewPager) inflate.findViewById(R.id.xiangqing_pop_vp);
                        // A single-page pager holding one PhotoView, so the image can be pinched
                        // and zoomed.
                        xiangqing_pop_vp.setAdapter(new PagerAdapter() {
                            @Override
                            public int getCount() {
                                return 1;
                            }

                            @Override
                            public boolean isViewFromObject(View view, Object o) {
                                // instantiateItem returns the page view itself as its key, so an
                                // identity comparison is enough.
                                return view == o;
                            }

                            @Override
                            public void destroyItem(ViewGroup container, int position, Object object) {
                                container.removeView((View) object);
                            }

                            @Override
                            public Object instantiateItem(ViewGroup container, int position) {
                                View inflate = View.inflate(context, R.layout.vp_item, null);
                                PhotoView photoView = (PhotoView) inflate.findViewById(R.id.photoView);
                                //调用ImageLoader对象的 displayImage() 方法传值并显示图片到控件上
                                com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                                        .displayImage(list.get(index).getFile(), photoView);
                                //将Item的View对象添加到ViewPager中
                                container.addView(inflate);
                                // Tapping the photo closes the popup, and so does tapping either
                                // of the two LinearLayout areas set up below.
                                photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                                    @Override
                                    public void onPhotoTap(View arg0, float arg1, float arg2) {
                                        pop.dismiss();
                                    }
                                });
                                //返回一个和该View相关联的特定对象,和isViewFromObject()方法结合使用
                                return inflate;
                            }
                        });
                        LinearLayout xiangqing_pop_lin1 = (LinearLayout) inflate.findViewById(R.id.xiangqing_pop_lin1);
                        LinearLayout xiangqing_pop_lin2 = (LinearLayout) inflate.findViewById(R.id.xiangqing_pop_lin2);
                        xiangqing_pop_lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pop.dismiss();
                            }
                        });
                        xiangqing_pop_lin2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pop.dismiss();
                            }
                        });
                        // MATCH_PARENT in both directions makes the popup cover the whole window.
                        pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                                .MATCH_PARENT);
                        // A background drawable is set because on older Android releases
                        // PopupWindow only dismisses on outside touches or the back key when it
                        // has one.
                        pop.setBackgroundDrawable(new BitmapDrawable());
                        // Centered in the window that holds the tapped view, with zero offsets.
                        pop.showAtLocation(v, Gravity.CENTER, 0, 0);
                    }
                });
                // The thumbnail loads on bind, independent of any click; the popup loads the same
                // getFile URL again into its PhotoView.
                ImageLoaderUtils.displayImage(context, ((TextHolder) holder).china_img, "" + list.get(index).getFile());
            } else if (list.get(index).getIsMessage() == 2) {
                //请登录pc端查看此消息
                ((TextHolder) holder).english_tv.setVisibility(View.GONE);
                ((TextHolder) holder).china_img.setVisibility(View.GONE);
                ((TextHolder) holder).fanyi_btn.setVisibility(View.GONE);
                ((TextHolder) holder).china_tv.setVisibility(View.VISIBLE);
                ((TextHolder) holder).china_tv.setText("此消息无法查看，请去PC端查看");
            }
        }
        // ImgHolder rows use HeaderImg for the avatar and show image messages in the separate
        // xinxi_iv view.
        if (holder instanceof ImgHolder) {
            ImageLoaderUtils.displayImage(context, ((ImgHolder) holder).user_icon, HeaderImg);
            ((ImgHolder) holder).station_time.setText(("" + DateUtils.getTodayDateTime(list.get(index).getSendDate())));
            // english_tv is cleared here, so a translation from an earlier message in this
            // recycled holder does not reappear.
            if (list.get(index).getIsMessage() == 0) {
                ((ImgHolder) holder).autolin.setVisibility(View.VISIBLE);
                ((ImgHolder) holder).english_tv.setText("");
                ((ImgHolder) holder).english_tv.setVisibility(View.GONE);
                Object fanyiLabel = ((ImgHolder) holder).fanyi_btn.getTag();
                if (fanyiLabel == null) {
                    ((ImgHolder) holder).fanyi_btn.setTag(((ImgHolder) holder).fanyi_btn.getText());
                } else {
                    ((ImgHolder) holder).fanyi_btn.setText((CharSequence) fanyiLabel);
                }
                ((ImgHolder) holder).china_tv.setVisibility(View.VISIBLE);
                ((ImgHolder) holder).fanyi_btn.setVisibility(View.VISIBLE);
                ((ImgHolder) holder).china_tv.setText(list.get(index).getMessage());

                ((ImgHolder) holder).fanyi_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //翻译
                        ((ImgHolder) holder).english_tv.setVisibility(View.VISIBLE);
                        getFanYI(index, ((ImgHolder) holder));
                    }
                });

                ((ImgHolder) holder).xinxi_iv.setVisibility(View.GONE);
            } else if (list.get(index).getIsMessage() == 1) {
                ((ImgHolder) holder).xinxi_iv.setVisibility(View.VISIBLE);
                // For an image message the text container autolin and all translation views are
                // hidden, leaving only xinxi_iv.
                ImageLoaderUtils.displayImage(context, ((ImgHolder) holder).xinxi_iv, list.get(index).getFile());
                ((ImgHolder) holder).china_tv.setVisibility(View.GONE);
                ((ImgHolder) holder).fanyi_btn.setVisibility(View.GONE);
                ((ImgHolder) holder).english_tv.setVisibility(View.GONE);
                ((ImgHolder) holder).autolin.setVisibility(View.GONE);

                ((ImgHolder) holder).china_img.setOnClickListener(new View.OnClickListener() {
                    // Plays the same role as pop in the text branch: it is assigned in onClick
                    // before any of the dismiss listeners can run.
                    private PopupWindow pop2;

                    @Override
                    public void onClick(View v) {
                        // Builds the same full-screen single-image popup as the text branch,
                        // showing this item's getFile URL.
                        View inflate = View.inflate(context, R.layout.xiangqing_pop_imageview, null);
                        ViewPager xiangqing_pop_vp = (ViewPager) inflate.findViewById(R.id.xiangqing_pop_vp);
                        xiangqing_pop_vp.setAdapter(new PagerAdapter() {
                            @Override
                            public int getCount() {
                                return 1;
                            }

                            @Override
                            public boolean isViewFromObject(View view, Object o) {
                                return view == o;
                            }

                            @Override
                            public void destroyItem(ViewGroup container, int position, Object object) {
                                container.removeView((View) object);
                            }

                            @Override
                            public Object instantiateItem(ViewGroup container, int position) {
                                View inflate = View.inflate(context, R.layout.vp_item, null);
                                PhotoView photoView = (PhotoView) inflate.findViewById(R.id.photoView);
                                //调用ImageLoader对象的 displayImage() 方法传值并显示图片到控件上
                                com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                                        .displayImage(list.get(index).getFile(), photoView);
                                //将Item的View对象添加到ViewPager中
                                container.addView(inflate);
                                photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                                    @Override
                                    public void onPhotoTap(View arg0, float arg1, float arg2) {
                                        pop2.dismiss();
                                    }
                                });
                                //返回一个和该View相关联的特定对象,和isViewFromObject()方法结合使用
                                return inflate;
                            }
                        });
                        LinearLayout xiangqing_pop_lin1 = (LinearLayout) inflate.findViewById(R.id.xiangqing_pop_lin1);
                        LinearLayout xiangqing_pop_lin2 = (LinearLayout) inflate.findViewById(R.id.xiangqing_pop_lin2);
                        xiangqing_pop_lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pop2.dismiss();
                            }
                        });
                        xiangqing_pop_lin2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pop2.dismiss();
                            }
                        });
                        pop2 = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                                .MATCH_PARENT);
                        pop2.setBackgroundDrawable(new BitmapDrawable());
                        pop2.showAtLocation(v, Gravity.CENTER, 0, 0);
                    }
                });
            } else if (list.get(index).getIsMessage() == 2) {
                //此消息无法查看，请登录pc端查看
                ((ImgHolder) holder).autolin.setVisibility(View.VISIBLE);
                ((ImgHolder) holder).english_tv.setVisibility(View.GONE);
                ((ImgHolder) holder).xinxi_iv.setVisibility(View.GONE);
                ((ImgHolder) holder).fanyi_btn.setVisibility(View.GONE);
                ((ImgHolder) holder).china_tv.setVisibility(View.VISIBLE);
                ((ImgHolder) holder).china_tv.setText("此消息无法查看，请去PC端查看");
            }
        }
    }

    /**
     * Translation request for TextHolder rows. It builds the same parameter map as getFanYI and
     * differs only in the holder type it updates.
     */
    private void getFanYI2(int index, final TextHolder holder) {
        HashMap<String, String> map = new HashMap<>();
        map.put("messageId", "" + list.get(index).getId());
        Log.i("", "getFanYI: " + list.get(index).getId());
        // One timestamp string feeds both the signature and the timestamp parameter, so the two
        // always agree.
        String currentTime = "" + System.currentTimeMillis();
        map.put("sign", GetSingn(currentTime, index));
        // Read from SharedPreferences with a null default, so a missing key puts null into the
        // map.
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", currentTime);
        // BaseDate performs the request and passes the raw response body to setResultData.
        // setResultError is empty, so on failure english_tv stays visible with whatever text it
        // had and the button keeps its label.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType state) {
            }

            @Override
            public void setResultData(String result) {
                Log.i("", "setResultData: " + result);
                Gson gson = new Gson();
                // Gson returns null for an empty body, and the check below skips that case.
                // Otherwise data.translate fills english_tv and the button shows the translated
                // label until the tag restores it on the next bind.
                Fanyi fanyi = gson.fromJson(result, Fanyi.class);
                if (fanyi != null) {
                    holder.english_tv.setText(fanyi.getData().getTranslate());
                    holder.fanyi_btn.setText("已翻译");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.translateMessage, 0, BaseDate.NOTIME,
                100, map);
    }


    /**
     * Same request as getFanYI2, but the result is written into an ImgHolder. The message id,
     * signature and timestamp are built the same way.
     */
    private void getFanYI(int index, final ImgHolder holder) {
        HashMap<String, String> map = new HashMap<>();
        map.put("messageId", "" + list.get(index).getId());
        String currentTime = "" + System.currentTimeMillis();
        map.put("sign", GetSingn(currentTime, index));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", currentTime);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType state) {
            }

            @Override
            public void setResultData(String result) {
                Log.i("", "setResultData: " + result);
                Gson gson = new Gson();
                Fanyi fanyi = gson.fromJson(result, Fanyi.class);
                if (fanyi != null) {
                    holder.english_tv.setText(fanyi.getData().getTranslate());
                    holder.fanyi_btn.setText("已翻译");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.translateMessage, 0, BaseDate.NOTIME,
                100, map);
    }

    /**
     * Read live from the shared list, so it follows any change the caller makes to it.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Builds the request signature from the five values put below. They are concatenated without
     * separators in the sorted order of their keys, then hashed with MD5. The key order is
     * api_key, endpoint, messageId, security_key, timestamp, so for the values a, M, 7, s and 100
     * the hashed text is aM7s100.
     */
    private String GetSingn(String currentTime, int index) {
        HashMap<String, String> map2 = new HashMap<>();
        // security_key only goes into the signature; neither request map carries it as a
        // parameter.
        map2.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(),
                "security_key", null));
        map2.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map2.put("endpoint", SystemUtil.getSystemModel());
        map2.put("timestamp", currentTime);
        map2.put("messageId", "" + list.get(index).getId());
        List<String> listKey2 = new ArrayList<String>();
        listKey2.addAll(map2.keySet());
        // Sorting fixes the concatenation order regardless of HashMap iteration order.
        Collections.sort(listKey2);
        String keyString2 = "";
        // String concatenation turns a null preference value into the text null, so a missing key
        // still yields a hash.
        for (String key : listKey2) {
            keyString2 += map2.get(key);
        }
        return MD5.md5(keyString2);
    }
}
