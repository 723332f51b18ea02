/*
 * Carries the display data for one ordered item (two image URLs, seller name, title, price text,
 * description and item id) so it can be passed between Android components as a Parcelable. The
 * public constructor fills every field, and the getters read them back. writeToParcel flattens the
 * fields in a fixed order, the protected Parcel constructor reads them back in that same order,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.velsavel.cdsf.mall.activity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoodsParcel implements Parcelable {
    /**
     * 头像网址
     */
    private String header_pic;
    /**
     * 物品网址
     */
    private String goods_pic;
    /**
     * 卖家姓名
     */
    private String name;
    /**
     * 物品标题
     */
    private String title;
    /**
     * 价格
     */
    private String price;

    /**
     * 介绍
     */
    private String desc;
    /**
     * 物品id
     */
    private int pid;

    /**
     * Builds a one-line debug form with each string in single quotes, for example
     * OrderGoodsParcel{header_pic='a', ..., pid=5}. A null field prints as the text null.
     */
    @Override
    public String toString() {
        return "OrderGoodsParcel{" +
                "header_pic='" + header_pic + '\'' +
                ", goods_pic='" + goods_pic + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", desc='" + desc + '\'' +
                ", pid=" + pid +
                '}';
    }

    public String getHeader_pic() {
        return header_pic;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public int getPid() {
        return pid;
    }

    /**
     * Stores the values exactly as given, with no null checks or copying. pid is the only numeric
     * field; price stays as text and is never parsed here.
     */
    public OrderGoodsParcel(String header_pic, String goods_pic, String name, String title, String price, String desc, int pid) {

        this.header_pic = header_pic;
        this.goods_pic = goods_pic;
        this.name = name;
        this.title = title;
        this.price = price;
        this.desc = desc;
        this.pid = pid;
    }

    /**
     * Returns 0 because the object holds only strings and an int, with no file descriptors that
     * would need the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in OrderGoodsParcel(Parcel): six strings, then pid. Adding or
     * moving a field on one side only shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.header_pic);
        dest.writeString(this.goods_pic);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.price);
        dest.writeString(this.desc);
        dest.writeInt(this.pid);
    }

    /**
     * Reads six strings and then one int, mirroring writeToParcel. A null string that was written
     * comes back as null, because Parcel.writeString and readString keep null.
     */
    protected OrderGoodsParcel(Parcel in) {
        this.header_pic = in.readString();
        this.goods_pic = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.price = in.readString();
        this.desc = in.readString();
        this.pid = in.readInt();
    }

    /**
     * Required by Parcelable so OrderGoodsParcel can be rebuilt from Intents and Bundles.
     */
    public static final Creator<OrderGoodsParcel> CREATOR = new Creator<OrderGoodsParcel>() {
        // Delegates to the protected Parcel constructor, so the field order used for reading is
        // kept in one place.
        @Override
        public OrderGoodsParcel createFromParcel(Parcel source) {
            return new OrderGoodsParcel(source);
        }

        // Returns an array of nulls of the requested length, as Parcelable requires for typed
        // array unmarshalling.
        @Override
        public OrderGoodsParcel[] newArray(int size) {
            return new OrderGoodsParcel[size];
        }
    };
}
