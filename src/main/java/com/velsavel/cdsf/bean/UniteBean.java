/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.velsavel.cdsf.bean;

public class UniteBean {
}
