/*
 * Holds a response whose data lists noteAd entries, each a note text with an integer status and a
 * url.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

public class TextViewBanner {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NoteAdBean> noteAd;

        public List<NoteAdBean> getNoteAd() {
            return noteAd;
        }

        public static class NoteAdBean {

            private String note;
            /**
             * These entries have the same shape as Main_Banner's focus entries, with note text in
             * place of an image URL. An absent status reads as 0.
             */
            private int status;
            private String url;

            public String getNote() {
                return note;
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
