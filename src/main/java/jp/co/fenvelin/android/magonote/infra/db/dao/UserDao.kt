/*
 * Room DAO for the single-user users table, where writes take UserEntity and the read maps columns
 * into UserModel.
 */
package jp.co.fenvelin.android.magonote.infra.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.model.UserModel

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserEntity)

    @Update
    fun update(user: UserEntity)

    /**
     * The query reads all user rows, but the return type is a single object, so Room maps only the
     * first row.
     */
    @Transaction
    @Query("SELECT user_id, name, relation, push_token FROM users")
    fun select(): UserModel

}
