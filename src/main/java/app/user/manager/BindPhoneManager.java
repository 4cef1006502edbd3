/*
 * Keeps one shared instance that opens BindPhoneActivity and returns its outcome as an Observable
 * of strings. bindPhone does nothing until it is subscribed to. On subscription it makes a new
 * PublishSubject, starts the activity and returns that subject. The side that emits the result
 * gets the same subject through getBindSubject.
 */
package app.user.manager;

import com.green.user.ui.BindPhoneActivity;

import app.core.router.IntentUtils;

import rx.Observable;
import rx.functions.Func1;

import rx.subjects.PublishSubject;

public class BindPhoneManager {
    private static BindPhoneManager instance;
    private PublishSubject<String> bindSubject;

    private BindPhoneManager() {

    }

    public static BindPhoneManager getInstance() {
        if (instance == null) {
            instance = new BindPhoneManager();
        }
        return instance;
    }

    public PublishSubject<String> getBindSubject() {
        if (bindSubject == null) {
            bindSubject = PublishSubject.create();
        }
        return bindSubject;
    }

    // 直接返回被观察者——作为方法的返回值
    public Observable<String> bindPhone(final boolean isAfterBind) {
        return Observable
                .just("")
                .flatMap(new Func1<String, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(String str) {
                        // A new subject is made on each subscription, so a subject fetched through
                        // getBindSubject before this point no longer reaches the subscriber. Being
                        // a PublishSubject, it passes on only items emitted after this
                        // subscription.
                        bindSubject = PublishSubject.create();
                        // The afterBind extra is "1" when isAfterBind is true and "0" otherwise.
                        IntentUtils.startActivity(BindPhoneActivity.class.getName(), "afterBind", isAfterBind ? "1" : "0");

                        return bindSubject;
                    }
                });
    }
}
