/*
 * Holds a user's membership state, the membership options with their prices, and the text
 * describing member privileges. Each class only holds values. The getters return the stored
 * references, so a list got from getVIP is the same list the bean keeps. Every field stays null,
 * false or 0 until its setter runs.
 */
package com.velsavel.cdsf.bean;

import java.util.List;

/**
 * Membership options of a user. msg is true when the user is already a member.
 */
public class OpenVipBean {

    private boolean msg;
    private List<VIPBean> VIP;
    private PrivilegeBean privilege;

    public boolean getMsg() {
        return msg;
    }

    public void setMsg(boolean msg) {
        this.msg = msg;
    }

    public List<VIPBean> getVIP() {
        return VIP;
    }

    public void setVIP(List<VIPBean> VIP) {
        this.VIP = VIP;
    }

    public PrivilegeBean getPrivilege() {
        return privilege;
    }

    public void setPrivilege(PrivilegeBean privilege) {
        this.privilege = privilege;
    }

    /**
     * One membership option and its price.
     */
    public static class VIPBean {

        private String id;
        private String type;
        /**
         * cost is a double, so adding prices can carry binary rounding. For example, 0.1 + 0.2
         * gives 0.30000000000000004 rather than 0.3.
         */
        private double cost;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }
    }

    /**
     * Text describing what members get.
     */
    public static class PrivilegeBean {

        private String privilege;

        public String getPrivilege() {
            return privilege;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }
    }
}
