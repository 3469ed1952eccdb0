/*
 * Checks two screens that show server web pages in a WebView: the suggestion tab fragment and the
 * mailbox activity reached through an ARouter path. Each test signs a user in, builds the screen
 * with Robolectric, reads the WebView's last loaded URL from its shadow, and fetches that URL from
 * the test server to check the page text. A tap on 与我相关 and a call from the page's JavaScript
 * bridge must both start MySuggestionsActivity with the list URL and the module id.
 * assertOpensMyList then builds that list screen and checks it the same way.
 */
package com.welratec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.widgets.HeaderBar;
import com.brirator.ScreenTestBase;
import com.welratec.ui.activity.MySuggestionsActivity;
import com.welratec.ui.activity.SuggestionsActivity;
import com.welratec.ui.fragment.SuggestionFragment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 我的谏言 and 书记信箱: web pages of the server, and the list of the user's own suggestions. */
public class SuggestionPagesTest extends ScreenTestBase {

    /**
     * Both screens load this page. Only the URL prefix and the trailing module id are compared, so
     * the cid value in between is never checked.
     */
    private static final String PAGE = SERVER.url() + "lqsw_website/feedBackIndex.do";
    private static final String MINE = SERVER.url() + "lqsw_website/qryGiveFeedBackList.do";

    /**
     * Returns the URL Robolectric recorded for the first WebView under the decor view. Robolectric
     * renders nothing, so the page content is checked separately through fetch.
     */
    private static String loaded(Activity screen) {
        return shadowOf(first(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    private static String fetch(String url) throws Exception {
        // With the \\A delimiter, the Scanner's first token is the whole stream, so next() returns
        // the full body. An empty body has no token and gives an empty string.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** The list screen a tap opened: its extras, its title and the page it loads. */
    private void assertOpensMyList(Intent intent) throws Exception {
        assertEquals(MySuggestionsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(MINE, intent.getStringExtra("subTargetValus"));
        // The extra is read with a default of 0, so a missing moduleId fails here instead of
        // matching.
        assertEquals(321L, intent.getLongExtra("moduleId", 0));
        // setup() runs create, start and resume, so the list screen has already asked its WebView
        // to load the page before the checks.
        MySuggestionsActivity mine = Robolectric.buildActivity(MySuggestionsActivity.class, intent).setup().get();
        assertEquals("与我相关", first(mine.getWindow().getDecorView(), HeaderBar.class).getTitle());
        // The list page must carry the same account and enterprise query as the suggestion page,
        // but no moduleId suffix is required here.
        assertTrue(loaded(mine).startsWith(MINE + "?account=" + ACCOUNT + "&enterpriseId=10000268&cid="));
        assertTrue(fetch(loaded(mine)).contains("我的意见"));
    }

    @Test
    public void suggestionTabLoadsThePageAndOpensTheUsersList() throws Exception {
        // Signs in first, because every expected URL below carries ACCOUNT.
        signIn("1");
        Activity host = host(new SuggestionFragment());
        View root = host.getWindow().getDecorView();
        HeaderBar header = first(root, HeaderBar.class);
        assertEquals("我的谏言", header.getTitle());
        assertEquals(View.GONE, header.getLeftView().getVisibility());
        WebView web = first(root, WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.startsWith(PAGE + "?account=" + ACCOUNT + "&enterpriseId=10000268&cid="));
        assertTrue(url.endsWith("&moduleId=321"));
        assertTrue(fetch(url).contains("意见建议"));

        click(root, "与我相关");
        assertOpensMyList(nextStarted());
        // the page's own 我的意见 button calls qyreader.openToOPinion()
        ((SuggestionFragment.SubMaintenanceJavaScriptInterface) shadowOf(web).getJavascriptInterface("qyreader")).openToOPinion();
        assertOpensMyList(nextStarted());
        // a tel: link opens the dialer
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:05511234567");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:05511234567"), dial.getData());
    }

    @Test
    public void mailboxLoadsThePageFromTheServerSettingUnderItsTitle() throws Exception {
        signIn("1");
        // The mailbox is opened by its ARouter path. The intent that this records is then used to
        // build SuggestionsActivity, so the route's mapping is tested along with the screen.
        ARouter.getInstance().build("/TLVSuggestion/Suggestion").navigation(app());
        SuggestionsActivity mailbox = Robolectric.buildActivity(SuggestionsActivity.class, nextStarted()).setup().get();
        assertEquals("书记信箱", first(mailbox.getWindow().getDecorView(), HeaderBar.class).getTitle());
        assertTrue(loaded(mailbox).startsWith(PAGE + "?account=" + ACCOUNT + "&enterpriseId=10000268&cid="));
        assertTrue(loaded(mailbox).endsWith("&moduleId=321"));
        click(mailbox.getWindow().getDecorView(), "与我相关");
        assertOpensMyList(nextStarted());

        // A title extra in the intent replaces the header title that the routed mailbox showed.
        Intent titled = new Intent(app(), SuggestionsActivity.class).putExtra("title", "意见箱");
        SuggestionsActivity named = Robolectric.buildActivity(SuggestionsActivity.class, titled).setup().get();
        assertEquals("意见箱", first(named.getWindow().getDecorView(), HeaderBar.class).getTitle());
    }
}
