/*
 * Exercises the chat-and-app settings screen under Robolectric. Each test builds a fresh
 * ImSettingActivity through open() and drives it with the base class's click and waitUntil
 * helpers. The switch test checks that toggles carry over into a second instance. The update test
 * publishes a server release between two checks, and the cache test seeds a file before clearing.
 * The history test stops a message tab around the clear so that its restart can be observed.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatServer;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.JPushInterface;

public class ImSettingActivityTest extends AccountTest {

    /**
     * Runs the whole create-start-resume lifecycle, so every view is laid out and its listeners
     * are attached before a test clicks.
     */
    private static ImSettingActivity open() {
        return Robolectric.buildActivity(ImSettingActivity.class).setup().get();
    }

    @Test
    public void switchesAreKept() {
        ImSettingActivity settings = open();
        // Notification is toggled last, and the reopened screen is expected to hide the sound row
        // while all five off icons show.
        int[] rows = {R.id.rl_switch_sound, R.id.rl_switch_vibrate, R.id.rl_switch_speaker, R.id.rl_switch_push,
                R.id.rl_switch_notification};
        for (int row : rows) {
            click(settings.findViewById(row));
        }
        // Turning push off must reach the push library itself, not only the screen's own state.
        assertTrue(JPushInterface.isPushStopped(settings));
        // A second instance can only show the off icons if each choice was stored when it was
        // clicked, which the loop below checks.
        ImSettingActivity again = open();
        int[] offIcons = {R.id.iv_switch_close_sound, R.id.iv_switch_close_vibrate, R.id.iv_switch_close_speaker,
                R.id.iv_switch_close_push, R.id.iv_switch_close_notification};
        for (int icon : offIcons) {
            assertEquals(View.VISIBLE, again.findViewById(icon).getVisibility());
        }
        assertEquals(View.GONE, again.findViewById(R.id.rl_switch_sound).getVisibility());
    }

    @Test
    public void checkForUpdateTellsNoneThenShowsTheNewVersion() throws Exception {
        ImSettingActivity settings = open();
        click(settings.findViewById(R.id.setting_update));
        // With no newer release published, the check ends in a toast rather than a dialog.
        waitUntil(() -> settings.getString(R.string.setting_noUpdate).equals(ShadowToast.getTextOfLatestToast()));
        // Publishes a newer release, so the same button now offers an update.
        server.release("2", "0");
        click(settings.findViewById(R.id.setting_update));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.update), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Cancel must dismiss the update dialog without any further waiting.
        click(dialog.findViewById(R.id.dialog_cancle));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clearCacheAsksThenEmptiesIt() throws Exception {
        ImSettingActivity settings = open();
        // Seeds a 4096-byte file so the cache is not empty and the confirm dialog appears.
        try (FileOutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "pic.jpg"))) {
            out.write(new byte[4096]);
        }
        click(settings.findViewById(R.id.setting_deleteCache));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_ok));
        assertEquals(settings.getString(R.string.setting_deleteCache_success), ShadowToast.getTextOfLatestToast());
        // After clearing, the size label reads 0.0B.
        assertEquals("0.0B", ((TextView) settings.findViewById(R.id.setting_cache)).getText().toString());
        // With the cache already empty, the toast is read straight after the click, so no confirm
        // dialog is expected on this path.
        click(settings.findViewById(R.id.setting_deleteCache));
        assertEquals(settings.getString(R.string.setting_deleteCache_noCache), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearHistoryEmptiesTheMessageTab() throws Exception {
        signIn("13700002222", "secret1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "message")).setup();
        // The incoming message can only be delivered once the chat client is connected.
        waitUntil(() -> EMChatManager.getInstance().isConnected());
        EMChatServer.sendText("lawyer_1", CustomerApplication.getUsername(), "您好");
        // Idling the main looper lets the conversation list take in the new message before it is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        ListView conversations = (ListView) main.get().findViewById(R.id.conversation_list);
        assertEquals(1, conversations.getAdapter().getCount());
        // Main is stopped first so the clear happens while it is in the background. The later
        // restart must reload the list from the cleared store, and the same ListView reference is
        // checked after resume.
        main.pause().stop();
        click(open().findViewById(R.id.setting_deleteHistory));
        main.restart().start().resume();
        assertEquals(0, conversations.getAdapter().getCount());
    }
}
