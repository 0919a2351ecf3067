/*
 * Stores, updates and reads GrandChildImageEntity rows in the SQLite table `grandChildImage`
 * through Room. Three adapters built in the constructor handle insert, delete and update, and each
 * write runs inside its own transaction on the shared `__db` handle. Unlike the writes, the two
 * reads open no transaction; each runs one query and copies the cursor rows into new entities.
 * `select` returns every image ordered by imageIndex, while `selectFromIndex` returns only the
 * rows that match both a childId and an imageIndex.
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

import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GrandChildImageDao_Impl implements GrandChildImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GrandChildImageEntity> __insertionAdapterOfGrandChildImageEntity;

  private final EntityDeletionOrUpdateAdapter<GrandChildImageEntity> __deletionAdapterOfGrandChildImageEntity;

  // Update adapter: the key is bound twice, once as a new value and once in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<GrandChildImageEntity> __updateAdapterOfGrandChildImageEntity;

  public GrandChildImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGrandChildImageEntity = new EntityInsertionAdapter<GrandChildImageEntity>(__db) {
      @Override
      public String createQuery() {
        // A row whose imageId already exists is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `grandChildImage` (`imageId`,`childId`,`imageIndex`,`url`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrandChildImageEntity value) {
        if (value.getImageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getImageId());
        }
        // childId and imageIndex have no null branch, so these columns always get a number.
        stmt.bindLong(2, value.getChildId());
        stmt.bindLong(3, value.getImageIndex());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
      }
    };
    this.__deletionAdapterOfGrandChildImageEntity = new EntityDeletionOrUpdateAdapter<GrandChildImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `grandChildImage` WHERE `imageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrandChildImageEntity value) {
        if (value.getImageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getImageId());
        }
      }
    };
    this.__updateAdapterOfGrandChildImageEntity = new EntityDeletionOrUpdateAdapter<GrandChildImageEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1–4 carry the new values and 5 selects the row. For example, an entity with
        // imageId 7, childId 3, imageIndex 2 and url "a" becomes SET imageId=7, childId=3,
        // imageIndex=2, url='a' WHERE imageId=7, so the key itself is unchanged. OR ABORT stops
        // the statement on a constraint violation.
        return "UPDATE OR ABORT `grandChildImage` SET `imageId` = ?,`childId` = ?,`imageIndex` = ?,`url` = ? WHERE `imageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrandChildImageEntity value) {
        if (value.getImageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getImageId());
        }
        stmt.bindLong(2, value.getChildId());
        stmt.bindLong(3, value.getImageIndex());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        // A null imageId here makes the WHERE `imageId = NULL`, which matches no row, so the
        // update changes nothing.
        if (value.getImageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getImageId());
        }
      }
    };
  }

  @Override
  public void insert(final GrandChildImageEntity grandChildImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGrandChildImageEntity.insert(grandChildImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GrandChildImageEntity grandChildImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but that count is discarded here.
      __deletionAdapterOfGrandChildImageEntity.handle(grandChildImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GrandChildImageEntity grandChildImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row is not an error; zero rows are updated and the transaction still commits.
      __updateAdapterOfGrandChildImageEntity.handle(grandChildImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GrandChildImageEntity> select() {
    // Returns the images of every child in one list, ordered only by imageIndex, so images from
    // different children with the same index are interleaved.
    final String _sql = "SELECT `grandChildImage`.`imageId` AS `imageId`, `grandChildImage`.`childId` AS `childId`, `grandChildImage`.`imageIndex` AS `imageIndex`, `grandChildImage`.`url` AS `url` FROM grandChildImage ORDER BY imageIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs as a single query without an explicit transaction; the cursor is closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIndex");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<GrandChildImageEntity> _result = new ArrayList<GrandChildImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GrandChildImageEntity _item;
        final Long _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        }
        final long _tmpChildId;
        _tmpChildId = _cursor.getLong(_cursorIndexOfChildId);
        final long _tmpImageIndex;
        // imageIndex is read as a primitive long with no null check.
        _tmpImageIndex = _cursor.getLong(_cursorIndexOfImageIndex);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item = new GrandChildImageEntity(_tmpImageId,_tmpChildId,_tmpImageIndex,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GrandChildImageEntity> selectFromIndex(final Long childId, final long imageIndex) {
    // With SELECT * the table's column order does not matter, since each index is looked up by
    // name below.
    final String _sql = "SELECT * FROM grandChildImage WHERE childId = ? AND imageIndex = ?";
    // Acquires a pooled statement that has two bind slots, filled in the order the placeholders
    // appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With a null childId, `childId = NULL` is never true in SQL, so the result is an empty list.
    if (childId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, childId);
    }
    // The second placeholder is imageIndex, which is bound directly as a long.
    _argIndex = 2;
    _statement.bindLong(_argIndex, imageIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIndex");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // The result is a list because nothing here limits matches to one row; if no rows match, it
      // is empty rather than null.
      final List<GrandChildImageEntity> _result = new ArrayList<GrandChildImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GrandChildImageEntity _item;
        final Long _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        }
        final long _tmpChildId;
        _tmpChildId = _cursor.getLong(_cursorIndexOfChildId);
        final long _tmpImageIndex;
        _tmpImageIndex = _cursor.getLong(_cursorIndexOfImageIndex);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item = new GrandChildImageEntity(_tmpImageId,_tmpChildId,_tmpImageIndex,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally runs even when a missing column or a mapping step throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: none of the entity's columns need a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
