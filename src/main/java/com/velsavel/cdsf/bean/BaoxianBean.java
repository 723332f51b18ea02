package com.velsavel.cdsf.bean;

/**
 * Insurance product chosen for a contest, read with Gson from the JSON string the detail screen
 * holds. money is the price per day, so the fee is money times the number of days.
 */
public class BaoxianBean {

    private int product_id;
    private String product_name;
    private int amount;
    private int money;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
