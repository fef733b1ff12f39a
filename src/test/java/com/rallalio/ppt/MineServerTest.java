package com.rallalio.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MineServerTest extends AppTestBase {

    @Test
    public void policyPagesOpenWithTheServersUrls() throws InterruptedException {
        MainActivity main = launchMain();
        Intent[] started = new Intent[1];
        // The click is repeated inside the wait until the started intent carries a url extra,
        // because the URLs only exist once the agreement data has arrived.
        waitFor(() -> {
            click(main.findViewById(R.id.proviceLayout));
            started[0] = shadowOf(main).getNextStartedActivity();
            return started[0].getStringExtra("url") != null;
        });
        H5Activity page = launch(H5Activity.class, started[0]);
        assertEquals("隐私政策", page.getTitle());
        // The WebView is taken as the content frame's first child, so H5Activity is expected to
        // use it as its whole content view.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:8866/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());

        click(main.findViewById(R.id.customerLayout));
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8866/user_agreement.html", agreement.getStringExtra("url"));
    }

    @Test
    public void withoutNetworkNoPageOpens() {
        MainActivity main = launchMain();
        // A null active network makes the row toast instead of starting an activity.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(main.findViewById(R.id.proviceLayout));
        assertEquals("请确认网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withTheServerDownEachRequestToastsItsError() throws InterruptedException {
        server.stop();
        server = null;
        // With nothing listening, the two requests made on start are each expected to fail with
        // their own toast that names the address.
        launchMain();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:8866"));
    }

    @Test
    public void contactServiceCopiesTheQqNumber() throws InterruptedException {
        MainActivity main = launchMain();
        TextView customerTv = main.findViewById(R.id.customerTv);
        // The copy is only tried once the label holds the expected value, so the clipboard is
        // compared against that same value.
        waitFor(() -> ("QQ:" + QQ).equals(customerTv.getText().toString()));
        click(main.findViewById(R.id.contactService));
        // The Vibrator shadow reports vibration still running right after the click.
        assertTrue(shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(QQ, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
