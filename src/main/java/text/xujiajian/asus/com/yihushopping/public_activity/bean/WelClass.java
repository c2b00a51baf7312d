/*
 * Plain holder for a response whose data object holds a list of welcome entries, each giving one
 * image URL. Read it by walking getData().getWelcome() and calling getImageUrl() on each entry.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.bean;

import java.util.List;

public class WelClass {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null if the response had no welcome list, so callers must check before iterating.
         */
        private List<WelcomeBean> welcome;

        public List<WelcomeBean> getWelcome() {
            return welcome;
        }

        public static class WelcomeBean {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
