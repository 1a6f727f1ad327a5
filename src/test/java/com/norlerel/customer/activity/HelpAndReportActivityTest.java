/*
 * Tests the feedback form opened from the about screen after signing in. Text that is filled in is
 * sent and the screen closes with a success toast, while text made of spaces alone is refused.
 * Without a network, submit shows a toast and closes the spinner; with a refused token swap, the
 * screen stays open once all requests end. openFromAboutUs runs before each test, signs in and
 * builds the form from the intent that the about screen started.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norlerel.customer.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HelpAndReportActivityTest extends AccountTest {

    private HelpAndReportActivity feedback;

    @Before
    public void openFromAboutUs() throws Exception {
        signIn("13300007777", "secret1");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        click(about.findViewById(R.id.about_feedback));
        // The form is built from the about screen's started intent, so it opens as the about
        // screen's feedback item opens it.
        feedback = Robolectric.buildActivity(HelpAndReportActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
    }

    @Test
    public void feedbackIsSent() throws Exception {
        feedback.evaluateDescription.setText("希望增加夜间咨询");
        click(feedback.findViewById(R.id.commit_btn));
        waitUntil(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyTextIsRefused() {
        // Text made only of spaces counts as empty, and the form stays open.
        feedback.evaluateDescription.setText("   ");
        click(feedback.findViewById(R.id.commit_btn));
        assertEquals(feedback.getString(R.string.content_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void withoutNetworkOrWithAFailedTokenSwapTheSubmitEnds() throws Exception {
        ConnectivityManager network = (ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored for the second half of the test.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, submit stops at once with a toast.
        shadowOf(network).setActiveNetworkInfo(null);
        feedback.evaluateDescription.setText("希望增加夜间咨询");
        click(feedback.findViewById(R.id.commit_btn));
        assertEquals(feedback.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
        // The loading dialog opened for the submit is closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(network).setActiveNetworkInfo(online);
        expireToken();
        server.force("swapToken", "301");
        click(feedback.findViewById(R.id.commit_btn));
        // Once every request has ended, the form is still open, so the failed swap was not taken
        // for a success.
        waitUntil(() -> !requestsPending());
        assertFalse(feedback.isFinishing());
    }
}
