/*
 * Application subclass that sets up process-wide services at startup. It configures Umeng
 * analytics with logging and automatic page collection, then initializes MMKV storage and logs its
 * root directory.
 */
package com.drateria.customer_room_pad;

import android.app.Application;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {

    @Override
    public void onCreate() {
        // Umeng is configured before MMKV, and both run before any activity or receiver of the
        // process is created.
        super.onCreate();
        initUmeng();
        initMMKV();
    }

    private void initMMKV(){
        String rootDir = MMKV.initialize(this);
        Log.d("MMKV", "mmkv root: " + rootDir);
    }
    private void initUmeng() {
        UMConfigure.setLogEnabled(true);
        //预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "Umeng");

        //页面统计
        MobclickAgent.setPageCollectionMode(
                MobclickAgent.PageMode.AUTO);
    }

}
