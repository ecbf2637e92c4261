/*
 * Wraps a table query in a SimpleCursorAdapter, so a list shows one layout row per result row. The
 * shorter getData passes a null orderBy to the longer one, which leaves the row order to SQLite.
 */
package pelvera.com.br.sucosnaturais;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListAdapter;
import android.widget.SimpleCursorAdapter;

/**
 * Builds list adapters over a query: each row of layout binds fields to views, paired by position.
 */
public class DBFunctions {

    public ListAdapter getData(Context context, int layout, SQLiteDatabase db, String table, String[] columns,
                               String selection, int[] views, String[] fields) {
        return getData(context, layout, db, table, columns, selection, views, fields, null);
    }

    public ListAdapter getData(Context context, int layout, SQLiteDatabase db, String table, String[] columns,
                               String selection, int[] views, String[] fields, String orderBy) {
        Cursor cursor = db.query(table, columns, selection, null, null, null, orderBy);
        // The cursor stays open for the adapter to read, and fields[i] is shown in the view with
        // id views[i], so both arrays need matching order.
        return new SimpleCursorAdapter(context, layout, cursor, fields, views, 0);
    }
}
