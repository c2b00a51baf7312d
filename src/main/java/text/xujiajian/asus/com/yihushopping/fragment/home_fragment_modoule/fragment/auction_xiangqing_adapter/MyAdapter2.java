/*
 * Builds horizontal pager cards for a list of matches taken from EndPageBean, one card per
 * element. The card code is the same as MyAdapter's except for the element type. instantiateItem
 * inflates a card and fills in the name, image, countdown, begin time and counts. It chooses a
 * background, label and click targets by match status, and adds the card to the pager. Taps open a
 * live or detail screen with the match id. formatLongToTimeStr produces the colon-joined countdown
 * that instantiateItem splits. Pages are 90% of the pager's width.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Under_Auction_Bean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_zhibo_moudle.Auction_ZhiBo;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;

class MyAdapter2 extends PagerAdapter {
    private final List<Under_Auction_Bean.DataBean.EndPageBean.AuctionMatchListBeanX.MatchVosBeanX> list;
    private final Context context;
    /**
     * These view fields are overwritten each time a page is built, so outside instantiateItem they
     * hold the most recently built page's views, whatever its position.
     */
    private TextView day_tv;
    private TextView hour_tv;
    private TextView second_tv;
    private long time=0;
    private TextView changci_name;
    private ImageView under_action_fragment_recy_itme_zhibo_img;
    Handler handler = new Handler();
    private TextView onpage_changci_time;
    private TextView onpage_changciweiguan;
    private TextView under_auction_zhibo_btn;
    private TextView onpage_changci_paipincount;
    private final int size;
    private AutoLinearLayout time_lin;

    /**
     * The list is held by reference, so the page count and every click listener see its contents
     * at the time they run.
     */
    public MyAdapter2(Context context, List<Under_Auction_Bean.DataBean.EndPageBean.AuctionMatchListBeanX.MatchVosBeanX> list, int size) {
        this.context = context;
        this.list = list;
        this.size = size;
    }

    @Override
    public int getCount() {
        // Page count equals list size; an empty list yields no pages.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page key is the inflated view itself, as returned by instantiateItem, so a reference
        // check identifies it.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, since that view is also the object passed
        // here.
        container.removeView((View) object);

    }

    @Override
    public float getPageWidth(int position) {
        // A page fills 90% of the pager width, so part of the following page shows beside it.
        return (float) 0.900f;

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // No parent at inflation; container.addView attaches the view just before it is returned.
        View inflate = View.inflate(context, R.layout.under_action_fragment_recy_item_zhibo, null);
        day_tv= (TextView) inflate.findViewById(R.id.day_tv);
        hour_tv= (TextView) inflate.findViewById(R.id.hour_tv);
        second_tv= (TextView) inflate.findViewById(R.id.second_tv);
         changci_name = (TextView) inflate.findViewById(R.id.changci_Name);
        time_lin= (AutoLinearLayout) inflate.findViewById(R.id.time_lin);
         under_auction_zhibo_btn=(TextView) inflate.findViewById(R.id.under_auction_zhibo_btn);
        under_action_fragment_recy_itme_zhibo_img = (ImageView) inflate.findViewById(R.id.under_action_fragment_recy_itme_zhibo_img);
        changci_name.setText(list.get(position).getMatchName());
        time=list.get(position).getCountDown();
        String string = formatLongToTimeStr(time);
        Log.i("timetimetimetimetimetime", "run: "+time);
        // Splitting on the full-width colon used by formatLongToTimeStr gives four parts: day,
        // hour, minute, second. The loop writes the first three, in order, to day_tv, hour_tv and
        // second_tv.
        String[] split = string.split("：");
        for (int i = 0; i < split.length; i++) {
            if (i==0){
                day_tv.setText(split[0]);
            }
            if (i==1){
                hour_tv.setText(split[1]);
            }
            if (i==2){
                second_tv.setText(split[2]);
            }

        }
        TextView under_auction_zhibo_btn2= (TextView) inflate.findViewById(R.id.under_auction_zhibo_btn2);
        AutoLinearLayout autoLin_color=(AutoLinearLayout) inflate.findViewById(R.id.autoLin_color);
        ImageLoaderUtils.displayImage(context,under_action_fragment_recy_itme_zhibo_img,list.get(position).getImgUrl());
        onpage_changci_time= (TextView) inflate.findViewById(R.id.onpage_changci_time);
         onpage_changci_paipincount= (TextView) inflate.findViewById(R.id.onpage_changci_paipincount);
        onpage_changciweiguan= (TextView) inflate.findViewById(R.id.onpage_changciweiguan);
        // DateUtils.time takes a string, hence the concatenation with "".
        onpage_changci_time.setText(DateUtils.time(list.get(position).getBeginTime() + ""));
        onpage_changci_paipincount.setText("共 " + list.get(position).getProductNum() + " 件拍品");
        onpage_changciweiguan.setText(list.get(position).getAttenNum() + " 次围观");
        // Handled statuses are 1, 2, 3, 4 and 6. For any other value the card keeps its layout
        // defaults and autoLin_color gets no listener.
        if (list.get(position).getMatchStatus() == 1) {
            under_auction_zhibo_btn.setVisibility(View.VISIBLE);
            autoLin_color.setBackgroundResource(R.drawable.zhibopaimaihui);
            autoLin_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The element is read from the list at tap time, not at bind time.
                    Intent intent = new Intent(context, Auction_ZhiBo.class);
                    intent.putExtra("matchId",list.get(position).getMatchId());
                    context.startActivity(intent);
                }
            });

        } else if (list.get(position).getMatchStatus() == 2) {
            // Status 2 sets a label and background but no listener on autoLin_color.
            under_auction_zhibo_btn2.setVisibility(View.VISIBLE);
           under_auction_zhibo_btn.setVisibility(View.GONE);
            under_auction_zhibo_btn2.setText("拍卖结束");
            autoLin_color.setBackgroundResource(R.drawable.finishpaimaihui);
        } else if (list.get(position).getMatchStatus() == 3) {
            under_auction_zhibo_btn2.setVisibility(View.VISIBLE);
            under_auction_zhibo_btn.setVisibility(View.GONE);
            under_auction_zhibo_btn2.setText("正在预展");
            autoLin_color.setBackgroundResource(R.drawable.yuzhanpaimaihui);
            // time_lin is made visible only in statuses 3 and 4.
            time_lin.setVisibility(View.VISIBLE);
            autoLin_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SignChangCi.class);
                    intent.putExtra("matchId",list.get(position).getMatchId());
                    // The index goes under "id" here but under "position" in the card-wide
                    // listener.
                    intent.putExtra("id", position);
                    context.startActivity(intent);
                }
            });
        } else if (list.get(position).getMatchStatus() == 4) {
            under_auction_zhibo_btn2.setVisibility(View.VISIBLE);
            under_auction_zhibo_btn.setVisibility(View.GONE);
            under_auction_zhibo_btn2.setText("支持代拍");
            time_lin.setVisibility(View.VISIBLE);

            autoLin_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SignChangCi.class);
                    intent.putExtra("matchId",list.get(position).getMatchId());
                    intent.putExtra("id", position);
                    context.startActivity(intent);
                }
            });
            autoLin_color.setBackgroundResource(R.drawable.yuzhanpaimaihui);
        } else if (list.get(position).getMatchStatus() == 6) {
            under_auction_zhibo_btn2.setVisibility(View.VISIBLE);
            under_auction_zhibo_btn.setVisibility(View.GONE);
            under_auction_zhibo_btn2.setText("拍卖顺延");
            autoLin_color.setBackgroundResource(R.drawable.yuzhanpaimaihui);
        }
        // Listener for the whole card. Where autoLin_color has its own listener (statuses 1, 3,
        // 4), taps on it start that intent rather than this one.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SignChangCi.class);
                intent.putExtra("matchId",list.get(position).getMatchId());
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        // PagerAdapter expects the page to be in the container before it is returned.
        container.addView(inflate);
        return inflate;

    }

    /**
     * Treats the text as seconds and multiplies by 1000 to get the milliseconds Date needs, then
     * formats in the default time zone. Null or non-numeric text throws NumberFormatException from
     * Long.valueOf.
     */
    public static String getStrTime(String cc_time) {
        // 例如：cc_time=1291778220
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        long lcc_time = Long.valueOf(cc_time);
        String re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }

    /**
     * Converts seconds into day, hour, minute and second parts, carrying each unit into the next.
     * For example, 3725 gives minute 62 and second 5. Then hour 1 and minute 2. Day stays 0
     * because hour is not over 24, so the result is "0：1：2：5".
     */
    public  String formatLongToTimeStr(Long countDown) {
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = countDown.intValue();
        // Each carry only fires when the unit is over its limit, and each builds on the value from
        // the previous step.
        if (second > 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 24) {
            day = hour / 24;
            hour = hour % 24;
        }

        // The full-width colon here must match the one instantiateItem splits on.
        String strtime = day + "：" + hour + "：" + minute + "：" + second;
        return strtime;
    }
}
