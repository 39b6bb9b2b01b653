package com.fenmenex.bounty.ui.activity;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;

/**
 * Lets a page of WebActivity attach a file: opens the picker, and WebActivity.onActivityResult
 * (request 1001) hands the choice back to the page.
 */
public class FileChooserChromeClient extends WebChromeClient {

    public final WebActivity activity;

    public FileChooserChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser still open is answered with no file before the new one takes its place.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        }
        activity.filePathCallback = filePathCallback;
        activity.startActivityForResult(TouchpointHelper.createPickerIntent(), 1001);
        return true;
    }
}
