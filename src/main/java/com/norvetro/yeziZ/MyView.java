/*
 * Pop-up ad view class that AppConnect is told to use by name; it adds nothing to OffersWebView's
 * own onCreate.
 */
package com.norvetro.yeziZ;

import android.os.Bundle;

import cn.waps.OffersWebView;

/**
 * PopAd广告展示
 */
public class MyView extends  OffersWebView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
