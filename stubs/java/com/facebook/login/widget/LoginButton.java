/*
 * Stand-in for Facebook Login's LoginButton (facebook-login; the sign-in service is not rebuilt
 * here). The app only declares a field of this type; its login goes through LoginManager.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.widget.Button;

public class LoginButton extends Button {

    public LoginButton(Context context) {
        super(context);
    }
}
