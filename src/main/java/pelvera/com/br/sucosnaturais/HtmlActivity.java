/*
 * Shows one recipe passed in the Intent extras and toggles whether it is kept as a favourite. Each
 * tap looks the id up in the shared MainActivity.databaseMinhas, then either deletes that row or
 * inserts all seven extras as a new one, and relabels the button from a fresh lookup.
 * MainActivity.databaseMinhas and MainActivity.ads must both be set before this activity starts.
 */
package pelvera.com.br.sucosnaturais;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

/**
 * Shows one recipe from the extras and keeps it among the favourites (MainActivity.databaseMinhas),
 * or takes it out again.
 */
public class HtmlActivity extends AppCompatActivity {
    String id, categoria, nome, ingredientes, descricao, chaveCac, chaveSac;
    Button btnFavorito;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);

        AdView adViewPop = findViewById(R.id.adViewMax);
        AdView adViewMed = findViewById(R.id.adViewMed);
        AdView adViewSmart = findViewById(R.id.adView);
        LinearLayout layview = findViewById(R.id.layAd);
        // The three banner views and their container go to the shared ads helper, which decides
        // what they show.
        MainActivity.ads.bannerCPMDinamico(this, layview, adViewPop, adViewMed, adViewSmart);

        // The id comes as a String from every caller.
        Bundle b = getIntent().getExtras();
        id = b.getString("id");
        categoria = b.getString("categoria");
        nome = b.getString("nome");
        ingredientes = b.getString("ingredientes");
        descricao = b.getString("descricao");
        chaveCac = b.getString("chave_cac");
        chaveSac = b.getString("chave_sac");

        ((TextView) findViewById(R.id.txtNome)).setText(Html.fromHtml(nome));
        ((TextView) findViewById(R.id.txtIngredientes)).setText(Html.fromHtml("<b>Ingredientes</b><br>" + ingredientes));
        ((TextView) findViewById(R.id.txtDescricao)).setText(Html.fromHtml("<b>Modo de preparo</b><br>" + descricao));

        btnFavorito = findViewById(R.id.btnFavorito);
        mostraFavorito();
        btnFavorito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFavorito()) {
                    // The delete is by id alone, which is the table's primary key, so at most one
                    // row goes.
                    MainActivity.databaseMinhas.delete("tblSucos", "_id = ?", new String[] {id});
                } else {
                    // The insert copies every column, so the favourites list can show the recipe
                    // without the main database. isFavorito just said the id is absent, so the
                    // primary key is not hit.
                    MainActivity.databaseMinhas.execSQL("INSERT INTO tblSucos VALUES (?, ?, ?, ?, ?, ?, ?)",
                            new Object[] {id, categoria, nome, ingredientes, descricao, chaveCac, chaveSac});
                }
                // The label is taken from a new query rather than flipped, so its text follows
                // what the table actually holds.
                mostraFavorito();
            }
        });
    }

    boolean isFavorito() {
        Cursor c = MainActivity.databaseMinhas.rawQuery("select _id from tblSucos where _id = ?", new String[] {id});
        // moveToFirst is true only when the query returned a row, that is when the id is stored.
        boolean favorito = c.moveToFirst();
        c.close();
        return favorito;
    }

    void mostraFavorito() {
        btnFavorito.setText(isFavorito() ? "Remover dos Favoritos" : "Adicionar aos Favoritos");
    }
}
