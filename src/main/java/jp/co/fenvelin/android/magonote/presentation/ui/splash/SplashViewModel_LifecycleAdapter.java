/*
 * Relays lifecycle events from an owner to one SplashViewModel, invoking its onCreate() only for
 * ON_CREATE.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.splash;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SplashViewModel_LifecycleAdapter implements GeneratedAdapter {
    final SplashViewModel mReceiver;

    SplashViewModel_LifecycleAdapter(SplashViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no any-event handler, so such passes return at once.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            // With no logger, the call always runs; with one, it runs only if approveCall accepts
            // the name "onCreate" with call type 1.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
    }
}
