/*
 * Application subclass that calls Helper.install on itself as soon as the base context is
 * attached, before any activity is created.
 */
package com.mb.popstar;

import android.app.Application;
import android.content.Context;

import com.secneo.mmb.Helper;

public class MyApplication extends Application {
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        Helper.install(this);
    }
}
