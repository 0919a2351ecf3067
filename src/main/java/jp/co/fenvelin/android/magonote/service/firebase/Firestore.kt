/*
 * Reads and writes Cloud Firestore documents for users, children, and per-user share requests,
 * which live in a GuestCodes subcollection under a parent document in Dekitayo. Every write uses a
 * merge, so only the listed fields change. Writes other than the push-token update stamp updatedAt
 * with the server time. createdAt is added only when forUpdate is false. Writes are started
 * without awaiting their Task, so callers return before the server confirms. Reads go through
 * getFromCache, which tries the local cache first and suspends via toSuspendable.
 */
package jp.co.fenvelin.android.magonote.service.firebase

import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import jp.co.fenvelin.android.magonote.entities.DekitayoRequestData
import jp.co.fenvelin.android.magonote.service.firebase.Task.Companion.toSuspendable
import java.util.ArrayList
import java.util.Date

object Firestore {
    /** ユーザードキュメントIDの作成 */
    fun createUserDocumentId(): String {
        // Calling document() with no path only makes a new random ID on the client and writes
        // nothing, so the ID can be handed to setUser later.
        return db.collection(COLLECTION_USER).document().id
    }

    /** ユーザの作成/更新 */
    fun setUser(
        documentId: String,
        name: String,
        familyRelation: String,
        shareScope: Int,
        forUpdate: Boolean,
        pushToken: String? = null
    ) {
        val data = mutableMapOf<String, Any>(
            FIELD_USER_NAME to name,
            FIELD_USER_FAMILY_RELATION to familyRelation,
            FIELD_USER_SHARE_SCOPE to shareScope,
            FIELD_USER_UPDATED_AT to FieldValue.serverTimestamp()
        )
        // The token is added only when non-null, so the merge keeps any token already stored if
        // the caller omits it.
        pushToken?.let { data[FIELD_USER_PUSH_TOKEN] = it }
        // The creation stamps are left out on update, so the merge keeps the values first written.
        if (!forUpdate) {
            data[FIELD_USER_INSTALLED_AT] = FieldValue.serverTimestamp()
            data[FIELD_USER_CREATED_AT] = FieldValue.serverTimestamp()
        }
        db.collection(COLLECTION_USER).document(documentId)
            .set(data, SetOptions.merge())
    }

    /**
     * ユーザのPush通知用tokenを更新する
     * @param documentId ユーザドキュメントID
     * @param pushToken Push通知用Token
     */
    fun updateUserPushToken(documentId: String, pushToken: String) {
        // Only the token is written, and updatedAt is not touched here, unlike setUser.
        val data = mutableMapOf<String, Any>(FIELD_USER_PUSH_TOKEN to pushToken)
        db.collection(COLLECTION_USER)
            .document(documentId)
            .set(data, SetOptions.merge())
    }

    /** こどもの作成/更新（更新はdocumentIdのドキュメント） */
    fun setChildren(
        userDocumentId: String,
        name: String,
        birthday: Date,
        gender: Int,
        forUpdate: Boolean,
        junyuNoteChildrenId: String? = null,
        documentId: String? = null
    ): String {
        val data = mutableMapOf<String, Any>(
            FIELD_CHILDREN_NAME to name,
            FIELD_CHILDREN_BIRTHDAY to Timestamp(birthday),
            FIELD_CHILDREN_GENDER to gender,
            FIELD_CHILDREN_OWNER_ID to userDocumentId,
            FIELD_CHILDREN_UPDATED_AT to FieldValue.serverTimestamp()
        )
        junyuNoteChildrenId?.let { data[FIELD_CHILDREN_JUNYU_NOTE_ID] = it }
        if (!forUpdate) {
            data[FIELD_CHILDREN_CREATED_AT] = FieldValue.serverTimestamp()
        }
        val collection = db.collection(COLLECTION_CHILDREN)
        // When forUpdate is true, documentId must be non-null or the !! throws. On create, a new
        // auto-ID document is used and documentId is ignored.
        val document = if (forUpdate) collection.document(documentId!!) else collection.document()
        document.set(data, SetOptions.merge())
        // The ID is known on the client before the write finishes, so callers get it at once.
        return document.id
    }

    /**
     * ココタヨのリクエストを登録する
     *
     * @param userDocumentId ユーザドキュメントID. ここたよリクエストの親となるID.
     * @param guestCode ゲストコード
     * @param mamaUserId ママのユーザID
     * @param familyRelation 家族の続柄
     * @param shareScope ココタヨ共有範囲
     * @param children 共有するこどものID一覧
     * @param forUpdate 更新有無
     * @param documentId 更新するリクエストのドキュメントID
     */
    fun setDekitayo(
        userDocumentId: String,
        mamaUserId: String,
        guestCode: String,
        familyRelation: String,
        shareScope: Int,
        children: ArrayList<String>,
        forUpdate: Boolean,
        documentId: String? = null
    ) {

        val data = mutableMapOf<String, Any>(
            FIELD_GUESTCODE_MAMA_USER_ID to mamaUserId,
            FIELD_GUESTCODE_GUESTCODE to guestCode,
            FIELD_GUESTCODE_FAMILY_RELATION to familyRelation,
            FIELD_GUESTCODE_SHARE_SCOPE to shareScope,
            FIELD_GUESTCODE_JUNYU_NOTE_CHILDREN_ID_ARRAY to children,
            FIELD_GUESTCODE_UPDATED_AT to FieldValue.serverTimestamp()
        )

        if (!forUpdate) {
            data[FIELD_GUESTCODE_CREATED_AT] = FieldValue.serverTimestamp()
        }

        // Requests are grouped under a parent document whose ID is the user document ID, one
        // request per GuestCodes document.
        val parentDocumentRef = db
            .collection(COLLECTION_DEKITAYO)
            .document(userDocumentId)
        val guestCodes = parentDocumentRef
            .collection(SUB_COLLECTION_GUESTCODE)
        // The same rule as for children applies: documentId is required on update and ignored on
        // create.
        val dekitayoDRef = if (forUpdate) guestCodes.document(documentId!!) else guestCodes.document()
        dekitayoDRef.set(data, SetOptions.merge())
    }

    /**
     * キャッシュを優先して出来たよを取得する。
     * @param userDocumentId ここたよリクエスト情報の親データとなるID.
     */
    suspend fun dekitayo(userDocumentId: String): List<DekitayoRequestData> {
        val list = ArrayList<DekitayoRequestData>()
        val collectionRef =
            db.collection(COLLECTION_DEKITAYO)
                .document(userDocumentId)
                .collection(SUB_COLLECTION_GUESTCODE)
        // Cached data is preferred, so recent writes from other devices may not appear until the
        // cache is empty.
        val querySnapshot: QuerySnapshot = getFromCache(collectionRef) ?: return list
        for (document in querySnapshot) {
            val data = document.data
            if (data != null) {
                // Firestore returns whole numbers as Long, so a shareScope written as Int is read
                // back as Long. A missing or differently typed field makes the cast throw.
                val dekitayoData = DekitayoRequestData(
                    data[FIELD_GUESTCODE_SHARE_SCOPE] as Long,
                    data[FIELD_GUESTCODE_JUNYU_NOTE_CHILDREN_ID_ARRAY] as List<String>
                )
                list.add(dekitayoData)
            }
        }
        return list
    }

    /**
     * Cloud Firestoreのキャッシュデータまたはサーバデータを取得する。
     * @param reference ドキュメント参照。
     * @return DocumentSnapshotを返却する。
     */
    private suspend fun getFromCache(reference: DocumentReference): DocumentSnapshot =
        try {
            // A cache read of an uncached document throws, and the catch falls back to the default
            // source, which asks the server first.
            reference.get(Source.CACHE).toSuspendable()
        } catch (e: Exception) {
            reference.get().toSuspendable()
        }

    /**
     * Cloud Firestoreのキャッシュデータまたはサーバデータを取得する。
     * @param reference コレクション参照。
     * @return QuerySnapshotを返却する。
     */
    private suspend fun getFromCache(reference: CollectionReference): QuerySnapshot =
        try {
            // A query against the cache succeeds even when nothing is cached and returns an empty
            // snapshot. An empty result is therefore also sent to the server; for example, a user
            // with no cached GuestCodes gets a server read. A truly empty subcollection hits the
            // server on every call.
            reference.get(Source.CACHE).toSuspendable().takeUnless { it.isEmpty } ?: reference.get().toSuspendable()
        } catch (e: Exception) {
            reference.get().toSuspendable()
        }

    /**
     * The Firestore instance is created on first access and shared by every method here.
     */
    private val db by lazy { FirebaseFirestore.getInstance() }

    private const val COLLECTION_USER = "Users"
    private const val FIELD_USER_NAME = "name"
    private const val FIELD_USER_FAMILY_RELATION = "familyRelation"
    private const val FIELD_USER_PUSH_TOKEN = "pushToken"
    private const val FIELD_USER_SHARE_SCOPE = "shareScope"
    private const val FIELD_USER_INSTALLED_AT = "installedAt"
    private const val FIELD_USER_CREATED_AT = "createdAt"
    private const val FIELD_USER_UPDATED_AT = "updatedAt"


    private const val COLLECTION_CHILDREN = "Children"
    private const val FIELD_CHILDREN_NAME = "name"
    private const val FIELD_CHILDREN_BIRTHDAY = "birthday"
    private const val FIELD_CHILDREN_GENDER = "gender"
    private const val FIELD_CHILDREN_OWNER_ID = "ownerId"
    private const val FIELD_CHILDREN_JUNYU_NOTE_ID = "junyuNoteChildrenId"
    private const val FIELD_CHILDREN_CREATED_AT = "createdAt"
    private const val FIELD_CHILDREN_UPDATED_AT = "updatedAt"

    private const val COLLECTION_DEKITAYO = "Dekitayo"
    private const val SUB_COLLECTION_GUESTCODE = "GuestCodes"
    private const val FIELD_GUESTCODE_MAMA_USER_ID = "mamaUserId"
    private const val FIELD_GUESTCODE_GUESTCODE = "guestCode"
    private const val FIELD_GUESTCODE_FAMILY_RELATION = "familyRelation"
    private const val FIELD_GUESTCODE_SHARE_SCOPE = "shareScope"
    private const val FIELD_GUESTCODE_JUNYU_NOTE_CHILDREN_ID_ARRAY= "junyuNoteChildrenIdArray"
    private const val FIELD_GUESTCODE_CREATED_AT = "createdAt"
    private const val FIELD_GUESTCODE_UPDATED_AT = "updatedAt"
}
