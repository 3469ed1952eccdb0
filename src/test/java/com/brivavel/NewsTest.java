/*
 * Checks the news screens against the test server's seeded articles: the channel and category
 * lists, the article page with its comment count and comment button, and the regional home with
 * its site and news tabs. Each test starts an activity or hosts a fragment directly, waits for
 * server texts, and after a tap reads the intent that tap started. Web pages are checked through
 * the last address their WebView loaded and through the JavaScript interface objects they
 * register.
 */
package com.brivavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.base.widgets.HeaderBar;
import com.brivavel.ui.activity.DynamicActivity;
import com.brivavel.ui.activity.InformationDetailsActivity;
import com.brivavel.ui.activity.TianJinEmptyActivity;
import com.brivavel.ui.activity.WebInformationDetailsActivity;
import com.brivavel.ui.fragment.TianJinDynamicFragment;
import com.youth.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The news channels, the article page with its comments, and the regional home. */
public class NewsTest extends BrivaVelTestBase {

    /**
     * Article page intent carrying only the id; callers add a url or read it as it is.
     */
    private static Intent article(int id) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebInformationDetailsActivity.class).putExtra("id", id);
    }

    @Test
    public void newsChannelListsItsClassifyWithBannersAndOpensAnArticle() {
        // Channel 1 titled 他山之石; the header shows the title extra as given.
        DynamicActivity channel = start(DynamicActivity.class, new Intent(app(), DynamicActivity.class)
                .putExtra("title", "他山之石").putExtra("id", 1));
        View root = root(channel);
        assertEquals("他山之石", first(root, HeaderBar.class).getTitle());
        // Classify 1 holds articles 1 and 2, while 城关镇开展志愿服务进社区 belongs to classify 2 (see
        // categoryListShowsAllNewsOfTheClassify), so it must not appear here.
        waitFor(() -> shows(root, "县委召开党建工作领导小组会议") && shows(root, "全县开展主题教育读书班"));
        assertFalse(shows(root, "城关镇开展志愿服务进社区"));
        assertEquals(View.VISIBLE, first(root, Banner.class).getVisibility());

        clickLater(root, "全县开展主题教育读书班");
        Intent article = nextStarted();
        assertEquals(WebInformationDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2, article.getIntExtra("id", 0));
        // The article intent carries the item's id and its title, here id 2.
        assertEquals("全县开展主题教育读书班", article.getStringExtra("title"));

        // the last page came: nothing more to load
        pullUp(first(root, SmartRefreshLayout.class));
        // Pulling up once the last page has come marks the list as having no more data, and the
        // items already shown stay.
        waitFor(() -> first(root, SmartRefreshLayout.class).isNoMoreData());
        assertTrue(shows(root, "全县开展主题教育读书班"));
    }

    @Test
    public void articleShowsItsPageAndArticleCommentsAndOpensTheCommentBox() {
        // Two comments are posted to article 1 (targetType 7, targetValue 1) before the page
        // opens; their contents are URL-encoded UTF-8 text.
        post("hzlqswserver/addComment.do", "account=" + ACCOUNT + "&targetType=7&targetValue=1&content=%E5%A5%BD");
        post("hzlqswserver/addComment.do", "account=" + ACCOUNT + "&targetType=7&targetValue=1&content=%E8%AE%A4%E5%90%8C");
        WebInformationDetailsActivity page = start(WebInformationDetailsActivity.class, article(1));
        View root = root(page);
        // the seeded comment and the two above
        waitFor(() -> first(root, WebView.class) != null && shows(root, "3"));
        // The page loads the news detail address for id 1 rather than an address passed in.
        assertTrue(loaded(root).contains("f=news&id=1"));

        clickLater(root, "写评论");
        Intent comment = nextStarted();
        assertEquals("com.cydezo.ui.activity.CommentActivity", comment.getComponent().getClassName());
        // The comment box gets type 1, the article id as a string "1", and the article's title.
        assertEquals(1, comment.getIntExtra("type", 0));
        assertEquals("1", comment.getStringExtra("id"));
        assertEquals("县委召开党建工作领导小组会议", comment.getStringExtra("title"));
    }

    @Test
    public void anAddressIsShownAsItIsAndAnUnknownArticleShowsNothing() {
        // With a url extra the page loads that address unchanged and shows no comment button.
        WebInformationDetailsActivity plain = start(WebInformationDetailsActivity.class,
                article(0).putExtra("url", "http://example.org/a.html"));
        assertEquals("http://example.org/a.html", loaded(root(plain)));
        assertFalse(shows(root(plain), "写评论"));

        // An id the server doesn't know still shows the comment button; the second waitFor only
        // lets 1.5 seconds pass so that a late web view would be caught, and none may appear.
        WebInformationDetailsActivity unknown = start(WebInformationDetailsActivity.class, article(999));
        waitFor(() -> shows(root(unknown), "写评论"));
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(first(root(unknown), WebView.class));
    }

    @Test
    public void categoryListShowsAllNewsOfTheClassify() {
        // Category 2 titled 基层动态 shows its own items and not article 1 of classify 1.
        InformationDetailsActivity list = start(InformationDetailsActivity.class,
                new Intent(app(), InformationDetailsActivity.class).putExtra("id", 2).putExtra("title", "基层动态"));
        View root = root(list);
        assertEquals("基层动态", first(root, HeaderBar.class).getTitle());
        waitFor(() -> shows(root, "城关镇开展志愿服务进社区") && shows(root, "微视频：南湖镇的红色故事"));
        assertFalse(shows(root, "县委召开党建工作领导小组会议"));
        clickLater(root, "城关镇开展志愿服务进社区");
        // The tapped item 城关镇开展志愿服务进社区 is article id 3.
        assertEquals(3, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void regionalHomeShowsTheSiteAndOneNewsTabPerClassify() {
        // The regional fragment loads the site's index page under lqsw_website/ on the test
        // server, with the enterprise id as a query parameter.
        View root = root(host(new TianJinDynamicFragment()));
        assertEquals(SERVER.url() + "lqsw_website/index.html?enterprise_id=10000268", loaded(root));

        // The object registered under zqreader; openNewsDetail gets an address relative to
        // lqsw_website/, and the started intent's htmlUrl is that address with the server's
        // lqsw_website/ prefix.
        TianJinDynamicFragment.JsFinish bridge = (TianJinDynamicFragment.JsFinish)
                shadowOf(first(root, WebView.class)).getJavascriptInterface("zqreader");
        bridge.openNewsDetail("detail.do?f=news&id=1");
        Intent detail = nextStarted();
        assertEquals("com.renrira.ui.activity.InformationBulletinDetailActivity", detail.getComponent().getClassName());
        assertEquals(SERVER.url() + "lqsw_website/detail.do?f=news&id=1", detail.getStringExtra("htmlUrl"));

        // The 资讯 tab has one pager page per classify, four in all, with the first tab's news
        // loaded.
        clickLater(root, "资讯");
        waitFor(() -> shows(root, "要闻") && shows(root, "基层动态"));
        assertEquals(4, first(root, ViewPager.class).getAdapter().getCount());
        waitFor(() -> shows(root, "县委召开党建工作领导小组会议"));
    }

    @Test
    public void placeholderShowsItsTitle() {
        TianJinEmptyActivity empty = start(TianJinEmptyActivity.class,
                new Intent(app(), TianJinEmptyActivity.class).putExtra("title", "百村展示"));
        assertEquals("百村展示", first(root(empty), HeaderBar.class).getTitle());
    }
}
