// Stand-in for Google sign-in's account picker (Play services' sign-in screen can't be had here): the result Intent
// that screen hands back, read by the real GoogleSignIn.getSignedInAccountFromIntent.
package standin.signin;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInStandIn {

    private GoogleSignInStandIn() {
    }

    public static Intent result(String email) {
        return new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account(email, "com.google")))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }
}
