/*
 * Holds two public path strings, one for a photo and one for a certificate.
 */
package com.velsavel.cdsf.base;

public class RegistPhotoResult {
    public String photopath;
    public String certificatepath;
}
