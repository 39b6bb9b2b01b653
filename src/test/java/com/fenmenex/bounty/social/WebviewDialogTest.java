/*
 * Shows the web-view dialog in CONTENT mode on a plain AppCompat host, then checks its title, the
 * visible divider under the title, and the HTML handed to the WebView.
 */
package com.fenmenex.bounty.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmenex.bounty.ui.fragment.dialog.WebviewDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewDialogTest extends SocialTest {

    @Test
    public void showsContentUnderItsTitle() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebviewDialogFragment dialog = WebviewDialogFragment.show(host.getSupportFragmentManager(), WebviewDialogFragment.Type.CONTENT, "Terms", "<p>Be fair.</p>");
        // Idling the main looper lets the fragment commit and create its dialog before getDialog()
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("Terms", dialog.textViewTitle.getText().toString());
        assertEquals(View.VISIBLE, dialog.viewTitleDivider.getVisibility());
        // The expected data is the input plus "<br/><br/>", so the test also checks that the
        // dialog appends two line breaks to the given content.
        assertEquals("<p>Be fair.</p><br/><br/>", shadowOf(dialog.webView).getLastLoadDataWithBaseURL().data);
    }
}
