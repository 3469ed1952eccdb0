/*
 * Tests the document reader: the page indicator, the reminder shown when an unread document opens,
 * and signing it as read through the header's right-hand button. Both tests open the screen by its
 * route with the same title, page count and PDF address from the test server. They differ only in
 * read type, status and document id. An attachment, opened with read type "2", shows no sign
 * button.
 */
package com.ixsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.widgets.HeaderBar;
import com.brirator.ScreenTestBase;
import com.ixsato.ui.activity.ReadDocumentsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A document's page images, and signing it as read. */
public class ReadDocumentsTest extends ScreenTestBase {

    /**
     * Opens the reader by route with a two-page document from the test server, and idles so that
     * loading and any dialogs have run.
     */
    private View open(String readType, int status, String documentId) {
        ARouter.getInstance().build("/IxsaTo/IxsaTo").withString("readType", readType).withInt("status", status)
                .withString("title", "关于加强基层党组织建设的意见").withString("documentId", documentId).withInt("page", 2)
                .withString("fileUrl", SERVER.url() + "pdf/doc501.pdf").navigation(app());
        Intent intent = nextStarted();
        assertEquals(ReadDocumentsActivity.class.getName(), intent.getComponent().getClassName());
        View root = Robolectric.buildActivity(ReadDocumentsActivity.class, intent).setup().get().getWindow().getDecorView();
        idle();
        return root;
    }

    @Test
    public void unreadDocumentIsSignedAfterConfirming() {
        signIn("1");
        // Read type "0" with status 0 is a document not yet signed as read.
        View root = open("0", 0, "501");
        HeaderBar header = first(root, HeaderBar.class);
        assertEquals("关于加强基层党组织建设的意见", header.getTitle());
        assertTrue(texts(root).contains("1/2页"));
        // Opening an unread document shows a reminder dialog to sign it after reading.
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(tip).contains("阅读完记得点击签读"));
        clickLater(tip, "我知道了");

        assertEquals("签读", header.getRightView().getText().toString());
        tapLater(header.getRightView());
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(confirm).contains("现在是否签读"));
        // Signing asks for confirmation first; answering 是 sends the signing request.
        clickLater(confirm, "是");
        // The button's text turns into 已签读 once the signing succeeds, and the button is disabled.
        idleUntil(() -> "已签读".contentEquals(header.getRightView().getText()));
        assertEquals("文件签读成功", ShadowToast.getTextOfLatestToast());
        assertFalse("a signed document cannot be signed again", header.getRightView().isEnabled());
    }

    @Test
    public void attachmentsNeedNoSigning() {
        signIn("1");
        // Read type "2" with status 2 and no document id opens an attachment.
        View root = open("2", 2, "");
        HeaderBar header = first(root, HeaderBar.class);
        // Attachments hide the sign button completely, so it also takes up no space.
        assertEquals(View.GONE, header.getRightView().getVisibility());
        assertTrue(texts(root).contains("1/2页"));
    }
}
