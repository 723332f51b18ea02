/*
 * A Retrofit endpoint that posts a caller-built string map as url-encoded form fields to
 * SaveWarrantyInfo and parses the reply into a BaoxianFanBean list.
 */
package com.velsavel.cdsf.network;

import com.velsavel.cdsf.bean.BaoxianFanBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BaoxianHttpService {
    @FormUrlEncoded
    @POST("index.php/Home/Interface/SaveWarrantyInfo")
    Observable<List<BaoxianFanBean>> goBaoxian(@FieldMap Map<String, String> map);
}
