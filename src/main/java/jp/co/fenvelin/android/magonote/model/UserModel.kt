package jp.co.fenvelin.android.magonote.model

import java.io.Serializable
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity

data class UserModel constructor(val user: UserEntity? = null, val grandChildList: List<GrandChildEntity> = emptyList()) : Serializable {
    // 誕生日の昇順または降順に並び替えたGrandChildリストを返す
    fun getSortGrandChildListByBirthday(isAsc: Boolean): List<GrandChildEntity> {
        if (grandChildList.isEmpty()) return emptyList()
        return if (isAsc) grandChildList.sortedBy { it.birthday } else grandChildList.sortedByDescending { it.birthday }
    }
}
