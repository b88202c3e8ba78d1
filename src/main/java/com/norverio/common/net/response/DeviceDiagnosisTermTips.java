/*
 * Holds a tip with a title, an int enable flag and a list of content entries, each entry a nested
 * ContentListBean.
 */
package com.norverio.common.net.response;

import java.util.List;

public class DeviceDiagnosisTermTips {
    private String title;
    private int enableTip;
    private List<ContentListBean> contentList;

    public String getTitle() {
        return title;
    }

    public int getEnableTip() {
        return enableTip;
    }

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    /**
     * One content entry with an index, text, icon and picture URL. The index is stored as given
     * and is not tied to the entry's position in the list.
     */
    public static class ContentListBean {
        private int index;
        private String content;
        private String icon;
        private String picUrl;

        public int getIndex() {
            return index;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
