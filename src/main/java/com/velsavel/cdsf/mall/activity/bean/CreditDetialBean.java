/*
 * Carries a user's credit reply: the status and message pair plus hasp, which holds two lists.
 * credit gives the user's value and level name as strings. level lists named ranges with int
 * bounds. To place a credit value in a range, a caller has to parse c_credit_value to an int
 * first, because it is held as text.
 */
package com.velsavel.cdsf.mall.activity.bean;

import java.util.List;

/**
 * Credit of a user with the table of credit levels. status and message are the mall envelope that
 * every mall response carries.
 */
public class CreditDetialBean {

    private int status;
    private String message;
    /**
     * hasp is null until set, and so are both of its lists, so each level of nesting needs its own
     * null check.
     */
    private HaspBean hasp;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HaspBean getHasp() {
        return hasp;
    }

    public void setHasp(HaspBean hasp) {
        this.hasp = hasp;
    }

    @Override
    public String toString() {
        return "CreditDetialBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", hasp=" + hasp +
                '}';
    }

    /**
     * Groups the credit and level lists; this class checks neither their order nor their size.
     */
    public static class HaspBean {

        /**
         * credit is held as a list even though CreditBean describes one value and name, and
         * nothing here limits how many entries it holds.
         */
        private List<CreditBean> credit;
        private List<LevelBean> level;

        public List<CreditBean> getCredit() {
            return credit;
        }

        public void setCredit(List<CreditBean> credit) {
            this.credit = credit;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public void setLevel(List<LevelBean> level) {
            this.level = level;
        }

        /**
         * Prints both lists through their element toString methods, so the entries show as
         * CreditBean{...} and LevelBean{...}.
         */
        @Override
        public String toString() {
            return "HaspBean{" +
                    "credit=" + credit +
                    ", level=" + level +
                    '}';
        }

        /**
         * The user's credit value and level name.
         */
        public static class CreditBean {

            /**
             * Both fields are text, so a value such as "85" needs Integer.parseInt before it can
             * be compared with LevelBean bounds. A non-numeric string makes that call throw
             * NumberFormatException.
             */
            private String c_credit_value;
            private String c_name;

            public String getC_credit_value() {
                return c_credit_value;
            }

            public void setC_credit_value(String c_credit_value) {
                this.c_credit_value = c_credit_value;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            @Override
            public String toString() {
                return "CreditBean{" +
                        "c_credit_value='" + c_credit_value + '\'' +
                        ", c_name='" + c_name + '\'' +
                        '}';
            }
        }

        /**
         * One credit level: its name and value range.
         */
        public static class LevelBean {

            /**
             * min and max default to 0 when unset. This class does not fix whether max is
             * inclusive, so a value on a shared bound, such as 60 with levels 0–60 and 60–80,
             * matches two levels unless the caller picks one.
             */
            private int min;
            private int max;
            private String c_name;

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            @Override
            public String toString() {
                return "LevelBean{" +
                        "min=" + min +
                        ", max=" + max +
                        ", c_name='" + c_name + '\'' +
                        '}';
            }
        }
    }
}
