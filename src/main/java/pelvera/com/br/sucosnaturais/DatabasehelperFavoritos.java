package pelvera.com.br.sucosnaturais;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites database: the same tblSucos as the main one, empty at first. The constructor
 * only keeps the context, so it may be built before an activity has its base context.
 */
public class DatabasehelperFavoritos extends SQLiteOpenHelper {

    public DatabasehelperFavoritos(Context context) {
        super(context, "favoritos.db", null, 1);
    }

    public void createDatabase() {
        getWritableDatabase();
    }

    public void openDatabase() {
        getWritableDatabase();
    }

    public void closeDataBase() {
        close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Databasehelper.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
