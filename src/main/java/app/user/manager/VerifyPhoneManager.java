/*
 * Keeps one shared instance that opens VerifyPhoneActivity and returns its outcome as an
 * Observable of strings. verifyPhone does nothing until subscribed. On subscription it makes a new
 * PublishSubject, starts the activity with no extras and returns that subject, so items emitted
 * into it reach the subscriber. The emitting side gets that subject through getVerifySubject.
 */
package app.user.manager;

import com.green.user.ui.VerifyPhoneActivity;

import app.core.router.IntentUtils;

import rx.Observable;
import rx.functions.Func1;

import rx.subjects.PublishSubject;

public class VerifyPhoneManager {
    private static VerifyPhoneManager instance;
    private PublishSubject<String> verifySubject;

    private VerifyPhoneManager() {

    }

    public static VerifyPhoneManager getInstance() {
        if (instance == null) {
            instance = new VerifyPhoneManager();
        }
        return instance;
    }

    public PublishSubject<String> getVerifySubject() {
        if (verifySubject == null) {
            verifySubject = PublishSubject.create();
        }
        return verifySubject;
    }

    // 直接返回被观察者——作为方法的返回值
    public Observable<String> verifyPhone() {
        return Observable
                .just("")
                .flatMap(new Func1<String, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(String str) {
                        // Replaced on every subscription, so a subject taken from getVerifySubject
                        // before this point no longer reaches the new subscriber. Being a
                        // PublishSubject, it passes on only items emitted after this subscription.
                        verifySubject = PublishSubject.create();
                        IntentUtils.startActivity(VerifyPhoneActivity.class.getName());
                        return verifySubject;
                    }
                });
    }
}
