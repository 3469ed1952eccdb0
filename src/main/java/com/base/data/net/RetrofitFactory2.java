package com.base.data.net;

import com.base.common.BaseConstant;

/**
 * Retrofit 工厂 for the web site's endpoints (lqsw_website/..., BaseConstant.ROOT_URL).
 */
public class RetrofitFactory2 extends RetrofitFactory {

    public static final RetrofitFactory2 instance = new RetrofitFactory2();

    public static RetrofitFactory2 getInstance() {
        return instance;
    }

    private RetrofitFactory2() {
        super(BaseConstant.INSTANCE.getROOT_URL());
    }
}
