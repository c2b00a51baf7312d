/*
 * Holds a response whose data lists classification entries, each reduced to a string id.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

public class Home_FenleI {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is an object field, so it is null when not set, and callers that iterate it need a
         * null check.
         */
        private List<ClassificationBean> classification;

        public List<ClassificationBean> getClassification() {
            return classification;
        }

        public static class ClassificationBean {

            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
