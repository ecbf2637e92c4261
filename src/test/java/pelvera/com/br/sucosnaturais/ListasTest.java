/*
 * Checks the two plain list screens over the recipe data: ListaActivity filtered to one category,
 * with its search box and row taps, and ListaActivityFavoritos showing a recipe kept through
 * HtmlActivity. Each test launches the whole app first, so MainActivity has set up its shared
 * databases and ads before any list is built.
 */
package pelvera.com.br.sucosnaturais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListasTest {
    MainActivity main;

    @Before
    public void start() throws Exception {
        main = App.start(App.CONFIGS);
    }

    /**
     * Opens ListaActivity filtered to category sucos. Unlike the ListaSucos extras checked in
     * MainScreenTest, criterio here is a bare condition with no leading where.
     */
    ListaActivity sucos() {
        Intent it = new Intent(main, ListaActivity.class)
                .putExtra("flag", "Categ").putExtra("criterio", "categoria='sucos'").putExtra("tipo", "todos");
        return Robolectric.buildActivity(ListaActivity.class, it).setup().get();
    }

    /** Taps a row and returns the Intent it started. */
    static Intent tapRow(ListView list, int row) {
        // The row's view comes from the adapter, as a real tap would pass it, and the Intent the
        // click handler started is then read back.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    static String nome(ListAdapter adapter, int row) {
        Cursor cursor = (Cursor) adapter.getItem(row);
        // Looks the column up by name, so it doesn't depend on which columns each list's query
        // selects.
        return cursor.getString(cursor.getColumnIndex("nome"));
    }

    @Test
    public void listaActivityListsItsCategorySearchesAndOpensRow() {
        ListaActivity lista = sucos();
        ListAdapter adapter = lista.getListAdapter();
        // The bundled data has two recipes in sucos, and column 1 of the query must hold
        // categoria.
        assertEquals(2, adapter.getCount());
        assertEquals("sucos", ((Cursor) adapter.getItem(0)).getString(1));

        lista.inputSearch.setText("limao");
        // The unaccented search still finds one recipe, which is then tapped as row 0.
        assertEquals(1, lista.getListAdapter().getCount());
        Intent it = tapRow(lista.getListView(), 0);
        assertEquals(HtmlActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("Limonada", it.getStringExtra("nome"));
        // id travels as a String extra, which HtmlActivity reads back with getString.
        assertEquals("12", it.getStringExtra("id"));

        lista.btnBack.performClick();
        assertTrue(lista.isFinishing());
    }

    @Test
    public void listaActivityFavoritosListsWhatWasKeptAndBackFinishes() {
        ListaActivity lista = sucos();
        // Keeps the first sucos recipe as a favourite along the same path a user takes, from a row
        // tap into HtmlActivity.
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, tapRow(lista.getListView(), 0)).setup().get();
        html.btnFavorito.performClick();

        ListaActivityFavoritos favoritos = Robolectric.buildActivity(ListaActivityFavoritos.class,
                new Intent(main, ListaActivityFavoritos.class)).setup().get();
        assertEquals(1, favoritos.getListAdapter().getCount());
        // The favourites list shows the recipe just kept, under the same name as in the category
        // list.
        assertEquals(nome(lista.getListAdapter(), 0), nome(favoritos.getListAdapter(), 0));
        ((EditText) favoritos.findViewById(R.id.inputSearch)).setText("zzz");
        // A filter that matches nothing empties the list rather than showing every row.
        assertEquals(0, favoritos.getListAdapter().getCount());

        // onKeyDown must report the back key as handled and finish the activity.
        assertTrue(favoritos.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(favoritos.isFinishing());
    }
}
