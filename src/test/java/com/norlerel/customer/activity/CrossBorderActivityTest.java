/*
 * Tests the cross-border screen: its supplier list loaded from the test server, the tap that asks
 * to call and leads to a dial intent, the adapter binding rows that have blank or missing fields,
 * and the paper list that leads to a sample page and its photo viewer. A last test has the server
 * refuse the list and checks the error path. row waits for loading, because the lists are filled
 * asynchronously.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norlerel.customer.AppTest;
import com.norlerel.customer.R;
import com.norlerel.customer.adapter.ElectricityAdapter;
import com.norlerel.customer.model.ElectricitySupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CrossBorderActivityTest extends AppTest {

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws Exception {
        // Polls until the adapter is set and a bound holder exists at that position, then reads
        // the holder again for the caller.
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void suppliersComeFromTheServerATapCallsAndThePapersOpenTheSamplesAndTheirPhoto() throws Exception {
        CrossBorderActivity crossBorder = Robolectric.buildActivity(CrossBorderActivity.class).setup().get();
        RecyclerView suppliers = crossBorder.findViewById(R.id.electricity_rv);
        RecyclerView.ViewHolder second = row(suppliers, 1);
        // The server returns four suppliers, and the row at index 1 shows the second one's name.
        assertEquals(4, suppliers.getAdapter().getItemCount());
        assertEquals("环球易购", ((TextView) second.itemView.findViewById(R.id.product_name)).getText().toString());

        second.itemView.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("咨询请拨打", ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        // The dialog's OK both dismisses it and starts ACTION_DIAL, with a "tel:" address made
        // from the service_phone string.
        ask.findViewById(R.id.dialog_ok).performClick();
        assertFalse(ask.isShowing());
        Intent dial = shadowOf(crossBorder).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + crossBorder.getString(R.string.service_phone), dial.getDataString());

        // A reused row bound to a supplier without name or picture keeps none of the last one's; a missing picture is no crash.
        ElectricityAdapter adapter = (ElectricityAdapter) suppliers.getAdapter();
        // Appends two suppliers at positions 4 and 5: one with an empty name and image, and one
        // whose JSON has no image key at all.
        adapter.addItems(new Gson().fromJson("{\"name\":\"\",\"image\":\"\"}", ElectricitySupplier.class),
                new Gson().fromJson("{\"name\":\"易达通\"}", ElectricitySupplier.class));
        SimpleDraweeView picture = second.itemView.findViewById(R.id.product_img);
        // Binding position 4 into the holder that showed the second supplier reuses a row that
        // already has a name and a picture.
        adapter.onBindViewHolder(second, 4);
        assertEquals("", ((TextView) second.itemView.findViewById(R.id.product_name)).getText().toString());
        // The picture's controller must no longer refer to the previous supplier's image path.
        assertFalse(picture.getController().toString().contains("/img/supplier_"));
        // Position 5 has no image field, and binding it must still set the name without throwing.
        adapter.onBindViewHolder(second, 5);
        assertEquals("易达通", ((TextView) second.itemView.findViewById(R.id.product_name)).getText().toString());

        crossBorder.findViewById(R.id.crossborder_paperdownload).performClick();
        CrossBorderPaperActivity papers = Robolectric.buildActivity(CrossBorderPaperActivity.class,
                shadowOf(crossBorder).getNextStartedActivity()).setup().get();
        // The second paper row's name is taken from the loaded paper list.
        RecyclerView.ViewHolder paper = row(papers.findViewById(R.id.paper_listcontent), 1);
        assertEquals("船舶出售委托合同", ((TextView) paper.itemView.findViewById(R.id.paper_name)).getText().toString());
        paper.itemView.performClick();
        Intent sample = shadowOf(papers).getNextStartedActivity();
        assertEquals(LawyerPaperActivity.class.getName(), sample.getComponent().getClassName());

        // Created, not shown: shown, its fixed sample picture (an outside address) would be fetched. Not attached, the
        // picture's tap is its click method (a click on a detached view would keep ButterKnife's clicks off).
        LawyerPaperActivity samplePage = Robolectric.buildActivity(LawyerPaperActivity.class, sample).create().get();
        samplePage.onClick();
        Intent photo = shadowOf(samplePage).getNextStartedActivity();
        assertEquals(PhotoPagerActivity.class.getName(), photo.getComponent().getClassName());
        // The photo viewer receives a non-empty image address in the "imageUri" extra.
        assertFalse(photo.getStringExtra("imageUri").isEmpty());
    }

    @Test
    public void aRefusedSupplierListEndsTheLoadingAndSaysSo() throws Exception {
        // The supplier request is forced to answer "301", which the screen treats as a failed
        // load.
        server.force("getElectricitySupplier", "301");
        CrossBorderActivity crossBorder = Robolectric.buildActivity(CrossBorderActivity.class).setup().get();
        waitUntil(() -> crossBorder.getString(R.string.loaddata_error).equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast, the loading dialog is closed too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
