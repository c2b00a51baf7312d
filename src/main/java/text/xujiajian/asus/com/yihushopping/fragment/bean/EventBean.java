/*
 * Bundles a name, a mobile number and an address into one object. Within this code, all three are
 * set only through the constructor.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

/**
 * 选中收货地址时 AdrsAdapter 发出的 EventBus 事件
 */
public class EventBean {

    private String name;
    private String mobile;
    private String address;

    public EventBean(String name, String mobile, String address) {
        this.name = name;
        this.mobile = mobile;
        this.address = address;
    }
}
