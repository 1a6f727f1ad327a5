// Stand-in for Tencent's QQ SDK entry point: no QQ session exists here, so logout has nothing to end.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void logout(Context context) {
    }
}
