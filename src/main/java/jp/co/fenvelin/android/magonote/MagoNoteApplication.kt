/*
 * Runs once when the process starts. It builds the Dagger graph into appComponent, installs the
 * Calligraphy interceptor into ViewPump, loads the ThreeTen time-zone data, and creates the
 * Analytics instance. Anything that injects through appComponent must run after onCreate has
 * finished.
 */
package jp.co.fenvelin.android.magonote

import androidx.multidex.MultiDexApplication
import com.jakewharton.threetenabp.AndroidThreeTen
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import jp.co.fenvelin.android.magonote.service.firebase.Analytics

class MagoNoteApplication : MultiDexApplication(){

    /**
     * Set only in initDagger; reading it before onCreate reaches that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: ApplicationComponent

    override fun onCreate() {
        super.onCreate()

        initDagger()

        initViewPump()

        initThreeTen()

        //Analyticsの初期化
        Analytics.createInstance(this)

    }

    private fun initDagger() {
        val appModule = ApplicationModule(this)
        // The module is passed in by hand because it needs this Application instance, which Dagger
        // cannot create itself.
        appComponent = DaggerApplicationComponent.builder().applicationModule(appModule).build()
    }

    private fun initViewPump() {
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .build()
                    )
                )
                .build()
        )
    }

    private fun initThreeTen() {
        AndroidThreeTen.init(this)
    }
}
