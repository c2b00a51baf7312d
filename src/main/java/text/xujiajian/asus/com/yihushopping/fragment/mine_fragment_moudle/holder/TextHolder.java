/*
 * Extends Station_MessageHolder, so it can be used wherever that base type is expected, and finds
 * the circular avatar, text views, image and linear layout by id once at construction.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import text.xujiajian.asus.com.yihushopping.R;

public class TextHolder extends Station_MessageHolder {
    public AutoLinearLayout tv_lin;
    /**
     * CircleImageView comes from the de.hdodenhof library and draws its image clipped to a circle.
     */
    public CircleImageView user_icon;
    public TextView station_tv, china_tv, english_tv, fanyi_btn;
    public View station_view;
    public ImageView china_img;

    public TextHolder(View itemView) {
        super(itemView);
        // Each cast assumes the inflated layout declares that id with that view type; a mismatched
        // type throws ClassCastException, and a missing id leaves the field null.
        user_icon = (CircleImageView) itemView.findViewById(R.id.user_icon);
        station_tv = (TextView) itemView.findViewById(R.id.station_tv);
        china_tv = (TextView) itemView.findViewById(R.id.china_tv);
        english_tv = (TextView) itemView.findViewById(R.id.english_tv);
        fanyi_btn = (TextView) itemView.findViewById(R.id.fanyi_btn);
        fanyi_btn = (TextView) itemView.findViewById(R.id.fanyi_btn);
        china_img= (ImageView) itemView.findViewById(R.id.china_img);
        tv_lin= (AutoLinearLayout) itemView.findViewById(R.id.tv_lin);
    }
}
