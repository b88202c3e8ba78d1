/*
 * Read-only list of report records, where each ListBean can hold child ListBean entries, forming a
 * tree.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetReportRecordResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String plantUid;
        private String time;
        private int reportType;
        private int isCompleted;
        /**
         * Same type as the parent, so this class puts no bound on nesting depth; a walk over the
         * tree must stop at a null or empty childrenList.
         */
        private List<ListBean> childrenList;

        public String getPlantUid() {
            return plantUid;
        }

        public String getTime() {
            return time;
        }

        public int getReportType() {
            return reportType;
        }

        public int getIsCompleted() {
            return isCompleted;
        }

        public List<ListBean> getChildrenList() {
            return childrenList;
        }
    }
}
