/*
 * Stand-in for Facebook Login's FacebookCallback (facebook-common, part of the Facebook Login
 * that is not rebuilt here; facebook-core stays the real library): how LoginManager reports the
 * end of a login to the app.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
