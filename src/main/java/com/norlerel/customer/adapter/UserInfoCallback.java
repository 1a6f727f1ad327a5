package com.norlerel.customer.adapter;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.model.UserModel;
import com.norlerel.customer.tools.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

class UserInfoCallback implements ResultListener {
    final InviteMessageAdapter profile;
    final String userId;
    final TextView nameView;
    final SimpleDraweeView avatarView;

    UserInfoCallback(InviteMessageAdapter profile, String userId, TextView nameView, SimpleDraweeView avatarView) {
        this.profile = profile;
        this.userId = userId;
        this.nameView = nameView;
        this.avatarView = avatarView;
    }

    @Override
    public void onFinish(String value) {
        try {
            final JSONObject object = new JSONObject(value);
            String code = object.getString("code");
            if (code.equals("201")) {
                String data = object.getString("data");
                JSONObject user = new JSONObject(data);
                profile.headUrl = user.getString("out_url").replace("\\", "");
                profile.nickName = user.getString("lawyer_name").toString();
                profile.email = user.getString("lawyer_email").toString();
                List<UserModel> userDatas = DataSupport.where("user_id = ?", userId).find(UserModel.class);
                if (userDatas.size() == 0) {
                    UserModel data1 = new UserModel();
                    data1.setUser_id(userId);
                    data1.setUser_head(profile.headUrl);
                    data1.setNick_name(profile.nickName);
                    data1.setUser_email(profile.email);
                    data1.save();
                } else {
                    ContentValues values = new ContentValues();
                    values.put("nick_name", profile.nickName);
                    values.put("user_head", profile.headUrl);
                    values.put("user_email", profile.email);
                    DataSupport.updateAll(UserModel.class, values, "user_id = ?", userId);
                }
                if (!TextUtils.isEmpty(profile.nickName)) {
                    nameView.setText(profile.nickName);
                } else {
                    nameView.setText(userId);
                }
                avatarView.setImageURI(Uri.parse(profile.headUrl));
            } else if (code.equals("304")) {
                Logger.log("TOKEN_OVERDUE");
                profile.refreshToken();
            } else if (code.equals("309")) {
                Logger.log("TOKEN_ERROR");
                profile.loadLawyerInfo(userId, nameView, avatarView);
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void onError(String msg) {
        List<UserModel> roleDatas = DataSupport.where("user_id = ?", userId).find(UserModel.class);
        if (roleDatas.size() != 0) {
            profile.headUrl = roleDatas.get(0).getUser_head();
            profile.nickName = roleDatas.get(0).getNick_name();
            if (!TextUtils.isEmpty(profile.nickName)) {
                nameView.setText(profile.nickName);
            } else {
                nameView.setText(userId);
            }
            avatarView.setImageURI(Uri.parse(profile.headUrl));
        }
    }
}
