/*
 * Empty ViewModel with no fields or methods, obtained by InformacionClienteFragment.
 */
package velbenia.preventa.views;

import androidx.lifecycle.ViewModel;

public class InformacionClienteViewModel extends ViewModel {
}
