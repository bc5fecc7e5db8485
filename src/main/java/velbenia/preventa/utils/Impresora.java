package velbenia.preventa.utils;

/**
 * A receipt printer the cash register screen can print its closing report on. The app only passes
 * it around as a type (AperturaCierreCajaFragment's USB lookup); talking to the device itself is
 * not part of this build.
 */
public class Impresora {
}
