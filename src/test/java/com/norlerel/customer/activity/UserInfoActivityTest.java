/*
 * Exercises the profile screen for an account signed in before each test. It covers the phone and
 * nickname shown, and the avatar path from popup through gallery and crop results to the server's
 * stored head_url and a success toast. It also covers how the screen deals with an expired or
 * unknown token. Results arrive asynchronously, so each check polls with waitUntil until the
 * screen or the server account shows the expected value. The later tests open the profile once,
 * change stored state or the token, and then build a second UserInfoActivity to see how it loads.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.PopupWindow;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.model.UserModel;
import com.norlerel.customer.tools.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UserInfoActivityTest extends AccountTest {

    private static final String PHONE = "13500005555";

    @Before
    public void logIn() throws Exception {
        signIn(PHONE, "secret1");
    }

    @Test
    public void profileShowsTheUserAndUploadsANewAvatar() throws Exception {
        UserInfoActivity profile = openProfile();
        waitUntil(() -> profile.userinfoContactphoneText.getText().toString().equals(PHONE));
        assertEquals(PHONE, profile.userinfoNicknameText.getText().toString());

        click(profile.userinfoHead);
        // The photo popup is not part of the activity's view tree, so it is reached through the
        // application shadow as the latest popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pickPhotoBtn).performClick();
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Answering the gallery request with RESULT_OK and a content URI makes the screen start
        // its next request, the crop asserted just below.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop reply carries the picture as the "data" extra, here a 300 by 300 ARGB bitmap.
        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        // The upload counts as done once the server account's head_url is no longer empty; that
        // same value must then appear in the avatar view's controller description.
        waitUntil(() -> !server.account(PHONE).get("head_url").getAsString().isEmpty());
        String head = server.account(PHONE).get("head_url").getAsString();
        waitUntil(() -> profile.getString(R.string.setavatar_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(profile.userAvatar.getController().toString().contains(head));
    }

    @Test
    public void theProfileShowsTheUserNotALawyerKeptForTheChat() throws Exception {
        openProfile();
        // A second UserModel saved locally must not leak into the profile: the newly built screen
        // still shows the signed-in phone as nickname and an empty email.
        new UserModel("lawyer01", "张律师", "", "lawyer@example.com").save(); // as the invitation list keeps a lawyer
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals(PHONE, profile.userinfoNicknameText.getText().toString());
        assertEquals("", profile.userinfoEmailText.getText().toString());
    }

    @Test
    public void anExpiredTokenIsSwappedAndTheRequestRepeated() throws Exception {
        openProfile();
        // Kept so the test can check afterwards that the screen replaced it.
        String old = CustomerApplication.token;
        // logged in elsewhere, where the contact is changed: the app's token expires ("304")
        String other = post("userLogin", PHONE, "secret1").getString("token");
        post("http://203.0.113.10/interface/usermodify.php", "action", "modifyContactName", "contactName", "李四", "token", other);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitUntil(() -> profile.userinfoContactnameText.getText().toString().equals("李四"));
        // After the reload the app token must differ from the old one and equal the value stored
        // in preferences under "token", so memory and storage agree.
        assertNotEquals(old, CustomerApplication.token);
        assertEquals(CustomerApplication.token, PreferenceUtil.getString(profile, "token", ""));
    }

    @Test
    public void anUnknownTokenLeadsToLogin() throws Exception {
        openProfile();
        // A token the server never issued; the screen built next is expected to start
        // AppLoginActivity instead of showing data.
        CustomerApplication.token = "unknown";
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(AppLoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
