package com.fennovel.smartframe.utils;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.IntentUtils;

public class JMIntentUtils {

    /**
     * Send intent for a file with a text, granting read access to its uri.
     */
    public static Intent getShareFileIntent(String content, Uri uri) {
        return new Intent(Intent.ACTION_SEND)
                .setType("*/*")
                .putExtra(Intent.EXTRA_TEXT, content)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static Intent getShareImageIntent(String content, Uri uri) {
        return IntentUtils.getShareTextImageIntent(content, uri);
    }
}
