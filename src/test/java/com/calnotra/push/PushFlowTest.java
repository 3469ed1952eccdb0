/*
 * Drives push handling end to end under Robolectric: each test fires a tap, a delivery or a token
 * registration through the JPush, Huawei HMS or Xiaomi MiPush entry points. It then checks what
 * the app did, by the next started intent, the last badge broadcast or the "Push" log tag. startOn
 * has to run before the push event, because the channel depends on the manufacturer seen when
 * PushManager initialises. PushIntentSwitch is a shared singleton, so its in-testing flag is reset
 * after every test.
 */
package com.calnotra.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.brirator.MainActivity;
import com.brirator.ScreenTestBase;
import com.calnotra.push.manager.PushManager;
import com.calnotra.push.scheme.PushActionActivity;
import com.huawei.android.hms.agent.HMSAgent;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

/** Push, end to end through the vendor stand-ins: taps route by type, the badge, the Huawei token. */
public class PushFlowTest extends ScreenTestBase {

    @After
    public void leaveTesting() {
        // Without this reset, a test that drops taps would leave later tests starting no activity
        // at all.
        PushIntentSwitch.INSTANCE.setInTesting(false);
    }

    private void assertOpens(String screen, int type) {
        // Takes the next started intent from the queue, so each call checks a later start than the
        // one before.
        Intent next = nextStarted();
        assertEquals(screen, next.getComponent().getClassName());
        // The default of -1 means an intent without a "type" extra fails here rather than passing
        // as 0.
        assertEquals(type, next.getIntExtra("type", -1));
    }

    /** The ROM picks the channel when the app starts: here the app starts again on another maker's phone. */
    private void startOn(String maker) {
        ShadowBuild.setManufacturer(maker);
        // The manufacturer must be set before init runs, because init reads it to choose the
        // vendor channel.
        PushManager.Companion.get().init(app());
    }

    private static boolean pushLog(String text) {
        // Scans every log line under the "Push" tag for the substring and gives false when none
        // has it, so idleUntil keeps idling.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Push")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private int lastBadge() {
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        // Walks the broadcasts from newest to oldest, so the latest badge update wins. The result
        // is -1 when none was sent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) {
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }

    @Test
    public void jpushTapOpensSplashOrMainWithItsType() {
        signOut();
        // The extras JSON carries "type" as the string "1", and the app opens the screen with the
        // integer 1.
        JPushInterface.standInOpenNotification(app(), 1, "通知", "有新的通知", "{\"type\":\"1\"}");
        // When signed out, the tap opens the splash screen rather than the main screen.
        assertOpens("com.veldatia.ui.activity.SplashActivity", 1);

        signIn("1");
        JPushInterface.standInOpenNotification(app(), 2, "考核", "有新的考核", "{\"type\":\"2\"}");
        assertOpens(MainActivity.class.getName(), 2);
    }

    @Test
    public void tapWithoutATypeOpensMainAndTapsDuringATestAreDropped() {
        signIn("1");
        // Extras that are not JSON carry no type, so the main screen opens with type 0.
        JPushInterface.standInOpenNotification(app(), 3, "消息", "有新的消息", "not json");
        assertOpens(MainActivity.class.getName(), 0);

        PushIntentSwitch.INSTANCE.setInTesting(true);
        JPushInterface.standInOpenNotification(app(), 4, "考核", "有新的考核", "{\"type\":\"2\"}");
        // With in-testing set, the tap starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void huaweiAndXiaomiTapsPassTheirTypeThroughTheTransparentScreen() throws Exception {
        signIn("1");
        startOn("HUAWEI");
        Intent custom = new Intent(Intent.ACTION_VIEW, Uri.parse("pioneer://push/notify")).putExtra("type", 1);
        // The custom intent, written as an intent: URI, is the payload of the Huawei click.
        HMSAgent.Push.standInClickNotification(app(), custom.toUri(Intent.URI_INTENT_SCHEME));
        Intent tapped = nextStarted();
        assertEquals(PushActionActivity.class.getName(),
                app().getPackageManager().resolveActivity(tapped, 0).activityInfo.name);
        // PushActionActivity forwards the tap and then finishes, so the next start is the main
        // screen carrying type 1.
        assertTrue(Robolectric.buildActivity(PushActionActivity.class, tapped).setup().get().isFinishing());
        assertOpens(MainActivity.class.getName(), 1);

        startOn("Xiaomi");
        MiPushMessage message = new MiPushMessage();
        message.setExtra(Collections.singletonMap("type", "2"));
        MiPushClient.standInClickNotification(app(), message, new Intent(app(), PushActionActivity.class));
        // The transparent screen has to be built from the started intent before its forward to the
        // main screen appears for assertOpens.
        Robolectric.buildActivity(PushActionActivity.class, nextStarted()).setup();
        assertOpens(MainActivity.class.getName(), 2);
    }

    @Test
    public void tapOnTheJPushChannelClosesTheTransparentScreen() {
        signIn("1");
        startOn("samsung");
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse("pioneer://push/notify")).putExtra("type", 1);
        // Per the test name, "samsung" puts the app on the JPush channel, and the transparent
        // screen still finishes on a direct tap.
        assertTrue("the see-through screen closes", Robolectric.buildActivity(PushActionActivity.class, tap).setup().get().isFinishing());
    }

    @Test
    public void unreadBadgeShowsTheCountTheNotificationCarries() {
        // a launcher that takes badge counts
        ComponentName badge = new ComponentName(app(), "launcher.BadgeReceiver");
        // Registers a receiver that matches the badge action, standing for a launcher that accepts
        // badge counts.
        shadowOf(app().getPackageManager()).addReceiverIfNotPresent(badge);
        shadowOf(app().getPackageManager()).addIntentFilterForReceiver(badge,
                new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));

        // unReadCount arrives as the string "5" and is read back from the broadcast as the integer
        // 5.
        JPushInterface.standInDeliverNotification(app(), "通知", "有新的通知", "{\"unReadCount\":\"5\"}");
        idle();
        assertEquals(5, lastBadge());
        // Null extras carry no count, which the assertion below expects to fall back to 1.
        JPushInterface.standInDeliverNotification(app(), "通知", "有新的通知", null);
        idle();
        assertEquals("a count that cannot be read counts as one", 1, lastBadge());
    }

    @Test
    public void huaweiTokenIsSavedForTheSignedInAccountOnly() {
        startOn("HUAWEI");
        signOut();
        // While signed out, registerPush still gets a token but logs the failure text 设置Token失败
        // when saving it.
        PushManager.Companion.get().registerPush(ACCOUNT);
        idleUntil(() -> pushLog("设置Token失败"));
        assertNotNull(HMSAgent.Push.standInToken());

        signIn("1");
        PushManager.Companion.get().registerPush(ACCOUNT);
        // After sign-in, the same call logs 设置Token成功, and the test idles until that line appears.
        idleUntil(() -> pushLog("设置Token成功"));
    }
}
