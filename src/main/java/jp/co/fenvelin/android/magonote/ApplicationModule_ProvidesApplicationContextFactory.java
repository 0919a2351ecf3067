/*
 * Supplies the application Context from an ApplicationModule through the Factory interface. get
 * passes the stored module to the static providesApplicationContext, which calls the module's
 * providesApplicationContext and throws if the result is null, so callers never receive null.
 */
package jp.co.fenvelin.android.magonote;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesApplicationContextFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    @Override
    public Context get() {
        return providesApplicationContext(this.module);
    }

    public static ApplicationModule_ProvidesApplicationContextFactory create(ApplicationModule applicationModule) {
        return new ApplicationModule_ProvidesApplicationContextFactory(applicationModule);
    }

    public static Context providesApplicationContext(ApplicationModule applicationModule) {
        return Preconditions.checkNotNullFromProvides(applicationModule.providesApplicationContext());
    }
}
