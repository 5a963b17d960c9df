/*
 * Adapts an Android SQLiteProgram to the androidx SupportSQLiteProgram interface by forwarding
 * each call unchanged to the wrapped program, so bind indexes stay 1-based and errors come
 * straight from the platform class.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

class SqliteProgramWrapper implements SupportSQLiteProgram {
  /**
   * The wrapper owns this program, and close() closes it.
   */
  private final SQLiteProgram _prg;

  SqliteProgramWrapper(SQLiteProgram prg) {
    _prg = prg;
  }

  @Override
  public void close() {
    _prg.close();
  }

  @Override
  public void bindString(int index, String value) {
    _prg.bindString(index, value);
  }

  @Override
  public void bindNull(int index) {
    _prg.bindNull(index);
  }

  @Override
  public void bindDouble(int index, double value) {
    _prg.bindDouble(index, value);
  }

  @Override
  public void bindLong(int index, long value) {
    _prg.bindLong(index, value);
  }

  @Override
  public void bindBlob(int index, byte[] value) {
    _prg.bindBlob(index, value);
  }

  @Override
  public void clearBindings() {
    _prg.clearBindings();
  }
}
