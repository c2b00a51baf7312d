/*
 * Loads server data by posting form fields with Retrofit and returning the raw response text as a
 * String through the scalars converter. Subclasses implement setResultData for a usable body and
 * setResultError for any failure. Every instance shares one OkHttpClient limited to a single
 * running request.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import text.xujiajian.asus.com.yihushopping.http.ProjectAPI;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * 网络数据的加载：把参数以表单 POST 到接口，结果在主线程交给 setResultData / setResultError
 */
public abstract class BaseDate {

    /**
     * 缓存有效时间：不缓存，每次都从网络取
     */
    public static final int NOTIME = 0;

    //请求一个接一个地发，结果按页面发出的先后回来
    private static final OkHttpClient client = new OkHttpClient();

    static {
        // With at most one running request, queued calls run one at a time in the order they were
        // enqueued.
        client.dispatcher().setMaxRequests(1);
    }

    /**
     * @param isReadCookie 是否读取 cookie（接口以 api_key 认证，不用 cookie）
     * @param isSaveCookie 是否保存 cookie
     * @param path         服务器基础路径（Contants.mPath）
     * @param url          接口地址（完整地址）
     * @param index        页码或条目位置（只给调用处自己用）
     * @param validTime    缓存有效时间，调用处都传 NOTIME
     * @param requestType  请求方式，调用处都传 100：表单 POST
     * @param map          表单参数
     */
    public void getDate(boolean isReadCookie, boolean isSaveCookie, String path, String url, int index,
                        int validTime, int requestType, Map<String, String> map) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(path.endsWith("/") ? path : path + "/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        //Android 上 Retrofit 在主线程回调
        retrofit.create(ProjectAPI.class).postMethod(url, map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx status or a null body is reported the same way as a network failure:
                // STATE_LOAD_ERROR.
                if (response.isSuccessful() && response.body() != null) {
                    setResultData(response.body());
                } else {
                    setResultError(ShowingPage.StateType.STATE_LOAD_ERROR);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                setResultError(ShowingPage.StateType.STATE_LOAD_ERROR);
            }
        });
    }

    public abstract void setResultData(String data);

    protected abstract void setResultError(ShowingPage.StateType stateLoadError);
}
