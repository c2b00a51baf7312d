/*
 * Carries one String value, set by the constructor and replaceable through the setter.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class CnyEvent {
private String LeiXing;

    public CnyEvent(String leiXing) {
        LeiXing = leiXing;
    }

    @Override
    public String toString() {
        // new CnyEvent("a") gives CnyEvent{LeiXing='a'}, and a null value prints as 'null'.
        return "CnyEvent{" +
                "LeiXing='" + LeiXing + '\'' +
                '}';
    }

    public String getLeiXing() {
        return LeiXing;
    }

    public void setLeiXing(String leiXing) {
        LeiXing = leiXing;
    }
}
