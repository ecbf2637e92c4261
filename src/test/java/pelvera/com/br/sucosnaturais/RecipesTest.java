/*
 * Checks ListaSucos as opened from the main grid: a category shows only its own rows, and entry 0
 * shows every bundled recipe. Search matches with and without accents, and a recipe opened from
 * its row can be added to favourites and removed again, as entry 1 then shows. Every list is built
 * from the Intent the grid tap really started.
 */
package pelvera.com.br.sucosnaturais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {
    /**
     * Rows expected when no filter applies, the whole bundled recipe set.
     */
    static final int ALL_RECIPES = 18;
    MainActivity main;

    @Before
    public void start() throws Exception {
        main = App.start(App.CONFIGS);
    }

    ListaSucos open(int position) {
        App.tap(App.fragment(main, MenuFragment.class).gridView, position);
        // The Intent the tap started is taken from the shadow and used to build the list, so its
        // extras are exactly what the grid sends.
        return Robolectric.buildActivity(ListaSucos.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static String nome(ListaSucos lista, int row) {
        // Reads the name through the row's own view, as the user sees it, not from the cursor.
        View view = lista.lview.getAdapter().getView(row, null, lista.lview);
        return ((TextView) view.findViewById(R.id.textNome)).getText().toString();
    }

    @Test
    public void categoryListsOnlyItsRecipesAndListarTodosListsAll() {
        // Entry 15 is the sucos category, which has two recipes.
        ListAdapter sucos = open(15).lview.getAdapter();
        assertEquals(2, sucos.getCount());
        for (int i = 0; i < sucos.getCount(); i++) {
            Cursor row = (Cursor) sucos.getItem(i);
            assertEquals("sucos", row.getString(row.getColumnIndex("categoria")));
        }
        assertEquals(ALL_RECIPES, open(0).lview.getAdapter().getCount());
    }

    @Test
    public void searchFindsKeysWithAndWithoutAccentsAndClearBringsAllBack() {
        ListaSucos lista = open(0);
        lista.inputSearch.setText("limao");
        assertEquals(1, lista.lview.getAdapter().getCount());
        assertEquals("Limonada", nome(lista, 0));
        // The accented spelling must lead to the same single row as the unaccented one.
        lista.inputSearch.setText("limão");
        assertEquals(1, lista.lview.getAdapter().getCount());
        assertEquals("Limonada", nome(lista, 0));

        // Clearing empties the box and brings back the full list.
        lista.btnClear.performClick();
        assertEquals("", lista.inputSearch.getText().toString());
        assertEquals(ALL_RECIPES, lista.lview.getAdapter().getCount());
        lista.findViewById(R.id.btnBack).performClick();
        assertTrue(lista.isFinishing());
    }

    @Test
    public void recipeOpensFromItsRowAndIsKeptAmongFavouritesOrTakenOut() {
        ListaSucos lista = open(15);
        String nome = nome(lista, 0);
        // Here the recipe opens through the row's btnVerBula button, not through a tap on the row.
        lista.lview.getAdapter().getView(0, null, lista.lview).findViewById(R.id.btnVerBula).performClick();
        Intent it = shadowOf(lista).getNextStartedActivity();
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, it).setup().get();
        assertEquals(nome, ((TextView) html.findViewById(R.id.txtNome)).getText().toString());

        // Adding flips the label, and favourites entry 1 then lists just this recipe.
        html.btnFavorito.performClick();
        assertEquals("Remover dos Favoritos", html.btnFavorito.getText());
        ListaSucos favoritos = open(1);
        assertEquals(1, favoritos.lview.getAdapter().getCount());
        assertEquals(nome, nome(favoritos, 0));

        html.btnFavorito.performClick();
        assertEquals("Adicionar aos Favoritos", html.btnFavorito.getText());
        // Removing flips the label back, and a newly opened favourites list is empty again.
        assertEquals(0, open(1).lview.getAdapter().getCount());
    }
}
