package com.base.common;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.injection.component.AppComponent;
import com.base.injection.component.DaggerAppComponent;
import com.base.injection.module.AppModule;

import org.litepal.LitePal;

import java.util.HashMap;
import java.util.Map;

/**
 * Application 基类: builds the AppComponent, LitePal and ARouter.
 */
public class BaseApplication extends Application {

    public static BaseApplication application;

    public AppComponent appComponent;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        LitePal.initialize(this);
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files; where there are none
     * (a host that runs the classes directly) the tables that kapt generated are registered here.
     */
    private static void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        for (String name : new String[]{"com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter$$Root$$app"}) {
            try {
                ((IRouteRoot) Class.forName(name).newInstance()).loadInto(groups);
            } catch (Exception ignored) {
                // not generated: nothing to register
            }
        }
        for (Map.Entry<String, Class<? extends IRouteGroup>> entry : groups.entrySet()) {
            try {
                LogisticsCenter.addRouteGroupDynamic(entry.getKey(), entry.getValue().newInstance());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
