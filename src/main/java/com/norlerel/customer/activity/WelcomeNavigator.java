/*
 * Leaves the welcome screen. On first launch it opens GuidePagerActivity; otherwise it opens
 * MainActivity with a "fragment" extra of "home". The welcome activity is finished in either case.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;

import com.norlerel.customer.tools.Logger;

class WelcomeNavigator implements Runnable {

    final WelcomeActivity activity;

    WelcomeNavigator(WelcomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent launcher = new Intent();
        Logger.log(activity.isFirstLaunch() + "");
        // The branch makes its own call to isFirstLaunch, separate from the one logged just above.
        if(activity.isFirstLaunch()){//判断程序是否第一次运行
            launcher.setClass(activity, GuidePagerActivity.class);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("fragment", "home");
            launcher.putExtras(bundle);
            launcher.setClass(activity, MainActivity.class);
        }
        activity.startActivity(launcher);
        // Finishing after startActivity takes the welcome screen off the back stack, so Back does
        // not return to it.
        activity.finish();
    }
}
