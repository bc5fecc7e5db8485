/*
 * Lists three login providers, each carrying a lowercase label that toString returns instead of
 * the constant name, so NORMAL prints as "manual".
 */
package velbenia.preventa.utils;

public enum ProviderLogin {

    GOOGLE("google"),FACEBOOK("facebook"),NORMAL("manual");

    private String nombreProvider;

    ProviderLogin(String nombreProvider) {
        this.nombreProvider = nombreProvider;
    }

    @Override
    public String toString() {
        return nombreProvider;
    }
}
