/*
 * Binds a list of auction lots to the pages of a view pager and lets the signed-in user bid on
 * them over a STOMP websocket. instantiateItem inflates one page per lot, tags it with the lot id
 * and fills it from the lot's isAborted state and the user's authorization. SetData later finds
 * attached pages by that tag and repaints them with fresh prices and states. Bid buttons either go
 * straight to GetChuJia with the fixed next price, or open a bottom popup (YUYUe) that sends a
 * typed price through ChuJia. Each bid opens a new client, subscribes to a reply channel and sends
 * JSON. The parsed reply reaches the shared handler through the phone_register_cunzai_bean field,
 * and arg1 tells the handler which flow it came from.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.CallKeFu;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.ZhiBoBean;
import text.xujiajian.asus.com.yihushopping.stomp.Frame;
import text.xujiajian.asus.com.yihushopping.stomp.HttpHeaders;
import text.xujiajian.asus.com.yihushopping.stomp.StompClient;
import text.xujiajian.asus.com.yihushopping.stomp.listener.ConnectedListnener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.SubscribeListener;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.MyMuserViewPager;

/**
 * 我的直播的 Adapter
 */

public class MyAuctionAdappter extends PagerAdapter {
    /**
     * Lots shown, one page each, indexed by pager position; SetData refills this same instance
     * rather than replacing the reference.
     */
    private List<ZhiBoBean.DataBean.ProductListBean> list;
    /**
     * Live current price, shown for lots with isAborted 4 and in the bid-success text; SetData
     * takes its own value as a parameter and does not update this field.
     */
    private double NowPrice;
    private Context context;
    /**
     * These view fields are reassigned on every instantiateItem call, so after several pages are
     * built they refer to the views of the last page inflated, which is what the handler's arg1 50
     * branch writes to.
     */
    private AutoLinearLayout nolongin;
    private int i;
    private TextView lot1;
    private TextView gujia_tv;
    private TextView dangqianjia;
    private TextView dangqian_tv;
    private AutoLinearLayout autolin;
    private Button zhibo_login;
    private ImageView zhibo_icon;
    private TextView chengjiao;
    private AutoLinearLayout zhibo_sttues_lin;
    private Button chujia_sattues;
    private Button your_statues;
    /**
     * Zero means first fill, where instantiateItem sets up the page itself; any other value makes
     * it call SetData to repaint the attached pages instead.
     */
    private int isCount;
    /**
     * User authorization for this match: 2 shows the apply-to-bid button, 4 shows the
     * waiting-for-review label, and anything else shows the bidding buttons.
     */
    private int IsUserAuth;
    private MyMuserViewPager zhibo_vp;
    /**
     * Pager index of the lot currently being auctioned; every "return to current lot" button jumps
     * here, and the handler's arg1 50 branch reads the unit of the lot at this index.
     */
    private int isAuction;
    /**
     * Amount offered by the fixed "bid now" button and sent unchanged as bidPrice by GetChuJia.
     */
    private double NextPrice;
    /**
     * Match id, put into the CallKeFu intent and concatenated unquoted into the bid JSON, so it
     * must be numeric text for the payload to be valid JSON.
     */
    private String mId;
    /**
     * Compared with WinUserId; when equal, the page says the user holds the highest bid and
     * attaches no bid listeners on first fill.
     */
    private int CurrentUserId;
    private int WinUserId;
    /**
     * Value 2 swaps the bidding buttons for the waiting panel, which shows the bid-success text
     * with NowPrice.
     */
    private int statues;
    private AutoRelativeLayout zhibo_wait_lin;
    private Button chujia_wait;
    private TextView your_wait;
    private int PresentProId;
    /**
     * Client for free bids from the popup (ChuJia); stompCient2 serves fixed-price bids
     * (MuSTchUJIa), so the two flows never share a client object.
     */
    private StompClient stompClient;
    /**
     * Last bid reply parsed by either subscription; it is written in the STOMP callback and read
     * by the handler, and arg1 tells which flow wrote it.
     */
    private Phone_register_cunzai_Bean phone_register_cunzai_bean;
    /**
     * subscribe and sender hold the channel suffix of the current bid flow ("bid" or
     * "noLimitBid"); the send methods also receive them as parameters.
     */
    private String subscribe;
    private String sender;
    private StompClient stompCient2;
    private int isPosition;
    /**
     * Popup from the latest YUYUe call; the handler dismisses it after a free-bid reply.
     */
    private PopupWindow yuYuePop;

    /**
     * Stores the initial snapshot of match state by reference, so list is the caller's own
     * instance.
     */
    public MyAuctionAdappter(Context context, List<ZhiBoBean.DataBean.ProductListBean> list, double NowPrice, int isCount, int IsUserAuth, MyMuserViewPager zhibo_vp, int isAuction, double NextPrice, String mId, int CurrentUserId, int WinUserId, int statues) {
        this.context = context;
        this.list = list;
        this.NowPrice = NowPrice;
        this.isCount = isCount;
        this.IsUserAuth = IsUserAuth;
        this.zhibo_vp = zhibo_vp;
        this.isAuction = isAuction;
        this.NextPrice = NextPrice;
        this.mId = mId;
        this.CurrentUserId = CurrentUserId;
        this.WinUserId = WinUserId;
        this.statues = statues;
    }

    /**
     * One page per lot.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * The page object returned by instantiateItem is the inflated View itself, so identity
     * comparison is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Removes the page View that instantiateItem added; nothing else is released.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    /**
     * Inflates one page for the lot at position; each view field assigned here points at this page
     * until the next call.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        i = position;
        View inflate = View.inflate(context, R.layout.zhibo_item, null);
        // The lot id tag is how SetData finds this page among the pager's children; it must stay
        // an int, because SetData casts it back.
        inflate.setTag(list.get(position).getId());
        //图标
        zhibo_icon = (ImageView) inflate.findViewById(R.id.zhibo_icon);
        // Tapping the image opens the lot detail screen with the id as a string extra; NEW_TASK is
        // required when context is not an Activity.
        zhibo_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(context, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                in.putExtra("productId", "" + list.get(position).getId());
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);

            }
        });
        //编号
        lot1 = (TextView) inflate.findViewById(R.id.lot);
        //估价
        gujia_tv = (TextView) inflate.findViewById(R.id.gujia_tv);
        //当前
        dangqianjia = (TextView) inflate.findViewById(R.id.dangqianjia);
        //当前价格
        dangqian_tv = (TextView) inflate.findViewById(R.id.dangqian_tv);
        //成交
        chengjiao = (TextView) inflate.findViewById(R.id.chengjiao);
        //未上线
        autolin = (AutoLinearLayout) inflate.findViewById(R.id.autolin);
        //上线
        nolongin = (AutoLinearLayout) inflate.findViewById(R.id.nolongin);
        //立即登录
        zhibo_login = (Button) inflate.findViewById(R.id.zhibo_login);
        //直播状态
        zhibo_sttues_lin = (AutoLinearLayout) inflate.findViewById(R.id.zhibo_sttues_lin);
        //按钮
        chujia_sattues = (Button) inflate.findViewById(R.id.chujia_sattues);
        //按钮
        your_statues = (Button) inflate.findViewById(R.id.Your_statues);
        //文本容器
        zhibo_wait_lin = inflate.findViewById(R.id.zhibo_wait_lin);
        //按钮
        chujia_wait = inflate.findViewById(R.id.chujia_wait);
        //文本
        your_wait = inflate.findViewById(R.id.your_wait);

        // The estimate appears only when both bounds are positive. For example, unit "RMB" with
        // lowest 1000 and highest 5000 gives "RMB " + comdify("1000") + " ~ " + comdify("5000").
        // Both zero shows the no-estimate text, and a zero mixed with a positive value leaves the
        // layout's own text.
        if (list.get(position).getLowest() > 0 && list.get(position).getHighest() > 0) {
            gujia_tv.setText(list.get(position).getUnit() + " " + MatchUtils.comdify("" + list.get(position).getLowest()) + " ~ " + MatchUtils.comdify("" + list.get(position).getHighest()));

        } else if (list.get(position).getLowest() == 0 && list.get(position).getHighest() == 0) {
            gujia_tv.setText("暂无估价");
        }

        // First fill starts from layout defaults, so only the panels a state needs are made
        // visible; SetData, which repaints used pages, also hides the others.
        if (isCount == 0) {
            ImageLoaderUtils.displayDefaultImage(context, zhibo_icon, list.get(position).getImgUrl());
            lot1.setText("LOT " + list.get(position).getLotId() + list.get(position).getName());

            // State 1 shows the hammer price with the sold label and a button back to the live
            // lot.
            if (list.get(position).getIsAborted() == 1) {
                chengjiao.setText("成交");
                chengjiao.setVisibility(View.VISIBLE);
                dangqianjia.setText("成交价");
                dangqian_tv.setText(list.get(position).getUnit() + MatchUtils.comdify("" + list.get(position).getHammerPrice()));
                autolin.setVisibility(View.VISIBLE);
                nolongin.setVisibility(View.VISIBLE);
                zhibo_login.setBackgroundResource(R.drawable.zhibo);
                zhibo_login.setText("返回正在拍卖拍品");
                zhibo_login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zhibo_vp.setCurrentItem(isAuction);
                    }
                });
            } else if (list.get(position).getIsAborted() == 2) {
                // State 2 marks the lot unsold, hides the price value and offers the same jump
                // back to the live lot.
                dangqianjia.setText("流拍");
                dangqian_tv.setVisibility(View.GONE);
                chengjiao.setText("流拍");
                chengjiao.setVisibility(View.VISIBLE);
                autolin.setVisibility(View.VISIBLE);
                nolongin.setVisibility(View.VISIBLE);
                zhibo_login.setBackgroundResource(R.drawable.zhibo);
                zhibo_login.setText("返回正在拍卖拍品");
                zhibo_login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zhibo_vp.setCurrentItem(isAuction);
                    }
                });
            } else if (list.get(position).getIsAborted() == 3) {
                // State 3 is a lot not yet reached: it shows the start price, or the no-reserve
                // text when the start price is zero or below, plus a reservation-bid button that
                // opens the popup.
                dangqianjia.setText("起拍价");

                //判断是否有底价
                if (list.get(position).getStartPrice() > 0) {
                    dangqian_tv.setText(list.get(position).getUnit() + MatchUtils.comdify("" + list.get(position).getStartPrice()));
                } else {
                    dangqian_tv.setText("无底价起拍");
                }
                zhibo_sttues_lin.setVisibility(View.VISIBLE);
                chujia_sattues.setText("预约出价");
                chujia_sattues.setBackgroundResource(R.drawable.bg_tvb);
                // position is final, so this listener opens the popup for this page's lot even
                // after later pages are built.
                chujia_sattues.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YUYUe(v, position);
                    }
                });
                your_statues.setText("返回正在拍的拍品");
                your_statues.setBackgroundResource(R.drawable.zhibo);
                your_statues.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zhibo_vp.setCurrentItem(isAuction);
                    }
                });
            } else if (list.get(position).getIsAborted() == 4) {
                // State 4 is the live lot, priced from NowPrice rather than from the lot itself;
                // when the login flag is false, nothing below runs and only the price is filled.
                dangqian_tv.setText(list.get(position).getUnit() + " " + MatchUtils.comdify("" + NowPrice));
                //如果登录了
                if (SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false)) {
                    // IsUserAuth 2: the button opens CallKeFu with the match id, souse 1 and
                    // isLive "1".
                    if (IsUserAuth == 2) {
                        nolongin.setVisibility(View.VISIBLE);
                        zhibo_login.setText("申请上线竞拍");
                        zhibo_login.setTextColor(context.getResources().getColor(R.color.home_auction_gray_true));
                        zhibo_login.setBackgroundResource(R.drawable.yuzhanzhibo);
                        zhibo_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, CallKeFu.class);
                                intent.putExtra("matchId", mId);
                                intent.putExtra("souse", 1);
                                intent.putExtra("isLive", "1");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        });
                    } else if (IsUserAuth == 4) {

                        // IsUserAuth 4 only relabels and restyles the button; no click listener is
                        // set.
                        nolongin.setVisibility(View.VISIBLE);
                        zhibo_login.setText("等待拍卖商审核");
                        zhibo_login.setTextColor(context.getResources().getColor(R.color.home_auction_gray_true));
                        zhibo_login.setBackgroundResource(R.drawable.finish);
                    } else {
                        // When the user already leads, the buttons are labelled but no click
                        // listeners are attached here.
                        if (CurrentUserId == WinUserId) {
                            zhibo_sttues_lin.setVisibility(View.VISIBLE);
                            chujia_sattues.setText("自由出价");
                            your_statues.setText("当前您为最高出价");
                        } else {
                            zhibo_sttues_lin.setVisibility(View.VISIBLE);
                            chujia_sattues.setText("自由出价");
                            // Example: unit "RMB" and NextPrice 1500.0 give "立即出价 RMB " +
                            // comdify("1500.0"); a click sends this same NextPrice through
                            // GetChuJia.
                            your_statues.setText("立即出价 " + list.get(position).getUnit() + " " + MatchUtils.comdify("" + NextPrice));
                            your_statues.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GetChuJia(list.get(position).getId(), NextPrice);

                                }
                            });
                            chujia_sattues.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    YUYUe(v, position);

                                }
                            });
                            // statues 2 replaces the bid panel with the waiting panel; this runs
                            // after the listeners are set, so they stay attached to the hidden
                            // buttons.
                            if (statues == 2) {
                                zhibo_wait_lin.setVisibility(View.VISIBLE);
                                zhibo_sttues_lin.setVisibility(View.GONE);
                                your_wait.setText("出价成功" + list.get(position).getUnit() + " " + MatchUtils.comdify("" + NowPrice));
                            } else {
                                zhibo_wait_lin.setVisibility(View.GONE);
                                zhibo_sttues_lin.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        } else {
            // Refresh path: SetData walks the pager's current children, but the page inflated
            // above is added to the container only after this call. That page is therefore not
            // among them and keeps only the icon listener and estimate text set above.
            SetData(context, list, NowPrice, isCount, IsUserAuth, zhibo_vp, isAuction, NextPrice, mId, CurrentUserId, WinUserId, statues, PresentProId);
        }
        // Attaching the view and returning it is what destroyItem and isViewFromObject rely on.
        container.addView(inflate);
        return inflate;
    }

    /**
     * Repaints every attached page whose tag matches a lot id, using the arguments rather than the
     * fields. Only list is stored, so the other values affect these pages alone, and later
     * instantiateItem calls still read the constructor values.
     */
    public void SetData(Context context, List<ZhiBoBean.DataBean.ProductListBean> list, double NowPrice, int isCount, int IsUserAuth, MyMuserViewPager zhibo_vp, int isAuction, double NextPrice, String mId, int CurrentUserId, int WinUserId, int statues, int PresentProId) {
        // When called with this.list itself, as instantiateItem does, the copy is skipped, because
        // clearing first would empty the source.
        if (this.list != list) {
            this.list.clear();
            this.list.addAll(list);
        }
        // Each lot is compared with each attached child; lots with no attached page are passed
        // over.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < zhibo_vp.getChildCount(); j++) {
                View inflate = zhibo_vp.getChildAt(j);
                // The cast expects every child to carry the int tag set in instantiateItem; a
                // child with a null tag would throw here.
                int pro = (int) inflate.getTag();
                if (pro == list.get(i).getId()) {
                    ImageView zhibo_icon = (ImageView) inflate.findViewById(R.id.zhibo_icon);
                    // Loop indexes are copied into effectively final locals because anonymous
                    // listeners can only capture those.
                    int finalI3 = i;
                    zhibo_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent in = new Intent(context, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                            in.putExtra("productId", "" + list.get(finalI3).getId());
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(in);
                        }
                    });
                    TextView dangqianjia = (TextView) inflate.findViewById(R.id.dangqianjia);
                    TextView dangqian_tv = (TextView) inflate.findViewById(R.id.dangqian_tv);
                    TextView chengjiao = (TextView) inflate.findViewById(R.id.chengjiao);
                    AutoLinearLayout autolin = (AutoLinearLayout) inflate.findViewById(R.id.autolin);
                    AutoLinearLayout nolongin = (AutoLinearLayout) inflate.findViewById(R.id.nolongin);
                    Button zhibo_login = (Button) inflate.findViewById(R.id.zhibo_login);
                    AutoLinearLayout zhibo_sttues_lin = (AutoLinearLayout) inflate.findViewById(R.id.zhibo_sttues_lin);
                    Button chujia_sattues = (Button) inflate.findViewById(R.id.chujia_sattues);
                    Button your_statues = (Button) inflate.findViewById(R.id.Your_statues);
                    AutoRelativeLayout zhibo_wait_lin = inflate.findViewById(R.id.zhibo_wait_lin);
                    TextView your_wait = inflate.findViewById(R.id.your_wait);

                    // Unlike the first fill, the branches here hide panels that a previous state
                    // may have left visible, since the page is repainted in place.
                    if (list.get(i).getIsAborted() == 1) {
                        zhibo_sttues_lin.setVisibility(View.GONE);
                        zhibo_wait_lin.setVisibility(View.GONE);
                        chengjiao.setText("成交");
                        chengjiao.setVisibility(View.VISIBLE);
                        dangqianjia.setText("成交价");
                        dangqian_tv.setText(list.get(i).getUnit() + " " + MatchUtils.comdify("" + list.get(i).getHammerPrice()));
                        autolin.setVisibility(View.VISIBLE);
                        nolongin.setVisibility(View.VISIBLE);
                        zhibo_login.setBackgroundResource(R.drawable.zhibo);
                        zhibo_login.setText("返回正在拍卖拍品");
                        zhibo_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zhibo_vp.setCurrentItem(isAuction);
                            }
                        });
                    } else if (list.get(i).getIsAborted() == 2) {

                        dangqianjia.setText("流拍");
                        zhibo_sttues_lin.setVisibility(View.GONE);
                        zhibo_wait_lin.setVisibility(View.GONE);
                        dangqian_tv.setVisibility(View.GONE);
                        chengjiao.setText("流拍");
                        chengjiao.setVisibility(View.VISIBLE);
                        autolin.setVisibility(View.VISIBLE);
                        nolongin.setVisibility(View.VISIBLE);
                        zhibo_login.setBackgroundResource(R.drawable.zhibo);
                        zhibo_login.setText("返回正在拍卖拍品");
                        zhibo_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zhibo_vp.setCurrentItem(isAuction);

                            }
                        });
                    } else if (list.get(i).getIsAborted() == 3) {
                        // State 3 hides the login panel and waiting panel that a live or closed
                        // state may have shown.
                        nolongin.setVisibility(View.GONE);
                        zhibo_wait_lin.setVisibility(View.GONE);
                        dangqianjia.setText("起拍价");

                        //判断是否有底价
                        if (list.get(i).getStartPrice() > 0) {
                            dangqian_tv.setText(list.get(i).getUnit() + " " + MatchUtils.comdify("" + list.get(i).getStartPrice()));
                        } else {
                            dangqian_tv.setText("无底价起拍");
                        }
                        zhibo_sttues_lin.setVisibility(View.VISIBLE);
                        chujia_sattues.setText("预约出价");
                        chujia_sattues.setBackgroundResource(R.drawable.bg_tvb);
                        int finalI2 = i;
                        chujia_sattues.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                YUYUe(v, finalI2);
                            }
                        });
                        your_statues.setText("返回正在拍的拍品");
                        your_statues.setBackgroundResource(R.drawable.zhibo);
                        your_statues.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zhibo_vp.setCurrentItem(isAuction);

                            }
                        });
                    } else if (list.get(i).getIsAborted() == 4) {
                        // The live lot price again comes from the NowPrice argument, not the
                        // field.
                        dangqian_tv.setText(list.get(i).getUnit() + " " + MatchUtils.comdify("" + NowPrice));
                        //如果登录了
                        if (SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false)) {
                            // Same authorization branches as the first fill, but each also hides
                            // the bidding and waiting panels.
                            if (IsUserAuth == 2) {
                                nolongin.setVisibility(View.VISIBLE);
                                zhibo_sttues_lin.setVisibility(View.GONE);
                                zhibo_wait_lin.setVisibility(View.GONE);
                                zhibo_login.setText("申请上线竞拍");
                                zhibo_login.setTextColor(context.getResources().getColor(R.color.home_auction_gray_true));
                                zhibo_login.setBackgroundResource(R.drawable.yuzhanzhibo);
                                zhibo_login.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, CallKeFu.class);
                                        intent.putExtra("matchId", mId);
                                        intent.putExtra("souse", 1);
                                        intent.putExtra("isLive", "1");
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                });
                            } else if (IsUserAuth == 4) {

                                nolongin.setVisibility(View.VISIBLE);
                                zhibo_sttues_lin.setVisibility(View.GONE);
                                zhibo_wait_lin.setVisibility(View.GONE);
                                zhibo_login.setText("等待拍卖商审核");
                                zhibo_login.setTextColor(context.getResources().getColor(R.color.home_auction_gray_true));
                                zhibo_login.setBackgroundResource(R.drawable.finish);
                            } else {
                                // The leader case also resets the button backgrounds, because a
                                // repainted page may carry backgrounds from an earlier state.
                                if (CurrentUserId == WinUserId) {
                                    zhibo_sttues_lin.setVisibility(View.VISIBLE);
                                    nolongin.setVisibility(View.GONE);
                                    zhibo_wait_lin.setVisibility(View.GONE);
                                    chujia_sattues.setText("自由出价");
                                    chujia_sattues.setBackgroundResource(R.drawable.yuzhanzhibo);
                                    your_statues.setText("当前您为最高出价");
                                    your_statues.setBackgroundResource(R.drawable.zhibo);
                                } else {
                                    zhibo_sttues_lin.setVisibility(View.VISIBLE);
                                    chujia_sattues.setText("自由出价");
                                    chujia_sattues.setBackgroundResource(R.drawable.yuzhanzhibo);
                                    your_statues.setText("立即出价" + list.get(i).getUnit() + MatchUtils.comdify("" + NextPrice));
                                    your_statues.setBackgroundResource(R.drawable.zhibo);
                                    int finalI1 = i;
                                    your_statues.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            GetChuJia(list.get(finalI1).getId(), NextPrice);
                                        }
                                    });
                                    int finalI = i;
                                    chujia_sattues.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            YUYUe(v, finalI);

                                        }
                                    });
                                    // Same swap as the first fill, but statues comes from the
                                    // argument, so a refresh can move a page into or out of the
                                    // waiting panel.
                                    if (statues == 2) {
                                        zhibo_wait_lin.setVisibility(View.VISIBLE);
                                        zhibo_sttues_lin.setVisibility(View.GONE);
                                        your_wait.setText("出价成功" + list.get(i).getUnit() + " " + MatchUtils.comdify("" + NowPrice));
                                    } else {
                                        zhibo_wait_lin.setVisibility(View.GONE);
                                        zhibo_sttues_lin.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixed-price bid: the reply channel and the send destination both use "bid".
     */
    private void GetChuJia(int id, double nextPrice) {
        subscribe = "bid";
        sender = "bid";
        MuSTchUJIa(id, nextPrice, subscribe, sender);
    }

    /**
     * Opens a new STOMP connection for one fixed-price bid; the reply is posted to the handler
     * with arg1 3.
     */
    private void MuSTchUJIa(final int id, final double nextPrice, final String subscribe, final String sender) {


        // Together with the next check, this makes every call build a new client; the earlier
        // client is only dereferenced here.
        if (stompCient2 != null) {
            stompCient2 = null;
        }

        if (stompCient2 == null) {
            HttpHeaders httpHeaders = new HttpHeaders();
            // The stored api_key goes into the authorization header; otherwise a header carrying
            // "nologin" is added.
            if (SharedPreferencesUtils.getString(context, "api_key", null) != null) {
                httpHeaders.addHeader("Artfoxlive-Authorization", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            } else {
                httpHeaders.addHeader("Artfoxlive-Authoriz ation", "nologin");
            }
            stompCient2 = StompClient.clientOverWebsocket(Contants.Ws,httpHeaders);
            // Subscribing and sending happen only inside onConnected, so nothing is sent before
            // the socket is up, and the subscription is registered before the send so the reply
            // has a listener.
            stompCient2.connect(new ConnectedListnener() {
                @Override
                public void onConnected(Frame frame) {


                    stompCient2.subscribe("/user/buyer-operate/" + subscribe, new SubscribeListener() {
                        @Override
                        public void onReceived(Frame frame) {
                            Gson gson=new Gson();
                            // Gson fills the shared bean from the frame body, then a Message with
                            // arg1 3 moves handling to the handler's thread, which is the Looper
                            // thread that created the adapter.
                            phone_register_cunzai_bean=gson.fromJson(frame.getBody(),Phone_register_cunzai_Bean.class);
                            Message msg=new Message();
                            msg.arg1=3;
                            handler.sendMessage(msg);

                        }
                    });

                    // Example: mId "12", nextPrice 1500.0 and id 7 give
                    // {"matchId":12,"bidPrice":1500.0,"productId":7}; the double is appended in
                    // its string form, so 1500 becomes 1500.0.
                    String json = "{\"matchId\":"+mId+",\"bidPrice\":"+nextPrice+",\"productId\":"+id+"}";

                    stompCient2.send("/artfoxlive-app/" + sender, json);
                }

                // Close and error are ignored, so a failed connection produces no toast and no
                // handler message.
                @Override
                public void onClose(int code, String reason, boolean remote) {

                }

                @Override
                public void onError(Exception ex) {

                }
            });
        }

    }

    /**
     * Shows a bottom popup for typing a free bid on the lot at position; its send button starts
     * ChuJia on the "noLimitBid" channels.
     */
    private void YUYUe(View v, final int position) {

        View inflateAuto = View.inflate(context, R.layout.autochujia, null);
        final EditText edText = (EditText) inflateAuto.findViewById(R.id.edText);
        Button send = (Button) inflateAuto.findViewById(R.id.send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input shows a prompt instead. Any other text goes to
                // Double.parseDouble, which throws NumberFormatException on non-numeric text, and
                // nothing here catches it.
                if (!edText.getText().toString().trim().equals("")) {
                    subscribe = "noLimitBid";
                    sender = "noLimitBid";
                    ChuJia(list.get(position).getId(), Double.parseDouble(edText.getText().toString()), subscribe, sender);
                } else {
                    ToastUtil.showLongToastText("请输入您的价格");
                }
            }
        });
        // A new popup is built on each call and stored in yuYuePop, replacing the previous
        // reference, so the handler dismisses only the latest one.
        yuYuePop = new PopupWindow(inflateAuto, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable lets the popup close on an outside touch
        // or the back key on older platform versions.
        yuYuePop.setBackgroundDrawable(new BitmapDrawable());
        yuYuePop.setFocusable(true);
        // 动画效果 从底部弹起
        yuYuePop.setAnimationStyle(R.style.mypopwindow_anim_style);
        yuYuePop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Free-bid counterpart of MuSTchUJIa: the same connection steps on the stompClient field,
     * carrying the typed price, with the reply reaching the handler as arg1 1.
     */
    private void ChuJia(final int productId, final double bidPrice, final String subscribe, final String sender) {
        // As in MuSTchUJIa, these two checks always leave a new client for this call.
        if (stompClient != null) {
            stompClient = null;
        }

        if (stompClient == null) {
            HttpHeaders httpHeaders = new HttpHeaders();
            if (SharedPreferencesUtils.getString(context, "api_key", null) != null) {
                httpHeaders.addHeader("Artfoxlive-Authorization", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            } else {
                httpHeaders.addHeader("Artfoxlive-Authoriz ation", "nologin");
            }
            stompClient = StompClient.clientOverWebsocket(Contants.Ws,httpHeaders);
            stompClient.connect(new ConnectedListnener() {
                @Override
                public void onConnected(Frame frame) {

                    stompClient.subscribe("/user/buyer-operate/" + subscribe, new SubscribeListener() {
                        @Override
                        public void onReceived(Frame frame) {

                            Log.i("", "onReceived: " + frame.toString());
                            Gson gson=new Gson();
                            phone_register_cunzai_bean=gson.fromJson(frame.getBody(),Phone_register_cunzai_Bean.class);
                            Message msg=new Message();
                            msg.arg1=1;
                            handler.sendMessage(msg);

                        }
                    });

                    // Example: mId "12", bidPrice typed as "2000" and productId 7 give
                    // {"matchId":12,"bidPrice":2000.0,"productId":7}.
                    String json = "{\"matchId\":"+mId+",\"bidPrice\":"+bidPrice+",\"productId\":"+productId+"}";

                    stompClient.send("/artfoxlive-app/" + sender,  json);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {

                }

                @Override
                public void onError(Exception ex) {

                }
            });
        }

    }

    /**
     * Handles bid replies on the creating thread's Looper; arg1 selects the case: 3 for
     * fixed-price bids, 1 for popup bids, 50 to show the waiting panel.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Fixed-price reply: a null bean shows nothing, each listed errno gets its own failure
            // message, and any other code counts as success.
            if (msg.arg1 == 3) {
                if (phone_register_cunzai_bean == null) {
                    return;
                } else if (phone_register_cunzai_bean.getErrno() == 9999) {
                    ToastUtil.showLongToastText("有人先出价，请等待");
                } else if (phone_register_cunzai_bean.getErrno() == 9981) {
                    ToastUtil.showLongToastText("您的出价超过了您的最大限额");
                } else if (phone_register_cunzai_bean.getErrno() == 9886) {
                    ToastUtil.showLongToastText("出价须符合跳价规则");
                } else if (phone_register_cunzai_bean.getErrno() == 9887) {
                    ToastUtil.showLongToastText("当前出价拍品id不正确");
                } else if (phone_register_cunzai_bean.getErrno() == 9888) {
                    ToastUtil.showLongToastText("没有场次授权");
                } else {
                    ToastUtil.showLongToastText("出价成功");
                }
            } else if (msg.arg1 == 50) {

                // Writes to the view fields, so it changes the most recently inflated page, using
                // the unit of the lot at isAuction and the NowPrice field.
                zhibo_wait_lin.setVisibility(View.VISIBLE);
                zhibo_sttues_lin.setVisibility(View.GONE);
                your_wait.setText("出价成功" + list.get(isAuction).getUnit() + " " + MatchUtils.comdify(NowPrice + ""));
            } else if (msg.arg1 == 1) {
                // Popup-bid reply: 900, 9888 and 9981 show the failure toast, while 9887 and every
                // other code show the success toast. Each branch dismisses the popup, which is set
                // because ChuJia is reachable only from it.
                if (phone_register_cunzai_bean == null) {
                    return;
                }
                Log.i("", "我等等的的: " + phone_register_cunzai_bean.getErrno());
                if (phone_register_cunzai_bean.getErrno() == 900) {
                    ToastUtil.showLongToastText("出价失败");
                    yuYuePop.dismiss();
                } else if (phone_register_cunzai_bean.getErrno() == 9888) {
                    ToastUtil.showLongToastText("出价失败");
                    yuYuePop.dismiss();
                } else if (phone_register_cunzai_bean.getErrno() == 9887) {
                    ToastUtil.showLongToastText("出价成功");
                    yuYuePop.dismiss();
                } else if (phone_register_cunzai_bean.getErrno() == 9981) {
                    ToastUtil.showLongToastText("出价失败");
                    yuYuePop.dismiss();
                } else {
                    ToastUtil.showLongToastText("出价成功");
                    yuYuePop.dismiss();
                }
            }

        }
    };

}
