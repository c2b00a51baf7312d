/*
 * Shows a second set of category images that open Search_XiangQing with an integer classId extra.
 * onCreateView inflates the layout and initView binds iv1 to iv6 as local variables and registers
 * this fragment as their click listener; onClick then chooses the classId from the clicked id: iv1
 * 13, iv2 11, iv3 10, iv4 8, iv5 12.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.Search_XiangQing;

public class SeaAmoryFragment2 extends Fragment implements View.OnClickListener
{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.seaamory_fragment2, null);
        initView(inflate);
        return inflate;
    }

    /**
     * The ImageViews are not kept as fields; once the listeners are set only their ids matter,
     * since onClick works from v.getId().
     */
    private void initView(View inflate)
    {
        ImageView iv1 = (ImageView) inflate.findViewById(R.id.iv1);
        ImageView iv2 = (ImageView) inflate.findViewById(R.id.iv2);
        ImageView iv3 = (ImageView) inflate.findViewById(R.id.iv3);
        ImageView iv4 = (ImageView) inflate.findViewById(R.id.iv4);
        ImageView iv5 = (ImageView) inflate.findViewById(R.id.iv5);
        ImageView iv6 = (ImageView) inflate.findViewById(R.id.iv6);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Case order does not matter: the switch matches by id, so iv3 being listed first changes
        // nothing.
        switch (v.getId())
        {
            case R.id.iv3:
                Intent in3=new Intent(getActivity(), Search_XiangQing.class);
                in3.putExtra("classId",10);
                // Started through the fragment's own startActivity, whereas SeaAmoryFragment1 goes
                // through getActivity(); the screen opened is the same.
                startActivity(in3);
                break;
            case R.id.iv1:
                Intent in=new Intent(getActivity(), Search_XiangQing.class);
                in.putExtra("classId",13);
                startActivity(in);
                break;
            case R.id.iv2:
                Intent in2=new Intent(getActivity(), Search_XiangQing.class);
                in2.putExtra("classId",11);
                startActivity(in2);
                break;
            case R.id.iv4:
                Intent in4=new Intent(getActivity(), Search_XiangQing.class);
                in4.putExtra("classId",8);
                startActivity(in4);
                break;
            case R.id.iv5:
                Intent in5=new Intent(getActivity(), Search_XiangQing.class);
                in5.putExtra("classId",12);
                startActivity(in5);
                break;
        }
    }
}
