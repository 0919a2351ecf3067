/*
 * Room entity for a grandchild row, which is also Serializable so it can be passed between
 * components.
 */
package jp.co.fenvelin.android.magonote.infra.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "grand_children")
data class GrandChildEntity(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "grandchild_id") val grandchildId: Long? = null,

        @ColumnInfo(name = "parent_id") var parentId: Long,

        @ColumnInfo(name = "name") var name: String = "",

        @ColumnInfo(name = "birthday") var birthday: String = "",

        @ColumnInfo(name = "gender") var gender: Int? = null,

        @ColumnInfo(name = "firebase_id") var firebaseId: String = "",

        @ColumnInfo(name = "junyu_note_children_id") var junyuNoteChildrenId: String? = null
) : Serializable {
    /**
     * A grandchild counts as registered only when both name and birthday are non-empty. For
     * example, a row with a name but birthday "" returns false.
     */
    fun isGrandChild(): Boolean = name.isNotEmpty() && birthday.isNotEmpty()
}
