/*
 * Sets up the application object: MultiDex installs when the base context attaches, then onCreate
 * publishes this instance through static fields and starts layout scaling and city data loading.
 * The public location fields are mutable state shared through getInstance.
 */
package com.dormenex.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.zhy.autolayout.config.AutoLayoutConifg;

/**
 * //Application类
 */
public class DormenexApp extends Application {

    public static Context applicationContext;
    private static DormenexApp application;
    private boolean ifFirst = true;
    public Double geoLat;// 纬度
    public Double geoLng;// 经度
    public int index = 0;
    public String city = "石家庄市";// 当前定位城市

    /**
     * Before onCreate runs, this builds and caches a new object, which onCreate then replaces with
     * the system's own instance.
     */
    public static DormenexApp getInstance() {
        if (application == null) {
            application = new DormenexApp();
        }

        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        applicationContext = this;
        AutoLayoutConifg.getInstance().useDeviceSize();
        // 初始化城市列表数据
        CityListLoader.getInstance().loadCityData(this);

    }
}
