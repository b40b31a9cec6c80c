/*
 * Drives the example game under Robolectric through the SDK's debug menu and reads results from
 * the latest dialog, toasts and the ZLog.logs list. Most tests start with game(), and menu() needs
 * the float ball that this setup creates. The helpers always act on the newest dialog, so each
 * press works on whatever dialog the press before it left open. Pay tests read the billing stub's
 * listener by reflection. The server test runs a loopback KengServer and polls the main looper for
 * its answers.
 */
package rentebex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;
import kengserver.KengServer;
import rentebex.activitys.AlertDialog;
import rentebex.activitys.AuthenticationActivity;
import rentebex.baseframe.kengsdk.R;
import rentebex.core.KengSDK;
import rentebex.demo.GameActivity;
import rentebex.handler.PublicizesHandler;
import rentebex.utils.Utils;
import rentebex.utils.ZLog;

/** The SDK as the example game starts it on a test device: debug menu, ads, pay, server calls. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    static ActivityController<GameActivity> game() throws Exception {
        // The marker file must exist before setup, because without it no float ball is created.
        // The log is cleared so that logged() counts start at zero for this game.
        new File(Environment.getExternalStorageDirectory(), "android.rentebex.debug.test").createNewFile();
        ZLog.logs.clear();
        return Robolectric.buildActivity(GameActivity.class).setup();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void click(int id) {
        dialog().currentView.findViewById(id).performClick();
    }

    /** Opens the debug menu from the float ball and presses a button. */
    static void menu(int id) {
        // Each press on the float ball opens a new menu dialog, which is then what dialog()
        // returns for the click that follows.
        KengSDK.floatview1.performClick();
        click(id);
    }

    static void enter(String text) {
        ((EditText) dialog().currentView.findViewById(R.id.dialog_edit)).setText(text);
        click(R.id.dialog_sure);
    }

    static String message() {
        return ((TextView) dialog().currentView.findViewById(R.id.dialog_msg)).getText().toString();
    }

    static int logged(String line) {
        return Collections.frequency(ZLog.logs, line);
    }

    @Test
    public void floatBallOpensTheMenuWhoseButtonsShowDialogs() throws Exception {
        game();
        menu(R.id.get_appid);
        assertEquals("10001", message());
        menu(R.id.cheakAdPos);
        assertTrue(message().contains("game_over"));
    }

    @Test
    public void onlyATestDeviceGetsTheFloatBall() {
        // floatview1 is static and may still hold a view from an earlier test, so it is cleared
        // before this setup, which runs without the marker file.
        KengSDK.floatview1 = null;
        Robolectric.buildActivity(GameActivity.class).setup();
        assertNull(KengSDK.floatview1);
    }

    @Test
    public void healthSlotSaysWhetherNowLiesInIt() throws Exception {
        game();
        // getJSONObject hands back the live health slot, so these puts change what the menu button
        // reads. 00:00 to 24:00 covers the whole day.
        JSONObject slot = Utils.getConfig().getJSONObject("health").put("start", "00:00").put("end", "24:00");
        menu(R.id.show_healthytime1);
        assertTrue(message().endsWith("现在可以游戏"));
        slot.put("end", "00:00");
        menu(R.id.show_healthytime1);
        assertTrue(message().endsWith("不在允许游戏时间内"));
    }

    @Test
    public void inputPanelHandsTheTextOnOrCloses() throws Exception {
        game();
        List<String> got = new ArrayList<>();
        // The first panel is confirmed untouched, so its default text goes to the text callback.
        // The second is cancelled and runs only the close callback.
        KengSDK.getInstance().showInput("默认文案", 0, () -> got.add("closed"), got::add);
        click(R.id.dialog_sure);
        KengSDK.getInstance().showInput("", 0, () -> got.add("closed"), got::add);
        click(R.id.dialog_cancel);
        assertEquals("[默认文案, closed]", got.toString());
    }

    @Test
    public void floatBallSwitchesAndHides() throws Exception {
        game();
        menu(R.id.change_float);
        assertEquals(View.GONE, KengSDK.floatview1.getVisibility());
        assertEquals(View.VISIBLE, KengSDK.floatview2.getVisibility());
        click(R.id.change_float);
        assertEquals(View.VISIBLE, KengSDK.floatview1.getVisibility());
        click(R.id.dialogclosebtu);
        assertEquals(View.GONE, KengSDK.floatview1.getVisibility() | KengSDK.floatview2.getVisibility());
    }

    @Test
    public void adPositionShowsOnEveryIntervalthCallOfItsType() throws Exception {
        game();
        PublicizesHandler ads = PublicizesHandler.getInstance();
        // The assert counts the even numbers in count+1 to count+i, which is an interval of two.
        // For count 0 the totals after the four calls are 0, 1, 1, 2; for count 1 they are 1, 1,
        // 2, 2.
        int count = ads.plans.getPointConfig("game_over").getCount();
        for (int i = 1; i <= 4; i++) {
            ads.showAd("game_over");
            assertEquals((count + i) / 2 - count / 2, logged("StubAd shown"));
        }
        ads.showVideoAd("game_over");
        ads.showAd("nowhere");
        ads.showAd("empty");
        // Either way, four calls give two shows. The wrong-type video call, the unconfigured
        // position and the empty one add none.
        assertEquals(2, logged("StubAd shown"));
        assertTrue(ZLog.logs.contains("广告位[game_over]类型不是[video]类型，请调整"));
        assertTrue(ZLog.logs.contains("广告位[nowhere]未配置！"));
        assertTrue(ads.isAvailable("game_over"));
        assertFalse(ads.isAvailable("empty") || ads.isAvailable("nowhere"));
        ads.showBannerAd("bottom");
        menu(R.id.closebanner);
        ads.closeBannerAd();
        assertEquals(1, logged("StubBanner closed"));
    }

    @Test
    public void menuShowsAdsByPlatformTag() throws Exception {
        game();
        menu(R.id.showinter);
        enter("stub");
        assertEquals(1, logged("StubAd shown"));
        // A second "stub" request gets a message that the ad was loaded again. An unknown tag gets
        // one saying there is no interstitial mapping.
        for (String[] c : new String[][]{{"stub", "已重新进行加载"}, {"nope", "没有插屏映射"}}) {
            menu(R.id.showinter);
            enter(c[0]);
            assertTrue(message().contains(c[1]));
        }
        for (int i = 0; i < 2; i++) {
            menu(R.id.shoebanner);
            enter("stub");
        }
        assertTrue(message().contains("已有横幅"));
        menu(R.id.shownative);
        menu(R.id.closenative);
        assertEquals("[StubFlow native ad shown, StubFlow native ad closed]", ZLog.logs.subList(ZLog.logs.size() - 2, ZLog.logs.size()).toString());
    }

    /** The billing stand-in's listener: only a test delivers a paid order through it. */
    static SingleOperateCenter.SingleRechargeListener billing() throws Exception {
        // The stub keeps its listener in a private field, so it is read by reflection. It is null
        // before init and after destroy.
        Field listener = SingleOperateCenter.class.getDeclaredField("listener");
        listener.setAccessible(true);
        return (SingleOperateCenter.SingleRechargeListener) listener.get(SingleOperateCenter.getInstance());
    }

    @Test
    public void payAnswersUnpaidUnlessTheTestDelivers() throws Exception {
        game();
        KengSDK.getInstance().pay(1);
        assertTrue(ZLog.logs.contains("游戏收到支付结果：false，计费点：1"));
        assertTrue(ZLog.logs.toString().contains("游戏收到支付错误：404，"));
        menu(R.id.pay_btn);
        enter("2");
        // The test acts as the billing service and delivers a paid order for the recharge that
        // point 2 started. notifyDeliverGoods must answer true.
        assertTrue(billing().notifyDeliverGoods(true, new RechargeOrder("30", "月卡")));
        assertTrue(ZLog.logs.contains("游戏收到支付结果：true，计费点：2"));
    }

    @Test
    public void simulatedPayFromTheMenu() throws Exception {
        game();
        menu(R.id.pay_moni);
        enter("7");
        assertTrue(ZLog.logs.contains("游戏收到支付结果：true，计费点：7"));
    }

    @Test
    public void unknownPayCodeChargesNothingAndOnlyTheGameReleasesPay() throws Exception {
        ActivityController<GameActivity> game = game();
        KengSDK.getInstance().pay(99);
        assertEquals("计费点信息获取失败，暂无法支付！", ZLog.logs.get(ZLog.logs.size() - 1));
        // Destroying the real-name page must leave the billing listener in place; only the game's
        // destroy releases it.
        Robolectric.buildActivity(AuthenticationActivity.class).setup().destroy();
        assertNotNull(billing());
        game.pause().stop().destroy();
        assertNull(billing());
    }

    /** Presses a server button (with a code: in the exchange dialog) and waits for the answer. */
    static String ask(int button, String code) throws InterruptedException {
        ShadowToast.reset();
        menu(button);
        if (code != null) {
            enter(code);
        }
        AlertDialog asked = dialog();
        // Polls for up to 100 rounds of 50 ms, about five seconds. Each round idles the main
        // looper so that answers posted back to it run. It stops as soon as a toast appears or a
        // newer dialog replaces the asked one.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0 && dialog() == asked; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return code == null ? message() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void serverTimeAndExchangeCodes() throws Exception {
        // Codes come from stubs/codes.txt, relative to the working directory. The asks below
        // expect their answers from this server on port 18765.
        KengServer server = new KengServer(18765, "stubs/codes.txt");
        try {
            game();
            assertTrue(ask(R.id.servertime, null).matches("\\{\"code\":0,\"time\":[1-9]\\d*}"));
            assertEquals("兑换成功：{\"gold\":100}", ask(R.id.showexchangecode, "KENG2026"));
            assertEquals("兑换错误：404,invalid or used code", ask(R.id.showexchangecode, "KENG2026"));
        } finally {
            // Stopped in finally so the port is freed even when an assert fails. The two asks
            // after it expect a refused connection, reported for the exchange with code -1.
            server.stop();
        }
        assertTrue(ask(R.id.servertime, null).startsWith("发生错误：java.net.ConnectException"));
        assertTrue(ask(R.id.showexchangecode, "VIP888").startsWith("兑换错误：-1,java.net.ConnectException"));
    }
}
