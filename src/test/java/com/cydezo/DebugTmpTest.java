package com.cydezo;

import android.content.Intent;
import com.cydezo.ui.activity.ForumDetailActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class DebugTmpTest extends CydezoTestBase {
    @Test
    public void debug() {
        ShadowLog.stream = System.out;
        ForumDetailActivity detail = start(ForumDetailActivity.class,
                new Intent(app(), ForumDetailActivity.class).putExtra("id", "9999"));
        for (int i = 0; i < 40; i++) { pass(100); try { Thread.sleep(50); } catch (Exception e) {} }
        System.out.println("DBG toasts=" + ShadowToast.shownToastCount() + " latest=" + ShadowToast.getTextOfLatestToast());
        System.out.println("DBG texts=" + texts(root(detail)));
    }
}
