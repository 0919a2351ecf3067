/*
 * Declares the database operations on the user, grandchildren and grandchild images. Calls that
 * change the user or a grandchild return the user model read back afterwards, and calls that
 * change an image return the affected grandchild together with its images.
 */
package jp.co.fenvelin.android.magonote.domain.usecase.db

import jp.co.fenvelin.android.magonote.entities.GrandChildModel
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.model.UserModel

interface DbUseCase {
    fun findUser(): UserModel
    fun saveUser(user: UserEntity): UserModel
    fun updateUser(user: UserEntity): UserModel
    /**
     * isDelete chooses removal of the grandchild instead of insertion.
     */
    fun updateGrandChild(isDelete: Boolean, grandChild: GrandChildEntity): UserModel
    fun findDisplayGrandChild(): List<GrandChildModel>
    fun findGrandChildImages(): List<GrandChildImageEntity>
    fun updateGrandChildImage(grandChildImage: GrandChildImageEntity): GrandChildModel
    fun deleteGrandChildImage(grandChildImage: GrandChildImageEntity): GrandChildModel
}
