/*
 * Receives JPush's outcome for setting an alias and tags and only writes a log line chosen by the
 * result code. Nothing is retried, and nothing is reported back to the activity or its handler.
 */
package com.norlerel.customer.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.norlerel.customer.tools.Logger;

import java.util.Set;

/**
 * JPush 别名处理类
 */
class AppLoginTagAliasCallback implements TagAliasCallback{

    final AppLoginActivity.LoginHandler handler;

    AppLoginTagAliasCallback(AppLoginActivity.LoginHandler handler){
        this.handler = handler;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        String logs;
        // No branch throws or changes any state, so a failed alias registration shows up only in
        // the log.
        switch (code) {
            case 0:// 0代表成功
                logs = "Set tag and alias success";
                Logger.log(logs);
                break;
            case 6002:// 6002代表超时，上传用户标签和别名失败
                logs = "Failed to set alias and tags due to timeout.";
                Logger.log(logs);
                break;
            // Any other code falls through to here. For example, 6003 logs "Failed with errorCode
            // =6003".
            default:
                logs = "Failed with errorCode =" + code;
                Logger.log(logs);
        }
    }

}
