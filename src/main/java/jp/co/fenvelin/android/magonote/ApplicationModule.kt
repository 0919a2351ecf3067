/*
 * Supplies the application Context and the Room database to the Dagger graph. Both are singletons,
 * so every injection point shares one database, built from the Context provided here.
 */
package jp.co.fenvelin.android.magonote

import android.app.Application
import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.co.fenvelin.android.magonote.const_.AppConfig
import jp.co.fenvelin.android.magonote.infra.db.MagoNoteDataBase

@Module
class ApplicationModule(private val application: Application) {

    @Provides
    @Singleton
    fun providesApplicationContext(): Context {
        // Singletons get the application-level context, not the Application object handed to the
        // module.
        return application.applicationContext
    }

    @Provides
    @Singleton
    fun providesRoomDataBase(context: Context): MagoNoteDataBase {
        // Opens "magonote.db" with the 1→2 migration registered. Without it, Room would refuse to
        // open an existing version-1 database.
        return Room.databaseBuilder(
            context,
            MagoNoteDataBase::class.java,
            "magonote.db"
        ).addMigrations(AppConfig.MIGRATION_1_2).build()
    }
}
