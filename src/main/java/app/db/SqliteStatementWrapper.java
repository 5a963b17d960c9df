/*
 * Adds the execution calls of SupportSQLiteStatement to the program wrapper, forwarding each one
 * to the same SQLiteStatement. Binding and close go through the superclass's reference to that
 * object, so both fields name one statement.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

class SqliteStatementWrapper extends SqliteProgramWrapper implements SupportSQLiteStatement {
  private final SQLiteStatement _stmt;

  SqliteStatementWrapper(SQLiteStatement stmt) {
    super(stmt);
    _stmt = stmt;
  }

  @Override
  public void execute() {
    _stmt.execute();
  }

  @Override
  public long simpleQueryForLong() {
    return _stmt.simpleQueryForLong();
  }

  @Override
  public String simpleQueryForString() {
    return _stmt.simpleQueryForString();
  }

  @Override
  public int executeUpdateDelete() {
    return _stmt.executeUpdateDelete();
  }

  @Override
  public long executeInsert() {
    return _stmt.executeInsert();
  }
}
