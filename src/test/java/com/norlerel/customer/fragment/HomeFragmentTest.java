/*
 * Tests the home tab of MainActivity, opened with the "fragment" extra set to "home", against the
 * test server used through UserAppTest. It checks the lawyer card, product, two lawyer strips and
 * banners that load, then banner and card taps. It also checks the stored-banner fallback when the
 * server stops, the error toast for a refused banner reply, and the screens and extras each home
 * button starts. The consult tests log in and follow how the consult button routes: to a question
 * form, to a chat, through a token swap, or to login. openHome stores the activity in main, which
 * tap and consult read, so it must run first.
 */
package com.norlerel.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.activity.ChatActivity;
import com.norlerel.customer.activity.CrossBorderActivity;
import com.norlerel.customer.activity.FindLawyerActivity;
import com.norlerel.customer.activity.LawyerActivity;
import com.norlerel.customer.activity.MainActivity;
import com.norlerel.customer.activity.ProductDetailActivity;
import com.norlerel.customer.activity.QuestionSubmitActivity;
import com.norlerel.customer.activity.QuestionTypeSelectActivity;
import com.norlerel.customer.activity.UserAppTest;
import com.norlerel.customer.activity.WebViewActivity;
import com.norlerel.customer.adapter.HomeLawyerAdapter;
import com.norlerel.customer.model.HomeLawyerModel;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class HomeFragmentTest extends UserAppTest {

    private MainActivity main;

    private MainActivity openHome() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "home")).setup().get();
        return main;
    }

    private Intent tap(int id) {
        main.findViewById(id).performClick();
        // Running posted main-looper work lets any start the click triggers take place before the
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each later tap reads only the activity it
        // started itself.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheServersCardsAndStripsAndABannerOpensItsLink() throws Exception {
        openHome();
        TextView lawyer = main.findViewById(R.id.home_lawyer_name_tv);
        TextView product = main.findViewById(R.id.home_product_name);
        RecyclerView lawsuit = main.findViewById(R.id.homefragment_lawsuit_rv);
        RecyclerView nonLawsuit = main.findViewById(R.id.homefragment_unlawsuit_rv);
        ViewPager banners = main.findViewById(R.id.roll_ad_view);
        // All five parts load asynchronously; the checks start only once every one of them has
        // content.
        waitUntil(() -> product.getText().length() > 0 && lawyer.getText().length() > 0 && lawsuit.getAdapter() != null
                && nonLawsuit.getAdapter() != null && banners.getAdapter() != null);

        assertEquals("张建国", lawyer.getText().toString());
        assertEquals("擅长领域：劳动人事", ((TextView) main.findViewById(R.id.home_lawyer_skill)).getText().toString());
        assertEquals("企业常年法律顾问", product.getText().toString());
        assertEquals(4, lawsuit.getAdapter().getItemCount());
        assertEquals(2, nonLawsuit.getAdapter().getItemCount());
        assertEquals(3, banners.getAdapter().getCount());

        ArrayList<View> found = new ArrayList<>();
        // Banners are matched by content description, and the first match is tapped.
        banners.findViewsWithText(found, "企业常年法律顾问", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The WebViewActivity url must be the server base plus the banner's detail path.
        assertEquals(server.baseUrl() + "/img/banner_2_detail.png", web.getStringExtra("url"));

        main.findViewById(R.id.home_product_layout).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("1", detail.getStringExtra("productId"));
        assertEquals("法律保障服务", detail.getStringExtra("dataType"));

        // A reused card bound to a lawyer without name, stars or picture keeps none of the last lawyer's.
        waitUntil(() -> lawsuit.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder card = lawsuit.findViewHolderForAdapterPosition(0);
        HomeLawyerAdapter cards = (HomeLawyerAdapter) lawsuit.getAdapter();
        // A lawyer with only a phone and every other field empty, appended after the four loaded
        // lawyers so it is index 4.
        cards.lawyers.add(new HomeLawyerModel("13900000009", "", "", "", "", "", "", "", "", "", ""));
        // Notifying the insert keeps the adapter's count in step before the card is bound to
        // position 4.
        cards.notifyItemInserted(4);
        cards.onBindViewHolder(card, 4);
        assertEquals("", ((TextView) card.itemView.findViewById(R.id.item_tv)).getText().toString());
        // The picture must not keep a lawyer image path, and the first star's paint colour must
        // equal the asserted value rather than one left over from the last lawyer.
        assertFalse(((SimpleDraweeView) card.itemView.findViewById(R.id.item_iv)).getController().toString().contains("/img/lawyer_"));
        ImageView firstStar = (ImageView) ((ViewGroup) card.itemView.findViewById(R.id.ratingbar)).getChildAt(0);
        assertEquals(0xFFDDDDDD, ((ShapeDrawable) firstStar.getDrawable()).getPaint().getColor());
    }

    @Test
    public void withoutTheServerTheBannersComeFromTheStoredOnes() throws Exception {
        ViewPager first = openHome().findViewById(R.id.roll_ad_view);
        waitUntil(() -> first.getAdapter() != null);
        // The first open has already loaded banners; with the server stopped, the second open must
        // still show 3.
        server.stop();

        ViewPager banners = openHome().findViewById(R.id.roll_ad_view);
        waitUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
    }

    @Test
    public void refusedBannersAreReported() throws Exception {
        // Forcing the reply code "301" for getBanner must lead to the loaddata_error toast.
        server.force("getBanner", "301");
        openHome();
        waitUntil(() -> main.getString(R.string.loaddata_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeButtonsOpenTheirScreensWithTheExtrasTheyRead() throws Exception {
        openHome();
        // Both the product button and the insurance row pass type "insurance"; the two consult
        // entries open AppLoginActivity in this test, which logs no user in.
        assertEquals("insurance", tap(R.id.product_btn).getStringExtra("type"));
        assertEquals("insurance", tap(R.id.home_insurance_ll).getStringExtra("type"));
        assertEquals("unlawsuit", tap(R.id.home_unlawsuit_ll).getStringExtra("type"));
        assertEquals(FindLawyerActivity.class.getName(), tap(R.id.home_findlawyer_ll).getComponent().getClassName());
        assertEquals(LawyerActivity.class.getName(), tap(R.id.home_lawsuit_ll).getComponent().getClassName());
        assertEquals(CrossBorderActivity.class.getName(), tap(R.id.home_crossborder_ll).getComponent().getClassName());
        assertEquals(AppLoginActivity.class.getName(), tap(R.id.consult_btn).getComponent().getClassName());
        assertEquals(AppLoginActivity.class.getName(), tap(R.id.home_consult_ll).getComponent().getClassName());
        assertEquals("非诉讼业务", tap(R.id.paper_btn).getStringExtra("dataType"));
        assertEquals("非诉讼业务", tap(R.id.lawyerpaper_btn).getStringExtra("dataType"));

        GridView grid = main.findViewById(R.id.mygridview);
        // The first grid cell opens QuestionTypeSelectActivity with dataType "cooperationType".
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent cooperation = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionTypeSelectActivity.class.getName(), cooperation.getComponent().getClassName());
        assertEquals("cooperationType", cooperation.getStringExtra("dataType"));

        Intent lawsuit = tap(R.id.lawsuit_btn);
        // Building the detail screen from the lawsuit button's intent checks that its extras lead
        // to the expected product title once loading ends.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, lawsuit).setup().get();
        TextView title = detail.findViewById(R.id.pd_title);
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("诉讼代理", title.getText().toString());
    }

    /**
     * Taps consult, waits for the asynchronous start, and returns the started class while
     * consuming its intent.
     */
    private String consult() throws Exception {
        ShadowActivity shadow = shadowOf(main);
        main.findViewById(R.id.consult_btn).performClick();
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void consultAsksForAQuestionThenOpensItsChatSwapsAnExpiredTokenAndSendsAnUnknownOneToLogin() throws Exception {
        // A freshly logged-in account with no submitted question must reach
        // QuestionSubmitActivity.
        String token = login("13800000002");
        openHome();
        assertEquals(QuestionSubmitActivity.class.getName(), consult());

        send("consult.php", "action", "submitQuestion", "token", token, "questionType", "民事", "questionContent", "邻居装修漏水损坏了我家的地板怎么办",
                "province", "浙江省", "city", "杭州市");
        // Once a question is submitted for the account, consult opens ChatActivity instead.
        assertEquals(ChatActivity.class.getName(), consult());

        // A second login issues another token; putting the first one back must still reach the
        // chat while CustomerApplication.token is replaced.
        login("13800000002");
        CustomerApplication.setToken(token);
        assertEquals(ChatActivity.class.getName(), consult());
        assertTrue(!token.equals(CustomerApplication.token));

        CustomerApplication.setToken("unknown");
        assertEquals(AppLoginActivity.class.getName(), consult());
        // Twenty rounds of idle plus 20 ms sleep, about 400 ms, give late replies time to start
        // another activity; none may have been started.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void consultAsksNoMoreWhenAnExpiredTokenCannotBeSwapped() throws Exception {
        login("13800000003");
        openHome();
        // Waiting for home's own requests first means the later wait covers only the consult
        // request.
        waitUntil(() -> !requestsPending());
        expireToken();
        // With the token swap answered "301", the consult tap must start no activity at all.
        server.force("swapToken", "301");
        main.findViewById(R.id.consult_btn).performClick();
        waitUntil(() -> !requestsPending());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
