/*
 * Connects each of UserFragment's fifteen bound view fields to the view with the matching id in
 * the source, and sets them all back to null on unbind. ButterKnife.bind in
 * UserFragment.onCreateView leads to bind here, and ButterKnife.unbind in onDestroyView leads to
 * unbind, so the fields hold views only between those two calls.
 */
package com.norlerel.customer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_unlogin, "field 'userUnlogin'");
        target.userUnlogin = finder.castView(view, R.id.user_unlogin, "field 'userUnlogin'");
        view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
        target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
        view = finder.findRequiredView(source, R.id.user_nickname_tv, "field 'userNicknameTv'");
        target.userNicknameTv = finder.castView(view, R.id.user_nickname_tv, "field 'userNicknameTv'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_login_layout, "field 'userLoginLayout'");
        target.userLoginLayout = finder.castView(view, R.id.user_login_layout, "field 'userLoginLayout'");
        view = finder.findRequiredView(source, R.id.user_name_layout, "field 'userNameLayout'");
        target.userNameLayout = finder.castView(view, R.id.user_name_layout, "field 'userNameLayout'");
        view = finder.findRequiredView(source, R.id.user_order_img, "field 'userOrderImg'");
        target.userOrderImg = finder.castView(view, R.id.user_order_img, "field 'userOrderImg'");
        view = finder.findRequiredView(source, R.id.user_order, "field 'userOrder'");
        target.userOrder = finder.castView(view, R.id.user_order, "field 'userOrder'");
        view = finder.findRequiredView(source, R.id.user_setting_img, "field 'userSettingImg'");
        target.userSettingImg = finder.castView(view, R.id.user_setting_img, "field 'userSettingImg'");
        // The id setting goes to the TextView field setting, which is separate from the
        // user_setting row bound two lookups later.
        view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
        target.setting = finder.castView(view, R.id.setting, "field 'setting'");
        // userRedPoint is the update badge that onLoggedIn and handleVersionResponse show or hide.
        view = finder.findRequiredView(source, R.id.user_red_point, "field 'userRedPoint'");
        target.userRedPoint = finder.castView(view, R.id.user_red_point, "field 'userRedPoint'");
        view = finder.findRequiredView(source, R.id.user_setting, "field 'userSetting'");
        target.userSetting = finder.castView(view, R.id.user_setting, "field 'userSetting'");
        view = finder.findRequiredView(source, R.id.user_aboutus_img, "field 'userAboutusImg'");
        target.userAboutusImg = finder.castView(view, R.id.user_aboutus_img, "field 'userAboutusImg'");
        view = finder.findRequiredView(source, R.id.user_aboutus, "field 'userAboutus'");
        target.userAboutus = finder.castView(view, R.id.user_aboutus, "field 'userAboutus'");
        // exitloginbtn is made visible in refreshUserInfo and invisible in showLoggedOutState.
        view = finder.findRequiredView(source, R.id.exitloginbtn, "field 'exitloginbtn'");
        target.exitloginbtn = finder.castView(view, R.id.exitloginbtn, "field 'exitloginbtn'");
    }

    @Override
    public void unbind(T target) {
        target.userUnlogin = null;
        target.userAvatar = null;
        target.userNicknameTv = null;
        target.userName = null;
        target.userLoginLayout = null;
        target.userNameLayout = null;
        target.userOrderImg = null;
        target.userOrder = null;
        target.userSettingImg = null;
        target.setting = null;
        target.userRedPoint = null;
        target.userSetting = null;
        target.userAboutusImg = null;
        target.userAboutus = null;
        target.exitloginbtn = null;
    }
}
