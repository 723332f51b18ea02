/*
 * Holds the reply to the system-message request: the status and message envelope plus the messages
 * in the order the server lists them. The field names, m_ prefixes included, are the keys of that
 * reply. Renaming a field therefore stops it from being filled. MallApiClient.loadPushMessages
 * replaces a null listhash with an empty list before passing it on, and SystemMessageAdapter shows
 * one row per entry.
 */
package com.velsavel.cdsf.mall.activity.messagecenter.bean;

import java.util.List;

/**
 * System messages of the user. status and message are the mall envelope that every mall response
 * carries.
 */
public class SystemMessageBean {

    private int status;
    private String message;
    private List<ListhashBean> listhash;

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

    public List<ListhashBean> getListhash() {
        return listhash;
    }

    public void setListhash(List<ListhashBean> listhash) {
        this.listhash = listhash;
    }

    /**
     * One system message.
     */
    public static class ListhashBean {
        private String m_title;
        private String m_desc;
        /**
         * The creation time stays as the server's text. SystemMessageAdapter shows it unchanged,
         * with no parsing or formatting.
         */
        private String m_create_time;

        public String getM_title() {
            return m_title;
        }

        public void setM_title(String m_title) {
            this.m_title = m_title;
        }

        public String getM_desc() {
            return m_desc;
        }

        public void setM_desc(String m_desc) {
            this.m_desc = m_desc;
        }

        public String getM_create_time() {
            return m_create_time;
        }

        public void setM_create_time(String m_create_time) {
            this.m_create_time = m_create_time;
        }
    }
}
