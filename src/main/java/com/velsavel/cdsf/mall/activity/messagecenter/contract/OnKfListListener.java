package com.velsavel.cdsf.mall.activity.messagecenter.contract;

import java.util.List;

/**
 * Callbacks reporting the customer service accounts, one account string per agent, or that they
 * could not be loaded.
 */
public interface OnKfListListener {

    void returnList(List<String> list);

    void returnfail();

}
