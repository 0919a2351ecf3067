/*
 * Room DAO for the user table. insert and update each run in their own transaction through
 * statement adapters that bind a UserEntity's four fields. select reads the user rows and collects
 * their userIds as keys. It then loads every grandChild whose parentId is among those keys, in
 * batches if needed, and returns the first user with its grandchildren as a UserModel. Both reads
 * happen inside one transaction, so they see the same database state.
 */
package jp.co.fenvelin.android.magonote.infra.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity;
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity;
import jp.co.fenvelin.android.magonote.model.UserModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Shared by both adapters and by every query here; all transactions begin and end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a UserEntity whose userId already exists overwrites that row instead
    // of failing.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`userId`,`name`,`relation`,`pushToken`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Placeholders 1–4 follow the column order in the INSERT. A null name or relation is bound
        // as NULL, and SQLite rejects it because those columns are NOT NULL and have no default.
        stmt.bindLong(1, value.getUserId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRelation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRelation());
        }
        if (value.getPushToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPushToken());
        }
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets userId to itself and matches on it, so the key never changes. If no row has that
        // userId, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `user` SET `userId` = ?,`name` = ?,`relation` = ?,`pushToken` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRelation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRelation());
        }
        if (value.getPushToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPushToken());
        }
        // The fifth placeholder feeds the WHERE clause. For example, an entity with userId 7
        // rewrites only the row whose userId is 7.
        stmt.bindLong(5, value.getUserId());
      }
    };
  }

  @Override
  public void insert(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      __insertionAdapterOfUserEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserModel select() {
    // Has no WHERE clause, so every user row is read, but only the first row becomes the result.
    final String _sql = "SELECT `userId`, `name`, `relation`, `pushToken` FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction spans both the user query and the grandChild query, so the grandchildren
    // match the user rows that were read.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Indexes are fixed by the column order in the SELECT above.
        final int _cursorIndexOfUserId = 0;
        final int _cursorIndexOfName = 1;
        final int _cursorIndexOfRelation = 2;
        final int _cursorIndexOfPushToken = 3;
        // Maps each distinct userId to one empty list. A repeated userId reuses its existing list,
        // so each key is queried once.
        final LongSparseArray<ArrayList<GrandChildEntity>> _collectionGrandChildList = new LongSparseArray<ArrayList<GrandChildEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          ArrayList<GrandChildEntity> _tmpGrandChildListCollection = _collectionGrandChildList.get(_tmpKey);
          if (_tmpGrandChildListCollection == null) {
            _tmpGrandChildListCollection = new ArrayList<GrandChildEntity>();
            _collectionGrandChildList.put(_tmpKey, _tmpGrandChildListCollection);
          }
        }
        // Rewinds the cursor after the key scan. The relationship fetch then fills the lists
        // before any row is turned into an entity.
        _cursor.moveToPosition(-1);
        __fetchRelationshipgrandChildAsjpCoFenvelinAndroidMagonoteInfraDbEntityGrandChildEntity(_collectionGrandChildList);
        final UserModel _result;
        // An empty user table yields a null result instead of a UserModel.
        if(_cursor.moveToFirst()) {
          final UserEntity _tmpUser;
          // The entity is null only when all four columns are NULL. Any non-null column produces a
          // UserEntity.
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRelation) && _cursor.isNull(_cursorIndexOfPushToken))) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
            }
            final String _tmpPushToken;
            if (_cursor.isNull(_cursorIndexOfPushToken)) {
              _tmpPushToken = null;
            } else {
              _tmpPushToken = _cursor.getString(_cursorIndexOfPushToken);
            }
            _tmpUser = new UserEntity(_tmpUserId,_tmpName,_tmpRelation,_tmpPushToken);
          } else {
            _tmpUser = null;
          }
          ArrayList<GrandChildEntity> _tmpGrandChildListCollection_1 = null;
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpGrandChildListCollection_1 = _collectionGrandChildList.get(_tmpKey_1);
          // Falls back to an empty list, so UserModel never receives a null grandchild list.
          if (_tmpGrandChildListCollection_1 == null) {
            _tmpGrandChildListCollection_1 = new ArrayList<GrandChildEntity>();
          }
          _result = new UserModel(_tmpUser,_tmpGrandChildListCollection_1);
        } else {
          _result = null;
        }
        // Marks success before returning. The finally blocks then close the cursor, release the
        // pooled statement and end the transaction, in that order.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipgrandChildAsjpCoFenvelinAndroidMagonoteInfraDbEntityGrandChildEntity(
      final LongSparseArray<ArrayList<GrandChildEntity>> _map) {
    // Returns without a query when there are no user keys, leaving nothing to fill.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into chunks of at most MAX_BIND_PARAMETER_CNT so the IN clause stays
      // within SQLite's bind limit. With a limit of 999 and 2,100 keys, the chunks are 999, 999
      // and 102. Each chunk holds the caller's own list objects, so filling a chunk fills the
      // original map.
      LongSparseArray<ArrayList<GrandChildEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<GrandChildEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipgrandChildAsjpCoFenvelinAndroidMagonoteInfraDbEntityGrandChildEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<GrandChildEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial chunk that did not reach the limit inside the loop.
      if(_tmpIndex > 0) {
        __fetchRelationshipgrandChildAsjpCoFenvelinAndroidMagonoteInfraDbEntityGrandChildEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Uses one placeholder per key, so a map of three userIds produces IN (?,?,?).
    _stringBuilder.append("SELECT `grandchildId`,`parentId`,`name`,`birthday`,`gender`,`firebaseId`,`junyuNoteChildrenId` FROM `grandChild` WHERE `parentId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in map index order, starting from placeholder 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the key column by name. If it is absent, the method returns and every list stays
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGrandchildId = 0;
      final int _cursorIndexOfParentId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfBirthday = 3;
      final int _cursorIndexOfGender = 4;
      final int _cursorIndexOfFirebaseId = 5;
      final int _cursorIndexOfJunyuNoteChildrenId = 6;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose parentId has no list in the map are skipped, so only requested users receive
        // grandchildren.
        ArrayList<GrandChildEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final GrandChildEntity _item_1;
          final Long _tmpGrandchildId;
          // grandchildId is read as a nullable Long because its column allows NULL.
          if (_cursor.isNull(_cursorIndexOfGrandchildId)) {
            _tmpGrandchildId = null;
          } else {
            _tmpGrandchildId = _cursor.getLong(_cursorIndexOfGrandchildId);
          }
          final long _tmpParentId;
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpBirthday;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmpBirthday = null;
          } else {
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
          }
          final Integer _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
          }
          final String _tmpFirebaseId;
          if (_cursor.isNull(_cursorIndexOfFirebaseId)) {
            _tmpFirebaseId = null;
          } else {
            _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
          }
          final String _tmpJunyuNoteChildrenId;
          if (_cursor.isNull(_cursorIndexOfJunyuNoteChildrenId)) {
            _tmpJunyuNoteChildrenId = null;
          } else {
            _tmpJunyuNoteChildrenId = _cursor.getString(_cursorIndexOfJunyuNoteChildrenId);
          }
          _item_1 = new GrandChildEntity(_tmpGrandchildId,_tmpParentId,_tmpName,_tmpBirthday,_tmpGender,_tmpFirebaseId,_tmpJunyuNoteChildrenId);
          // Appends in cursor order. The query has no ORDER BY, so the order of each list is
          // whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
