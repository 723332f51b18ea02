/*
 * Holds a decoded response whose list part is a set of address rows. Both the outer class and
 * ListhashBean implement Android's Parcelable, so the whole object can be written to a Parcel and
 * rebuilt from one. Rebuilding works through each class's CREATOR, which calls the protected
 * Parcel constructor. That constructor must read fields in exactly the order writeToParcel wrote
 * them. The outer writer hands the list to Parcel.writeList, which writes each row through the
 * row's own writeToParcel.
 */
package com.velsavel.cdsf.mall.activity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Request_Address_Bean implements Parcelable {

    private int status;
    private String message;
    private String url;
    /**
     * Unlike url and hasp in the other response classes, url and hasp here are Strings, which lets
     * writeToParcel store them with writeString.
     */
    private String hasp;

    private List<ListhashBean> listhash;

    @Override
    public String toString() {
        return "Request_Address_Bean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", url=" + url +
                ", hasp=" + hasp +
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

    /**
     * The field is a String but the getter declares Object, so callers must cast the result to
     * String before using string methods.
     */
    public Object getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the String field typed as Object, the same as getUrl.
     */
    public Object getHasp() {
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
     * Returns 0 because nothing written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int, then message, url and hasp as strings, then the list. The Parcel constructor
     * reads in this same order. Any field added here must be read at the same position there, or
     * every later value will be read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.message);
        dest.writeString(this.url);
        dest.writeString(this.hasp);
        // Each element is a ListhashBean, which is Parcelable, so writeList stores each element
        // with its class name and its own writeToParcel output.
        dest.writeList(this.listhash);
    }

    /**
     * Provides a no-argument constructor for creating the bean normally, outside of unparceling.
     */
    public Request_Address_Bean() {
    }

    /**
     * Reads values in the same order writeToParcel wrote them: status, message, url, hasp, then
     * the list.
     */
    protected Request_Address_Bean(Parcel in) {
        this.status = in.readInt();
        this.message = in.readString();
        this.url = in.readString();
        this.hasp = in.readString();
        // A fresh ArrayList is assigned before readList fills it, so after unparceling, listhash
        // is always a non-null list.
        this.listhash = new ArrayList<ListhashBean>();
        // Passes the class loader of ListhashBean so the Parcel can find the row class and its
        // CREATOR when it rebuilds each element.
        in.readList(this.listhash, ListhashBean.class.getClassLoader());
    }

    /**
     * Android rebuilds Parcelable objects through a public static final field named CREATOR.
     * createFromParcel calls the reading constructor, and newArray allocates a typed array of the
     * requested size.
     */
    public static final Parcelable.Creator<Request_Address_Bean> CREATOR = new Parcelable.Creator<Request_Address_Bean>() {
        @Override
        public Request_Address_Bean createFromParcel(Parcel source) {
            return new Request_Address_Bean(source);
        }

        @Override
        public Request_Address_Bean[] newArray(int size) {
            return new Request_Address_Bean[size];
        }
    };

    /**
     * One address row. It carries six ints and seven strings, each copied to and from a Parcel in
     * a fixed order.
     */
    public static class ListhashBean implements Parcelable {
        private int u_city3;
        private int uid;
        private int id;
        private int u_city1;
        private int u_city2;
        /**
         * u_default is an int; this class gives its values no meaning.
         */
        private int u_default;
        /**
         * The phone number and postal code are Strings, so leading zeros survive.
         */
        private String u_phone;
        private String u_post_code;
        private String uname;
        private String u_adrress;
        private String ucity3;
        private String ucity2;
        private String ucity1;

        @Override
        public String toString() {
            return "ListhashBean{" +
                    "u_city3=" + u_city3 +
                    ", uid=" + uid +
                    ", id=" + id +
                    ", u_city1=" + u_city1 +
                    ", u_city2=" + u_city2 +
                    ", u_default=" + u_default +
                    ", u_phone='" + u_phone + '\'' +
                    ", u_post_code='" + u_post_code + '\'' +
                    ", uname='" + uname + '\'' +
                    ", u_adrress='" + u_adrress + '\'' +
                    ", ucity3='" + ucity3 + '\'' +
                    ", ucity2='" + ucity2 + '\'' +
                    ", ucity1='" + ucity1 + '\'' +
                    '}';
        }

        public int getU_city3() {
            return u_city3;
        }

        public void setU_city3(int u_city3) {
            this.u_city3 = u_city3;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getU_city1() {
            return u_city1;
        }

        public void setU_city1(int u_city1) {
            this.u_city1 = u_city1;
        }

        public int getU_city2() {
            return u_city2;
        }

        public void setU_city2(int u_city2) {
            this.u_city2 = u_city2;
        }

        public int getU_default() {
            return u_default;
        }

        public void setU_default(int u_default) {
            this.u_default = u_default;
        }

        public String getU_phone() {
            return u_phone;
        }

        public void setU_phone(String u_phone) {
            this.u_phone = u_phone;
        }

        public String getU_post_code() {
            return u_post_code;
        }

        public void setU_post_code(String u_post_code) {
            this.u_post_code = u_post_code;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getU_adrress() {
            return u_adrress;
        }

        public void setU_adrress(String u_adrress) {
            this.u_adrress = u_adrress;
        }

        public String getUcity3() {
            return ucity3;
        }

        public void setUcity3(String ucity3) {
            this.ucity3 = ucity3;
        }

        public String getUcity2() {
            return ucity2;
        }

        public void setUcity2(String ucity2) {
            this.ucity2 = ucity2;
        }

        public String getUcity1() {
            return ucity1;
        }

        public void setUcity1(String ucity1) {
            this.ucity1 = ucity1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six ints first and then the seven strings. If u_city1 and u_city2 were
         * swapped here without the same swap in the reading constructor, the two values would
         * trade places after a round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.u_city3);
            dest.writeInt(this.uid);
            dest.writeInt(this.id);
            dest.writeInt(this.u_city1);
            dest.writeInt(this.u_city2);
            dest.writeInt(this.u_default);
            dest.writeString(this.u_phone);
            dest.writeString(this.u_post_code);
            dest.writeString(this.uname);
            dest.writeString(this.u_adrress);
            dest.writeString(this.ucity3);
            dest.writeString(this.ucity2);
            dest.writeString(this.ucity1);
        }

        public ListhashBean() {
        }

        /**
         * Reads values in the same order writeToParcel wrote them: first the six ints, then the
         * seven strings.
         */
        protected ListhashBean(Parcel in) {
            this.u_city3 = in.readInt();
            this.uid = in.readInt();
            this.id = in.readInt();
            this.u_city1 = in.readInt();
            this.u_city2 = in.readInt();
            this.u_default = in.readInt();
            this.u_phone = in.readString();
            this.u_post_code = in.readString();
            this.uname = in.readString();
            this.u_adrress = in.readString();
            this.ucity3 = in.readString();
            this.ucity2 = in.readString();
            this.ucity1 = in.readString();
        }

        /**
         * This is the CREATOR that the outer readList finds through the class loader passed to it,
         * and it rebuilds one row per list element.
         */
        public static final Creator<ListhashBean> CREATOR = new Creator<ListhashBean>() {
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
