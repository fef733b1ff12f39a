/*
 * Checks the VIP flows. The rows open the VIP centre only for a logged-in user, a plan can be paid
 * for, back asks before leaving the centre, and a due date from the server is shown. Payment
 * results follow PayTask.setPaidForTest, a static flag that outlives a test, so the paying test
 * resets it in a finally block. The plans helper finds the centre's RecyclerView as the content
 * frame's first child and waits until it shows three rows.
 */
package com.rallalio.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.liys.dialoglib.LDialog;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.ppt.databinding.VipItemBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VipTest extends AppTestBase {

    @Test
    public void vipRowsOpenTheCentreOnlyWhenLoggedIn() throws InterruptedException {
        MainActivity main = launchMain();
        for (int row : new int[]{R.id.vipLayout, R.id.vipRemoveAd}) {
            // Logged out, each row shows an LDialog and starts nothing. Dismissing it keeps the
            // next row's latest-dialog check its own.
            click(main.findViewById(row));
            assertTrue(ShadowDialog.getLatestDialog() instanceof LDialog);
            ShadowDialog.getLatestDialog().dismiss();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // main is reassigned to the activity loggedIn returns, and later intents are read from
        // that activity.
        main = loggedIn();
        for (int row : new int[]{R.id.vipLayout, R.id.vipRemoveAd}) {
            click(main.findViewById(row));
            assertEquals(VipCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        RecyclerView plans = plans(launch(VipCenterActivity.class, null));
        // Child 1 is the second plan, so the list is expected to follow the server's order, with
        // the quarterly plan second.
        assertEquals("季度会员", VipItemBinding.bind(plans.getChildAt(1)).tvVipLevel.getText().toString());
    }

    @Test
    public void payingAPlanThroughTheStandIn() throws InterruptedException {
        MainActivity main = loggedIn();
        VipCenterActivity centre = launch(VipCenterActivity.class, null);
        // The paid flag is still off here, so payment reports unfinished, the centre stays open
        // and no VIP status is stored.
        click(VipItemBinding.bind(plans(centre).getChildAt(0)).itemLayout);
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(centre.isFinishing());
        assertFalse(SPUtils.isVip(main));

        // The flag is static, so the finally reset keeps a paid state from leaking into other
        // tests even when an assertion fails.
        PayTask.setPaidForTest(true);
        try {
            click(VipItemBinding.bind(plans(centre).getChildAt(0)).itemLayout);
            waitFor(centre::isFinishing);
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        } finally {
            PayTask.setPaidForTest(false);
        }
    }

    @Test
    public void leavingTheCentreWithoutVipAsksToStay() {
        VipCenterActivity centre = launch(VipCenterActivity.class, null);
        centre.onBackPressed();
        // The vipDetain dialog is looked up only after idle(). The sure button keeps the user in
        // the centre and closes the dialog, and cancel leaves.
        idle();
        click(dialogView(centre, "vipDetain", R.id.sureButton));
        assertFalse(centre.isFinishing());
        assertNull(centre.getSupportFragmentManager().findFragmentByTag("vipDetain"));
        centre.onBackPressed();
        idle();
        click(dialogView(centre, "vipDetain", R.id.cancelButton));
        assertTrue(centre.isFinishing());

        // Once VIP is stored, back finishes the centre at once without any dialog, so no idle is
        // needed.
        SPUtils.setVip(centre, 1);
        VipCenterActivity vipCentre = launch(VipCenterActivity.class, null);
        vipCentre.onBackPressed();
        assertTrue(vipCentre.isFinishing());
    }

    @Test
    public void aVipUserSeesTheDueDate() throws InterruptedException {
        MainActivity main = loggedIn();
        server.setVip(SPUtils.getUserName(main), 1907755200L); // 2030-06-15 12:00 UTC
        // A fresh launchMain fetches the user info again, so the due-date label turns visible only
        // after that reply.
        TextView expires = launchMain().findViewById(R.id.tvExpiresTime);
        waitFor(() -> expires.getVisibility() == View.VISIBLE);
        assertEquals("2030-06-15到期", expires.getText().toString());
        assertTrue(SPUtils.isVip(main));
    }

    /** The centre's plan list once the server's three plans are laid out. */
    private static RecyclerView plans(VipCenterActivity centre) throws InterruptedException {
        RecyclerView plans = (RecyclerView) ((ViewGroup) centre.findViewById(android.R.id.content)).getChildAt(0);
        // Callers bind rows by index, so this waits for all three plan rows to be laid out first.
        waitFor(() -> plans.getChildCount() == 3);
        return plans;
    }
}
