/*
 * Holds a unit's realName, id and sortLetters as public strings.
 */
package com.velsavel.cdsf.bean;

public class UnitBean {
    public String realName;
    public String id;//公司id
    public String sortLetters;
}
