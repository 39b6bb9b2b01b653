package com.fenmenex.bounty.openmic;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.model.rest.request.AuthorizationRequest;
import com.fenmenex.bounty.rest.BountyClient;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The stand-in server for the open mic and error report tests: fresh state and a signed-in demo
 * user (john.doe, who owns none of the seeded questions) before each test.
 */
public abstract class StandInServerTest extends StandInSession {

    BountyClient client;


    @Before
    public void signIn() throws Exception {
        resetServer();
        BountyApp app = (BountyApp) RuntimeEnvironment.getApplication();
        client = app.appComponent.bountyClient();
        app.appComponent.sessionController().setAccessToken(client.getUserService()
                .login(new AuthorizationRequest("john.doe@example.com", "password1")).execute().body().getAccessToken());
    }

    /** Text of the information dialog shown in this fragment manager, or null. */
    static String dialogText(FragmentManager fragmentManager) {
        DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag("InformationDialogFragment");
        return dialog == null ? null : dialog.requireArguments().getString("confirmation.content");
    }

    static Uri jpegFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return Uri.fromFile(file);
    }
}
