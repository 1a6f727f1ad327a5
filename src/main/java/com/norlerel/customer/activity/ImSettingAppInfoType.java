/*
 * A Gson type token for AppInfo that gives Gson the target type when parsing JSON. It also holds a
 * reference to the settings activity.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.model.AppInfo;

class ImSettingAppInfoType extends com.google.gson.reflect.TypeToken<AppInfo> {
    final ImSettingActivity activity;

    ImSettingAppInfoType(ImSettingActivity imSettingActivity) {
        this.activity = imSettingActivity;
    }
}
