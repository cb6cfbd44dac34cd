/*
 * Empty subclass of BaseViewModel, giving a distinct class to request from a ViewModelProvider.
 */
package app.reader.viewmodel;

import app.base.BaseViewModel;

public final class ReaderViewModel extends BaseViewModel {
}
