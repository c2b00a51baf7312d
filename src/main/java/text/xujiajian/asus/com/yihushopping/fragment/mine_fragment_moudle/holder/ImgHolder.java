/*
 * Caches the views of a message row for the Station_MessageHolder family: an avatar, several text
 * views, and image and layout containers, all found by id in the constructor.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import text.xujiajian.asus.com.yihushopping.R;

public class ImgHolder extends Station_MessageHolder {

    public CircleImageView user_icon;
    public TextView station_time,china_tv,english_tv,fanyi_btn;
    public View station_view;
    public ImageView xinxi_iv,china_img;
    public LinearLayout tv_lin;
    public AutoLinearLayout autolin;

    public ImgHolder(View itemView) {
        super(itemView);
        user_icon = (CircleImageView) itemView.findViewById(R.id.user_icon);
        station_time = (TextView) itemView.findViewById(R.id.station_time);
        // xinxi_iv and china_img are both bound to the view with id china_img, so changes through
        // either field act on the same ImageView.
        xinxi_iv = (ImageView) itemView.findViewById(R.id.china_img);
        english_tv = (TextView) itemView.findViewById(R.id.english_tv);
        china_tv = (TextView) itemView.findViewById(R.id.china_tv);
        fanyi_btn = (TextView) itemView.findViewById(R.id.fanyi_btn);
        english_tv = (TextView) itemView.findViewById(R.id.english_tv);
        tv_lin = (LinearLayout) itemView.findViewById(R.id.tv_lin);
        china_img = (ImageView) itemView.findViewById(R.id.china_img);
        // autolin is cast to AutoLinearLayout, so the row layout must declare that type under this
        // id or building the holder throws ClassCastException.
        autolin = (AutoLinearLayout) itemView.findViewById(R.id.autolin);
    }
}
