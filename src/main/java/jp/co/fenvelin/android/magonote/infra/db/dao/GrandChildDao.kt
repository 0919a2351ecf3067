/*
 * Room DAO for the grand_children table, offering insert-or-replace, delete by entity and a
 * full-table read.
 */
package jp.co.fenvelin.android.magonote.infra.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity

@Dao
interface GrandChildDao {

    /**
     * A row with the same grandchild_id is overwritten instead of causing a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(grandChild: GrandChildEntity)

    @Delete
    fun delete(grandChild: GrandChildEntity)

    @Query("SELECT * FROM grand_children")
    fun select(): List<GrandChildEntity>

}
