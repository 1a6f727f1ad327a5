/*
 * Logs the result of a JPush tag and alias request: 0 as success, 6002 as a timeout, and any other
 * code with its number. No state changes in any case.
 */
package com.norlerel.customer.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.norlerel.customer.tools.Logger;

import java.util.Set;

class PushTagAliasCallback implements TagAliasCallback {
  final NewRegisterActivity.ActivityHandler holder;

  PushTagAliasCallback(NewRegisterActivity.ActivityHandler holder) {
    this.holder = holder;
  }

  @Override
  public void gotResult(int code, String alias, Set<String> tags) {
    switch (code) {
      case 0:
        Logger.log("Set tag and alias success");
        break;
      case 6002:
        Logger.log("Failed to set alias and tags due to timeout.");
        break;
      default:
        Logger.log("Failed with errorCode =" + code);
        break;
    }
  }
}
