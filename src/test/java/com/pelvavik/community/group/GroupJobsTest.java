package com.pelvavik.community.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavik.community.Flows;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.login.LoginActivity;
import com.pelvavik.community.shopping.InviteGroupActivity;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.view.dialog.DialogCommon;
import com.pelvavik.community.view.dialog.DialogRule;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The team-draw index: community://group.GroupActivity, its two team lists, invite and join. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    @After
    public void close() {
        Flows.closeAll();
    }

    /**
     * The list is measured and laid out at a fixed 720x4000 so its rows exist as children before
     * one is tapped. The method returns null if the tap started nothing.
     */
    private static Intent tap(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        list.getChildAt(row).findViewById(R.id.invite).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void teamIndexInvitesAndJoins() {
        GroupActivity a = Flows.open("community://group.GroupActivity");
        DialogCommon welcome = Flows.dialog(DialogCommon.class);
        assertTrue(Flows.texts(welcome).contains("欢迎进入组团"));
        welcome.dismiss();
        // The counters below are only drawn once the index response has been stored in
        // teamIndexBean.
        assertTrue(Screens.until(() -> a.teamIndexBean != null));
        assertTrue(((TextView) a.findViewById(R.id.inviteNum)).getText().toString().matches("你已邀请\\d+名好友"));
        assertTrue(((TextView) a.findViewById(R.id.groupNum)).getText().toString().matches("今日组团人数\\d+"));

        a.findViewById(R.id.rightTv).performClick();
        assertTrue(Flows.texts(Flows.dialog(DialogRule.class)).contains(a.teamIndexBean.rule_text));

        String texts = Screens.texts(a.findViewById(R.id.myInviteRecycler));
        assertTrue(texts, texts.startsWith("蓝牙耳机\n立即邀请\n"));
        // With no token saved, inviting sends the user to the login screen.
        Intent login = tap(a.findViewById(R.id.myInviteRecycler), 0);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Saving a token makes the same tap open the invite page instead.
        SharedPreferencedUtils.setString(a, SharedPreferencedUtils.SYS_TOKEN, "tk-group");
        InviteGroupActivity invite = Flows.launch(tap(a.findViewById(R.id.myInviteRecycler), 0));
        assertEquals("101", invite.getIntent().getStringExtra("good_id"));
        Banner images = invite.findViewById(R.id.banner);
        // The banner is filled from a separate request, so the test waits until it has at least
        // one image.
        assertTrue(Screens.until(() -> images.getAdapter() != null && images.getRealCount() > 0));

        Intent join = tap(a.findViewById(R.id.inviteMyRecycler), 0);
        assertEquals(ShoppingDetailsActivity.class.getName(), join.getComponent().getClassName());
        // The good_id passed on is the one of the first team in myTeamInvites.
        assertEquals(a.teamIndexBean.myTeamInvites.get(0).good_id, join.getStringExtra("good_id"));
    }
}
