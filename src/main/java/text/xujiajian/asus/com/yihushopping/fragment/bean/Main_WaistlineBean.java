/*
 * Read-only holder for a response whose data lists waistline entries, each an image URL, an
 * integer status and a link URL. There are no setters, so values are filled from outside the
 * class, and any field or list left unset reads as null or 0.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

public class Main_WaistlineBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<WaistlineBean> waistline;

        public List<WaistlineBean> getWaistline() {
            return waistline;
        }

        public static class WaistlineBean {

            private String imageUrl;
            private int status;
            private String url;

            public String getImageUrl() {
                return imageUrl;
            }

            public int getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
