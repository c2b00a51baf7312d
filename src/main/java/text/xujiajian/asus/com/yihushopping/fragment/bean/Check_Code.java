/*
 * Holds a response whose data field is a single string.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class Check_Code {

    private String data;

    public String getData() {
        return data;
    }
}
