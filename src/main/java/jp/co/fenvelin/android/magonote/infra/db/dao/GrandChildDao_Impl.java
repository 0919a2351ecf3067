/*
 * Stores and reads GrandChildEntity rows in the SQLite table `grandChild` through Room. The
 * constructor builds an insert adapter and a delete adapter once, and both run against the shared
 * `__db` handle. Each of the three operations first checks it is not inside a suspending
 * transaction, then runs its statement in a transaction that is marked successful only after the
 * work completes, and ends that transaction in a finally block. The select reads every row ordered
 * by birthday and copies each cursor row into a new entity before committing.
 */
package jp.co.fenvelin.android.magonote.infra.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GrandChildDao_Impl implements GrandChildDao {
  // Database handle shared by both adapters and by every query in this class.
  private final RoomDatabase __db;

  // Holds the insert SQL and binds the entity's seven fields to the placeholders in column order.
  private final EntityInsertionAdapter<GrandChildEntity> __insertionAdapterOfGrandChildEntity;

  private final EntityDeletionOrUpdateAdapter<GrandChildEntity> __deletionAdapterOfGrandChildEntity;

  public GrandChildDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGrandChildEntity = new EntityInsertionAdapter<GrandChildEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entity whose key matches an existing row replaces that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `grandChild` (`grandchildId`,`parentId`,`name`,`birthday`,`gender`,`firebaseId`,`junyuNoteChildrenId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrandChildEntity value) {
        // Nullable fields bind SQL NULL explicitly, because unboxing a null wrapper for bindLong
        // would throw a NullPointerException.
        if (value.getGrandchildId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGrandchildId());
        }
        // parentId has no null branch, so column 2 always receives a number.
        stmt.bindLong(2, value.getParentId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBirthday());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          // The gender value is widened to long because SQLite integers are bound through
          // bindLong.
          stmt.bindLong(5, value.getGender());
        }
        if (value.getFirebaseId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirebaseId());
        }
        if (value.getJunyuNoteChildrenId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJunyuNoteChildrenId());
        }
      }
    };
    this.__deletionAdapterOfGrandChildEntity = new EntityDeletionOrUpdateAdapter<GrandChildEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on grandchildId; every other field of the passed entity is
        // ignored.
        return "DELETE FROM `grandChild` WHERE `grandchildId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrandChildEntity value) {
        // With a null id the WHERE becomes `grandchildId = NULL`, which is never true in SQL, so
        // nothing is deleted.
        if (value.getGrandchildId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGrandchildId());
        }
      }
    };
  }

  @Override
  public void insert(final GrandChildEntity grandChild) {
    // Fails fast when the calling thread is inside a suspending transaction, before any blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGrandChildEntity.insert(grandChild);
      // Success is marked only after the insert returns; if it throws, the finally block ends the
      // transaction without committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GrandChildEntity grandChild) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGrandChildEntity.handle(grandChild);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GrandChildEntity> select() {
    // Birthday is compared as text, so the order is lexical; in an ascending sort SQLite places
    // NULL birthdays first.
    final String _sql = "SELECT `grandChild`.`grandchildId` AS `grandchildId`, `grandChild`.`parentId` AS `parentId`, `grandChild`.`name` AS `name`, `grandChild`.`birthday` AS `birthday`, `grandChild`.`gender` AS `gender`, `grandChild`.`firebaseId` AS `firebaseId`, `grandChild`.`junyuNoteChildrenId` AS `junyuNoteChildrenId` FROM grandChild ORDER BY birthday ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction, which is committed only after every row has been copied
    // out.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indexes are resolved once by name before the loop, and an exception is thrown if
        // any column is absent.
        final int _cursorIndexOfGrandchildId = CursorUtil.getColumnIndexOrThrow(_cursor, "grandchildId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseId");
        final int _cursorIndexOfJunyuNoteChildrenId = CursorUtil.getColumnIndexOrThrow(_cursor, "junyuNoteChildrenId");
        // The list is sized to the row count up front; an empty table yields an empty list, not
        // null.
        final List<GrandChildEntity> _result = new ArrayList<GrandChildEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final GrandChildEntity _item;
          final Long _tmpGrandchildId;
          // Nullable columns are checked with isNull first, because the numeric getters would
          // otherwise turn a NULL into a number.
          if (_cursor.isNull(_cursorIndexOfGrandchildId)) {
            _tmpGrandchildId = null;
          } else {
            _tmpGrandchildId = _cursor.getLong(_cursorIndexOfGrandchildId);
          }
          final long _tmpParentId;
          // parentId is read without a null check, so it maps straight into the primitive long
          // field.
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
          _item = new GrandChildEntity(_tmpGrandchildId,_tmpParentId,_tmpName,_tmpBirthday,_tmpGender,_tmpFirebaseId,_tmpJunyuNoteChildrenId);
          _result.add(_item);
        }
        // The transaction is marked successful before returning, so the commit happens in the
        // outer finally after the cursor is closed.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Returns the query object to Room's pool; it must not be used after this.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Empty list: none of the entity's columns need a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
