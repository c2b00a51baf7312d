/*
 * Builds the MD5 signature for requests that carry only the common parameters. It sorts the
 * parameter names, joins their values in that order, and hashes the result.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;

/**
 * 只带公共参数（api_key、endpoint、timestamp）的请求的签名
 */
public class GetSignUtils {

    //参数名排序后把值连起来做 md5
    public static String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));//秘钥
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());//手机型号
        map.put("timestamp", time);//时间戳
        // Sorted order is api_key, endpoint, security_key, timestamp, so the values are joined in
        // that sequence.
        List<String> list = new ArrayList<>(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            // A stored key that is missing comes back as null and is appended as the text "null".
            str += map.get(key);
        }
        return MD5.md5(str);
    }
}
