/*
 * Read-only list of shares, each ListBean giving a share id, a permission name and the target
 * user's id, name and userHead value.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetVisitorListResponse {
    /**
     * Null when unset; the getter hands back the stored list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String shareId;
        /**
         * The permission is held as a display name, not a code.
         */
        private String sharePermissionName;
        private String targetUserId;
        private String targetUserName;
        private String targetUserHead;

        public String getShareId() {
            return shareId;
        }

        public String getSharePermissionName() {
            return sharePermissionName;
        }

        public String getTargetUserId() {
            return targetUserId;
        }

        public String getTargetUserName() {
            return targetUserName;
        }

        public String getTargetUserHead() {
            return targetUserHead;
        }
    }
}
