/*
 * Application entry point that only runs HuoUnionApplication's own startup in onCreate.
 */
package com.unity3d;

import com.zenrotor.huounion.sdk.HuoUnionApplication;

public class MyApplication extends HuoUnionApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
