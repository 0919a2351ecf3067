/*
 * Carries out DbUseCase against the injected database's user, grandchild and image DAOs. Each
 * write is followed by a fresh read, so callers get back the stored state rather than the object
 * they passed in. Grandchild models pair a grandchild row with the image rows whose childId equals
 * its grandchildId.
 */
package jp.co.fenvelin.android.magonote.domain.usecase.db

import javax.inject.Inject
import jp.co.fenvelin.android.magonote.entities.GrandChildModel
import jp.co.fenvelin.android.magonote.infra.db.MagoNoteDataBase
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.model.UserModel

class DbUseCaseImpl @Inject constructor(
    private val db: MagoNoteDataBase
) : DbUseCase {
    override fun findUser(): UserModel {
        return db.userDao().select()
    }

    override fun saveUser(user: UserEntity): UserModel {
        db.userDao().insert(user)
        return db.userDao().select()
    }

    override fun updateUser(user: UserEntity): UserModel {
        db.userDao().update(user)
        return db.userDao().select()
    }

    /**
     * Either branch returns the user re-read afterwards, not the grandchild that was changed.
     */
    override fun updateGrandChild(isDelete: Boolean, grandChild: GrandChildEntity): UserModel {
        if (isDelete) {
            db.grandChildDao().delete(grandChild)
        } else {
            db.grandChildDao().insert(grandChild)
        }
        return db.userDao().select()
    }

    override fun findDisplayGrandChild(): List<GrandChildModel> {
        val result = mutableListOf<GrandChildModel>()
        // The full image table is read once per grandchild and then filtered. distinctBy keeps
        // only the first row for each imageIndex, so when two rows share index 2, only the earlier
        // one appears.
        db.grandChildDao().select().forEach { grandChild ->
            result.add(
                GrandChildModel(
                    grandChild = grandChild,
                    imageList = db.grandChildImageDao().select()
                        .filter { it.childId == grandChild.grandchildId }.distinctBy { it.imageIndex }
                )
            )
        }
        return result
    }

    override fun findGrandChildImages(): List<GrandChildImageEntity> {
        return db.grandChildImageDao().select()
    }

    override fun updateGrandChildImage(grandChildImage: GrandChildImageEntity): GrandChildModel {
        // Upsert keyed on childId and imageIndex: a null or empty lookup means no row exists yet,
        // so the image is inserted; otherwise it is updated.
        if (db.grandChildImageDao()
                .selectFromIndex(grandChildImage.childId, grandChildImage.imageIndex).isNullOrEmpty()
        ) {
            db.grandChildImageDao().insert(grandChildImage)
        } else {
            db.grandChildImageDao().update(grandChildImage)
        }
        // get(0) throws if no grandchild matches childId. Unlike findDisplayGrandChild, this image
        // list is not deduplicated by index.
        val grandChildModel = GrandChildModel(
            grandChild = db.grandChildDao().select()
                .filter { it.grandchildId == grandChildImage.childId }.get(0),
            imageList = db.grandChildImageDao().select()
                .filter { it.childId == grandChildImage.childId }
        )
        return grandChildModel
    }

    override fun deleteGrandChildImage(grandChildImage: GrandChildImageEntity): GrandChildModel {
        db.grandChildImageDao().delete(grandChildImage)
        // Same rebuild as updateGrandChildImage, read after the delete so the removed image is
        // absent.
        val grandChildModel = GrandChildModel(
            grandChild = db.grandChildDao().select()
                .filter { it.grandchildId == grandChildImage.childId }.get(0),
            imageList = db.grandChildImageDao().select()
                .filter { it.childId == grandChildImage.childId }
        )
        return grandChildModel
    }
}
