/*
 * A Runnable that closes one SQLiteDatabase when run; UserInfoDbHelper posts it to the main thread
 * after a delay.
 */
package com.belleria.account.storage;

import android.database.sqlite.SQLiteDatabase;

final class DbCloseTask implements Runnable {
  private final SQLiteDatabase database;

  DbCloseTask(UserInfoDbHelper owner, SQLiteDatabase database) {
    this.database = database;
  }

  @Override
  public final void run() {
    database.close();
  }
}
