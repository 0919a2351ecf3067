/*
 * Supplies the MagoNoteDataBase through the Factory interface by asking the stored
 * ApplicationModule to build it from a Context. Each get first resolves the Context from the
 * injected provider. It then hands the module and the Context to the static providesRoomDataBase,
 * which throws if the module returns null.
 */
package jp.co.fenvelin.android.magonote;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.fenvelin.android.magonote.infra.db.MagoNoteDataBase;

public final class ApplicationModule_ProvidesRoomDataBaseFactory implements Factory<MagoNoteDataBase> {
    private final Provider<Context> contextProvider;
    private final ApplicationModule module;

    public ApplicationModule_ProvidesRoomDataBaseFactory(ApplicationModule applicationModule, Provider<Context> contextProvider) {
        this.module = applicationModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public MagoNoteDataBase get() {
        // The Context is fetched here on every get, not in the constructor, so the provider is not
        // asked for it until a database is requested.
        return providesRoomDataBase(this.module, this.contextProvider.get());
    }

    public static ApplicationModule_ProvidesRoomDataBaseFactory create(ApplicationModule applicationModule, Provider<Context> contextProvider) {
        return new ApplicationModule_ProvidesRoomDataBaseFactory(applicationModule, contextProvider);
    }

    public static MagoNoteDataBase providesRoomDataBase(ApplicationModule applicationModule, Context context) {
        return Preconditions.checkNotNullFromProvides(applicationModule.providesRoomDataBase(context));
    }
}
