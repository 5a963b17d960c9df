/*
 * Checks that SqliteStatementWrapper passes binds and executes through to compiled statements on
 * an in-memory database. One row is inserted with a value of each type, updated by rowid, then
 * read back with a raw query to compare every column.
 */
package app.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqliteStatementWrapperTest {
  @Test
  public void bindsInsertsAndUpdates() {
    // create(null) gives an in-memory database that exists only while it is open.
    SQLiteDatabase db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE t (s TEXT, l INTEGER, d REAL, b BLOB, n TEXT)");
    SqliteStatementWrapper insert = new SqliteStatementWrapper(db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?, ?)"));
    insert.bindString(1, "word");
    insert.bindLong(2, 42);
    insert.bindDouble(3, 1.5);
    insert.bindBlob(4, new byte[] { 1, 2 });
    insert.bindNull(5);
    // executeInsert returns the new rowid, which is positive for a normal insert.
    long id = insert.executeInsert();
    assertTrue(id > 0);

    SqliteStatementWrapper update = new SqliteStatementWrapper(db.compileStatement("UPDATE t SET l = l + 1 WHERE rowid = ?"));
    update.bindLong(1, id);
    // Exactly one row has that rowid, so the count is 1, and l goes from 42 to 43.
    assertEquals(1, update.executeUpdateDelete());
    update.close();

    // try-with-resources closes the cursor even if an assertion fails.
    try (Cursor row = db.rawQuery("SELECT s, l, d, b, n FROM t WHERE rowid = ?", new String[] { String.valueOf(id) })) {
      assertTrue(row.moveToFirst());
      assertEquals("word", row.getString(0));
      assertEquals(43, row.getLong(1));
      assertEquals(1.5, row.getDouble(2), 0);
      assertArrayEquals(new byte[] { 1, 2 }, row.getBlob(3));
      assertTrue(row.isNull(4));
    }
  }
}
