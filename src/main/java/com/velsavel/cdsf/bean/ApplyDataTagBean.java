/*
 * Groups one header ListApplyBean with a list of item ListApplyBeans, so a list view can show
 * position 0 as the header and the items after it. getItemCount returns the item count plus one.
 * getItem maps position 0 to the header and position n to item n-1. addItem appends to the item
 * list in call order. The constructor sets the header and starts with an empty item list. The
 * listBean field has its own getter and setter and plays no part in positions or counts.
 */
package com.velsavel.cdsf.bean;

import java.util.ArrayList;
import java.util.List;

public class ApplyDataTagBean{
    @Override
    public String toString() {
        // Prints the four fields; mCategoryName appears as whatever object it holds, null if none.
        return "ApplyDataTagBean{" +
                "listBean=" + listBean +
                ", mCategoryName=" + mCategoryName +
                ", mCategoryItem=" + mCategoryItem +
                ", mListApplyBean=" + mListApplyBean +
                '}';
    }

    public List<ListApplyBean> getListBean() {
        return listBean;
    }

    public void setListBean(List<ListApplyBean> listBean) {
        this.listBean = listBean;
    }
    /**
     * The only constructor, so mCategoryItem is never null and getItemCount starts at 1.
     */
    public ApplyDataTagBean(ListApplyBean mListApplyBean){
            this.mCategoryItem = new ArrayList<>();
            this.mListApplyBean = mListApplyBean;
        }

        private ListApplyBean mCategoryName;
        private List<ListApplyBean> mCategoryItem;
        /**
         * Read and written only through getListBean and setListBean.
         */
        private List<ApplyDataTagBean.ListApplyBean> listBean;
        private ListApplyBean mListApplyBean;

        public ListApplyBean getmListApplyBean(){
            return mListApplyBean;
        }

        /**
         * Six string fields, all null until set.
         */
        public static class ListApplyBean{
            private String companyName;
            private String dance;
            private String partnerName;
            private String setItemName;
            private String userName;
            private String fenzu;

            public String getFenzu() {
                return fenzu;
            }

            public void setFenzu(String fenzu) {
                this.fenzu = fenzu;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getDance() {
                return dance;
            }

            public void setDance(String dance) {
                this.dance = dance;
            }

            public String getPartnerName() {
                return partnerName;
            }

            public void setPartnerName(String partnerName) {
                this.partnerName = partnerName;
            }

            public String getSetItemName() {
                return setItemName;
            }

            public void setSetItemName(String setItemName) {
                this.setItemName = setItemName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * item信息（去掉了索引为0的元素）
         * @param listBean
         */
        public void addItem(ListApplyBean listBean){
            // Nulls and duplicates are appended as given; the order of calls sets the order of
            // items.
            mCategoryItem.add(listBean);
        }

        /**
         * 获取header或者item信息
         * @param position
         * @return
         */
        public ListApplyBean getItem(int position){

            ListApplyBean result;
            if(position == 0){//第一个为标签名称
                result = mListApplyBean;
            }else{
                // Positions past the header shift down by one. With two items, position 2 returns
                // index 1, while position 3 or any negative position throws
                // IndexOutOfBoundsException.
                result = mCategoryItem.get(position-1);
            }

            return result;
        }

        /**
         * 每个标签元素的个数
         * @return
         */
        public int getItemCount(){
            // Never below 1, because the header counts as one row.
            return mCategoryItem.size()+1;
        }
}
