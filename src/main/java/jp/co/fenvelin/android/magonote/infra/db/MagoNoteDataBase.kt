/*
 * Declares the Room database holding grandchildren, their images and the user, and hands out one
 * DAO per table. Callers obtain the DAO from this class, and each DAO's queries run against these
 * three tables.
 */
package jp.co.fenvelin.android.magonote.infra.db

import androidx.room.Database
import androidx.room.RoomDatabase
import jp.co.fenvelin.android.magonote.infra.db.dao.GrandChildDao
import jp.co.fenvelin.android.magonote.infra.db.dao.GrandChildImageDao
import jp.co.fenvelin.android.magonote.infra.db.dao.UserDao
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity

/**
 * The schema is version 1, so any entity change requires raising this number and supplying a
 * migration.
 */
@Database(entities = [GrandChildEntity::class, GrandChildImageEntity::class, UserEntity::class],
        version = 1)
/**
 * Room generates the implementation of this abstract class.
 */
abstract class MagoNoteDataBase : RoomDatabase() {
    abstract fun grandChildDao(): GrandChildDao
    abstract fun grandChildImageDao(): GrandChildImageDao
    abstract fun userDao(): UserDao
}
