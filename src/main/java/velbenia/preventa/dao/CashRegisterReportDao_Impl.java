/*
 * Stores and reads cash_register_report rows for the CashRegisterReportDao contract on top of
 * Room's RoomDatabase. Writes use statement objects built once in the constructor. One INSERT OR
 * REPLACE adapter maps a CashRegisterReport's 22 getters to positional parameters, one statement
 * deletes every row, and one adds an amount to totalCash on every row; each write runs in its own
 * transaction. Reads return LiveData that re-runs its query and rebuilds CashRegisterReport
 * objects column by column whenever the table is reported changed. The INSERT column order, the
 * bind indexes and the column names read back from the cursor must stay in step with the table
 * schema.
 */
package velbenia.preventa.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import velbenia.preventa.model.dominio.response.caja.CashRegisterReport;

/**
 * Keeps one database handle and three write-statement objects created in the constructor and
 * shared by every later call, while each of the two read methods builds its own RoomSQLiteQuery
 * per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CashRegisterReportDao_Impl implements CashRegisterReportDao {
  // Database that supplies the transactions, the query execution and the invalidation tracker used
  // by every method below.
  private final RoomDatabase __db;

  // Turns one CashRegisterReport into a bound INSERT OR REPLACE and is reused for each insert, so
  // the SQL text is not rebuilt per call.
  private final EntityInsertionAdapter<CashRegisterReport> __insertionAdapterOfCashRegisterReport;

  // Handed out by acquire() and given back by release(); a caller must release it after use so
  // later calls can reuse the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCashRegisterReports;

  // Adds its single bound amount to totalCash; the UPDATE has no WHERE clause, so it affects every
  // row in the table.
  private final SharedSQLiteStatement __preparedStmtOfActualizarMontoCash;

  // Only creates the statement objects; the SQL text of each is read through createQuery when a
  // statement is first acquired, not here.
  public CashRegisterReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCashRegisterReport = new EntityInsertionAdapter<CashRegisterReport>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on the primary key or a
        // unique constraint makes SQLite delete the old row and write this one. Re-inserting a
        // report with the same key therefore overwrites all 22 columns, including those now null.
        return "INSERT OR REPLACE INTO `cash_register_report` (`myid`,`idCashRegister`,`openTime`,`userId`,`cashInHand`,`totalSale`,`totalMovementIn`,`totalCash`,`totalCheque`,`totalBankTransfer`,`totalCard`,`totalOnCashRegister`,`totalOther`,`totalRefund`,`totalMovementOut`,`totalCashRefund`,`totalChequeRefund`,`totalCardRefund`,`totalBankTransferRefund`,`totalOtherRefund`,`totalCheques`,`totalCardSlips`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 22 placeholders with 1-based indexes in the same order as the column list above;
      // moving a column in one place but not the other puts values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, CashRegisterReport value) {
        // Each wrapper field is tested for null first because bindLong and bindDouble need unboxed
        // primitives and would throw on a null wrapper, and bindString rejects null, so a null
        // field is written as SQL NULL instead.
        if (value.getMyid() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer is widened to long for binding; the read methods take it back with getInt,
          // so stored ids are expected to fit in 32 bits.
          stmt.bindLong(1, value.getMyid());
        }
        if (value.getIdCashRegister() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdCashRegister());
        }
        if (value.getOpenTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOpenTime());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUserId());
        }
        if (value.getCashInHand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCashInHand());
        }
        if (value.getTotalSale() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTotalSale());
        }
        if (value.getTotalMovementIn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTotalMovementIn());
        }
        if (value.getTotalCash() == null) {
          stmt.bindNull(8);
        } else {
          // totalCash is the one amount written as a Double; the other totals pass through as
          // strings, which also makes this the only column that actualizarMontoCash changes by
          // arithmetic.
          stmt.bindDouble(8, value.getTotalCash());
        }
        if (value.getTotalCheque() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalCheque());
        }
        if (value.getTotalBankTransfer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotalBankTransfer());
        }
        if (value.getTotalCard() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTotalCard());
        }
        if (value.getTotalOnCashRegister() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTotalOnCashRegister());
        }
        if (value.getTotalOther() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTotalOther());
        }
        if (value.getTotalRefund() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTotalRefund());
        }
        if (value.getTotalMovementOut() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTotalMovementOut());
        }
        if (value.getTotalCashRefund() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTotalCashRefund());
        }
        if (value.getTotalChequeRefund() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTotalChequeRefund());
        }
        if (value.getTotalCardRefund() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTotalCardRefund());
        }
        if (value.getTotalBankTransferRefund() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTotalBankTransferRefund());
        }
        if (value.getTotalOtherRefund() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTotalOtherRefund());
        }
        if (value.getTotalCheques() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTotalCheques());
        }
        if (value.getTotalCardSlips() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTotalCardSlips());
        }
      }
    };
    // Deletes every row and takes no parameters, so the acquired statement runs without any
    // binding.
    this.__preparedStmtOfDeleteAllCashRegisterReports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from cash_register_report";
        return _query;
      }
    };
    this.__preparedStmtOfActualizarMontoCash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, NULL plus any value is NULL, so a row whose totalCash is NULL stays NULL, and a
        // null amount sets totalCash to NULL on every row. Example: rows holding 100.0 and 40.5
        // with an amount of 20.0 become 120.0 and 60.5.
        final String _query = "update cash_register_report set totalCash = (totalCash + ?)";
        return _query;
      }
    };
  }

  // Writes one report through the OR REPLACE adapter inside a transaction, so the insert is
  // committed only when it returns normally.
  @Override
  public void insertCashRegisterReport(final CashRegisterReport cashRegisterReport) {
    // Room check that this blocking call is not made while a suspending transaction is active on
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCashRegisterReport.insert(cashRegisterReport);
      // Marks the transaction for commit; if this line is not reached, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is always closed, committing or rolling back, even when
      // insert throws.
      __db.endTransaction();
    }
  }

  // Empties cash_register_report. Active LiveData from the two read methods is then notified by
  // the invalidation tracker and re-queries, receiving an empty list or null.
  @Override
  public void deleteAllCashRegisterReports() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled delete for this call; the finally block below gives it back after
    // the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCashRegisterReports.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is ignored; an already empty table simply deletes zero
      // rows without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, still inside finally, so the statement is freed for the
      // next caller even when the delete throws.
      __preparedStmtOfDeleteAllCashRegisterReports.release(_stmt);
    }
  }

  // Adds montoVentaEfectivo to totalCash of every stored report in one transaction. With no rows
  // it changes nothing, and it never inserts a report.
  @Override
  public void actualizarMontoCash(Double montoVentaEfectivo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfActualizarMontoCash.acquire();
    int _argIndex = 1;
    // Checked before unboxing because bindDouble needs a primitive double; a null amount is bound
    // as SQL NULL, with the effect described at the UPDATE text.
    if (montoVentaEfectivo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, montoVentaEfectivo);
    }
    // The amount is bound before the transaction begins, and only the execution happens inside it,
    // so a failed update is rolled back as a whole.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally, after the transaction closes, so a throwing update still frees the
      // shared statement.
      __preparedStmtOfActualizarMontoCash.release(_stmt);
    }
  }

  // Each computed value is a list of every row mapped to a CashRegisterReport, empty when the
  // table has no rows. The query has no ORDER BY, so list order is whatever SQLite returns.
  @Override
  public LiveData<List<CashRegisterReport>> getAllCashRegisterReports() {
    final String _sql = "select * from cash_register_report";
    // Zero arguments because the query has no placeholders. The pooled RoomSQLiteQuery is kept for
    // the life of the returned LiveData and released in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only cash_register_report, and false means the callable is not wrapped in a
    // transaction. While the LiveData is active, the callable runs again each time the tracker
    // reports that table changed, so observers get fresh lists after inserts, deletes or totalCash
    // updates.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cash_register_report"}, false, new Callable<List<CashRegisterReport>>() {
      @Override
      public List<CashRegisterReport> call() throws Exception {
        // false skips copying the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so they do not depend on the
          // column order of select *; getColumnIndexOrThrow throws if a column is missing from the
          // result.
          final int _cursorIndexOfMyid = CursorUtil.getColumnIndexOrThrow(_cursor, "myid");
          final int _cursorIndexOfIdCashRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "idCashRegister");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCashInHand = CursorUtil.getColumnIndexOrThrow(_cursor, "cashInHand");
          final int _cursorIndexOfTotalSale = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSale");
          final int _cursorIndexOfTotalMovementIn = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMovementIn");
          final int _cursorIndexOfTotalCash = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCash");
          final int _cursorIndexOfTotalCheque = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCheque");
          final int _cursorIndexOfTotalBankTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBankTransfer");
          final int _cursorIndexOfTotalCard = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCard");
          final int _cursorIndexOfTotalOnCashRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOnCashRegister");
          final int _cursorIndexOfTotalOther = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOther");
          final int _cursorIndexOfTotalRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRefund");
          final int _cursorIndexOfTotalMovementOut = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMovementOut");
          final int _cursorIndexOfTotalCashRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCashRefund");
          final int _cursorIndexOfTotalChequeRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChequeRefund");
          final int _cursorIndexOfTotalCardRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCardRefund");
          final int _cursorIndexOfTotalBankTransferRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBankTransferRefund");
          final int _cursorIndexOfTotalOtherRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOtherRefund");
          final int _cursorIndexOfTotalCheques = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCheques");
          final int _cursorIndexOfTotalCardSlips = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCardSlips");
          // Sized from the row count so the list does not need to grow while it is filled.
          final List<CashRegisterReport> _result = new ArrayList<CashRegisterReport>(_cursor.getCount());
          // The cursor starts before the first row, so each moveToNext maps exactly one row, and
          // an empty cursor skips the loop entirely.
          while(_cursor.moveToNext()) {
            final CashRegisterReport _item;
            _item = new CashRegisterReport();
            final Integer _tmpMyid;
            // isNull is tested before every read because getInt, getDouble and the other primitive
            // getters cannot return null; without it a NULL column would not come back as null in
            // the object.
            if (_cursor.isNull(_cursorIndexOfMyid)) {
              _tmpMyid = null;
            } else {
              _tmpMyid = _cursor.getInt(_cursorIndexOfMyid);
            }
            _item.setMyid(_tmpMyid);
            final Integer _tmpIdCashRegister;
            if (_cursor.isNull(_cursorIndexOfIdCashRegister)) {
              _tmpIdCashRegister = null;
            } else {
              _tmpIdCashRegister = _cursor.getInt(_cursorIndexOfIdCashRegister);
            }
            _item.setIdCashRegister(_tmpIdCashRegister);
            final String _tmpOpenTime;
            if (_cursor.isNull(_cursorIndexOfOpenTime)) {
              _tmpOpenTime = null;
            } else {
              _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
            }
            _item.setOpenTime(_tmpOpenTime);
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpCashInHand;
            if (_cursor.isNull(_cursorIndexOfCashInHand)) {
              _tmpCashInHand = null;
            } else {
              _tmpCashInHand = _cursor.getString(_cursorIndexOfCashInHand);
            }
            _item.setCashInHand(_tmpCashInHand);
            final String _tmpTotalSale;
            if (_cursor.isNull(_cursorIndexOfTotalSale)) {
              _tmpTotalSale = null;
            } else {
              _tmpTotalSale = _cursor.getString(_cursorIndexOfTotalSale);
            }
            _item.setTotalSale(_tmpTotalSale);
            final String _tmpTotalMovementIn;
            if (_cursor.isNull(_cursorIndexOfTotalMovementIn)) {
              _tmpTotalMovementIn = null;
            } else {
              _tmpTotalMovementIn = _cursor.getString(_cursorIndexOfTotalMovementIn);
            }
            _item.setTotalMovementIn(_tmpTotalMovementIn);
            final Double _tmpTotalCash;
            if (_cursor.isNull(_cursorIndexOfTotalCash)) {
              _tmpTotalCash = null;
            } else {
              // Read back as a Double to mirror how bind writes totalCash; every other amount
              // column comes back as a string.
              _tmpTotalCash = _cursor.getDouble(_cursorIndexOfTotalCash);
            }
            _item.setTotalCash(_tmpTotalCash);
            final String _tmpTotalCheque;
            if (_cursor.isNull(_cursorIndexOfTotalCheque)) {
              _tmpTotalCheque = null;
            } else {
              _tmpTotalCheque = _cursor.getString(_cursorIndexOfTotalCheque);
            }
            _item.setTotalCheque(_tmpTotalCheque);
            final String _tmpTotalBankTransfer;
            if (_cursor.isNull(_cursorIndexOfTotalBankTransfer)) {
              _tmpTotalBankTransfer = null;
            } else {
              _tmpTotalBankTransfer = _cursor.getString(_cursorIndexOfTotalBankTransfer);
            }
            _item.setTotalBankTransfer(_tmpTotalBankTransfer);
            final String _tmpTotalCard;
            if (_cursor.isNull(_cursorIndexOfTotalCard)) {
              _tmpTotalCard = null;
            } else {
              _tmpTotalCard = _cursor.getString(_cursorIndexOfTotalCard);
            }
            _item.setTotalCard(_tmpTotalCard);
            final String _tmpTotalOnCashRegister;
            if (_cursor.isNull(_cursorIndexOfTotalOnCashRegister)) {
              _tmpTotalOnCashRegister = null;
            } else {
              _tmpTotalOnCashRegister = _cursor.getString(_cursorIndexOfTotalOnCashRegister);
            }
            _item.setTotalOnCashRegister(_tmpTotalOnCashRegister);
            final String _tmpTotalOther;
            if (_cursor.isNull(_cursorIndexOfTotalOther)) {
              _tmpTotalOther = null;
            } else {
              _tmpTotalOther = _cursor.getString(_cursorIndexOfTotalOther);
            }
            _item.setTotalOther(_tmpTotalOther);
            final String _tmpTotalRefund;
            if (_cursor.isNull(_cursorIndexOfTotalRefund)) {
              _tmpTotalRefund = null;
            } else {
              _tmpTotalRefund = _cursor.getString(_cursorIndexOfTotalRefund);
            }
            _item.setTotalRefund(_tmpTotalRefund);
            final String _tmpTotalMovementOut;
            if (_cursor.isNull(_cursorIndexOfTotalMovementOut)) {
              _tmpTotalMovementOut = null;
            } else {
              _tmpTotalMovementOut = _cursor.getString(_cursorIndexOfTotalMovementOut);
            }
            _item.setTotalMovementOut(_tmpTotalMovementOut);
            final String _tmpTotalCashRefund;
            if (_cursor.isNull(_cursorIndexOfTotalCashRefund)) {
              _tmpTotalCashRefund = null;
            } else {
              _tmpTotalCashRefund = _cursor.getString(_cursorIndexOfTotalCashRefund);
            }
            _item.setTotalCashRefund(_tmpTotalCashRefund);
            final String _tmpTotalChequeRefund;
            if (_cursor.isNull(_cursorIndexOfTotalChequeRefund)) {
              _tmpTotalChequeRefund = null;
            } else {
              _tmpTotalChequeRefund = _cursor.getString(_cursorIndexOfTotalChequeRefund);
            }
            _item.setTotalChequeRefund(_tmpTotalChequeRefund);
            final String _tmpTotalCardRefund;
            if (_cursor.isNull(_cursorIndexOfTotalCardRefund)) {
              _tmpTotalCardRefund = null;
            } else {
              _tmpTotalCardRefund = _cursor.getString(_cursorIndexOfTotalCardRefund);
            }
            _item.setTotalCardRefund(_tmpTotalCardRefund);
            final String _tmpTotalBankTransferRefund;
            if (_cursor.isNull(_cursorIndexOfTotalBankTransferRefund)) {
              _tmpTotalBankTransferRefund = null;
            } else {
              _tmpTotalBankTransferRefund = _cursor.getString(_cursorIndexOfTotalBankTransferRefund);
            }
            _item.setTotalBankTransferRefund(_tmpTotalBankTransferRefund);
            final String _tmpTotalOtherRefund;
            if (_cursor.isNull(_cursorIndexOfTotalOtherRefund)) {
              _tmpTotalOtherRefund = null;
            } else {
              _tmpTotalOtherRefund = _cursor.getString(_cursorIndexOfTotalOtherRefund);
            }
            _item.setTotalOtherRefund(_tmpTotalOtherRefund);
            final String _tmpTotalCheques;
            if (_cursor.isNull(_cursorIndexOfTotalCheques)) {
              _tmpTotalCheques = null;
            } else {
              _tmpTotalCheques = _cursor.getString(_cursorIndexOfTotalCheques);
            }
            _item.setTotalCheques(_tmpTotalCheques);
            final String _tmpTotalCardSlips;
            if (_cursor.isNull(_cursorIndexOfTotalCardSlips)) {
              _tmpTotalCardSlips = null;
            } else {
              _tmpTotalCardSlips = _cursor.getString(_cursorIndexOfTotalCardSlips);
            }
            _item.setTotalCardSlips(_tmpTotalCardSlips);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if a lookup or setter throws. The query
          // object stays acquired for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room only when the callable is garbage-collected, because
        // every re-run of call() reuses this same bound statement.
        _statement.release();
      }
    });
  }

  // Returns LiveData holding one report whose idCashRegister equals the argument, or null when no
  // row matches.
  @Override
  public LiveData<CashRegisterReport> getCashRegisterReportsById(Integer idCashRegister) {
    final String _sql = "select * from cash_register_report where idCashRegister = ?";
    // One argument slot for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and idCashRegister = NULL is never true in SQL, so the
    // LiveData then always holds null.
    if (idCashRegister == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idCashRegister);
    }
    // The id is bound once before this point, so every re-run after a table change looks up the
    // same id; watching a different id needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cash_register_report"}, false, new Callable<CashRegisterReport>() {
      @Override
      public CashRegisterReport call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMyid = CursorUtil.getColumnIndexOrThrow(_cursor, "myid");
          final int _cursorIndexOfIdCashRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "idCashRegister");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCashInHand = CursorUtil.getColumnIndexOrThrow(_cursor, "cashInHand");
          final int _cursorIndexOfTotalSale = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSale");
          final int _cursorIndexOfTotalMovementIn = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMovementIn");
          final int _cursorIndexOfTotalCash = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCash");
          final int _cursorIndexOfTotalCheque = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCheque");
          final int _cursorIndexOfTotalBankTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBankTransfer");
          final int _cursorIndexOfTotalCard = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCard");
          final int _cursorIndexOfTotalOnCashRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOnCashRegister");
          final int _cursorIndexOfTotalOther = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOther");
          final int _cursorIndexOfTotalRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRefund");
          final int _cursorIndexOfTotalMovementOut = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMovementOut");
          final int _cursorIndexOfTotalCashRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCashRefund");
          final int _cursorIndexOfTotalChequeRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChequeRefund");
          final int _cursorIndexOfTotalCardRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCardRefund");
          final int _cursorIndexOfTotalBankTransferRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBankTransferRefund");
          final int _cursorIndexOfTotalOtherRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOtherRefund");
          final int _cursorIndexOfTotalCheques = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCheques");
          final int _cursorIndexOfTotalCardSlips = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCardSlips");
          final CashRegisterReport _result;
          // Only the first row is read, and there is no ORDER BY, so when several rows share the
          // id SQLite decides which one is returned. Example: rows with myid 3 and 7, both with
          // idCashRegister 5, yield just one report.
          if(_cursor.moveToFirst()) {
            _result = new CashRegisterReport();
            final Integer _tmpMyid;
            if (_cursor.isNull(_cursorIndexOfMyid)) {
              _tmpMyid = null;
            } else {
              _tmpMyid = _cursor.getInt(_cursorIndexOfMyid);
            }
            _result.setMyid(_tmpMyid);
            final Integer _tmpIdCashRegister;
            if (_cursor.isNull(_cursorIndexOfIdCashRegister)) {
              _tmpIdCashRegister = null;
            } else {
              _tmpIdCashRegister = _cursor.getInt(_cursorIndexOfIdCashRegister);
            }
            _result.setIdCashRegister(_tmpIdCashRegister);
            final String _tmpOpenTime;
            if (_cursor.isNull(_cursorIndexOfOpenTime)) {
              _tmpOpenTime = null;
            } else {
              _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
            }
            _result.setOpenTime(_tmpOpenTime);
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpCashInHand;
            if (_cursor.isNull(_cursorIndexOfCashInHand)) {
              _tmpCashInHand = null;
            } else {
              _tmpCashInHand = _cursor.getString(_cursorIndexOfCashInHand);
            }
            _result.setCashInHand(_tmpCashInHand);
            final String _tmpTotalSale;
            if (_cursor.isNull(_cursorIndexOfTotalSale)) {
              _tmpTotalSale = null;
            } else {
              _tmpTotalSale = _cursor.getString(_cursorIndexOfTotalSale);
            }
            _result.setTotalSale(_tmpTotalSale);
            final String _tmpTotalMovementIn;
            if (_cursor.isNull(_cursorIndexOfTotalMovementIn)) {
              _tmpTotalMovementIn = null;
            } else {
              _tmpTotalMovementIn = _cursor.getString(_cursorIndexOfTotalMovementIn);
            }
            _result.setTotalMovementIn(_tmpTotalMovementIn);
            final Double _tmpTotalCash;
            if (_cursor.isNull(_cursorIndexOfTotalCash)) {
              _tmpTotalCash = null;
            } else {
              _tmpTotalCash = _cursor.getDouble(_cursorIndexOfTotalCash);
            }
            _result.setTotalCash(_tmpTotalCash);
            final String _tmpTotalCheque;
            if (_cursor.isNull(_cursorIndexOfTotalCheque)) {
              _tmpTotalCheque = null;
            } else {
              _tmpTotalCheque = _cursor.getString(_cursorIndexOfTotalCheque);
            }
            _result.setTotalCheque(_tmpTotalCheque);
            final String _tmpTotalBankTransfer;
            if (_cursor.isNull(_cursorIndexOfTotalBankTransfer)) {
              _tmpTotalBankTransfer = null;
            } else {
              _tmpTotalBankTransfer = _cursor.getString(_cursorIndexOfTotalBankTransfer);
            }
            _result.setTotalBankTransfer(_tmpTotalBankTransfer);
            final String _tmpTotalCard;
            if (_cursor.isNull(_cursorIndexOfTotalCard)) {
              _tmpTotalCard = null;
            } else {
              _tmpTotalCard = _cursor.getString(_cursorIndexOfTotalCard);
            }
            _result.setTotalCard(_tmpTotalCard);
            final String _tmpTotalOnCashRegister;
            if (_cursor.isNull(_cursorIndexOfTotalOnCashRegister)) {
              _tmpTotalOnCashRegister = null;
            } else {
              _tmpTotalOnCashRegister = _cursor.getString(_cursorIndexOfTotalOnCashRegister);
            }
            _result.setTotalOnCashRegister(_tmpTotalOnCashRegister);
            final String _tmpTotalOther;
            if (_cursor.isNull(_cursorIndexOfTotalOther)) {
              _tmpTotalOther = null;
            } else {
              _tmpTotalOther = _cursor.getString(_cursorIndexOfTotalOther);
            }
            _result.setTotalOther(_tmpTotalOther);
            final String _tmpTotalRefund;
            if (_cursor.isNull(_cursorIndexOfTotalRefund)) {
              _tmpTotalRefund = null;
            } else {
              _tmpTotalRefund = _cursor.getString(_cursorIndexOfTotalRefund);
            }
            _result.setTotalRefund(_tmpTotalRefund);
            final String _tmpTotalMovementOut;
            if (_cursor.isNull(_cursorIndexOfTotalMovementOut)) {
              _tmpTotalMovementOut = null;
            } else {
              _tmpTotalMovementOut = _cursor.getString(_cursorIndexOfTotalMovementOut);
            }
            _result.setTotalMovementOut(_tmpTotalMovementOut);
            final String _tmpTotalCashRefund;
            if (_cursor.isNull(_cursorIndexOfTotalCashRefund)) {
              _tmpTotalCashRefund = null;
            } else {
              _tmpTotalCashRefund = _cursor.getString(_cursorIndexOfTotalCashRefund);
            }
            _result.setTotalCashRefund(_tmpTotalCashRefund);
            final String _tmpTotalChequeRefund;
            if (_cursor.isNull(_cursorIndexOfTotalChequeRefund)) {
              _tmpTotalChequeRefund = null;
            } else {
              _tmpTotalChequeRefund = _cursor.getString(_cursorIndexOfTotalChequeRefund);
            }
            _result.setTotalChequeRefund(_tmpTotalChequeRefund);
            final String _tmpTotalCardRefund;
            if (_cursor.isNull(_cursorIndexOfTotalCardRefund)) {
              _tmpTotalCardRefund = null;
            } else {
              _tmpTotalCardRefund = _cursor.getString(_cursorIndexOfTotalCardRefund);
            }
            _result.setTotalCardRefund(_tmpTotalCardRefund);
            final String _tmpTotalBankTransferRefund;
            if (_cursor.isNull(_cursorIndexOfTotalBankTransferRefund)) {
              _tmpTotalBankTransferRefund = null;
            } else {
              _tmpTotalBankTransferRefund = _cursor.getString(_cursorIndexOfTotalBankTransferRefund);
            }
            _result.setTotalBankTransferRefund(_tmpTotalBankTransferRefund);
            final String _tmpTotalOtherRefund;
            if (_cursor.isNull(_cursorIndexOfTotalOtherRefund)) {
              _tmpTotalOtherRefund = null;
            } else {
              _tmpTotalOtherRefund = _cursor.getString(_cursorIndexOfTotalOtherRefund);
            }
            _result.setTotalOtherRefund(_tmpTotalOtherRefund);
            final String _tmpTotalCheques;
            if (_cursor.isNull(_cursorIndexOfTotalCheques)) {
              _tmpTotalCheques = null;
            } else {
              _tmpTotalCheques = _cursor.getString(_cursorIndexOfTotalCheques);
            }
            _result.setTotalCheques(_tmpTotalCheques);
            final String _tmpTotalCardSlips;
            if (_cursor.isNull(_cursorIndexOfTotalCardSlips)) {
              _tmpTotalCardSlips = null;
            } else {
              _tmpTotalCardSlips = _cursor.getString(_cursorIndexOfTotalCardSlips);
            }
            _result.setTotalCardSlips(_tmpTotalCardSlips);
          } else {
            // No matching row makes the LiveData value null, so observers must handle null as well
            // as a report.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run; the statement is kept, since the tracker may run
          // this callable again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release-on-collection rule as the list query: the bound id must stay available to
        // later re-runs.
        _statement.release();
      }
    });
  }
}
