package com.velsavel.cdsf.mall.activity.messagecenter.contract;

import com.velsavel.cdsf.mall.activity.messagecenter.bean.SystemMessageBean;

import java.util.List;

/**
 * Callbacks reporting the loaded system messages of the mall user; a failure carries a message.
 */
public interface SystemMessageContract {

    void getPushMessageSuccessful(List<SystemMessageBean.ListhashBean> list);

    void getPushMessageFail(String errorMessage);

}
