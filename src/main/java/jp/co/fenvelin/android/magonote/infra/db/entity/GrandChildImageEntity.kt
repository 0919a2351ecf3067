/*
 * Room entity for one image URL of a grandchild, which is addressed by the grandchild and a slot
 * index.
 */
package jp.co.fenvelin.android.magonote.infra.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * When a grandchild row is deleted, the cascade removes its image rows. Inserting an image whose
 * child_id has no grandchild row fails the foreign key check.
 */
@Entity(tableName = "grand_child_images",
        foreignKeys = [ForeignKey(entity = GrandChildEntity::class,
                parentColumns = ["grandchild_id"],
                childColumns = ["child_id"],
                onDelete = ForeignKey.CASCADE)]
)
data class GrandChildImageEntity(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "image_id") val imageId: Long? = null,

        @ColumnInfo(name = "child_id") var childId: Long,

        @ColumnInfo(name = "image_index") var imageIndex: Long,

        @ColumnInfo(name = "url") var url: String = ""
)
