/*
 * Holds a bank card response that Android can write into a Parcel and rebuild, for example to pass
 * it in an Intent. writeToParcel writes the envelope fields and then the card list, and the
 * protected Parcel constructor, which CREATOR calls, reads them back in that exact order. Each
 * card record is itself Parcelable with its own write order and constructor. Any field added to
 * either class has to go into both its writer and its constructor at the same position, or the
 * values after it are read into the wrong fields.
 */
package com.velsavel.cdsf.mall.activity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BankCardBean  implements Parcelable {

    /**
     * Unlike most sibling beans, url and hasp are Strings here, so they can be written with
     * writeString.
     */
    private int status;
    private String message;
    private String url;
    private int id;
    private String hasp;
    private List<ListhashBean> listhash;

    @Override
    public String toString() {
        return "BankCardBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", id=" + id +
                ", hasp='" + hasp + '\'' +
                ", listhash=" + listhash +
                '}';
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHasp() {
        return hasp;
    }

    public void setHasp(String hasp) {
        this.hasp = hasp;
    }

    public List<ListhashBean> getListhash() {
        return listhash;
    }

    public void setListhash(List<ListhashBean> listhash) {
        this.listhash = listhash;
    }

    /**
     * Returns 0 because neither class writes file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, String, String, int, String, list; for example status=1 and message
        // "ok" must come back through readInt and then readString, in that order.
        dest.writeInt(this.status);
        dest.writeString(this.message);
        dest.writeString(this.url);
        dest.writeInt(this.id);
        dest.writeString(this.hasp);
        // writeList writes the element count and then each element, and the ListhashBean elements
        // are written as Parcelables.
        dest.writeList(this.listhash);
    }

    /**
     * The public no-argument constructor leaves every field at its default, so status and id are 0
     * and the rest are null.
     */
    public BankCardBean() {
    }

    protected BankCardBean(Parcel in) {
        this.status = in.readInt();
        this.message = in.readString();
        this.url = in.readString();
        this.id = in.readInt();
        this.hasp = in.readString();
        // The list is always created here before readList fills it, so a rebuilt bean never has a
        // null list.
        this.listhash = new ArrayList<ListhashBean>();
        // ListhashBean's class loader is passed so readList can find that class when it rebuilds
        // each card record.
        in.readList(this.listhash, ListhashBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field when it rebuilds the bean from a Parcel; newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<BankCardBean> CREATOR = new Parcelable.Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel source) {
            return new BankCardBean(source);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };

    public static class ListhashBean implements Parcelable {

        /**
         * c_status is a String here, while the status fields in the other beans are ints.
         */
        private String c_status;
        private int id;
        private int uid;
        private String bname;
        private String b_card;
        private String uname;
        private int b_status;

        @Override
        public String toString() {
            return "ListhashBean{" +
                    "c_status='" + c_status + '\'' +
                    ", id=" + id +
                    ", uid=" + uid +
                    ", bname='" + bname + '\'' +
                    ", b_card='" + b_card + '\'' +
                    ", uname='" + uname + '\'' +
                    ", b_status=" + b_status +
                    '}';
        }

        public String getC_status() {
            return c_status;
        }

        public void setC_status(String c_status) {
            this.c_status = c_status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getB_card() {
            return b_card;
        }

        public void setB_card(String b_card) {
            this.b_card = b_card;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public int getB_status() {
            return b_status;
        }

        public void setB_status(int b_status) {
            this.b_status = b_status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes String, int, int, String, String, String, int; the Parcel constructor below
            // must read the same seven values in the same order.
            dest.writeString(this.c_status);
            dest.writeInt(this.id);
            dest.writeInt(this.uid);
            dest.writeString(this.bname);
            dest.writeString(this.b_card);
            dest.writeString(this.uname);
            dest.writeInt(this.b_status);
        }

        public ListhashBean() {
        }

        /**
         * Reads back in exactly the order writeToParcel uses; swapping two reads of the same type,
         * such as bname and b_card, would silently exchange their values.
         */
        protected ListhashBean(Parcel in) {
            this.c_status = in.readString();
            this.id = in.readInt();
            this.uid = in.readInt();
            this.bname = in.readString();
            this.b_card = in.readString();
            this.uname = in.readString();
            this.b_status = in.readInt();
        }

        /**
         * Used by Parcel.readList through the class loader passed in BankCardBean's constructor.
         */
        public static final Parcelable.Creator<ListhashBean> CREATOR = new Parcelable.Creator<ListhashBean>() {
            @Override
            public ListhashBean createFromParcel(Parcel source) {
                return new ListhashBean(source);
            }

            @Override
            public ListhashBean[] newArray(int size) {
                return new ListhashBean[size];
            }
        };
    }
}
