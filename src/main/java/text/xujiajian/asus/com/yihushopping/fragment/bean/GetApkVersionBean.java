/*
 * Holds a response whose data names a file and its path, both as strings, read through
 * getData().getFileName() and getFilePath().
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class GetApkVersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String fileName;
        private String filePath;

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
