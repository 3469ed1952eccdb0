/*
 * Tests of the points shop: the goods list, a category page, a goods detail, the exchange form and
 * the resulting order. Each test runs after login() and checks the extras that each tap passes on.
 * The last test carries one exchange through detail, form, success dialog and order, starting each
 * screen with the intent the previous one produced.
 */
package com.veldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.base.widgets.HeaderBar;
import com.veldatia.ui.activity.ExChangeGoodsDetailsActivity;
import com.veldatia.ui.activity.ExChangeOrderInfActvity;
import com.veldatia.ui.activity.GoodsExChangeActivity;
import com.veldatia.ui.activity.IntegralRuleActivity;
import com.veldatia.ui.activity.IntegrateConvertActivity;
import com.veldatia.ui.activity.MoreGoodsActivity;
import com.veldatia.ui.activity.ScoreDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The points shop: goods list, more goods, goods detail, exchange and the order. */
public class ShopTest extends VeldatiaTestBase {

    @Before
    public void loggedIn() {
        login();
    }

    @Test
    public void shopListsGoodsAndOpensRulesScoresMoreAndDetails() {
        IntegrateConvertActivity activity = start(IntegrateConvertActivity.class);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shows(root, "党徽") && shows(root, "实物商品"));
        // The header's right view opens the points rules, and the convertible-points row opens the
        // score details.
        tap(((HeaderBar) activity.findViewById(R.id.mHeaderBar)).getRightView());
        assertEquals(IntegralRuleActivity.class.getName(), nextName(activity));
        start(IntegralRuleActivity.class);
        click(activity, R.id.mLlConvertibilityIntegral);
        assertEquals(ScoreDetailsActivity.class.getName(), nextName(activity));
        // The category row passes typeId 1. The goods row passes goodsId 1 and its score 20 as a
        // float extra.
        clickRow(root, "实物商品");
        Intent more = next(activity);
        assertEquals(MoreGoodsActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("typeId", 0));
        clickRow(root, "党徽");
        Intent detail = next(activity);
        assertEquals(ExChangeGoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("goodsId", 0));
        assertEquals(20f, detail.getFloatExtra("goodsScore", 0f), 0.001);
    }

    @Test
    public void moreGoodsOfATypeOpenTheirDetails() {
        // Category 2 lists two goods, and the reading book is goodsId 4, the goods exchanged in
        // the next test.
        MoreGoodsActivity activity = start(MoreGoodsActivity.class, new Intent(app(), MoreGoodsActivity.class)
                .putExtra("type", 1).putExtra("typeId", 2).putExtra("title", "学习用品"));
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shows(root, "党章（口袋本）") && shows(root, "党史读本"));
        assertTrue(shows(root, "学习用品"));
        clickRow(root, "党史读本");
        assertEquals(4, next(activity).getIntExtra("goodsId", 0));
    }

    @Test
    public void goodsAreExchangedByExpressAndTheOrderIsConfirmed() {
        ExChangeGoodsDetailsActivity detail = start(ExChangeGoodsDetailsActivity.class,
                new Intent(app(), ExChangeGoodsDetailsActivity.class).putExtra("goodsId", 4));
        View root = detail.getWindow().getDecorView();
        waitFor(() -> shows(root, "党史读本") && shows(root, "党史学习读本，快递到家"));
        // Confirming passes goodsScore 30, restNum 8 and the user's score, which must be at least
        // 30 for the exchange to go ahead.
        click(detail, R.id.mTvConfirm);
        Intent toExchange = next(detail);
        assertEquals(30, toExchange.getIntExtra("goodsScore", 0));
        assertEquals(8, toExchange.getIntExtra("restNum", 0));
        assertTrue(toExchange.getIntExtra("userScore", 0) >= 30);

        GoodsExChangeActivity exchange = start(GoodsExChangeActivity.class, toExchange);
        // The form shows the stock from restNum and asks for the contact name before anything
        // else.
        assertTrue(shows(exchange, "库存（8件）"));
        click(exchange, R.id.mTvConfirm);
        assertEquals("请输入联系人姓名", toast());
        type(exchange, R.id.mEtUserName, "张明");
        type(exchange, R.id.mEtPhoneNumber, "13800000001");
        type(exchange, R.id.mEtAddress, "人民路1号");
        click(exchange, R.id.mTvConfirm);
        // Success shows a dialog, and its details button opens the order screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "兑换成功"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看详情");
        Intent toOrder = next(exchange);
        assertEquals(ExChangeOrderInfActvity.class.getName(), toOrder.getComponent().getClassName());

        ExChangeOrderInfActvity order = start(ExChangeOrderInfActvity.class, toOrder);
        View orderRoot = order.getWindow().getDecorView();
        waitFor(() -> shows(orderRoot, "待收货") && shows(orderRoot, "张明"));
        // Confirming receipt moves the order from awaiting receipt to completed and hides the
        // button.
        click(order, R.id.mBtnSubmit);
        waitFor(() -> shows(orderRoot, "已完成"));
        assertEquals(View.GONE, order.findViewById(R.id.mBtnSubmit).getVisibility());
    }
}
