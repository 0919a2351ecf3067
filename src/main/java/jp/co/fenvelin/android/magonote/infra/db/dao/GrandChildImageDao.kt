/*
 * Room DAO for grand_child_images, with the usual writes plus a lookup of a grandchild's image by
 * its position.
 */
package jp.co.fenvelin.android.magonote.infra.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity

@Dao
interface GrandChildImageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(grandChildImage: GrandChildImageEntity)

    /**
     * Updates match rows by image_id; an entity whose imageId is null matches no row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(grandChildImage: GrandChildImageEntity)

    @Delete
    fun delete(grandChildImage: GrandChildImageEntity)

    @Query("SELECT * FROM grand_child_images")
    fun select(): List<GrandChildImageEntity>

    /**
     * Returns a list because the table has no uniqueness on child_id and image_index, so the same
     * slot may hold several rows. Comparing with a null childId in SQL matches no rows.
     */
    @Query("SELECT * FROM grand_child_images WHERE child_id=:childId AND image_index=:imageIndex")
    fun selectFromIndex(childId: Long?, imageIndex: Long): List<GrandChildImageEntity>
}
