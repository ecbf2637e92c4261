/*
 * Opens sucos.db at version 1. When the file is new, onCreate creates tblSucos and fills it from
 * the sucos.tsv asset in one pass, and createDatabase is the call that forces that first open.
 */
package pelvera.com.br.sucosnaturais;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

/**
 * The main recipe database. Its first open builds tblSucos from assets/sucos.tsv, one recipe a
 * line with the seven columns separated by tabs.
 */
public class Databasehelper extends SQLiteOpenHelper {
    public static String[] allColumns = {
            "_id", "categoria", "nome", "ingredientes", "descricao", "chaveComAcento", "chaveSemAcento"
    };
    /**
     * DatabasehelperFavoritos uses the same statement, so a favourite row can be copied into it
     * column for column.
     */
    static final String CREATE_TABLE = "CREATE TABLE tblSucos (_id INTEGER PRIMARY KEY, categoria TEXT,"
            + " nome TEXT, ingredientes TEXT, descricao TEXT, chaveComAcento TEXT, chaveSemAcento TEXT)";
    private final Context context;

    public Databasehelper(Context context) {
        super(context, "sucos.db", null, 1);
        this.context = context;
    }

    /**
     * Makes the database exist; the first call builds it.
     */
    public void createDatabase() {
        // Opening is what runs onCreate on the first call; later calls just open the existing
        // file.
        getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("sucos.tsv"), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                // Each field binds to one placeholder in column order, and a line that doesn't
                // give exactly seven fields makes execSQL throw. Trailing empty fields count here,
                // since split drops them: "a\tb\t" splits into 2 values, not 3.
                db.execSQL("INSERT INTO tblSucos VALUES (?, ?, ?, ?, ?, ?, ?)", line.split("\t"));
            }
        } catch (IOException e) {
            // onCreate can't declare IOException. Throwing ends it before SQLiteOpenHelper's
            // transaction commits, so the table is not kept and the next open runs onCreate again.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
