/*
 * Checks the main screen's first start with its consent dialog, the default rows of the Mine tab,
 * a channel-dependent row and the inflation of several generated view bindings. The consent tests
 * use launch instead of launchMain and find the dialog under the tag userAgreement. The channel
 * test writes preferences and a temp APK with a channel entry in its signing block, then points
 * the application's sourceDir at it. Only after that does it launch MainActivity. Two helpers read
 * a TextView's text and the resource id an ImageView's drawable came from.
 */
package com.rallalio.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.ppt.databinding.FragmentNotificationsBinding;
import com.rallalio.ppt.databinding.FragmentPswLoginBinding;
import com.rallalio.ppt.databinding.HomeItemBinding;
import com.rallalio.ppt.databinding.HomeLearnViewBinding;
import com.rallalio.ppt.databinding.IconItemBinding;
import com.rallalio.ppt.databinding.LoginDialogBinding;
import com.rallalio.ppt.databinding.MainBannerLayoutBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MainActivityTest extends AppTestBase {

    @Test
    public void firstStartAsksForConsentThenShowsTheMineTab() {
        MainActivity activity = launch(MainActivity.class, null);
        click(dialogView(activity, "userAgreement", R.id.tv_sure));
        // Accepting must remove the userAgreement fragment and store the consent.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("userAgreement"));
        assertTrue(SPUtils.isAgree(activity));

        assertEquals("V24.08.08", text(activity, R.id.versionTv));
        assertEquals("未登录", text(activity, R.id.tvLoginState));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loginOutLayout).getVisibility());
        assertImage(activity, R.id.imgSlide, R.mipmap.slide_close);
        assertImage(activity, R.id.tuiJianSlide, R.mipmap.slide_close);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vipRemoveAd).getVisibility());
        // The recommendation row is GONE here but visible in the channel test below, where a
        // channel is present in the APK.
        assertEquals(View.GONE, activity.findViewById(R.id.tuiJianLayout).getVisibility());

        MainActivity restarted = launch(MainActivity.class, null);
        // The second launch finds no consent dialog, which proves the agreement was stored and not
        // only held in memory.
        assertNull(restarted.getSupportFragmentManager().findFragmentByTag("userAgreement"));
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        MainActivity activity = launch(MainActivity.class, null);
        click(dialogView(activity, "userAgreement", R.id.tv_cancel));
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.isAgree(activity));
    }

    @Test
    public void switchesOffAndTheVivoChannelShowTheirRows() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both flags are in the ppt preferences before
        // MainActivity reads them. With the flags false, both switches are expected to show
        // slide_open.
        app.getSharedPreferences("ppt", Context.MODE_PRIVATE).edit()
                .putBoolean("adShow", false).putBoolean("tuiJianShow", false).commit();
        // sourceDir is replaced before launch, so any channel lookup reads the temp APK built
        // below.
        app.getApplicationInfo().sourceDir = apkWithChannel("VIVO");
        MainActivity activity = launchMain();
        assertImage(activity, R.id.imgSlide, R.mipmap.slide_open);
        assertImage(activity, R.id.tuiJianSlide, R.mipmap.slide_open);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tuiJianLayout).getVisibility());
    }

    @Test
    public void bindingsWithoutAScreenInflate() {
        // Any running MainActivity serves as the inflater's context. Each assertion only needs the
        // binding to have found its named view.
        LayoutInflater inflater = LayoutInflater.from(launchMain());
        assertNotNull(FragmentNotificationsBinding.inflate(inflater).textNotifications);
        assertNotNull(FragmentPswLoginBinding.inflate(inflater).yzmLoginTv);
        assertNotNull(HomeItemBinding.inflate(inflater).imgIcon);
        assertNotNull(HomeLearnViewBinding.inflate(inflater).recycleView);
        assertNotNull(IconItemBinding.inflate(inflater).iconImg);
        assertNotNull(LoginDialogBinding.inflate(inflater).qqLogin);
        assertNotNull(MainBannerLayoutBinding.inflate(inflater).banner);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertImage(MainActivity activity, int id, int resId) {
        // Robolectric's drawable shadow records the resource id it was created from, so images are
        // compared by id, not by pixels.
        assertEquals(resId, shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId());
    }

    /** A zip whose APK Signing Block holds Walle's channel entry (id 0x71777777). */
    private static String apkWithChannel(String channel) throws IOException {
        // A one-entry zip made in memory supplies a valid central directory and end record to
        // splice the block into.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(0);
        }
        byte[] bytes = zip.toByteArray();
        // ZipOutputStream writes no archive comment, so the end-of-central-directory record is the
        // last 22 bytes. Offset 16 inside it holds the central directory's start.
        int eocd = bytes.length - 22;
        int centralDirectory = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(eocd + 16);
        byte[] value = ("{\"channel\":\"" + channel + "\"}").getBytes(StandardCharsets.UTF_8);
        // The block holds a size, one pair (8-byte length, 4-byte id, value), the size again and
        // the 16-byte magic. For a four-letter channel the value is 18 bytes, so the capacity is
        // 8+12+18+8+16 = 62.
        ByteBuffer block = ByteBuffer.allocate(8 + 12 + value.length + 8 + 16).order(ByteOrder.LITTLE_ENDIAN);
        // The size field excludes its own 8 bytes (62 gives 54). The pair length counts the id and
        // the value but not itself (4+18 = 22).
        block.putLong(block.capacity() - 8).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(block.capacity() - 8).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer apk = ByteBuffer.allocate(bytes.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // The block goes immediately before the central directory, where an APK's signing block
        // sits.
        apk.put(bytes, 0, centralDirectory).put(block.array()).put(bytes, centralDirectory, bytes.length - centralDirectory);
        // The end record has moved by the block's size, and its offset field must now point past
        // the block: with a 62-byte block it holds the old offset plus 62.
        apk.putInt(eocd + block.capacity() + 16, centralDirectory + block.capacity());
        File file = File.createTempFile("channel", ".apk");
        file.deleteOnExit();
        Files.write(file.toPath(), apk.array());
        return file.getPath();
    }
}
