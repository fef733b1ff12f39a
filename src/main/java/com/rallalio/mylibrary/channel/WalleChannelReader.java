package com.rallalio.mylibrary.channel;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel that Walle wrote into the installed APK: the APK Signing Block entry with id
 * 0x71777777, a JSON object holding "channel". Without that entry the channel is "", never null.
 */
public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int END_OF_CENTRAL_DIRECTORY = 0x06054b50;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            String channelJson = readChannelBlock(apk);
            return channelJson == null ? "" : new JSONObject(channelJson).optString("channel");
        } catch (IOException | JSONException | RuntimeException e) {
            return "";
        }
    }

    private static String readChannelBlock(RandomAccessFile apk) throws IOException {
        // The end of central directory record is 22 bytes, followed by a comment of up to 65535.
        long first = Math.max(0, apk.length() - 22 - 0xFFFF);
        long eocd = apk.length() - 22;
        // Steps back one byte at a time, because a comment may push the record up to 65535 bytes
        // earlier.
        while (eocd >= first && readInt(apk, eocd) != END_OF_CENTRAL_DIRECTORY) {
            eocd--;
        }
        if (eocd < first) {
            return null;
        }
        // Offset 16 of the record holds the central directory's start, read as unsigned 32 bits.
        long centralDirectory = Integer.toUnsignedLong(readInt(apk, eocd + 16));
        // The signing block sits right before the central directory and ends with its size and magic.
        byte[] magic = new byte[16];
        apk.seek(centralDirectory - 16);
        apk.readFully(magic);
        if (!SIGNING_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) {
            return null;
        }
        // This size excludes the leading 8-byte size field, so pairs start at centralDirectory -
        // blockSize; e.g. a 4096-byte size before a directory at 100000 starts them at 95904.
        long blockSize = readLong(apk, centralDirectory - 24);
        // Pairs of (uint64 length, uint32 id, value) run from after the leading size to the trailing one.
        for (long pair = centralDirectory - blockSize; pair < centralDirectory - 24; ) {
            long length = readLong(apk, pair);
            if (readInt(apk, pair + 8) == CHANNEL_BLOCK_ID) {
                // length counts the 4-byte id too; readInt left the file pointer at the value.
                byte[] value = new byte[(int) length - 4];
                apk.readFully(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            pair += 8 + length;
        }
        return null;
    }

    private static int readInt(RandomAccessFile apk, long position) throws IOException {
        apk.seek(position);
        // ZIP and signing block fields are little-endian; RandomAccessFile reads big-endian.
        return Integer.reverseBytes(apk.readInt());
    }

    private static long readLong(RandomAccessFile apk, long position) throws IOException {
        apk.seek(position);
        return Long.reverseBytes(apk.readLong());
    }
}
