/*
 * Lets seven public string fields travel through an Android Parcel. The same field order is used
 * when writing and when reading.
 */
package com.velsavel.cdsf.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 组织通讯录实体类
 */
public class UnitListBean implements Parcelable {

    public String address;
    public String code;
    public String id;
    public String introduction;
    public String name;
    public String telepone;
    public String logo;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing only one of the
     * two orders would put values into the wrong fields. This is the only constructor, so new
     * instances come from a Parcel.
     */
    protected UnitListBean(Parcel in) {
        address = in.readString();
        code = in.readString();
        id = in.readString();
        introduction = in.readString();
        name = in.readString();
        telepone = in.readString();
        logo = in.readString();
    }

    /**
     * Android uses this field to rebuild single instances and typed arrays from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<UnitListBean> CREATOR = new Creator<UnitListBean>() {
        @Override
        public UnitListBean createFromParcel(Parcel in) {
            return new UnitListBean(in);
        }

        @Override
        public UnitListBean[] newArray(int size) {
            return new UnitListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(code);
        dest.writeString(id);
        dest.writeString(introduction);
        dest.writeString(name);
        dest.writeString(telepone);
        dest.writeString(logo);
    }
}
