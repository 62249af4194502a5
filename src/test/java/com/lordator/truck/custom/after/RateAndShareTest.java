/*
 * Robolectric tests of rating a paid order's driver, of the driver's customer screen and of
 * sharing the app. The rating tests open AssessActivity for an order moved all the way to pay.
 * They check that a commit without a label is refused, that the add-label dialog adds a text
 * label, and that an over-long comment is refused. They also check that an accepted rating hides
 * the commit button, marks the order evaluated and keeps only the checked labels. click runs the
 * host for 200 ms after each tap so that handlers and replies have landed before the next check.
 */
package com.lordator.truck.custom.after;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.lordator.truck.custom.Host;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.ui.activity.AssessActivity;
import com.lordator.truck.custom.ui.activity.CustomerActivity;
import com.lordator.truck.custom.ui.activity.DiverEvaluateList;
import com.lordator.truck.custom.ui.activity.ShareActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateAndShareTest {

    @Before
    public void setUp() {
        // Pushes are off, so server-side state changes bring up no push screens during these
        // tests.
        Orders.pushOff();
    }

    @Test
    public void rateTheDriverThenSeeTheRatings() {
        // The order is moved through to pay, the state in which it can be rated.
        String id = Orders.placeUpTo(Host.login("13900030011").getCustomId(), "pay");
        JSONObject driver = Orders.order(id).getJSONObject("DriverInformation");
        Host host = new Host();
        host.locate();
        AssessActivity assess = host.start(new Intent(Host.app(), AssessActivity.class).putExtra("orderID", id));
        GridView labels = assess.findViewById(R.id.assess_gv);
        // Seven grid cells are expected, with the seventh (index 6) holding the add-label button
        // used below.
        assertTrue(host.runUntil(() -> labels.getAdapter() != null && labels.getAdapter().getCount() == 7
                && Host.texts(assess).contains(driver.getString("RealName"))));
        ((RatingBar) assess.findViewById(R.id.assess_unknow_rtbar)).setRating(4);
        // The rating text for 4 needs a short run before it appears.
        host.runFor(200);
        assertTrue(Host.texts(assess).contains("比较满意"));
        click(host, assess.findViewById(R.id.assess_commit_btn));
        assertEquals("请至少选择一个标签！", ShadowToast.getTextOfLatestToast());

        // Label 0 is checked first, so the next refusal comes from the empty dialog rather than
        // from having no label.
        click(host, labels.getChildAt(0).findViewById(R.id.assess_cktv));
        click(host, labels.getChildAt(6).findViewById(R.id.assess_add_label_btn));
        // Confirming the dialog with nothing typed is refused and adds no cell, so the grid stays
        // at 7.
        click(host, ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        assertEquals("评价不能为空，请输入评价", ShadowToast.getTextOfLatestToast());
        assertEquals(7, labels.getAdapter().getCount());
        click(host, labels.getChildAt(6).findViewById(R.id.assess_add_label_btn));
        Dialog tag = ShadowDialog.getLatestDialog();
        assertEquals(List.of("增加一个评价", "取消", "确定"), Host.texts(tag.getWindow().getDecorView()));
        EditorInfo keyboard = new EditorInfo();
        // The text is entered through an InputConnection, as a keyboard would enter it. The
        // EditorInfo it fills in shows the field's input class is plain text.
        tag.findViewById(R.id.order_edit_dialog_money).onCreateInputConnection(keyboard).commitText("很专业", 1);
        assertEquals(InputType.TYPE_CLASS_TEXT, keyboard.inputType & InputType.TYPE_MASK_CLASS);
        click(host, tag.findViewById(R.id.positive_button));
        // Once added, the new label sits in cell 6 with its own checkbox, and it is checked here.
        click(host, labels.getChildAt(6).findViewById(R.id.assess_cktv));
        EditText text = assess.findViewById(R.id.assess_edt);
        // 61 characters exceeds the comment limit, and the server still shows the order only as
        // paid.
        text.setText("好".repeat(61));
        click(host, assess.findViewById(R.id.assess_commit_btn));
        assertEquals("你输入的字数已经超过了限制！", ShadowToast.getTextOfLatestToast());
        assertEquals("已付款", Orders.order(id).getString("OrderStateTitle"));

        text.setText("准时，搬得小心");
        click(host, assess.findViewById(R.id.assess_commit_btn));
        assertTrue(host.runUntil(() -> assess.findViewById(R.id.assess_commit_btn).getVisibility() == View.GONE));
        host.runFor(200);
        // After the commit the server marks the order evaluated, and the grid keeps just the 3
        // checked labels: label 0, the added one and one more.
        assertEquals("1", Orders.order(id).getString("IsEveluated"));
        assertEquals(3, labels.getChildCount());
        assertTrue(Host.texts(assess).containsAll(List.of("准时到达", "很专业")));

        // Tapping the driver photo opens DiverEvaluateList, where the new comment appears.
        click(host, assess.findViewById(R.id.assess_photo_iv));
        assertTrue(host.runUntil(() -> host.top() instanceof DiverEvaluateList
                && Host.texts(host.top()).contains("准时，搬得小心")));
    }

    /** A slow network: a commit before the labels came, and a label unchecked while the rating is on its way. */
    @Test
    public void committingBeforeTheLabelsComeOrUncheckingThemOnTheWay() {
        String id = Orders.placeUpTo(Host.login("13900030033").getCustomId(), "pay");
        Host host = new Host();
        host.locate();
        AssessActivity assess;
        // While this block holds the server's lock, no replies come back and the labels have not
        // loaded, so a commit with a rating still finds no label.
        synchronized (Host.SERVER) {
            assess = host.start(new Intent(Host.app(), AssessActivity.class).putExtra("orderID", id));
            ((RatingBar) assess.findViewById(R.id.assess_unknow_rtbar)).setRating(4);
            click(host, assess.findViewById(R.id.assess_commit_btn));
            assertEquals("请至少选择一个标签！", ShadowToast.getTextOfLatestToast());
        }
        GridView labels = assess.findViewById(R.id.assess_gv);
        // Once the lock is released, the seven cells load.
        assertTrue(host.runUntil(() -> labels.getChildCount() == 7));
        click(host, labels.getChildAt(0).findViewById(R.id.assess_cktv));
        // The commit goes out and label 0 is unchecked while the reply is held back. The rating is
        // still accepted, and only one cell remains afterwards.
        synchronized (Host.SERVER) {
            click(host, assess.findViewById(R.id.assess_commit_btn));
            click(host, labels.getChildAt(0).findViewById(R.id.assess_cktv));
        }
        assertTrue(host.runUntil(() -> assess.findViewById(R.id.assess_commit_btn).getVisibility() == View.GONE));
        host.runFor(200);
        assertEquals(1, labels.getChildCount());
        assertEquals("1", Orders.order(id).getString("IsEveluated"));
    }

    @Test
    public void customerScreenShowsTheDriverItIsOpenedFor() {
        Host host = new Host();
        // The driver's id is passed under the extra diverId, and the screen is expected to show
        // that driver's plate and car model.
        CustomerActivity screen = host.start(new Intent(Host.app(), CustomerActivity.class)
                .putExtra("diverId", "6B1D3C52-8E1A-4F57-9A43-2C7E5D0B9F11"));
        assertTrue(host.runUntil(() -> Host.texts(screen).containsAll(List.of("京B23456", "中面包车"))));
    }

    @Test
    public void shareTheAppOnEachPlatform() {
        String cid = Host.login("13900030012").getCustomId();
        Host host = new Host();
        ShareActivity share = host.start(new Intent(Host.app(), ShareActivity.class));
        // buttons and platforms are parallel arrays: button i must start a share on platform i.
        int[] buttons = {R.id.share_weixin, R.id.share_weixin_circyle, R.id.share_sina, R.id.share_qq, R.id.share_qq_zone};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE};
        for (int i = 0; i < buttons.length; i++) {
            click(host, share.findViewById(buttons[i]));
            assertEquals(platforms[i], ShareAction.getLastShare().getPlatform());
            // Every shared link ends with this account's customer id.
            assertTrue(ShareAction.getLastShare().getTargetUrl().endsWith("share.html?cid=" + cid));
        }
    }

    private static void click(Host host, View view) {
        // The 200 ms run after the tap lets posted work and server replies land before the
        // caller's next assertion.
        view.performClick();
        host.runFor(200);
    }
}
