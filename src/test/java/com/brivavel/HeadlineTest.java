/*
 * Checks the home headline page and the screens it leads to, with a user signed in by the base
 * class before each test. headline() builds the page through its ARouter route with the arguments
 * the home pager's 头条 tab passes, then hosts it. Each test waits for the texts the server answers
 * with, taps a view and reads the intent that tap started through nextStarted(). One test seeds
 * chats through NIMClient and pins one, which is why forgetChats() runs after every test. The
 * detail tests start each activity from the intent the previous screen started, so every step
 * follows the app's own navigation.
 */
package com.brivavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.BaseConstant;
import com.base.widgets.HeaderBar;
import com.briberix.rxbus.bus.Bus;
import com.brivavel.ui.activity.BannerDetailActivity;
import com.brivavel.ui.activity.BannerListActivity;
import com.brivavel.ui.activity.BasicLevelListActivity;
import com.brivavel.ui.activity.LeaderAssignDetailsActivity;
import com.brivavel.ui.activity.LeaderAssignListActivity;
import com.brivavel.ui.activity.WebInformationDetailsActivity;
import com.evsarix.event.SetStickEvent;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.SessionActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** The home headline page (头条) and the screens it leads to. */
public class HeadlineTest extends BrivaVelTestBase {

    /**
     * Account of the chat partner whose recent contact is pinned; the test finds it again by this
     * id and expects it back as the session's account extra.
     */
    private static final String MATE = "110101199003078881";

    /**
     * Runs after every test so the chats and login a test sets up through NIMClient and NimUIKit,
     * which are static, do not reach the next test.
     */
    @After
    public void forgetChats() {
        NIMClient.standInReset();
        NimUIKit.standInReset();
    }

    /** The page as the home pager's 头条 tab builds it. */
    private View headline() {
        // navigation() with no context hands back the object the route names instead of starting a
        // screen, so for this fragment route it is cast and hosted by hand.
        Fragment page = (Fragment) ARouter.getInstance().build("/PATH_DYNAMIC/path_dynamic_fragment_fx").navigation();
        Bundle args = new Bundle();
        // Arguments are set before host() attaches the page, since a fragment's arguments can no
        // longer be set once it is added and its state saved.
        args.putInt("id", BaseConstant.ZIXUNID);
        args.putInt("isHomeTouTiao", 1);
        page.setArguments(args);
        return root(host(page));
    }

    /**
     * Class name of the screen the last tap started; used where only the target matters and its
     * extras are not checked.
     */
    private String next() {
        Intent intent = nextStarted();
        return intent.getComponent().getClassName();
    }

    @Test
    public void headlinePageShowsItsSectionsAndOpensThem() {
        View root = headline();
        // Waits until the server has filled the sections, taking one known text from each, before
        // anything is asserted or tapped.
        waitFor(() -> shows(root, "完成支部达标创建") && shows(root, "城关镇开展志愿服务进社区")
                && shows(root, "县委召开党建工作领导小组会议"));
        // Matched with contains because the notice may sit inside a longer text of the view.
        assertTrue(texts(root).stream().anyMatch(t -> t.contains("请于本月底前完成党费缴纳")));
        // only the pinned news of the headline classify
        assertFalse(shows(root, "全县开展主题教育读书班"));

        // The first image inside the Banner is the slide that gets tapped; it must open the banner
        // detail for the headline with id 1.
        tapLater(first(first(root, Banner.class), ImageView.class));
        Intent page = nextStarted();
        assertEquals(BannerDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("f=headlines&id=1"));

        // A news item opens the article page with its numeric id, here 1, rather than an address.
        clickLater(root, "县委召开党建工作领导小组会议");
        Intent article = nextStarted();
        assertEquals(WebInformationDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1, article.getIntExtra("id", 0));

        // Each remaining tile is checked only by the screen it starts; the last is named as a
        // string because its class is not imported here.
        clickLater(root, "完成支部达标创建");
        assertEquals(LeaderAssignDetailsActivity.class.getName(), next());
        clickLater(root, "领导交办");
        assertEquals(LeaderAssignListActivity.class.getName(), next());
        clickLater(root, "基层巡礼");
        assertEquals(BasicLevelListActivity.class.getName(), next());
        clickLater(root, "消息");
        assertEquals("com.cydezo.ui.activity.FxChatActivity", next());
    }

    @Test
    public void onlyPinnedChatsShowWithTheUnreadCount() {
        // Reset again before logging in, so the two chats received below are the only recent
        // contacts the page can list.
        NIMClient.standInReset();
        NIMClient.getService(AuthService.class).login(new LoginInfo(ACCOUNT, "token"));
        // Two chats arrive, but only MATE's is pinned below, so its text must show while the
        // other's 收到 must not.
        NIMClient.standInReceiveText(MATE, "支部会议改到周五");
        NIMClient.standInReceiveText("110101199003079999", "收到");
        // The stored recent contact is fetched, its tag set to 1 and written back with
        // updateRecent; a tag of 1 marks it pinned, 0 below unpins it.
        RecentContact mate = recent(MATE);
        mate.setTag(1);
        NIMClient.getService(MsgService.class).updateRecent(mate);

        View root = headline();
        // Waits for both the pinned chat's last message and an unread count shown as 2.
        waitFor(() -> shows(root, "支部会议改到周五") && shows(root, "2"));
        assertFalse(shows(root, "收到"));
        clickLater(root, "支部会议改到周五");
        // Tapping the pinned chat opens a session whose account extra is MATE.
        assertEquals(MATE, nextStarted().getStringExtra(SessionActivity.EXTRA_ACCOUNT));

        // unpinned in the chat list
        mate = recent(MATE);
        // Clearing the tag alone is not enough: the SetStickEvent sent on Bus tells the page to
        // reload, after which the chat text must disappear.
        mate.setTag(0);
        NIMClient.getService(MsgService.class).updateRecent(mate);
        Bus.INSTANCE.send(new SetStickEvent());
        waitFor(() -> !shows(root, "支部会议改到周五"));
    }

    /**
     * Queries the recent contacts and keeps those whose contact id equals the account; the answer
     * comes through a callback, so idleUntil runs until at least one match arrives and the first
     * one is returned. onFailed and onException add nothing, so a failed query leaves found empty
     * and the wait never succeeds.
     */
    private static RecentContact recent(String account) {
        List<RecentContact> found = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override public void onSuccess(List<RecentContact> list) {
                list.stream().filter(c -> c.getContactId().equals(account)).forEach(found::add);
            }
            @Override public void onFailed(int code) { }
            @Override public void onException(Throwable exception) { }
        });
        idleUntil(() -> !found.isEmpty());
        return found.get(0);
    }

    @Test
    public void headlinePageLeadsToAllHeadlinesAndOpensItsAttachments() {
        // The headline detail address on the test server for id 1; the detail page must load
        // exactly this.
        String url = SERVER.url() + "lqsw_website/detail.do?f=headlines&id=1";
        BannerDetailActivity detail = start(BannerDetailActivity.class,
                new Intent(app(), BannerDetailActivity.class).putExtra("url", url));
        assertEquals(url, loaded(root(detail)));
        // The header's right view of the detail opened with showMore left at its default leads to
        // the list of all headlines.
        tapLater(first(root(detail), HeaderBar.class).getRightView());

        BannerListActivity list = start(BannerListActivity.class, nextStarted());
        waitFor(() -> shows(root(list), "学习贯彻党的二十大精神") && shows(root(list), "基层党建观摩活动举行"));
        clickLater(root(list), "基层党建观摩活动举行");
        Intent second = nextStarted();
        // An item opened from the list carries showMore false; the default passed here is true, so
        // a missing extra fails the check.
        assertFalse(second.getBooleanExtra("showMore", true));
        BannerDetailActivity other = start(BannerDetailActivity.class, second);
        assertTrue(loaded(root(other)).contains("f=headlines&id=2"));
        // With showMore false the detail hides the header's right view, so no further list can be
        // opened from it.
        assertEquals(View.GONE, first(root(other), HeaderBar.class).getRightView().getVisibility());

        // the page's script hands over an attachment
        BannerDetailActivity.JsFinish bridge = (BannerDetailActivity.JsFinish)
                shadowOf(first(root(other), WebView.class)).getJavascriptInterface("QYOnLinePaperController");
        // fileType 0 opens the PDF screen with pages 3 as its page extra; fileType 2 below opens
        // the video player with fileUrl as its url extra.
        bridge.closePage("{\"fileType\":0,\"fileUrl\":\"http://files/a.pdf\",\"pages\":3}");
        Intent pdf = nextStarted();
        assertEquals("com.renrira.ui.activity.OnlinePDFActivity", pdf.getComponent().getClassName());
        assertEquals(3, pdf.getIntExtra("page", 0));
        bridge.closePage("{\"fileType\":2,\"fileUrl\":\"http://files/v.mp4\"}");
        Intent video = nextStarted();
        assertEquals("com.zenlavex.ui.activity.VideoPlayActivity", video.getComponent().getClassName());
        assertEquals("http://files/v.mp4", video.getStringExtra("url"));
    }

    @Test
    public void leaderTargetsPageAndOpenTheirDetails() {
        // The leader target list is started on its own, without the headline page, and must show
        // both targets from the server.
        LeaderAssignListActivity list = start(LeaderAssignListActivity.class, new Intent(app(), LeaderAssignListActivity.class));
        waitFor(() -> shows(root(list), "完成支部达标创建") && shows(root(list), "河道整治"));
        clickLater(root(list), "完成支部达标创建");
        LeaderAssignDetailsActivity detail = start(LeaderAssignDetailsActivity.class, nextStarted());
        List<String> shown = texts(root(detail));
        // The detail of 完成支部达标创建 shows its category, title, date and person among its texts, in
        // any order.
        assertTrue(shown.containsAll(java.util.Arrays.asList("党的建设", "完成支部达标创建", "2024-03-28", "赵刚")));
    }

    @Test
    public void basicLevelNewsListsAllNewsAndOpensTheArticle() {
        // The list's header title is its fixed name, and it must show both news items before one
        // is tapped.
        BasicLevelListActivity list = start(BasicLevelListActivity.class, new Intent(app(), BasicLevelListActivity.class));
        assertEquals("基层巡礼", first(root(list), HeaderBar.class).getTitle());
        waitFor(() -> shows(root(list), "全县开展主题教育读书班") && shows(root(list), "微视频：南湖镇的红色故事"));
        clickLater(root(list), "全县开展主题教育读书班");
        Intent article = nextStarted();
        assertEquals(WebInformationDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The article opened from this list is id 2, the one that the headline page must not show.
        assertEquals(2, article.getIntExtra("id", 0));
    }
}
