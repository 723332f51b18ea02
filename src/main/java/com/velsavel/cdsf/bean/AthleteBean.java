/*
 * Declares an empty class with no fields or methods.
 */
package com.velsavel.cdsf.bean;

public class AthleteBean {

}
