/*
 * Holds two strings, status and url, exposed through getters only.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class PushBean {

    private String status;
    private String url;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
