/*
 * Wires the app's objects from one ApplicationModule and injects a ViewModelFactory into ten
 * activities and fragments. The Builder takes the module, and the constructor runs initialize
 * once. initialize chains providers: the Context feeds the database, and the database feeds
 * DbUseCaseImpl. The Context and the use case feed the four view-model providers, which are
 * collected into a class-keyed map that backs the ViewModelFactory. The Context, database and
 * factory providers are wrapped in DoubleCheck, so each is created once and shared within this
 * component, and every inject call hands the same factory to its target.
 */
package jp.co.fenvelin.android.magonote;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCaseImpl;
import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCaseImpl_Factory;
import jp.co.fenvelin.android.magonote.fragments.EventFragment;
import jp.co.fenvelin.android.magonote.fragments.EventFragment_MembersInjector;
import jp.co.fenvelin.android.magonote.infra.db.MagoNoteDataBase;
import jp.co.fenvelin.android.magonote.presentation.livedata.ViewModelFactory;
import jp.co.fenvelin.android.magonote.presentation.livedata.ViewModelFactory_Factory;
import jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterFragment;
import jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterFragment_MembersInjector;
import jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterViewModel;
import jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterViewModel_Factory;
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity;
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity_MembersInjector;
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel;
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel_Factory;
import jp.co.fenvelin.android.magonote.presentation.ui.home.setting.SettingFragment;
import jp.co.fenvelin.android.magonote.presentation.ui.home.setting.SettingFragment_MembersInjector;
import jp.co.fenvelin.android.magonote.presentation.ui.splash.SplashActivity;
import jp.co.fenvelin.android.magonote.presentation.ui.splash.SplashActivity_MembersInjector;
import jp.co.fenvelin.android.magonote.presentation.ui.splash.SplashViewModel;
import jp.co.fenvelin.android.magonote.presentation.ui.splash.SplashViewModel_Factory;
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartActivity;
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartActivity_MembersInjector;
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartFragment;
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartFragment_MembersInjector;
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel;
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel_Factory;
import jp.co.fenvelin.android.magonote.presentation.ui.start.grandchild_list.GrandChildListFragment;
import jp.co.fenvelin.android.magonote.presentation.ui.start.grandchild_list.GrandChildListFragment_MembersInjector;
import jp.co.fenvelin.android.magonote.presentation.ui.start.invite.InviteFragment;
import jp.co.fenvelin.android.magonote.presentation.ui.start.invite.InviteFragment_MembersInjector;
import jp.co.fenvelin.android.magonote.presentation.ui.start.user_register.UserRegisterFragment;
import jp.co.fenvelin.android.magonote.presentation.ui.start.user_register.UserRegisterFragment_MembersInjector;

public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Not wrapped in DoubleCheck, so this component adds no caching to the use case it supplies.
     */
    private Provider<DbUseCaseImpl> dbUseCaseImplProvider;
    private Provider<GrandChildRegisterViewModel> grandChildRegisterViewModelProvider;
    private Provider<HomeViewModel> homeViewModelProvider;
    /**
     * Map from view-model class to the provider that builds it. It holds exactly the four entries
     * put in initialize and is the only input to the ViewModelFactory provider.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    private Provider<Context> providesApplicationContextProvider;
    private Provider<MagoNoteDataBase> providesRoomDataBaseProvider;
    private Provider<SplashViewModel> splashViewModelProvider;
    private Provider<StartViewModel> startViewModelProvider;
    /**
     * Cached view-model factory shared by all injection targets.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Private, so instances come only from Builder.build, which guarantees a non-null module
     * before initialize runs.
     */
    private DaggerApplicationComponent(ApplicationModule applicationModule) {
        initialize(applicationModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        /**
         * Rejects a null module at once with checkNotNull instead of failing later in build.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Throws IllegalStateException if applicationModule was never set. Calling build twice
         * creates two independent components, each with its own cached instances.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(this.applicationModule, ApplicationModule.class);
            return new DaggerApplicationComponent(this.applicationModule);
        }
    }

    /**
     * Order matters here. Each create call captures the current field value, so a provider must be
     * assigned before any later line passes it on. Moving a line above the one that assigns its
     * input would hand a null provider to the dependent factory.
     */
    private void initialize(final ApplicationModule applicationModule) {
        // DoubleCheck memoizes the module's Context, so the module method runs at most once per
        // component, on the first get.
        this.providesApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationContextFactory.create(applicationModule));
        // Also memoized, so one database instance is shared. It takes the memoized Context
        // provider, so building it reuses the same Context.
        this.providesRoomDataBaseProvider = DoubleCheck.provider(ApplicationModule_ProvidesRoomDataBaseFactory.create(applicationModule, this.providesApplicationContextProvider));
        // Unscoped: this component adds no caching, so any reuse of a DbUseCaseImpl depends only
        // on DbUseCaseImpl_Factory.
        this.dbUseCaseImplProvider = DbUseCaseImpl_Factory.create(this.providesRoomDataBaseProvider);
        // All four view-model providers share the same Context and use-case providers. The raw
        // Provider cast drops the DbUseCaseImpl type argument so it can be passed to the factory's
        // create.
        this.splashViewModelProvider = SplashViewModel_Factory.create(this.providesApplicationContextProvider, (Provider) this.dbUseCaseImplProvider);
        this.startViewModelProvider = StartViewModel_Factory.create(this.providesApplicationContextProvider, (Provider) this.dbUseCaseImplProvider);
        this.grandChildRegisterViewModelProvider = GrandChildRegisterViewModel_Factory.create(this.providesApplicationContextProvider, (Provider) this.dbUseCaseImplProvider);
        this.homeViewModelProvider = HomeViewModel_Factory.create(this.providesApplicationContextProvider, (Provider) this.dbUseCaseImplProvider);
        // Capacity 4 matches the four put calls. The raw casts let each typed provider sit in a
        // map whose values are Provider<ViewModel>, and a view-model class not listed here has no
        // entry.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(SplashViewModel.class, (Provider) this.splashViewModelProvider).put(StartViewModel.class, (Provider) this.startViewModelProvider).put(GrandChildRegisterViewModel.class, (Provider) this.grandChildRegisterViewModelProvider).put(HomeViewModel.class, (Provider) this.homeViewModelProvider).build();
        // Memoized, so every inject helper below receives the same ViewModelFactory instance.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(this.mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Each public inject overload only forwards to a private helper that sets the target's
     * viewModelFactory. The target must already exist, since nothing here constructs it.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(StartActivity startActivity) {
        injectStartActivity(startActivity);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
        injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(StartFragment startFragment) {
        injectStartFragment(startFragment);
    }

    @Override
    public void inject(InviteFragment inviteFragment) {
        injectInviteFragment(inviteFragment);
    }

    @Override
    public void inject(UserRegisterFragment userRegisterFragment) {
        injectUserRegisterFragment(userRegisterFragment);
    }

    @Override
    public void inject(GrandChildListFragment grandChildListFragment) {
        injectGrandChildListFragment(grandChildListFragment);
    }

    @Override
    public void inject(GrandChildRegisterFragment grandChildRegisterFragment) {
        injectGrandChildRegisterFragment(grandChildRegisterFragment);
    }

    @Override
    public void inject(EventFragment eventFragment) {
        injectEventFragment(eventFragment);
    }

    @Override
    public void inject(SettingFragment settingFragment) {
        injectSettingFragment(settingFragment);
    }

    /**
     * Fetches the shared factory, stores it through the member injector and returns the same
     * object; inject ignores the return value.
     */
    private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
        SplashActivity_MembersInjector.injectViewModelFactory(splashActivity, this.viewModelFactoryProvider.get());
        return splashActivity;
    }

    private StartActivity injectStartActivity(StartActivity startActivity) {
        StartActivity_MembersInjector.injectViewModelFactory(startActivity, this.viewModelFactoryProvider.get());
        return startActivity;
    }

    private HomeActivity injectHomeActivity(HomeActivity homeActivity) {
        HomeActivity_MembersInjector.injectViewModelFactory(homeActivity, this.viewModelFactoryProvider.get());
        return homeActivity;
    }

    private StartFragment injectStartFragment(StartFragment startFragment) {
        StartFragment_MembersInjector.injectViewModelFactory(startFragment, this.viewModelFactoryProvider.get());
        return startFragment;
    }

    private InviteFragment injectInviteFragment(InviteFragment inviteFragment) {
        InviteFragment_MembersInjector.injectViewModelFactory(inviteFragment, this.viewModelFactoryProvider.get());
        return inviteFragment;
    }

    private UserRegisterFragment injectUserRegisterFragment(UserRegisterFragment userRegisterFragment) {
        UserRegisterFragment_MembersInjector.injectViewModelFactory(userRegisterFragment, this.viewModelFactoryProvider.get());
        return userRegisterFragment;
    }

    private GrandChildListFragment injectGrandChildListFragment(GrandChildListFragment grandChildListFragment) {
        GrandChildListFragment_MembersInjector.injectViewModelFactory(grandChildListFragment, this.viewModelFactoryProvider.get());
        return grandChildListFragment;
    }

    private GrandChildRegisterFragment injectGrandChildRegisterFragment(GrandChildRegisterFragment grandChildRegisterFragment) {
        GrandChildRegisterFragment_MembersInjector.injectViewModelFactory(grandChildRegisterFragment, this.viewModelFactoryProvider.get());
        return grandChildRegisterFragment;
    }

    /**
     * Same pattern as the helpers above. Every helper reads viewModelFactoryProvider, so all must
     * run after initialize, which the constructor guarantees.
     */
    private EventFragment injectEventFragment(EventFragment eventFragment) {
        EventFragment_MembersInjector.injectViewModelFactory(eventFragment, this.viewModelFactoryProvider.get());
        return eventFragment;
    }

    private SettingFragment injectSettingFragment(SettingFragment settingFragment) {
        SettingFragment_MembersInjector.injectViewModelFactory(settingFragment, this.viewModelFactoryProvider.get());
        return settingFragment;
    }
}
