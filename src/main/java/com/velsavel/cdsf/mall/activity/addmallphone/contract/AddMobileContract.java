/*
 * Callback interface with one success notice and one failure notice that carries a message.
 */
package com.velsavel.cdsf.mall.activity.addmallphone.contract;

public interface AddMobileContract {

    void addMobileSuccessful();

    void addMobileFail(String message);

}
