package com.norlerel.customer.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norlerel.customer.AppTest;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.model.UserModel;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** Tests that need an account: made and signed in with the app's own userLogin.php requests. */
public abstract class AccountTest extends AppTest {

    /** Taps the view as a user does, a moment after the last tap (ButterKnife ignores taps in the same frame). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Sends one userLogin.php action and returns its reply. */
    protected static JSONObject post(String action, String phone, String password) throws Exception {
        return post(AppLoginActivity.LOGIN_URL, "action", action, "phone", phone, "password", password);
    }

    /** Opens the profile as a user does: the Mine tab loads the user, its avatar opens UserInfoActivity. */
    protected static UserInfoActivity openProfile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "user")).setup().get();
        // The avatar is tapped only once a UserModel row exists, the sign that the tab has loaded
        // the user.
        waitUntil(() -> DataSupport.findLast(UserModel.class) != null);
        click(main.findViewById(R.id.user_avatar));
        // The intent the avatar started is passed on, so UserInfoActivity gets the extras the tap
        // put in it.
        return Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Registers the phone and logs in as AppLoginActivity.onLoginSuccess leaves the app. */
    protected static void signIn(String phone, String password) throws Exception {
        // The register reply is not checked, so a phone registered earlier still goes on to log
        // in.
        post("register", phone, password);
        JSONObject login = post("userLogin", phone, password);
        // Token first, then phone, then login state with the user id, the same state
        // onLoginSuccess leaves.
        CustomerApplication.setToken(login.getString("token"));
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "phone", phone);
        CustomerApplication.updateLoginState(true, login.getString("userId"));
    }
}
