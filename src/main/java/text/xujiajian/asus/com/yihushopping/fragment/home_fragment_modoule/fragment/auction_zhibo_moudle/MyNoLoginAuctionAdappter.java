/*
 * Shows each lot of a live auction as one ViewPager page for a viewer who is not logged in.
 * instantiateItem inflates a page and tags it with the product id. When isCount is 0 it fills the
 * page from the lot's isAborted state; otherwise it calls NoLoginSetData, which finds attached
 * pages by that tag and refills them. In states 1 to 3 the page button jumps to the page at index
 * isAuction, in state 4 it opens LoginActivity, and tapping the image opens the lot's detail
 * activity. Every page bound overwrites zhibo_sttues_lin, zhibo_wait_lin and your_wait, so these
 * fields hold the views of the last page bound.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_zhibo_moudle;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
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
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.ZhiBoBean;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.view.MyMuserViewPager;

/**
 * Description:显示界面adapter
 */
public class MyNoLoginAuctionAdappter extends PagerAdapter {


	private List<ZhiBoBean.DataBean.ProductListBean> list;
	private Context context;
	/**
	 * Chooses the binding path in instantiateItem: 0 fills the new page directly, and any other
	 * value refills attached pages through NoLoginSetData.
	 */
	private int isCount;
	/**
	 * The pager whose attached children NoLoginSetData scans by tag, and which the return buttons
	 * move to isAuction.
	 */
	private MyMuserViewPager zhibo_vp;
	private PopupWindow yuYuePop;
	private String sender;
	private String subscribe;
	/**
	 * Page index of the lot now being auctioned, and the target of every return button.
	 */
	private int isAuction;
	/**
	 * Current bid, set once at construction; it is shown for lots in state 4 and is the default
	 * price text NoLoginSetData writes into each matched page.
	 */
	private double NowPrice;
	/**
	 * Reassigned on every bind to the view of the page just inflated or matched, so it never
	 * refers to a fixed page.
	 */
	private AutoLinearLayout zhibo_sttues_lin;
	private AutoRelativeLayout zhibo_wait_lin;
	private TextView your_wait;

	public MyNoLoginAuctionAdappter(Context context, List<ZhiBoBean.DataBean.ProductListBean> list, int isCount, MyMuserViewPager zhibo_vp, int isAuction, double NowPrice) {
		this.context = context;
		this.list = list;
		this.isCount = isCount;
		this.zhibo_vp = zhibo_vp;
		this.isAuction = isAuction;
		this.NowPrice = NowPrice;
	}

	@Override
	public int getCount() {
		// One page per lot in list; NoLoginSetData may replace the list's contents in place.
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		// instantiateItem returns the page view itself as the key, so plain identity decides the
		// match.
		return o == view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The key is the page view itself, so it can be removed directly.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View inflate = View.inflate(context, R.layout.zhibo_item, null);
		// NoLoginSetData finds this page again among the pager's children by this id tag, and its
		// cast requires the tag to be an Integer.
		inflate.setTag(list.get(position).getId());
		ImageView zhibo_icon = (ImageView) inflate.findViewById(R.id.zhibo_icon);
		TextView lot1 = (TextView) inflate.findViewById(R.id.lot);
		TextView gujia_tv = (TextView) inflate.findViewById(R.id.gujia_tv);
		TextView dangqianjia = (TextView) inflate.findViewById(R.id.dangqianjia);
		TextView dangqian_tv = (TextView) inflate.findViewById(R.id.dangqian_tv);
		TextView chengjiao = (TextView) inflate.findViewById(R.id.chengjiao);
		AutoLinearLayout autolin = (AutoLinearLayout) inflate.findViewById(R.id.autolin);
		AutoLinearLayout nolongin = (AutoLinearLayout) inflate.findViewById(R.id.nolongin);
		Button zhibo_login = (Button) inflate.findViewById(R.id.zhibo_login);
		zhibo_sttues_lin = (AutoLinearLayout) inflate.findViewById(R.id.zhibo_sttues_lin);
		Button button = (Button) inflate.findViewById(R.id.chujia_sattues);
		Button button1 = (Button) inflate.findViewById(R.id.Your_statues);
		zhibo_wait_lin = (AutoRelativeLayout) inflate.findViewById(R.id.zhibo_wait_lin);
		Button button2 = (Button) inflate.findViewById(R.id.chujia_wait);
		your_wait = (TextView) inflate.findViewById(R.id.your_wait);
		zhibo_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list is read when the image is tapped, not when the page is bound, so after
				// NoLoginSetData copies in other products this opens whatever product then sits at
				// position.
				Intent in = new Intent(context, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
				in.putExtra("productId", list.get(position).getId() + "");
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(in);
			}
		});
		//估价
		if (list.get(position).getLowest() > 0 && list.get(position).getHighest() > 0) {
			// A range is shown only when both bounds are positive, and both zero gives the
			// no-estimate text; any other mix, such as lowest 500 with highest 0, leaves the
			// layout's own text.
			gujia_tv.setText(list.get(position).getUnit() + " " + MatchUtils.comdify(list.get(position).getLowest() + "") + " ~ " + MatchUtils.comdify(list.get(position).getHighest() + ""));
		} else if (list.get(position).getLowest() == 0 && list.get(position).getHighest() == 0) {
			gujia_tv.setText("暂无估价");
		}

		// Lot id and name are joined with no separator, so lot 12 named Vase reads "LOT 12Vase".
		lot1.setText("LOT " + list.get(position).getLotId() + list.get(position).getName());
		if (isCount == 0) {
			// The image is loaded only on this path; NoLoginSetData sets no image.
			ImageLoaderUtils.displayDefaultImage(context, zhibo_icon, list.get(position).getImgUrl());
			//isAborted=1 落锤价
			if (list.get(position).getIsAborted() == 1) {
				// State 1, sold: shows the hammer price and the deal badge, plus a button back to
				// the live lot.
				dangqianjia.setText("落锤价");
				dangqian_tv.setText(list.get(position).getUnit() + " " + MatchUtils.comdify(list.get(position).getHammerPrice() + ""));
				chengjiao.setText("成交");
				chengjiao.setVisibility(View.VISIBLE);
				autolin.setVisibility(View.VISIBLE);
				zhibo_sttues_lin.setVisibility(View.GONE);
				zhibo_wait_lin.setVisibility(View.GONE);
				nolongin.setVisibility(View.VISIBLE);
				zhibo_login.setBackgroundResource(R.drawable.zhibo);
				zhibo_login.setText("返回正在拍卖拍品");
				zhibo_login.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//跳转到正在拍卖
						zhibo_vp.setCurrentItem(isAuction);
					}
				});
			} else if (list.get(position).getIsAborted() == 2) { //流拍
				// State 2, unsold: the price line is hidden, and no branch in this adapter sets it
				// visible again.
				dangqianjia.setText("流拍");
				dangqian_tv.setVisibility(View.GONE);
				chengjiao.setText("流拍");
				chengjiao.setVisibility(View.VISIBLE);
				autolin.setVisibility(View.VISIBLE);
				zhibo_sttues_lin.setVisibility(View.GONE);
				zhibo_wait_lin.setVisibility(View.GONE);
				nolongin.setVisibility(View.VISIBLE);
				zhibo_login.setBackgroundResource(R.drawable.zhibo);
				zhibo_login.setText("返回正在拍卖拍品");
				zhibo_login.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//跳转到正在拍卖
						zhibo_vp.setCurrentItem(isAuction);
					}
				});
			} else if (list.get(position).getIsAborted() == 3) {
				// State 3, not yet auctioned: a start price of 0 or less is shown as a start with
				// no reserve.
				zhibo_wait_lin.setVisibility(View.GONE);
				nolongin.setVisibility(View.VISIBLE);
				zhibo_sttues_lin.setVisibility(View.GONE);
				dangqianjia.setText("起拍价");
				if (list.get(position).getStartPrice() > 0) {
					dangqian_tv.setText(list.get(position).getUnit() + " " + MatchUtils.comdify(list.get(position).getStartPrice() + ""));
				} else {
					dangqian_tv.setText("无底价起拍");
				}
				zhibo_login.setText("返回正在拍的拍品");
				zhibo_login.setBackgroundResource(R.drawable.zhibo);
				zhibo_login.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//跳转到正在拍卖
						zhibo_vp.setCurrentItem(isAuction);
					}
				});
			} else if (list.get(position).getIsAborted() == 4) {
				 //当前价
				dangqianjia.setText("当前价");
				// State 4, the live lot: the price comes from NowPrice, not from the bean. The
				// badge row is left as inflated, and any isAborted value outside 1 to 4 leaves the
				// whole page as inflated.
				dangqian_tv.setText(list.get(position).getUnit() + " " + MatchUtils.comdify(NowPrice + ""));
				nolongin.setVisibility(View.VISIBLE);
				zhibo_wait_lin.setVisibility(View.GONE);
				zhibo_sttues_lin.setVisibility(View.GONE);
				zhibo_login.setText("登录后参与线上竞价");
				zhibo_login.setBackgroundResource(R.drawable.yuzhanzhibo);
				zhibo_login.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						 //登录
						getLogin();
					}
				});
			}
		} else {
			//给界面设置数据
			NoLoginSetData(context, list, NowPrice, isAuction);
		}
		// The page is attached only after the state branch above, so a NoLoginSetData call made
		// while building it scans only pages attached earlier.
		container.addView(inflate);
		return inflate;
	}

	/**
	 * Refills pages already attached to zhibo_vp. Each product is matched to the child whose tag
	 * equals its id, and that page's image click, price and button are rebound using the same
	 * isAborted states as instantiateItem. Products with no attached page are skipped, and the
	 * cost is list size times child count.
	 */
	public void NoLoginSetData(final Context context, final List<ZhiBoBean.DataBean.ProductListBean> list, double NowPrice, final int isAuction) {
		// the caller may pass this adapter's own list; clearing it first would empty both
		if (this.list != list) {
			// Afterwards the adapter's list holds the argument's products, which getCount and the
			// image listeners from instantiateItem then read.
			this.list.clear();
			this.list.addAll(list);
		}
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < zhibo_vp.getChildCount(); j++) {
				View childAt = zhibo_vp.getChildAt(j);
				// Unboxes the tag, so every child must carry an Integer tag; a child with no tag
				// throws here.
				int tag = (int) childAt.getTag();
				if (tag == list.get(i).getId()) {
					// Copied to a final local so the listener captures this product's index.
					final int finalI = i;
					childAt.findViewById(R.id.zhibo_icon).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent in = new Intent(context, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
							// Reads the argument list when tapped, not the adapter's field.
							in.putExtra("productId", list.get(finalI).getId() + "");
							in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(in);
						}
					});
					//当前价
					TextView dangqian_tv = (TextView) childAt.findViewById(R.id.dangqian_tv);
					//当前竞价
					TextView dangqianjia = (TextView) childAt.findViewById(R.id.dangqianjia);
					TextView chengjiao = (TextView) childAt.findViewById(R.id.chengjiao);
					AutoLinearLayout autolin = (AutoLinearLayout) childAt.findViewById(R.id.autolin);
					AutoLinearLayout nolongin = (AutoLinearLayout) childAt.findViewById(R.id.nolongin);
					Button zhibo_login = (Button) childAt.findViewById(R.id.zhibo_login);
					zhibo_sttues_lin = (AutoLinearLayout) childAt.findViewById(R.id.zhibo_sttues_lin);
					Button button = (Button) childAt.findViewById(R.id.chujia_sattues);
					Button button1 = (Button) childAt.findViewById(R.id.Your_statues);
					zhibo_wait_lin = (AutoRelativeLayout) childAt.findViewById(R.id.zhibo_wait_lin);
					Button button2 = (Button) childAt.findViewById(R.id.chujia_wait);
					// Default price text, unit and NowPrice with no space between them; states 1,
					// 3 and 4 overwrite it, state 2 hides it, and any other state keeps it.
					dangqian_tv.setText(list.get(i).getUnit() + MatchUtils.comdify(NowPrice + ""));
					if (list.get(i).getIsAborted() == 1) { //落锤价
						dangqianjia.setText("落锤价");
						zhibo_sttues_lin.setVisibility(View.GONE);
						zhibo_wait_lin.setVisibility(View.GONE);
						dangqian_tv.setText(list.get(i).getUnit() + " " + MatchUtils.comdify(list.get(i).getHammerPrice() + ""));
						chengjiao.setText("成交");
						chengjiao.setVisibility(View.VISIBLE);
						autolin.setVisibility(View.VISIBLE);
						nolongin.setVisibility(View.VISIBLE);
						zhibo_login.setBackgroundResource(R.drawable.zhibo);
						zhibo_login.setText("返回正在拍卖拍品");
						zhibo_login.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								//跳转到正在拍卖
								zhibo_vp.setCurrentItem(isAuction);
							}
						});
					} else if (list.get(i).getIsAborted() == 2) {//流拍
						// State 2 hides the price line, as in instantiateItem.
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
								//跳转到正在拍卖
								zhibo_vp.setCurrentItem(isAuction);
							}
						});
					} else if (list.get(i).getIsAborted() == 3) {
						zhibo_wait_lin.setVisibility(View.GONE);
						nolongin.setVisibility(View.VISIBLE);
						zhibo_sttues_lin.setVisibility(View.GONE);
						dangqianjia.setText("起拍价");
						if (list.get(i).getStartPrice() > 0) { //判断是否有底价
							// A start price above 0 is shown with its unit; 0 or less gives the
							// no-reserve text.
							dangqian_tv.setText(list.get(i).getUnit() + " " + MatchUtils.comdify(list.get(i).getStartPrice() + ""));
						} else {
							dangqian_tv.setText("无底价起拍");
						}
						zhibo_login.setText("返回正在拍的拍品");
						zhibo_login.setBackgroundResource(R.drawable.zhibo);
						zhibo_login.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								//跳转到正在拍卖
								zhibo_vp.setCurrentItem(isAuction);
							}
						});
					} else if (list.get(i).getIsAborted() == 4) {
						zhibo_wait_lin.setVisibility(View.GONE);
						zhibo_sttues_lin.setVisibility(View.GONE);
						//当前价
						dangqianjia.setText("当前价");
						// As in instantiateItem's state 4: the live price comes from NowPrice and
						// the button leads to login.
						dangqian_tv.setText(list.get(i).getUnit() + " " + MatchUtils.comdify(NowPrice + ""));
						nolongin.setVisibility(View.VISIBLE);
						zhibo_login.setText("登录后参与线上竞价");
						zhibo_login.setBackgroundResource(R.drawable.yuzhanzhibo);
						zhibo_login.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								//登录
								getLogin();
							}
						});
					}
				}
			}
		}

	}

	private void getLogin() {
		// Unlike the detail intent, this one is started without FLAG_ACTIVITY_NEW_TASK, so context
		// must be one that can start an activity without that flag, such as an Activity.
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}
}
