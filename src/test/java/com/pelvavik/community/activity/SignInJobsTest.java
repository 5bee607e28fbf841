package com.pelvavik.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelvavik.community.Flows;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.view.dialog.DialogSevenSign;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J05 the 7-day sign-in dialog and J06 its online-duration reward row, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    private static DialogSevenSign openSign(MainActivity main) {
        Flows.click(main.findViewById(R.id.mineLayout));
        Screens.until(() -> main.findViewById(R.id.signImg) != null && main.findViewById(R.id.signImg).isShown());
        DialogSevenSign before = Flows.dialog(DialogSevenSign.class);
        Flows.click(main.findViewById(R.id.signImg));
        Screens.until(() -> Flows.dialog(DialogSevenSign.class) != before);
        return Flows.dialog(DialogSevenSign.class);
    }

    @Test
    public void signInRecordsTheDayAndOnlineRowCountsDown() {
        MainActivity main = Flows.main();
        DialogSevenSign sign = openSign(main);
        String days = Flows.texts(sign);
        assertTrue(days, days.contains("第1天\n抽奖次数+1"));

        View online = sign.findViewById(R.id.onlineLayout);
        assertTrue(Screens.until(online::isShown));
        String claim = ((TextView) sign.findViewById(R.id.onlineSureTv)).getText().toString();
        assertTrue(claim, claim.matches("\\d\\d:\\d\\d:\\d\\d|立即领取|已完成"));
        Flows.layout(sign.getWindow().getDecorView());
        assertTrue(Flows.texts(sign).contains("在线5分钟"));

        TextView sure = sign.findViewById(R.id.sureTv);
        if (sure.getText().toString().equals("签到领奖")) {
            Flows.click(sign.findViewById(R.id.sureLayout));
            Screens.run(500);
            sign = openSign(main);
        }
        assertEquals("今日已签", ((TextView) sign.findViewById(R.id.sureTv)).getText().toString());
        Flows.click(sign.findViewById(R.id.sureLayout));
        assertEquals("今日已签到，明日继续哦", ShadowToast.getTextOfLatestToast());
    }
}
