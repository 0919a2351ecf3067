/*
 * Room loads a user row together with every grandchild row whose parent_id equals its user_id. The
 * model is Serializable so it can be passed along whole, and it can return its grandchildren
 * sorted by birthday.
 */
package jp.co.fenvelin.android.magonote.model

import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity

data class UserModel constructor(
    @Embedded val user: UserEntity? = null,
    @Relation(parentColumn = "user_id", entityColumn = "parent_id") val grandChildList: List<GrandChildEntity> = emptyList()
) : Serializable {
    // 誕生日の昇順または降順に並び替えたGrandChildリストを返す
    fun getSortGrandChildListByBirthday(isAsc: Boolean): List<GrandChildEntity> {
        // An empty list gets a fresh empty result without sorting.
        if (grandChildList.isEmpty()) return emptyList()
        // Both branches return a new sorted copy, so grandChildList keeps its loaded order. The
        // sort is stable, so grandchildren with equal birthdays stay in their loaded order.
        return if (isAsc) grandChildList.sortedBy { it.birthday } else grandChildList.sortedByDescending { it.birthday }
    }
}
