/*
 * Gson type token whose captured type is AppInfo; it keeps the UserFragment passed to its
 * constructor.
 */
package com.norlerel.customer.fragment;

import com.norlerel.customer.model.AppInfo;
import com.google.gson.reflect.TypeToken;

class AppInfoTypeToken extends TypeToken<AppInfo> {

    final UserFragment fragment;

    AppInfoTypeToken(UserFragment fragment) {
        this.fragment = fragment;
    }
}
