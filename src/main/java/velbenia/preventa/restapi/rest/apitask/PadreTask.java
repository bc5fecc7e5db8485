/*
 * Turns a pending API Single into calls on a callback. The request is subscribed on RxJava's IO
 * scheduler, and its outcome is observed on the Android main thread. Every task subclass builds a
 * Single from a service interface and passes it here, and the returned Disposable is the caller's
 * only way to cancel. Replies are split by their status flag into a result or an error, while
 * failures of the Single itself go straight to the error path.
 */
package velbenia.preventa.restapi.rest.apitask;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class PadreTask {

    private static final String TAG = PadreTask.class.getCanonicalName();

    /**
     * Nothing is subscribed until this runs, so the network request starts here rather than when
     * the Single was built.
     */
    public static Disposable process(Single<ResponseVelbenia> single, final Callback<Data> callback) {

        LogUtils.i(TAG, "task process ini");

        return single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ResponseVelbenia>() {
                    @Override
                    public void onSuccess(ResponseVelbenia responseVelbenia) {
                        // Logs only whether the body is non-null, not its content.
                        LogUtils.i(TAG, "velbenia api response " + (responseVelbenia != null));
                        // Set just before each callback call, so an exception thrown by the
                        // callback itself still counts as delivered and is not followed by a
                        // second notification.
                        boolean delivered = false;
                        try {
                            // A false status is reported through returnError. An exception
                            // before any callback ends in returnResult(null); one thrown
                            // inside a callback is only logged.
                            if (responseVelbenia.getStatus()) {
                                delivered = true;
                                callback.returnResult(responseVelbenia.getData());
                            } else {
                                delivered = true;
                                callback.returnError(new Exception("velbenia api status false"));
                            }
                        } catch (Exception ex){
                            ex.printStackTrace();

                            if (!delivered) {
                                callback.returnResult(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i(TAG, "velbenia api error ");
                        e.printStackTrace();
                        // Errors emitted by the Single reach the callback unchanged, whereas
                        // status-false replies get a new generic Exception instead.
                        callback.returnError(e);

                    }
                });
    }

}
