package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle;

import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.ChuJiaChengGong;

/**
 * 出价成功：与拍卖会出价成功同一页面
 */
public class Make_Bid_Successful extends ChuJiaChengGong {
}
