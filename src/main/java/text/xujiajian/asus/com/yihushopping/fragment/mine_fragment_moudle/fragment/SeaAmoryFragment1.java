/*
 * Shows a set of eight category images, each of which opens the Search_XiangQing activity with its
 * own integer classId extra. onCreateView looks up the eight ImageViews and registers this
 * fragment as their single click listener, and onClick picks the classId from the clicked view's
 * id. The mapping is fixed in code: shuhua 1, wenwu 2, jiaju 3, wenfang 4, qiqi 5, zhubao 6,
 * yajiao 7, youhua 9.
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

public class SeaAmoryFragment1 extends Fragment implements View.OnClickListener
{
    /**
     * Held as fields only so onCreateView can wire their listeners; nothing else reads them.
     */
    private ImageView shuhua;
    private ImageView youhua;
    private ImageView jiaju;
    private ImageView wenwu;
    private ImageView qiqi;
    private ImageView yajiao;
    private ImageView wenfang;
    private ImageView zhubao;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.seaamory_fragment, null);
        shuhua = (ImageView) inflate.findViewById(R.id.shuhua);
        youhua = (ImageView) inflate.findViewById(R.id.youhua);
        jiaju = (ImageView) inflate.findViewById(R.id.jiaju);
        wenwu = (ImageView) inflate.findViewById(R.id.wenwu);
        qiqi = (ImageView) inflate.findViewById(R.id.qiqi);
        yajiao = (ImageView) inflate.findViewById(R.id.yajiao);
        wenfang = (ImageView) inflate.findViewById(R.id.wenfang);
        zhubao = (ImageView) inflate.findViewById(R.id.zhubao);
        // All eight share this one listener, so adding an image means both registering it here and
        // adding a case to onClick.
        shuhua.setOnClickListener(this);
        youhua.setOnClickListener(this);
        jiaju.setOnClickListener(this);
        wenwu.setOnClickListener(this);
        qiqi.setOnClickListener(this);
        yajiao.setOnClickListener(this);
        wenfang.setOnClickListener(this);
        zhubao.setOnClickListener(this);
        return inflate;
    }

    /**
     * Dispatches on the view id; an id with no matching case falls through the switch and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.shuhua:
                // For example, tapping shuhua builds an Intent whose classId is the int 1; the
                // extra is stored as an int, so the receiving activity has to read it as one, with
                // getIntExtra.
                Intent intent=new Intent(getActivity(), Search_XiangQing.class);
                intent.putExtra("classId",1);
                // Starts through the host activity rather than the fragment; no result is
                // requested, so both routes open the same screen.
                getActivity().startActivity(intent);
                break;
            case R.id.youhua:
                Intent intent2=new Intent(getActivity(), Search_XiangQing.class);
                intent2.putExtra("classId",9);
                getActivity().startActivity(intent2);
                break;
            case R.id.jiaju:
                Intent intent3=new Intent(getActivity(), Search_XiangQing.class);
                intent3.putExtra("classId",3);
                getActivity().startActivity(intent3);
                break;
            case R.id.wenwu:
                Intent intent4=new Intent(getActivity(), Search_XiangQing.class);
                intent4.putExtra("classId",2);
                getActivity().startActivity(intent4);
                break;
            case R.id.qiqi:
                Intent intent5=new Intent(getActivity(), Search_XiangQing.class);
                intent5.putExtra("classId",5);
                getActivity().startActivity(intent5);
                break;
            case R.id.yajiao:
                Intent intent6=new Intent(getActivity(), Search_XiangQing.class);
                intent6.putExtra("classId",7);
                getActivity().startActivity(intent6);
                break;
            case R.id.wenfang:
                Intent intent7=new Intent(getActivity(), Search_XiangQing.class);
                intent7.putExtra("classId",4);
                getActivity().startActivity(intent7);
                break;
            case R.id.zhubao:
                Intent intent8=new Intent(getActivity(), Search_XiangQing.class);
                intent8.putExtra("classId",6);
                getActivity().startActivity(intent8);
                break;
        }
    }
}
