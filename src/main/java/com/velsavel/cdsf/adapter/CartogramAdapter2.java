package com.velsavel.cdsf.adapter;

import android.content.Context;

import com.velsavel.cdsf.bean.CartogramBean;

/**
 * The scores under a pair's statistics chart: the rows of CartogramAdapter with the pair's ranking
 * in each contest added.
 */
public class CartogramAdapter2 extends CartogramAdapter {

    public CartogramAdapter2(Context context, CartogramBean bean) {
        super(context, bean);
        showRanking = true;
    }
}
