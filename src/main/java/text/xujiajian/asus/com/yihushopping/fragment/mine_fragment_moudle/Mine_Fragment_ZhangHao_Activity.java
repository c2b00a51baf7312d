/*
 * Shows the account screen: an address list loaded from the network, plus a verification panel
 * that masks the user's name, bank card and a number field once the backend reports them verified.
 * address() fetches the list into the static addressBean and attaches a new MyAdapter. Each row's
 * delete and edit controls call DeleteAddress or UpDate with the row position, and both read the
 * address id from addressBean. A successful delete calls address() again, so the grid is rebuilt
 * from fresh data. Addresses reload in onStart and the verification panel in onResume.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.AdrsBean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.DailBean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle.UpdateAddress;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.Mine_Fragment_Addaddress_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.Mine_Fragment_ShiMingXinXi_Activity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.GetSignUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MyToast;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.MyGridView;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Mine_Fragment_ZhangHao_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Latest parsed address response. It is static, so it is shared across instances of this
     * activity and replaced by every address() response; the adapter, DeleteAddress, GetSign and
     * UpDate all index into its address list by row position.
     */
    public static AdrsBean addressBean;
    public static MyAdapter myAdapter;
    private Button mine_shimingxinxi_btn;
    private Button mine_fragment_addaddress_btn;
    public static MyGridView zhanghao_recycle;
    /**
     * Written with the row's user id each time getView binds a row, so it holds whichever row was
     * bound last.
     */
    private int id;
    private TextView isrenzheng_tv, zhanghao_name_tv, zhanghao_number_tv, zhanghao_bankNum_tv;
    /**
     * Never assigned in this class, so it stays 0 when dailyAuctionValidation and DeleteAddress
     * pass it to getDate.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__zhang_hao_);
        initView();
        address();
    }


    /**
     * Requests the address list. On a parsed response it replaces addressBean and sets a brand-new
     * MyAdapter on the grid rather than notifying the old one. It is called from onCreate, onStart
     * and after a delete, so opening the screen issues it twice.
     */
    public void address() {
        HashMap<String,String> map=new HashMap<>();
        String time=System.currentTimeMillis()+"";
        // The signature covers only the time string passed here, so that same string must also be
        // sent as timestamp below.
        map.put("sign", GetSignUtils.GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp",time);
        new BaseDate() {
            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                addressBean = gson.fromJson(data, AdrsBean.class);
                if (addressBean != null) {
                    myAdapter = new MyAdapter();
                    // Skipped when parsing yields null, which leaves the previous adapter and rows
                    // on screen.
                    zhanghao_recycle.setAdapter(myAdapter);
                }
            }

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
        }.getDate(false,false, Contants.mPath,Contants.validationInformation,0,BaseDate.NOTIME,100,map);
    }

    private void initView() {
        ImageView back_iv=(ImageView)findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mine_shimingxinxi_btn = (Button) findViewById(R.id.mine_shimingxinxi_btn);
        mine_fragment_addaddress_btn = (Button) findViewById(R.id.mine_fragment_addaddress_btn);
        zhanghao_recycle = (MyGridView) findViewById(R.id.zhanghao_recycle);
        isrenzheng_tv = (TextView) findViewById(R.id.isrenzheng_tv);
        zhanghao_name_tv = (TextView) findViewById(R.id.zhanghao_Name_tv);
        zhanghao_number_tv = (TextView) findViewById(R.id.zhanghao_Number_tv);
        zhanghao_bankNum_tv = (TextView) findViewById(R.id.zhanghao_BankNum_tv);
        mine_shimingxinxi_btn.setOnClickListener(this);
        mine_fragment_addaddress_btn.setOnClickListener(this);
    }

    /**
     * Loads the verification record and fills the three account fields. It is called from
     * onResume, so the panel refreshes whenever the screen returns to the foreground.
     */
    private void dailyAuctionValidation() {
        HashMap<String, String> map = new HashMap<>();
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSignUtils.GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            public void setResultData(String data) {
                Log.i("'", "setResultData: shimingrenzheng");
                Gson gson = new Gson();
                DailBean dailBean = gson.fromJson(data, DailBean.class);
                if (dailBean != null) {
                    //  设置文字
                    if (dailBean.getData().getBuser().getIsIdentified() == 2) {
                        //  设置姓名银行卡账号
                        isrenzheng_tv.setText("已认证");
                        // Both name parts must be non-null and non-empty before masking, since
                        // substring on an empty string throws; otherwise the name view keeps its
                        // previous text.
                        if (dailBean.getData().getUser().getFirstName() != null && !dailBean.getData().getUser().getFirstName().isEmpty()
                                && dailBean.getData().getUser().getLastName() != null && !dailBean.getData().getUser().getLastName().isEmpty()) {
                            // Keeps the first character of the first name and the last character
                            // of the last name. For example, first name "Anna" and last name "Lee"
                            // give "A***e".
                            zhanghao_name_tv.setText(dailBean.getData().getUser().getFirstName().substring(0, 1) +
                                    "***" + dailBean.getData().getUser().getLastName()
                                    .substring(dailBean.getData().getUser().getLastName().length() - 1));
                        }
                        if (dailBean.getData().getBuser().getBankCardNo() != null) {
                            // Only cards longer than 18 characters are masked: characters 0-6,
                            // then four stars, then characters 14-17. For example,
                            // "1234567890123456789" shows "1234567****5678"; shorter values leave
                            // the view unchanged.
                            if (dailBean.getData().getBuser().getBankCardNo().length() > 18) {
                                zhanghao_bankNum_tv.setText(dailBean.getData().getBuser()
                                        .getBankCardNo().substring(0, 7) + "****" + dailBean.
                                        getData().getBuser().getBankCardNo().substring(14, 18));
                            }
                        }
                        if (dailBean.getData().getBuser().getNumber() != null) {
                            // Needs at least 18 characters: the first five, four stars, then
                            // characters 14-17. For example, "123456789012345678" shows
                            // "12345****5678".
                            if (dailBean.getData().getBuser().getNumber().length() >= 18) {
                                zhanghao_number_tv.setText(dailBean.getData().getBuser().getNumber().substring(0, 5) +
                                        "****" + dailBean.getData().getBuser().getNumber().substring(14, 18));
                            }
                        }
                    } else {
                        //  尚未完善
                        zhanghao_name_tv.setText("尚未完善");
                        // Any verification state other than 2 shows the not-completed placeholder
                        // in all three fields.
                        zhanghao_bankNum_tv.setText("尚未完善");
                        zhanghao_number_tv.setText("尚未完善");
                    }
                }
            }

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
        }.getDate(false, false, Contants.mPath, Contants.dailyAuctionValidation, index, BaseDate.NOTIME, 100, map);
    }

    @Override
    public void onClick(View v) {
        // Routes the two buttons to the real-name info screen and the add-address screen; the back
        // arrow has its own listener in initView.
        switch (v.getId()) {
            case R.id.mine_shimingxinxi_btn:
                getJump(Mine_Fragment_ShiMingXinXi_Activity.class);
                break;
            case R.id.mine_fragment_addaddress_btn:
                getJump(Mine_Fragment_Addaddress_Activity.class);
                break;
        }

    }

    private void getJump(Class c) {
        Intent intent = new Intent(this, c);
        startActivity(intent);
    }

    /**
     * Binds rows straight from the static addressBean, so it must only be created after
     * addressBean holds a parsed response with a non-null address list.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return addressBean.getData().getAddressList().size();
        }

        @Override
        public Object getItem(int position) {
            return addressBean.getData().getAddressList().size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and binds the name, mobile and address for this
            // position.
            View inflate = View.inflate(Mine_Fragment_ZhangHao_Activity.this, R.layout.mgride_adapter, null);
            TextView address_Name = (TextView) inflate.findViewById(R.id.address_Name);
            TextView address_Phone = (TextView) inflate.findViewById(R.id.address_Phone);
            TextView address_address = (TextView) inflate.findViewById(R.id.address_address);
            TextView address_delete_tv = (TextView) inflate.findViewById(R.id.address_delete_tv);
            ImageView address_delete_iv = (ImageView) inflate.findViewById(R.id.address_delete_iv);
            TextView address_updata_tv = (TextView) inflate.findViewById(R.id.address_updata_tv);
            ImageView address_updata_iv = (ImageView) inflate.findViewById(R.id.address_updata_iv);

            address_Name.setText(addressBean.getData().getAddressList().get(position).getName());
            address_Phone.setText(addressBean.getData().getAddressList().get(position).getMobile());
            address_address.setText(addressBean.getData().getAddressList().get(position).getAddress());
            id = addressBean.getData().getAddressList().get(position).getUserId();
            // The delete text and icon both call DeleteAddress, and the edit text and icon both
            // call UpDate, each with the captured row position.
            address_delete_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteAddress(position);
                }
            });
            address_updata_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpDate(position);
                }
            });
            address_delete_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteAddress(position);
                }
            });
            address_updata_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpDate(position);
                }
            });
            return inflate;
        }
    }

    /**
     * Deletes the address at the given row by its id. When the response's data flag is true it
     * shows a toast and reloads the list, which replaces the old rows and their positions.
     */
    private void DeleteAddress(final int position) {
        HashMap<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        // Unlike the other requests, this signature also covers the address id; GetSign computes
        // it from the same position and time.
        map.put("sign", GetSign(position, time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("id", "" + addressBean.getData().getAddressList().get(position).getId());
        new BaseDate() {
            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    if (phone_register_cunzai_bean.isData()) {
                        MyToast.MyToast(getApplicationContext(), "删除成功");
                        address();
                    }
                }
            }

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
        }.getDate(false, false, Contants.mPath, Contants.delAddress, index, BaseDate.NOTIME, 100, map);
    }

    /**
     * Builds the delete signature. Values are concatenated in alphabetical key order (api_key,
     * endpoint, id, security_key, timestamp) and hashed with MD5. The security_key takes part in
     * the hash but is not sent in the request map, and a missing preference is appended as the
     * text "null".
     */
    private String GetSign(int position, String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("id", "" + addressBean.getData().getAddressList().get(position).getId());
        map.put("timestamp", time);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    /**
     * Opens the edit screen with the address id under the "id" extra.
     */
    void UpDate(int position) {
        Intent intent = new Intent(this, UpdateAddress.class);
        intent.putExtra("id", addressBean.getData().getAddressList().get(position).getId());
        startActivity(intent);
    }

    /**
     * Reloads addresses each time the activity becomes visible, so changes made on the add or edit
     * screens appear on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        address();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dailyAuctionValidation();
    }
}
