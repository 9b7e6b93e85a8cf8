/*
 * Returns the trimmed text of the first clipboard item, read through the application context. It
 * returns an empty string when there is no clip, the clip has no items, or the first item has no
 * text.
 */
package com.selrirex.shoppingguide.util.log;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.selrirex.shoppingguide.ShoppingGuideApp;

/**
 * Reads the text on the clipboard.
 */
public class ClipboardUtil {
    public static String getClipText() {
        ClipboardManager clipboard = (ClipboardManager) ShoppingGuideApp.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString().trim();
    }
}
