/*
 * Fills a ViewPager with auction lots. Each page is inflated from zhibo_item and filled from one
 * ProductListBean, and that bean's getIsAborted value (1 to 4) picks which overlay, prices and
 * buttons appear. The constructor's isAborted is used only as a page index: the return buttons
 * pass it to setCurrentItem. NowPrice is shown only on pages whose lot state is 4. The view fields
 * are reassigned on every instantiateItem call, so once pages are built they point at the views of
 * the most recently created page, not the one on screen.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.ZhiBoBean;
import text.xujiajian.asus.com.yihushopping.stomp.StompClient;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.view.MyMuserViewPager;

public class MyAuctionAdappter2 extends PagerAdapter{
    private Phone_register_cunzai_Bean phone_register_cunzai_bean;
    private StompClient stompClient;
    private String sender;
    private String subscribe;
    private android.widget.TextView your_wait;
    private android.widget.Button chujia_sattues;
    private android.widget.Button chujia_wait;
    private android.widget.Button your_statues;
    private android.widget.Button button4;
    private android.widget.ImageView zhibo_icon;
    private android.widget.Button zhibo_login;
    private android.widget.TextView lot;
    private android.widget.TextView gujia_tv;
    private android.widget.TextView dangqian_tv;
    private AutoLinearLayout nolongin;
    private AutoRelativeLayout zhibo_wait_lin;
    private AutoLinearLayout zhibo_sttues_lin;
    private PopupWindow yuYuePop;
    private StringBuilder mStringBuilder;
    private TextView dangqianjia;
    private TextView chengjiao;
    /**
     * Backing lots: getCount reports its size and instantiateItem indexes it by page position, so
     * positions must stay inside it.
     */
    private final List<ZhiBoBean.DataBean.ProductListBean> list;
    private final Context context;
    /**
     * Despite its name, this is used only as the page index that the buttons on finished or
     * pre-bid pages pass to setCurrentItem.
     */
    private final int isAborted;
    private final MyMuserViewPager viewPager;
    /**
     * Gates image loading in instantiateItem; every write to it in this class sets it to true.
     */
    private boolean ImageNum = true;
    /**
     * Current price fixed at construction and shared by all state-4 pages.
     */
    private final double NowPrice;

    public MyAuctionAdappter2(Context context, List<ZhiBoBean.DataBean.ProductListBean> list, MyMuserViewPager zhibo_vp, int isAborted, double NowPrice) {
        this.context = context;
        this.list = list;
        this.isAborted = isAborted;
        this.viewPager = zhibo_vp;
        this.NowPrice = NowPrice;
    }

    @Override
    public int getCount() {
        // One page per lot, so an empty list gives a pager with no pages.
        return list.size();
    }

    /**
     * @param container ViewPager
     * @param position  要创建的View的下标位置
     * @return view
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 根据位置，返回相应的View
        // 参数1：上下文，参数2：要转换成view的布局
        View inflate = View.inflate(context, R.layout.zhibo_item, null);
        // Each lookup below except autolin is stored in a shared field that the next call
        // overwrites; the listeners set below use position and the final fields, not these views.
        zhibo_wait_lin = (AutoRelativeLayout) inflate.findViewById(R.id.zhibo_wait_lin);
        chujia_wait = (Button) inflate.findViewById(R.id.chujia_wait);
        your_wait = (TextView) inflate.findViewById(R.id.your_wait);
        button4 = (Button) inflate.findViewById(R.id.button4);
        zhibo_icon = (ImageView) inflate.findViewById(R.id.zhibo_icon);
        chengjiao = (TextView) inflate.findViewById(R.id.chengjiao);
        dangqianjia = (TextView) inflate.findViewById(R.id.dangqianjia);
        lot = (TextView) inflate.findViewById(R.id.lot);
        gujia_tv = (TextView) inflate.findViewById(R.id.gujia_tv);
        dangqian_tv = (TextView) inflate.findViewById(R.id.dangqian_tv);
        AutoLinearLayout autolin = (AutoLinearLayout) inflate.findViewById(R.id.autolin);
        nolongin = (AutoLinearLayout) inflate.findViewById(R.id.nolongin);
        zhibo_login = (Button) inflate.findViewById(R.id.zhibo_login);
        zhibo_sttues_lin = (AutoLinearLayout) inflate.findViewById(R.id.zhibo_sttues_lin);
        chujia_sattues = (Button) inflate.findViewById(R.id.chujia_sattues);
        your_statues = (Button) inflate.findViewById(R.id.Your_statues);
        //拍品图片
        if (ImageNum == true){
            // Loads the lot image for this page through ImageLoaderUtils, passing the application
            // context.
            ImageLoaderUtils.displayDefaultImage(context.getApplicationContext(), zhibo_icon, list.get(position).getImgUrl());
        }
        zhibo_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image opens the lot detail screen for the lot at this page's own
                // position, which is captured when the page is built.
                Intent in = new Intent(context, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                // Appending the empty string already yields text, e.g. id 57 becomes "57";
                // String.valueOf returns that same text as the productId extra.
                in.putExtra("productId",String.valueOf(list.get(position).getId()+""));
                context.startActivity(in);
            }
        });

        // setOnPageChangeListener keeps a single listener, so each page built replaces the one
        // installed by the previous call.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Sets ImageNum to true when the selected index lies within 0 to size-1; an index
                // outside that range leaves it unchanged.
                for (int j=0; j<list.size(); j++){
                    if (j == position){
                        ImageNum = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ImageNum = true;


        // Title line, e.g. lot id 12 and name Vase give "LOT 12 Vase".
        lot.setText("LOT "+list.get(position).getLotId()+ " "+list.get(position).getName());
        // The range shows only when both bounds are positive: lowest 1000 and highest 2000 give
        // the unit, a space, comdify of 1000, "~" and comdify of 2000. Both zero shows the
        // no-estimate text. Any other mix, such as one bound zero, keeps the layout's own text.
        if (list.get(position).getLowest()>0 && list.get(position).getHighest()>0){
            gujia_tv.setText(list.get(position).getUnit()+" "+MatchUtils.comdify(list.get(position).getLowest()+"")+"~"+MatchUtils.comdify(list.get(position).getHighest()+""));
        }else if(list.get(position).getLowest()==0 && list.get(position).getHighest()==0){
            gujia_tv.setText("暂无估价");
        }

        // State 1 puts a translucent overlay marked as sold, moves the hammer price into the
        // current-price slot, and adds a button that returns to page isAborted.
        if (list.get(position).getIsAborted() == 1 ) {
            autolin.setVisibility(View.VISIBLE);

            chengjiao.setText("成交");

            // Alpha 0.8 lets the page content show faintly through the overlay.
            autolin.setAlpha((float) 0.8);
            chengjiao.setVisibility(View.VISIBLE);
            dangqianjia.setText("成交价");
            dangqian_tv.setText(list.get(position).getUnit() + " " + MatchUtils.comdify(list.get(position).getHammerPrice() + ""));
            nolongin.setVisibility(View.VISIBLE);
            zhibo_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(isAborted);
                }
            });

        } else if (list.get(position).getIsAborted() == 2) {
            // State 2 uses the same overlay and return button, labelled unsold, but leaves the
            // current-price text as it is.
            chengjiao.setText("流拍");
            chengjiao.setVisibility(View.VISIBLE);
           autolin.setVisibility(View.VISIBLE);
            autolin.setAlpha((float) 0.8);
            nolongin.setVisibility(View.VISIBLE);
            zhibo_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(isAborted);
                }
            });
        } else if (list.get(position).getIsAborted() == 3) {
            // State 3 shows a pre-bid button and a return button instead of the overlay.
            zhibo_sttues_lin.setVisibility(View.VISIBLE);
            chujia_sattues.setText("预先出价");
            chujia_sattues.setTextColor(context.getResources().getColor(R.color.ssssdd0000));
            chujia_sattues.setBackgroundResource(R.drawable.bg_tvb);
            your_statues.setText("返回正在拍卖拍品");
            your_statues.setTextColor(context.getResources().getColor(R.color.home_auction_gray_true));
            your_statues.setBackgroundResource(R.drawable.zhibo);
            your_statues.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(isAborted);
                }
            });
            chujia_sattues.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login flag is read from shared preferences at click time and defaults to
                    // false; if it is true, the click does nothing more.
                    boolean login = SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false);
                    if (login != true) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK lets startActivity work even when context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });

        } else if (list.get(position).getIsAborted() == 4) {
            // State 4 shows NowPrice from the constructor rather than a per-lot value, and its
            // button always opens the login screen without checking the saved flag.
            dangqian_tv.setText(list.get(position).getUnit() + " " + MatchUtils.comdify(NowPrice + ""));
            nolongin.setVisibility(View.VISIBLE);
            zhibo_login.setText("登录后参与竞拍");
            zhibo_login.setTextColor(context.getResources().getColor(R.color.home_auction_gray_true));
            zhibo_login.setBackgroundResource(R.drawable.yuzhanzhibo);
            zhibo_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }

        // 添加到ViewPager中
        container.addView(inflate);
        // 返回值会作为isViewFromObject和destroyItem的object参数
        return inflate;
    }

    /**
     * A page matches its key because instantiateItem returns the inflated view itself as the key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        //view和object都是由instantiateItem()创建出来的，只是类型不同，同一个对象。一般该方法默认返回view == object即可。
        return view == object;
    }

    /**
     * object is the view that instantiateItem returned, so the cast holds.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 移除position位置的view
        container.removeView((View) object);
    }
}
