/*
 * Mirrors a search response whose data holds a pageMatch with a list of solrMatches entries. The
 * entry type adds nothing of its own and takes every field from Search_PaiMaiHuiBean's
 * SolrMatchesBean.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiHuiBean;

public class Searche_PaimAIhUIbEAN {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PageMatchBean pageMatch;

        public PageMatchBean getPageMatch() {
            return pageMatch;
        }

        public static class PageMatchBean {

            private List<SolrMatchesBean> solrMatches;

            public List<SolrMatchesBean> getSolrMatches() {
                return solrMatches;
            }

            /**
             * This is an empty subclass, so an instance can be passed wherever
             * Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean is expected.
             */
            public static class SolrMatchesBean extends Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean {
            }
        }
    }
}
