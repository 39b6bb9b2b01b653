/*
 * Shows either a remote page or a supplied HTML string in a WebView, chosen by the Type passed
 * through createIntent. The type, content and base URL travel as intent extras under the "web.*"
 * keys and are saved again in onSaveInstanceState. In HTML mode, each touch release makes the page
 * hand its markup to JavascriptSourceBridge, which parses it and leaves for the settings screen
 * once no "freshworks-frame-wrapper" element remains. File picks with request code 1001 are
 * answered in onActivityResult through filePathCallback, and the toolbar title is set from the
 * WebClient callback.
 */
package com.fenmenex.bounty.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.anggrayudi.storage.media.MediaFile;
import com.google.gson.annotations.SerializedName;
import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.WebClient;

import java.io.StringReader;

import org.jsoup.nodes.Document;
import unnamed.Token;

import unnamed.Collector;
import unnamed.Element;
import unnamed.ElementList;
import unnamed.HtmlTreeBuilder;
import unnamed.Parcels;
import unnamed.Parser;
import unnamed.Selector;
import unnamed.Tokeniser;
import unnamed.TreeBuilder;
import unnamed.TreeWalker;
import org.jsoup.helper.Validate;

public class WebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    public WebView webView;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    /**
     * content holds a URL in URL mode and HTML markup in HTML mode; baseUrl is used only in HTML
     * mode.
     */
    public Type activityType;
    public String content;
    public String baseUrl;

    /**
     * The pending WebView file-chooser answer; onActivityResult hands it the chosen URI or null.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * The keys must match the ones read in onCreate and written in onSaveInstanceState. The type
     * is wrapped through Parcels so the enum can go into the Intent as a Parcelable.
     */
    public static Intent createIntent(Activity activity, Type type, String content, String baseUrl) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web.type", Parcels.wrap(type));
        intent.putExtra("web.content", content);
        intent.putExtra("web.baseURL", baseUrl);
        return intent;
    }

    // ****************************
    // Life cycle
    // ****************************

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 is handled. A cancelled or failed result still answers the callback
        // with null, so the page's file input is released.
        if (requestCode == 1001) {
            if (filePathCallback == null) return;

            // No file was selected
            if (resultCode != Activity.RESULT_OK) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }

            // If file has been selected
            Uri uri = data == null ? null : data.getData();
            if (uri != null) {
                MediaFile mediaFile = new MediaFile(this, uri);
                // A file that fails TouchpointHelper.isValidMediaFile is answered with null rather
                // than passed to the page.
                if (!TouchpointHelper.isValidMediaFile(mediaFile)) {
                    filePathCallback.onReceiveValue(null);
                    return;
                }
                filePathCallback.onReceiveValue(new Uri[]{mediaFile.getUri()});
            } else {
                filePathCallback.onReceiveValue(null);
            }

            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = SettingsActivity.createIntent(this);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            this.activityType = Parcels.unwrap(getIntent().getParcelableExtra("web.type"));
            this.content = getIntent().getStringExtra("web.content");
            this.baseUrl = getIntent().getStringExtra("web.baseURL");
        }

        // The saved bundle is read after the intent, so restored values override the intent extras
        // after a recreation.
        if (savedInstanceState != null) {
            this.activityType = Parcels.unwrap(savedInstanceState.getParcelable("web.type"));
            this.content = savedInstanceState.getString("web.content");
            this.baseUrl = savedInstanceState.getString("web.baseURL");
        }

        // JavaScript must be on for the javascript: URL that the touch listener loads to call the
        // bridge.
        webView.getSettings().setJavaScriptEnabled(true);

        // equals is called on the constant, so a null activityType matches neither branch and
        // nothing is loaded, though the WebClient is still set.
        if (Type.URL.equals(activityType)) {
            webView.loadUrl(this.content);
        } else if (Type.HTML.equals(activityType)) {
            webView.addJavascriptInterface(new JavascriptSourceBridge(), "jsObject");
            webView.loadDataWithBaseURL(this.baseUrl, this.content, "text/html", "UTF-8", null);

            // Returning false leaves the touch to the WebView. The 50 ms delay after ACTION_UP
            // lets the page react to the tap before its html innerHTML is wrapped in head tags and
            // sent to jsObject.showSource.
            webView.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> webView.loadUrl("javascript:window.jsObject.showSource('<head>' + document.getElementsByTagName('html')[0].innerHTML + '</head>');"), 50);
                }
                return false;
            });

            webView.setWebChromeClient(new FileChooserChromeClient(this));
        }

        // Runs when WebClient signals. URL mode uses the page's own title, HTML mode uses a fixed
        // string, and anything else gets an empty title.
        webView.setWebViewClient(new WebClient(bountyProgress, false, s -> {
            // Set toolbar title text
            String title;
            if (Type.URL.equals(this.activityType)) {
                title = webView.getTitle();
            } else if (Type.HTML.equals(activityType)) {
                title = getString(R.string.tv_settings_bounty_ask_question);
            } else {
                title = "";
            }
            toolbar.setTitle(title);
            // The size is passed in pixels because getDimensionPixelSize already converted the
            // dimension.
            toolbar.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.feed_title_text_size));

            // Set toolbar
            setSupportActionBar(toolbar);
        }));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same three keys that onCreate reads back from savedInstanceState.
        outState.putParcelable("web.type", Parcels.wrap(activityType));
        outState.putString("web.content", content);
        outState.putString("web.baseURL", baseUrl);
        super.onSaveInstanceState(outState);
    }

    // ****************************
    // Own method
    // ****************************

    @Override
    public void configureToolbar(Toolbar toolbar) {
        // The title is cleared and the logo made transparent here; the WebClient callback sets the
        // real title once a page reports.
        toolbar.setBackgroundColor(getResources().getColor(R.color.feed_toolbar_background));
        setBackIcon();
        toolbar.setTitle("");
        toolbar.setLogo(android.R.color.transparent);
    }

    // ****************************
    // Factory method
    // ****************************
    @Override
    public int getLayoutResId() {
        return R.layout.web_activity;
    }

    public final class JavascriptSourceBridge {

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void showSource(String html) {
            // Parse html source code
            TreeBuilder treeBuilder = new HtmlTreeBuilder();
            // The parser is driven by hand instead of through a single parse call; the loop below
            // pulls tokens until the tokeniser yields EOF.
            treeBuilder.initialiseParse(new StringReader(html), "", new Parser(treeBuilder));
            Tokeniser tokeniser = treeBuilder.tokeniser;
            Token.TokenType eof = Token.TokenType.EOF;
            while (true) {
                // Read the next token
                while (!tokeniser.isEmitPending) {
                    // Keeps advancing the tokeniser's state machine until some token is ready to
                    // emit.
                    tokeniser.state.read(tokeniser, tokeniser.reader);
                }
                StringBuilder charsBuilder = tokeniser.charsBuilder;
                Token token;
                // Buffered character data takes priority over the pending token. It is copied out
                // and the builder emptied so the next round starts clean.
                if (charsBuilder.length() != 0) {
                    String chars = charsBuilder.toString();
                    charsBuilder.delete(0, charsBuilder.length());
                    tokeniser.charsString = null;
                    Token.Character charPending = tokeniser.charPending;
                    charPending.data = chars;
                    token = charPending;
                } else if (tokeniser.charsString != null) {
                    Token.Character charPending = tokeniser.charPending;
                    charPending.data = tokeniser.charsString;
                    tokeniser.charsString = null;
                    token = charPending;
                } else {
                    // Clearing the flag makes the next round read more input before another token
                    // is taken.
                    tokeniser.isEmitPending = false;
                    token = tokeniser.emitPending;
                }
                treeBuilder.process(token);
                // The token object is reset and reused, so type is checked after reset; the loop
                // ends only once the EOF token has been processed.
                token.reset();
                if (token.type == eof) {
                    break;
                }
            }

            // Release parser state
            treeBuilder.reader.close();
            // The reader and parsing structures are dropped once parsing ends; only the finished
            // document is kept.
            treeBuilder.reader = null;
            treeBuilder.tokeniser = null;
            treeBuilder.stack = null;
            treeBuilder.seenTags = null;
            Document document = treeBuilder.doc;

            // Get elements with the wrapper class
            Validate.notEmpty("freshworks-frame-wrapper");
            Selector.ByClass selector = new Selector.ByClass("freshworks-frame-wrapper");
            ElementList contentElements = new ElementList();
            // The Collector walks the whole document and adds every element carrying the wrapper
            // class to contentElements.
            TreeWalker.walk(new Collector(document, contentElements, selector), document);

            // Check if contentElement is not exist
            Element firstElement = contentElements.size() > 0 ? contentElements.get(0) : null;
            // No wrapper element in the current markup means the page no longer shows that
            // content, so the screen is left.
            if (firstElement == null) {
                // Close activity & back to activity before
                onBackPressed();
            }
        }
    }

    /**
     * Gson reads and writes these constants as the lowercase strings "url" and "html".
     */
    public enum Type {

        @SerializedName("url")
        URL,

        @SerializedName("html")
        HTML
    }
}
