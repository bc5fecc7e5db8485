/*
 * Stand-in for Google Sign-In's client (play-services-auth; the sign-in service is not rebuilt
 * here): the calls the app makes. getSignInIntent opens the stand-in sign-in screen.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Activity activity;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, GoogleSignInActivity.class);
    }

    /** Nothing stays signed in between two sign-ins of the stand-in, so this completes at once. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
