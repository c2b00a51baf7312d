/*
 * Holds a response whose data lists classification entries. Each entry has an id, a title, a
 * product total kept as a string, and a list of image strings.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

public class SearchNewsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ClassificationBean> classification;

        public List<ClassificationBean> getClassification() {
            return classification;
        }

        public static class ClassificationBean {

            private String id;
            private String title;
            /**
             * productTotal is a String, so a count such as "12" must be parsed with
             * Integer.parseInt before any arithmetic.
             */
            private String productTotal;
            /**
             * imgs can be null or empty, so code that picks the first image must check the list's
             * size first.
             */
            private List<String> imgs;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getProductTotal() {
                return productTotal;
            }

            public List<String> getImgs() {
                return imgs;
            }
        }
    }
}
