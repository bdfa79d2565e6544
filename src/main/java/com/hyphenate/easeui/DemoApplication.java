/*
 * Application subclass that initialises EaseUI with this context and a null second argument when
 * the process starts.
 */
package com.hyphenate.easeui;

import android.app.Application;

import com.hyphenate.easeui.controller.EaseUI;

public class DemoApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        // Any exception from initialisation is swallowed, so startup goes on.
        try{
            EaseUI.getInstance().init(this,null);
        }catch (Exception e){

        }
    }

}
