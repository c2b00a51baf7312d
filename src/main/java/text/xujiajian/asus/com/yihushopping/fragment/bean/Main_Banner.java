/*
 * Holds a response whose data lists focus entries, each with an image URL, an integer status and a
 * target url.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

public class Main_Banner {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FocusesBean> focuses;

        public List<FocusesBean> getFocuses() {
            return focuses;
        }

        public static class FocusesBean {

            private String imageUrl;
            /**
             * status is a plain int, so an absent value reads as 0 rather than null.
             */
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
