// Plain stand-in for the game SDK's Application: the SDK is not rebuilt here.
package com.zenrotor.huounion.sdk;

import android.app.Application;

public class HuoUnionApplication extends Application {
}
