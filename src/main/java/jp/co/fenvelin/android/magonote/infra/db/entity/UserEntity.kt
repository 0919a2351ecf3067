package jp.co.fenvelin.android.magonote.infra.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * user_id is not generated, so users inserted with the default 0 share one key.
 */
@Entity(tableName = "users")
data class UserEntity(
        @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "user_id")
        val userId: Long = 0,
        @ColumnInfo(name = "name") val name: String,
        @ColumnInfo(name = "relation") val relation: String,
        @ColumnInfo(name = "push_token") val pushToken: String? = null
) : Serializable
