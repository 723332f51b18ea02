package com.velsavel.cdsf.bean;

/**
 * Reply to liking a video. The callers read nothing from it.
 */
public class VodZanResult {
}
