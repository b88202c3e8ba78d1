/*
 * Holds inverter type groups, each with a group name, a base ddf code and a list of inverter model
 * names. Equality at both levels treats lists as order-free: they must have equal size and equal
 * sets of elements. Hash codes use list sizes, which equal lists always share, so objects that
 * compare equal also hash alike.
 */
package com.norverio.connection.ems.data.ems;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class EmsInvTypeBean {


    /**
     * invTypeList : [{"ddfName":"64-group","ddfBase":"2G32","invType":["H1-15K-T2-EU","H1-12K-T2-EU","H1-10K-T2-EU","H1-8K-T2-EU","H1-6K-T2-EU","H1-5K-T2-EU","H1-4K-T2-EU"]},{"ddfName":"30-group","ddfBase":"2G31","invType":["H1-30.1K-T4-GR","H1-29.9K-T4-GR","H1-25K-T4-GR"]},{"ddfName":"32-group","ddfBase":"2G47","invType":["H1-25K-T3-LV","H1-20K-T3-LV","H1-15K-T3-LV","H1-8K-T3-LV"]},{"ddfName":"58-group","ddfBase":"2G39","invType":["H1-20K-T2-US","H1-17.6K-T2-US"]}]
     */

    private List<InvTypeListBean> invTypeList;

    public List<InvTypeListBean> getInvTypeList() {
        return invTypeList;
    }

    public void setInvTypeList(List<InvTypeListBean> invTypeList) {
        this.invTypeList = invTypeList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmsInvTypeBean that = (EmsInvTypeBean) o;
        return areListsEqual(invTypeList, that.invTypeList);
    }

    @Override
    public int hashCode() {
        // Size alone keeps the hash consistent with the order-ignoring equals, because equal lists
        // always have the same size.
        return Objects.hashCode(invTypeList.size());
    }

    public static <T> boolean areListsEqual(List<T> list1, List<T> list2) {
        // Two nulls are equal and one null is not. After the size check, only the distinct
        // elements are compared, so [a,a,b] and [a,b,b] are equal (size 3, sets {a,b}), while
        // [a,b] and [a,a,b] differ by size. This relies on the elements' equals and hashCode,
        // which InvTypeListBean provides.
        if (list1 == null && list2 == null) {
            return true;
        }

        if (list1 == null || list2 == null) {
            return false;
        }

        if (list1.size() != list2.size()) {
            return false;
        }

        Set<T> set1 = new HashSet<>(list1);
        Set<T> set2 = new HashSet<>(list2);

        return set1.equals(set2);
    }

    public static class InvTypeListBean {
        /**
         * ddfName : 64-group
         * ddfBase : 2G32
         * invType : ["H1-15K-T2-EU","H1-12K-T2-EU","H1-10K-T2-EU","H1-8K-T2-EU","H1-6K-T2-EU","H1-5K-T2-EU","H1-4K-T2-EU"]
         */

        private String ddfName;
        private String ddfBase;
        private List<String> invType;

        public String getDdfName() {
            return ddfName;
        }

        public void setDdfName(String ddfName) {
            this.ddfName = ddfName;
        }

        public String getDdfBase() {
            return ddfBase;
        }

        public void setDdfBase(String ddfBase) {
            this.ddfBase = ddfBase;
        }

        public List<String> getInvType() {
            return invType;
        }

        public void setInvType(List<String> invType) {
            this.invType = invType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            InvTypeListBean that = (InvTypeListBean) o;
            return Objects.equals(ddfName, that.ddfName) && Objects.equals(ddfBase, that.ddfBase) && areListsEqual(invType, that.invType);
        }

        @Override
        public int hashCode() {
            // Uses the size of invType rather than its contents, for the same reason as the outer
            // hashCode.
            return Objects.hash(ddfName, ddfBase, invType.size());
        }
    }
}
