/*
 * Room database implementation for three tables: grandChild, grandChildImage and user.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates schema
 * version 2, and hands it to the configured SQLite helper factory. createInvalidationTracker
 * watches the same three tables so observers learn of writes. Each DAO getter builds its
 * implementation once on first use and returns that same instance afterwards, and all three share
 * this database. clearAllTables empties every table in one transaction, then checkpoints and
 * vacuums the file.
 */
package jp.co.fenvelin.android.magonote.infra.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.fenvelin.android.magonote.infra.db.dao.GrandChildDao;
import jp.co.fenvelin.android.magonote.infra.db.dao.GrandChildDao_Impl;
import jp.co.fenvelin.android.magonote.infra.db.dao.GrandChildImageDao;
import jp.co.fenvelin.android.magonote.infra.db.dao.GrandChildImageDao_Impl;
import jp.co.fenvelin.android.magonote.infra.db.dao.UserDao;
import jp.co.fenvelin.android.magonote.infra.db.dao.UserDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MagoNoteDataBase_Impl extends MagoNoteDataBase {
  // volatile lets the unlocked first read in the getter see an instance that was fully constructed
  // inside the synchronized block. The other two DAO fields follow the same rule.
  private volatile GrandChildDao _grandChildDao;

  private volatile GrandChildImageDao _grandChildImageDao;

  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 2. The two strings passed after it are the identity
    // hashes RoomOpenHelper compares with the one stored in room_master_table when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // grandchildId may be NULL on insert so SQLite assigns it through AUTOINCREMENT. gender
        // and junyuNoteChildrenId are the only other nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `grandChild` (`grandchildId` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `birthday` TEXT NOT NULL, `gender` INTEGER, `firebaseId` TEXT NOT NULL, `junyuNoteChildrenId` TEXT)");
        // ON DELETE CASCADE removes a child's image rows when its grandChild row is deleted.
        // SQLite applies this only when foreign_keys is on, which onOpen sets for every
        // connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `grandChildImage` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT, `childId` INTEGER NOT NULL, `imageIndex` INTEGER NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`childId`) REFERENCES `grandChild`(`grandchildId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // userId is a plain primary key without AUTOINCREMENT, so callers supply it. pushToken is
        // the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `relation` TEXT NOT NULL, `pushToken` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed row id with INSERT OR REPLACE keeps exactly one hash row, however many times
        // tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b2f8c1e9a7d4e3f0c6b1a8d2e9f7c40')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `grandChild`");
        _db.execSQL("DROP TABLE IF EXISTS `grandChildImage`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        // Registered callbacks hear of the destructive migration only after all three tables are
        // gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite starts each connection with foreign key enforcement off. Without this line the
        // cascade from grandChild to grandChildImage would not run.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds.
        // The first mismatch returns false with both descriptions, and RoomOpenHelper then refuses
        // to open the database with that message.
        final HashMap<String, TableInfo.Column> _columnsGrandChild = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type, not-null flag and primary key position. grandchildId is
        // not-null false with position 1 because its column allows NULL for auto-assignment.
        _columnsGrandChild.put("grandchildId", new TableInfo.Column("grandchildId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrandChild.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrandChild.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrandChild.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrandChild.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrandChild.put("firebaseId", new TableInfo.Column("firebaseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrandChild.put("junyuNoteChildrenId", new TableInfo.Column("junyuNoteChildrenId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrandChild = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrandChild = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrandChild = new TableInfo("grandChild", _columnsGrandChild, _foreignKeysGrandChild, _indicesGrandChild);
        final TableInfo _existingGrandChild = TableInfo.read(_db, "grandChild");
        if (! _infoGrandChild.equals(_existingGrandChild)) {
          return new RoomOpenHelper.ValidationResult(false, "grandChild(jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity).\n"
                  + " Expected:\n" + _infoGrandChild + "\n"
                  + " Found:\n" + _existingGrandChild);
        }
        final HashMap<String, TableInfo.Column> _columnsGrandChildImage = new HashMap<String, TableInfo.Column>(4);
        _columnsGrandChildImage.put("imageId", new TableInfo.Column("imageId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrandChildImage.put("childId", new TableInfo.Column("childId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrandChildImage.put("imageIndex", new TableInfo.Column("imageIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrandChildImage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrandChildImage = new HashSet<TableInfo.ForeignKey>(1);
        // The referenced table, CASCADE on delete, NO ACTION on update and the column pair must
        // all match the CREATE statement for grandChildImage, or validation fails.
        _foreignKeysGrandChildImage.add(new TableInfo.ForeignKey("grandChild", "CASCADE", "NO ACTION",Arrays.asList("childId"), Arrays.asList("grandchildId")));
        final HashSet<TableInfo.Index> _indicesGrandChildImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrandChildImage = new TableInfo("grandChildImage", _columnsGrandChildImage, _foreignKeysGrandChildImage, _indicesGrandChildImage);
        final TableInfo _existingGrandChildImage = TableInfo.read(_db, "grandChildImage");
        if (! _infoGrandChildImage.equals(_existingGrandChildImage)) {
          return new RoomOpenHelper.ValidationResult(false, "grandChildImage(jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity).\n"
                  + " Expected:\n" + _infoGrandChildImage + "\n"
                  + " Found:\n" + _existingGrandChildImage);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(4);
        // Unlike grandchildId, userId is marked not-null because its primary key column has no
        // AUTOINCREMENT.
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("relation", new TableInfo.Column("relation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pushToken", new TableInfo.Column("pushToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Reached only when all three tables match their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b2f8c1e9a7d4e3f0c6b1a8d2e9f7c40", "a3e91d6c27b04f58e1c9d2b7f6a08e35");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory and database name both come from the configuration, so this method only
    // decides the open callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker maps only the three table names
    // listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "grandChild","grandChildImage","user");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the database builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API 21 foreign key checks can be deferred to commit. Older versions switch enforcement
    // off entirely for the duration of the clear.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferred checks run at commit. Deleting grandChild first cascades into grandChildImage,
        // and by commit all three tables are empty, so no check fails.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `grandChild`");
      _db.execSQL("DELETE FROM `grandChildImage`");
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached. A failing DELETE rolls all three
      // back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Re-enables enforcement on older devices even when the clear threw.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Runs a full checkpoint so the write-ahead log is copied back into the main file before
      // VACUUM. The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller is still inside
      // an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO implementation reports its own converter list, keyed by its interface.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GrandChildDao.class, GrandChildDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GrandChildImageDao.class, GrandChildImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations below returns an empty list to
    // match.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public GrandChildDao grandChildDao() {
    // Fast path without a lock. When the field is null, the synchronized recheck ensures that two
    // racing threads still end up sharing one instance.
    if (_grandChildDao != null) {
      return _grandChildDao;
    } else {
      synchronized(this) {
        if(_grandChildDao == null) {
          _grandChildDao = new GrandChildDao_Impl(this);
        }
        return _grandChildDao;
      }
    }
  }

  @Override
  public GrandChildImageDao grandChildImageDao() {
    if (_grandChildImageDao != null) {
      return _grandChildImageDao;
    } else {
      synchronized(this) {
        if(_grandChildImageDao == null) {
          _grandChildImageDao = new GrandChildImageDao_Impl(this);
        }
        return _grandChildImageDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
