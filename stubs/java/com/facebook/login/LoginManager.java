/*
 * Stand-in for Facebook Login's LoginManager (facebook-login; the sign-in service is not rebuilt
 * here): the calls the app makes. Logging in opens the stand-in Facebook screen
 * (FacebookLoginActivity); its result comes back through the app's CallbackManager (the real
 * facebook-core class), which sets the current AccessToken and calls the FacebookCallback.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

public class LoginManager {

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookLoginActivity.class)
                .putStringArrayListExtra(FacebookLoginActivity.EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    private boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String token = data == null ? null : data.getStringExtra(FacebookLoginActivity.EXTRA_TOKEN);
        // Every failure, including a missing token, is reported as onCancel, so onError is never
        // called here. The real LoginManager reports failed logins through onError.
        if (resultCode != Activity.RESULT_OK || token == null) {
            callback.onCancel();
            return true;
        }
        ArrayList<String> permissions = data.getStringArrayListExtra(FacebookLoginActivity.EXTRA_PERMISSIONS);
        Date now = new Date();
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(),
                data.getStringExtra(FacebookLoginActivity.EXTRA_USER_ID), permissions, new ArrayList<>(),
                new ArrayList<>(), AccessTokenSource.WEB_VIEW,
                new Date(now.getTime() + 60L * 24 * 3600 * 1000), now, null);
        AccessToken.setCurrentAccessToken(accessToken);
        callback.onSuccess(new LoginResult(accessToken, new HashSet<>(permissions), new HashSet<>()));
        return true;
    }
}
