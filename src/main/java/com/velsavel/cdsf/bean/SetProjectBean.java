/*
 * Holds one set item's fields in public form, with money as a double and the counts and type as
 * ints.
 */
package com.velsavel.cdsf.bean;

public class SetProjectBean {
    public String age;
    public String dance;
    public String flag;
    public String id;
    public double money;
    public int number;
    public String name;
    public int pAccount;
    public int type;
}
