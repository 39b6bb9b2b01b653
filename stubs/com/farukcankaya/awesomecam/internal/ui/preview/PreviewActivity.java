// Stands in for the camera library's PreviewActivity (awesomecam, minified; not served here): shows the captured
// video (c_3, with the media controller i) or photo of file a, with confirm / re-take / cancel buttons whose
// choice goes back in "response_code_arg" (900, 901, 902). Its layout, activity_preview, is in the app's resources.
package com.farukcankaya.awesomecam.internal.ui.preview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmenex.bounty.R;

public class PreviewActivity extends AppCompatActivity implements View.OnClickListener {

    public Uri a;
    public MediaController i;
    public View c_3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        String uri = getIntent().getStringExtra("file_uri_arg");
        a = uri == null ? null : Uri.parse(uri);
        c_3 = findViewById(R.id.video_preview);
        if (getIntent().getBooleanExtra("hide_capture_buttons_arg", false)) {
            findViewById(R.id.preview_control_panel).setVisibility(View.GONE);
        }
        i = new MediaController(this);
        ((VideoView) c_3).setMediaController(i);
        if (a != null) {
            ((VideoView) c_3).setVideoURI(a);
        }
        findViewById(R.id.confirm_media_result).setOnClickListener(this);
        findViewById(R.id.re_take_media).setOnClickListener(this);
        findViewById(R.id.cancel_media_action).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int code = view.getId() == R.id.confirm_media_result ? 900 : view.getId() == R.id.re_take_media ? 901 : 902;
        setResult(RESULT_OK, new Intent().putExtra("response_code_arg", code).putExtra("file_uri_arg", a));
        finish();
    }
}
