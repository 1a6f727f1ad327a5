/*
 * Checks that each row of the About Us screen starts the right intent. getNextStartedActivity also
 * removes the intent it returns, so after each tap it yields exactly that tap's intent.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutUsActivityTest extends AccountTest {

    @Test
    public void rowsOpenWhatTheyLeadTo() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        click(about.findViewById(R.id.about_introduce));
        assertEquals(IntroduceActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        click(about.findViewById(R.id.about_feedback));
        assertEquals(HelpAndReportActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        click(about.findViewById(R.id.about_agreement));
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement is loaded from a bundled asset, passed to WebViewActivity in its "url"
        // extra.
        assertEquals("file:///android_asset/agreement.html", agreement.getStringExtra("url"));
        click(about.findViewById(R.id.about_hotline));
        Intent dial = shadowOf(about).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        click(about.findViewById(R.id.about_score));
        // The rating row asks for the market page of the app's own package id.
        assertEquals("market://details?id=com.norlerel.customer", shadowOf(about).getNextStartedActivity().getDataString());
    }
}
