/*
 * Handles a user-info response for one user id and shows the result in the given name and avatar
 * views. On code "201" it copies the head URL, name and email into fields of the adapter, then
 * inserts or updates the LitePal UserModel row and refreshes the views. Code "304" asks the
 * adapter to refresh its token, and "309" falls back to the locally stored user. Other codes leave
 * everything unchanged.
 */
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
    final InviteMessageAdapter adapter;
    final String userId;
    final TextView nameView;
    final SimpleDraweeView avatarView;

    UserInfoCallback(InviteMessageAdapter adapter, String userId, TextView nameView, SimpleDraweeView avatarView) {
        this.adapter = adapter;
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
                // The data field is read as text and parsed again, which works whether it holds a
                // nested object or a JSON string.
                String data = object.getString("data");
                JSONObject user = new JSONObject(data);
                // These fields are shared by the adapter, so each response overwrites what earlier
                // responses stored there; backslashes are stripped from the URL.
                adapter.headUrl = user.getString("out_url").replace("\\", "");
                adapter.nickName = user.getString("lawyer_name");
                adapter.email = user.getString("lawyer_email");
                // Inserts a UserModel when none exists for userId; otherwise updates name, head
                // and email on every row with that id.
                List<UserModel> users = DataSupport.where("user_id = ?", userId).find(UserModel.class);
                if (users.size() == 0) {
                    UserModel newUser = new UserModel();
                    newUser.setUser_id(userId);
                    newUser.setUser_head(adapter.headUrl);
                    newUser.setNick_name(adapter.nickName);
                    newUser.setUser_email(adapter.email);
                    newUser.save();
                } else {
                    ContentValues values = new ContentValues();
                    values.put("nick_name", adapter.nickName);
                    values.put("user_head", adapter.headUrl);
                    values.put("user_email", adapter.email);
                    DataSupport.updateAll(UserModel.class, values, "user_id = ?", userId);
                }
                // When the nickname is empty, the user id is shown instead.
                if (!TextUtils.isEmpty(adapter.nickName)) {
                    nameView.setText(adapter.nickName);
                } else {
                    nameView.setText(userId);
                }
                avatarView.setImageURI(Uri.parse(adapter.headUrl));
            } else if (code.equals("304")) {
                Logger.log("TOKEN_OVERDUE");
                adapter.refreshToken();
            } else if (code.equals("309")) {
                Logger.log("TOKEN_ERROR");
                onError(code);
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void onError(String msg) {
        // Shows the stored name and head for userId when a local record exists; with none, the
        // views stay unchanged. Email is not restored here.
        List<UserModel> users = DataSupport.where("user_id = ?", userId).find(UserModel.class);
        if (users.size() != 0) {
            adapter.headUrl = users.get(0).getUser_head();
            adapter.nickName = users.get(0).getNick_name();
            if (!TextUtils.isEmpty(adapter.nickName)) {
                nameView.setText(adapter.nickName);
            } else {
                nameView.setText(userId);
            }
            avatarView.setImageURI(Uri.parse(adapter.headUrl));
        }
    }
}
