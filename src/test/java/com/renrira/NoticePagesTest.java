/*
 * Follows attachments and forms out of web pages served by the test server, acting as one member
 * who is signed in before each test. Attachments are found by fetching the page the web view
 * loaded and pulling each closePage argument out of its HTML; each argument is then passed to the
 * bridge object as the page's link would, and the screen this starts is built and checked for
 * drawn content. Forms are answered the same way: send fetches the loaded page, copies its hidden
 * fields, adds the answers and posts to the form's action, returning the reply page for
 * assertions.
 */
package com.renrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.dao.UserInfoBean;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evsarix.common.UserManager;
import com.ixsato.ui.activity.ReadDocumentsActivity;
import com.renrira.ui.activity.InformationBulletinDetailActivity;
import com.renrira.ui.activity.MyVoluntaryActivity;
import com.renrira.ui.activity.OnlineExamWebActivity;
import com.renrira.ui.activity.OnlinePDFActivity;
import com.renrira.ui.activity.OnlineTestActivity;
import com.renrira.ui.activity.PromiseActivity;
import com.valnoza.ui.fragment.FXNotifyFragment;
import com.zenlavex.ui.activity.VideoPlayActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/** Server pages as a member opens them: a notice's attachments of each kind, the exam and the volunteer sign-up forms. */
public class NoticePagesTest extends RenriraTestBase {

    /** The seeded 李华 (staffId 2) as the login gives the profile; no other test acts as this member. */
    @Before
    public void signInMate() {
        // The profile is set field by field so this member carries its own department and duty;
        // @Before runs this ahead of every test in the class.
        UserInfoBean user = new UserInfoBean();
        user.setAccount("110101199003078881");
        user.setStaffId("2");
        user.setStaffPhone("13800000002");
        user.setStaffName("李华");
        user.setDepartment("县财政局");
        user.setGovDuty("2");
        UserManager.Companion.getInstance().login(user, user.getAccount(), "e10adc3949ba59abbe56e057f20f883e", false);
    }

    /** The page at this address, as a browser gets it (redirects followed); a form body makes it a POST. */
    private static String fetch(String url, String form) throws Exception {
        // toASCIIString percent-encodes characters outside ASCII, so addresses with Chinese text
        // still parse as a URL.
        HttpURLConnection c = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
        // A null form means a GET; any non-null form, even "" as in the volunteer test, turns the
        // request into a POST with that body.
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The "\\A" delimiter makes the whole stream a single token; an empty body has no token,
        // so "" is returned.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Sends the form of the page the web view loaded, its hidden fields and these answers; the page that comes back. */
    private static String send(String url, String answers) throws Exception {
        String page = fetch(url, null);
        // Matches the form tag exactly as the page writes it, with an unquoted method and a
        // single-quoted action; if it is absent, the assertion fails and prints the page.
        Matcher action = Pattern.compile("<form method=post action='([^']*)'>").matcher(page);
        assertTrue(page, action.find());
        // The answers come first, then each hidden field as &name=value with only the value
        // URL-encoded: answers "q_1=0" plus a hidden a='b c' give "q_1=0&a=b+c".
        StringBuilder form = new StringBuilder(answers);
        Matcher hidden = Pattern.compile("<input type=hidden name='([^']*)' value='([^']*)'>").matcher(page);
        while (hidden.find()) {
            form.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2), "UTF-8"));
        }
        // The action is resolved against the page address, so a relative action posts beside the
        // page.
        return fetch(new URI(url).resolve(action.group(1)).toString(), form.toString());
    }

    /** 通知 → the notice's page. */
    private InformationBulletinDetailActivity notice(String title) {
        // The notice list is the notify fragment hosted directly; the tapped title's detail screen
        // is built from the intent the tap starts.
        View notices = root(host(new FXNotifyFragment()));
        waitFor(notices, title);
        clickLater(notices, title);
        return start(InformationBulletinDetailActivity.class, nextStarted());
    }

    /** The data that each 查看附件 link of the page hands to the app's bridge. */
    private static List<String> attachments(InformationBulletinDetailActivity page) throws Exception {
        // The HTML writes the call as closePage(&#39;…&#39;); the lazy group ends each match at
        // the first closing entity, giving one match per link, and the unescaping turns
        // &quot;fileType&quot; into "fileType".
        Matcher link = Pattern.compile("closePage\\(&#39;(.*?)&#39;\\)").matcher(fetch(loaded(page), null));
        List<String> data = new ArrayList<>();
        while (link.find()) {
            data.add(link.group(1).replace("&quot;", "\"").replace("&amp;", "&"));
        }
        return data;
    }

    /** Taps the attachment: the page's link calls QYOnLinePaperController.closePage with its data. */
    private Intent tap(InformationBulletinDetailActivity page, String data) {
        ((InformationBulletinDetailActivity.JsFinish) shadowOf(web(root(page))).getJavascriptInterface("QYOnLinePaperController")).closePage(data);
        // The bridge call starts the screen at once, so the intent is read straight after it.
        return nextStarted();
    }

    /**
     * True as soon as any pixel has red, green and blue all below 128: 0xFF202020 counts,
     * 0xFF808080 does not, and an all-white page returns false.
     */
    private static boolean hasInk(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int p : pixels) {
            if (Color.red(p) < 128 && Color.green(p) < 128 && Color.blue(p) < 128) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aNoticesPdfShowsItsPageDrawn() throws Exception {
        InformationBulletinDetailActivity notice = notice("关于报送党建工作总结的通知");
        List<String> files = attachments(notice);
        assertEquals(1, files.size());
        OnlinePDFActivity pdf = start(OnlinePDFActivity.class, tap(notice, files.get(0)));
        ViewGroup pages = pdf.findViewById(R.id.mLlRoot);
        // Waits for one pager in mLlRoot whose single page view has been built.
        waitFor(() -> pages.getChildCount() == 1 && ((ViewPager) pages.getChildAt(0)).getChildCount() == 1);
        assertEquals(1, ((ViewPager) pages.getChildAt(0)).getAdapter().getCount());
        ImageView page = (ImageView) ((ViewPager) pages.getChildAt(0)).getChildAt(0);
        // Dark pixels in the page's bitmap show the PDF page was actually drawn, not just given an
        // empty image.
        assertTrue(hasInk(((BitmapDrawable) page.getDrawable()).getBitmap()));
    }

    @Test
    public void aNoticesImageVideoAndDocumentOpenWithTheirContent() throws Exception {
        InformationBulletinDetailActivity notice = notice("关于开展党员积分管理的通知");
        List<String> files = attachments(notice);
        // The three attachments, in page order, are an image, a video and a document.
        assertEquals(3, files.size());

        OnlinePDFActivity image = start(OnlinePDFActivity.class, tap(notice, files.get(0)));
        ImageView photo = image.findViewById(R.id.mPhotoView);
        // The photo view gets its drawable only once the image has loaded.
        waitFor(() -> photo.getDrawable() != null);

        Intent toVideo = tap(notice, files.get(1));
        assertEquals("附件详情", toVideo.getStringExtra("title"));
        VideoPlayActivity video = start(VideoPlayActivity.class, toVideo);
        // The video view is pointed at the server's video address taken from the attachment.
        assertEquals(SERVER.url() + "video/notify1.mp4",
                shadowOf((VideoView) video.findViewById(com.zenlavex.R.id.mVideoView)).getVideoURIString());

        ReadDocumentsActivity document = start(ReadDocumentsActivity.class, tap(notice, files.get(2)));
        assertTrue(texts(root(document)).contains("1/2页"));
        RecyclerView pages = document.findViewById(com.ixsato.R.id.mRecyclerView);
        assertEquals(2, pages.getAdapter().getItemCount());
        // A non-zero source width means the first document page's image has been decoded.
        waitFor(() -> pages.getChildCount() > 0 && first(pages.getChildAt(0), SubsamplingScaleImageView.class).getSWidth() > 0);
    }

    @Test
    public void anExamAnswerIsTakenFromThePageTheListOpens() throws Exception {
        // Type 1 opens the exam list; its page 1 holds the running exam.
        View running = page(root(open(ARouter.getInstance().build("/TALPARTY/onLineTest").withInt("type", 1).withString("name", "党员赶考"),
                OnlineTestActivity.class)), 1);
        waitFor(running, "五月党务知识竞答");
        clickLater(running, "五月党务知识竞答");
        OnlineExamWebActivity exam = start(OnlineExamWebActivity.class, nextStarted());
        // Both questions are answered with option 0, and the reply page must show the paper
        // submitted with full marks.
        String answered = send(loaded(exam), "q_1=0&q_2=0");
        assertTrue(answered, answered.contains("您已交卷，得分：100"));
    }

    @Test
    public void aVolunteerSignsUpOnTheActivityPageAndFindsItAmongTheirOwn() throws Exception {
        // The pledge screen is started directly by intent, and page 2 is the volunteer activity
        // list.
        View all = page(root(start(PromiseActivity.class, new Intent(app(), PromiseActivity.class))), 2);
        waitFor(all, "河道清洁行动");
        clickLater(all, "河道清洁行动");
        // An empty answer string still posts, so the form's hidden fields alone sign the member
        // up.
        String joined = send(loaded(start(InformationBulletinDetailActivity.class, nextStarted())), "");
        assertTrue(joined, joined.contains("您已报名"));

        // mMyDataImg opens the member's own activity list.
        all.findViewById(R.id.mMyDataImg).performClick();
        View mine = root(start(MyVoluntaryActivity.class, nextStarted()));
        waitFor(mine, "河道清洁行动");
        clickLater(mine, "河道清洁行动");
        String url = loaded(start(InformationBulletinDetailActivity.class, nextStarted()));
        // A fresh GET of the page opened from the member's own list shows the sign-up, so it was
        // stored on the server rather than kept only in the reply.
        assertTrue(fetch(url, null).contains("您已报名"));
    }
}
