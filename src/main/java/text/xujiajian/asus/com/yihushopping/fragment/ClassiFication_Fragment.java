package text.xujiajian.asus.com.yihushopping.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.base.BaseFragment;
import text.xujiajian.asus.com.yihushopping.fragment.bean.SearchNewsBean;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.MyClassAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.Search_Activity;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * 分类界面
 */

public class ClassiFication_Fragment extends BaseFragment {

    /**
     * Assigned in initView. The success callback in searchProductsNew dereferences it, so the view
     * must be created before a successful response is delivered.
     */
    private RecyclerView classification_fragment_recycle;
    private Classification_Recycle_Adapter classification_recycle_adapter;
    /**
     * Passed as the paging argument to getDate and never changed here.
     */
    private int index = 0;
    /**
     * Last parsed response. The item click handler reads classification ids from it by position.
     */
    private SearchNewsBean searchNewsBean;
    /**
     * Fourteen fixed category labels. Entry i pairs with listImg entry i in the adapter.
     */
    private List<String> list;
    private Map<String, Integer> maps;
    /**
     * Drawable ids in the same order as the labels, so both lists must stay the same length and
     * order.
     */
    private List<Integer> listImg;

    /**
     * 数据的加载
     */
    @Override
    protected void onload() {
        searchProductsNew();
    }

    @Override
    protected View createSuccessView() {
        View v = View.inflate(getActivity(), R.layout.classification_fragment, null);
        initView(v);
        return v;
    }

    private void initView(View v) {
        // Fills both lists before the grid exists; they are handed to the adapter only once the
        // request succeeds.
        getData();
        classification_fragment_recycle = (RecyclerView) v.findViewById(R.id.classification_fragment_recycle);
    }

    private void getData() {
        list = new ArrayList<>();
        list.add("中国书画");
        list.add("西方油画");
        list.add("家具");
        list.add("佛教文物");
        list.add("漆器");
        list.add("竹木牙角");
        list.add("文房");
        list.add("珠宝");
        list.add("雕塑");
        list.add("钟表");
        list.add("金属器");
        list.add("紫砂");
        list.add("陶瓷");
        list.add("其它");

        listImg = new ArrayList<>();
        listImg.add(R.mipmap.main1);
        listImg.add(R.mipmap.main4);
        listImg.add(R.mipmap.mian3);
        listImg.add(R.mipmap.fjwenwu);
        listImg.add(R.mipmap.main5);
        listImg.add(R.mipmap.main8);
        listImg.add(R.mipmap.main6);
        listImg.add(R.mipmap.main12);
        listImg.add(R.mipmap.main2);
        listImg.add(R.mipmap.main11);
        listImg.add(R.mipmap.main10);
        listImg.add(R.mipmap.main13);
        listImg.add(R.mipmap.main9);
        listImg.add(R.mipmap.main14);
    }

    /**
     * 分类的接口
     */
    private void searchProductsNew() {
        // Empty parameter map, so the category request carries no extra query values.
        HashMap<String, String> map = new HashMap<>();
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
                showCurrentPage(stateLoadError);
            }

            @Override
            public void setResultData(String data) {
                // The page switches to its success state before parsing, so a null parse leaves an
                // empty grid rather than an error page.
                showCurrentPage(ShowingPage.StateType.STATE_LOAD_SUCCESS);
                Gson gson = new Gson();
                searchNewsBean = gson.fromJson(data, SearchNewsBean.class);
                if (searchNewsBean != null) {
                    // The 4px padding adds to the 4px decoration offsets. Adjacent cards end up 4
                    // + 4 = 8px apart, and the outer cards also sit 8px from the edge.
                    classification_fragment_recycle.setPadding(4, 4, 4, 4);
                    classification_fragment_recycle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    SpacesItemDecoration decoration = new SpacesItemDecoration(4);
                    classification_fragment_recycle.addItemDecoration(decoration);
                    // The cells come from the local label and image lists, not from the response;
                    // the response is used only when an item is tapped.
                    MyClassAdapter myClassAdapter = new MyClassAdapter(getActivity(), list, listImg);
                    classification_fragment_recycle.setAdapter(myClassAdapter);

                    myClassAdapter.setOnItemClickLitener(new xiangQing_Adapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Position 13 is the last label, 其它, and sends the fixed titleId "20".
                            // Every other position uses the classification id at the same index of
                            // the response, so the server's order must match the local list for
                            // positions 0 to 12. For example, tapping position 0 (中国书画) sends
                            // classification[0]'s id.
                            if (position == 13) {
                                Intent intent = new Intent(getActivity(), Search_Activity.class);
                                intent.putExtra("titleId", "20");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), Search_Activity.class);
                                intent.putExtra("titleId", searchNewsBean.getData().getClassification().get(position).getId());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.searchProductsNew, index, BaseDate.NOTIME, 100, map);

    }

    /**
     * Gives every item the same inset on all four sides, in pixels.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }

    }
}
