/*
 * Retrofit endpoints taking full URLs: a form-encoded POST of a field map, and a plain GET, both
 * returning the raw body as String.
 */
package text.xujiajian.asus.com.yihushopping.http;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ProjectAPI {
    @FormUrlEncoded
    @POST
    Call<String> postMethod(@Url String url, @FieldMap Map<String, String> map);

    @GET
    Call<String> getMethod(@Url String url);
}
