/*
 * Checks the bulletin list screen (one route, with a type extra choosing the list), the web detail
 * screen, the attachment viewer and the study-note list. Each list is waited on by its expected
 * texts, and each tap is judged by the intent it starts; assertOpensDetail holds the shape shared
 * by detail intents: the class, the title and the start of htmlUrl. The attachment path calls the
 * web view's JavaScript bridge object directly with the JSON a page link would pass, then reads
 * the viewer intent this starts. The viewer test downloads a PDF into the cache dir and also opens
 * an image.
 */
package com.renrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.widgets.HeaderBar;
import com.renrira.ui.activity.FxStudyNoteActivity;
import com.renrira.ui.activity.InformationBulletinActivity;
import com.renrira.ui.activity.InformationBulletinDetailActivity;
import com.renrira.ui.activity.OnlinePDFActivity;

import java.io.File;

import org.junit.Test;

/** Bulletins by type, their web detail with attachments, the PDF viewer and the study notes. */
public class BulletinsTest extends RenriraTestBase {

    /**
     * Used as both fileUrl and pdfFileUrl of the attachment JSON and as the url the viewer is
     * expected to get.
     */
    private static final String PDF = SERVER.url() + "pdf/bulletin1.pdf";

    /**
     * startsWith rather than equals, because more parameters may follow the page's own query, such
     * as the account appended in the next test.
     */
    private static void assertOpensDetail(Intent intent, String title, String page) {
        assertEquals(InformationBulletinDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("htmlUrl").startsWith(SERVER.url() + "lqsw_website/detail.do?" + page));
    }

    @Test
    public void bulletinsOfATypeListAndOpenTheirPage() {
        signIn("1");
        // Type 0 lists only its own kind of bulletin; the assertion that follows checks that an
        // item of another type is absent.
        View notices = root(open(ARouter.getInstance().build("/PartyWorld/CGZS").withInt("type", 0), InformationBulletinActivity.class));
        waitFor(notices, "通知公告", "关于召开组织生活会的通知", "作者：赵刚", "置顶", "附件");
        assertFalse(texts(notices).contains("党员承诺践诺公示"));
        clickLater(notices, "关于召开组织生活会的通知");
        // Bulletin rows open the shared detail screen titled "详情", with f=infoBulletins and the
        // row's id in the page address.
        assertOpensDetail(nextStarted(), "详情", "f=infoBulletins&id=1");

        // a type without a list of its own shows a blank page under its title
        View other = root(open(ARouter.getInstance().build("/PartyWorld/CGZS").withInt("type", 4), InformationBulletinActivity.class));
        // page waits until the first pager page has a view; that blank page holds no RecyclerView,
        // so first returns null for it.
        page(other, 0);
        // The header title is chosen by the type extra, here 4.
        assertEquals("国资两委各支部信息", first(other, HeaderBar.class).getTitle());
        assertNull(first(other, RecyclerView.class));
    }

    @Test
    public void detailPageLoadsAndHandsItsAttachmentToTheViewer() {
        signIn("1");
        // The address carries the signed-in ACCOUNT and must reach the web view unchanged, as the
        // exact match on loaded shows.
        String page = SERVER.url() + "lqsw_website/detail.do?f=infoBulletins&id=1&account=" + ACCOUNT;
        InformationBulletinDetailActivity detail = open(ARouter.getInstance().build("/TIANJINALPartyWorld/PartyWorld")
                .withString("htmlUrl", page).withString("title", "通知详情"), InformationBulletinDetailActivity.class);
        HeaderBar header = first(root(detail), HeaderBar.class);
        assertEquals("通知详情", header.getTitle());
        // The header's right view is hidden on this detail screen.
        assertEquals(View.GONE, header.getRightView().getVisibility());
        assertEquals(page, loaded(detail));

        // the page's 查看附件 link calls QYOnLinePaperController.closePage with the file's data
        ((InformationBulletinDetailActivity.JsFinish) shadowOf(web(root(detail))).getJavascriptInterface("QYOnLinePaperController"))
                .closePage("{\"fileSize\":\"\",\"fileType\":0,\"fileUrl\":\"" + PDF + "\",\"documentId\":\"\",\"originalExt\":\"pdf\","
                        + "\"originalName\":\"bulletin1.pdf\",\"originalSize\":0,\"pages\":1,\"pdfFileUrl\":\"" + PDF + "\"}");
        // The bridge call starts the viewer right away: the url comes from the JSON's file
        // address, page 1 from pages, and type 0 marks a PDF.
        Intent viewer = nextStarted();
        assertEquals(OnlinePDFActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(PDF, viewer.getStringExtra("url"));
        // The defaults 0 and -1 differ from the expected values wherever a wrong default could
        // pass, so an extra that is missing fails the check.
        assertEquals(1, viewer.getIntExtra("page", 0));
        assertEquals(0, viewer.getIntExtra("type", -1));
    }

    @Test
    public void viewerShowsADownloadedPdfOrAnImage() {
        signIn("1");
        OnlinePDFActivity pdf = open(ARouter.getInstance().build("/TALPARTY/onLinePDF")
                .withString("url", PDF).withInt("page", 1).withInt("type", 0), OnlinePDFActivity.class);
        TextView counter = pdf.findViewById(R.id.mTvPage);
        // The counter reads "1/1" only after the file has been downloaded and rendered, so
        // idleUntil polls until then.
        idleUntil(() -> "1/1".contentEquals(counter.getText()));
        // A PDF goes into mLlRoot as a single child, and the photo view stays hidden.
        assertEquals(1, ((ViewGroup) pdf.findViewById(R.id.mLlRoot)).getChildCount());
        assertEquals(View.GONE, pdf.findViewById(R.id.mPhotoView).getVisibility());
        // The download is kept in the cache dir under the file's own name and must be non-empty.
        assertTrue(new File(pdf.getCacheDir(), "bulletin1.pdf").length() > 0);

        // Type 1 shows an image: the photo view is visible and the PDF container has no children.
        OnlinePDFActivity image = open(ARouter.getInstance().build("/TALPARTY/onLinePDF")
                .withString("url", SERVER.url() + "img/banner1.png").withInt("type", 1), OnlinePDFActivity.class);
        assertEquals(View.VISIBLE, image.findViewById(R.id.mPhotoView).getVisibility());
        assertEquals(0, ((ViewGroup) image.findViewById(R.id.mLlRoot)).getChildCount());
    }

    @Test
    public void studyNotesListAndOpenTheirPage() {
        signIn("1");
        View notes = root(open(ARouter.getInstance().build("/PartyWorld/studyNote"), FxStudyNoteActivity.class));
        waitFor(notes, "读《习近平谈治国理政》体会", "参加读书班的收获");
        clickLater(notes, "参加读书班的收获");
        // A note row opens the shared detail screen with f=learningExperiences and the note's id.
        assertOpensDetail(nextStarted(), "详情", "f=learningExperiences&id=2");
    }
}
