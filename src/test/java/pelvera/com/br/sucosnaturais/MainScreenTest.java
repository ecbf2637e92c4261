/*
 * Checks the first screen after a real launch: two tabs over a grid of 20 entries, and no dialog
 * or banner when the config names this package. It also checks grid taps that start ListaSucos
 * with a filter, the privacy and other-app entries, and the exit screen reached with back. @Before
 * calls App.start, so every case begins from a fresh launch.
 */
package pelvera.com.br.sucosnaturais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    MainActivity main;
    GridView grid;

    @Before
    public void start() throws Exception {
        main = App.start(App.CONFIGS);
        // The grid is read from the fragment holding it, so taps go through its own adapter.
        grid = App.fragment(main, MenuFragment.class).gridView;
    }

    @Test
    public void startShowsTwoTabsOverTheGridWithoutDialogOrBanner() {
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("SUCOS", tabs.getTabAt(0).getText());
        assertEquals("MAIS SAÚDE", tabs.getTabAt(1).getText());
        assertEquals(20, grid.getAdapter().getCount());
        // The config host names this package: no version dialog (and no database error either).
        assertTrue(MainActivity.utils.resposta.contains(main.getPackageName()));
        assertNull(ShadowDialog.getLatestDialog());
        View banners = App.fragment(main, MenuFragment.class).getView();
        for (int id : new int[] {R.id.adViewMax, R.id.adViewMed, R.id.adView}) {
            // Every ad load fails here, and App.start has already idled past those failures, so
            // all three banners are expected to end hidden.
            assertEquals(View.GONE, banners.findViewById(id).getVisibility());
        }
    }

    @Test
    public void gridEntriesOpenListaSucosWithTheirFilter() {
        App.tap(grid, 8);
        // Entry 8 is Frutas. Its tap shows the label as a toast and starts ListaSucos limited to
        // that category.
        assertEquals("Frutas", ShadowToast.getTextOfLatestToast());
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(ListaSucos.class.getName(), it.getComponent().getClassName());
        // Here criterio carries its own where keyword.
        assertEquals("where categoria='frutas'", it.getStringExtra("criterio"));
        assertEquals("todos", it.getStringExtra("tipo"));

        App.tap(grid, 0);
        it = shadowOf(main).getNextStartedActivity();
        // Entry 0 lists every recipe: an empty criterio means no filter.
        assertEquals("", it.getStringExtra("criterio"));
        assertEquals("todos", it.getStringExtra("tipo"));

        App.tap(grid, 1);
        it = shadowOf(main).getNextStartedActivity();
        // Entry 1 opens the same screen in favourites mode. The null check that follows shows that
        // no further activity was started.
        assertEquals("favoritos", it.getStringExtra("tipo"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void privacyEntryOpensItsPage() {
        // Entry 19, the last of the 20, opens the privacy page through an ACTION_VIEW Intent
        // rather than an app screen.
        App.tap(grid, 19);
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, it.getAction());
        assertEquals("privacy-policy.example", it.getData().getHost());
    }

    @Test
    public void otherAppAsksFirstThenOpensItsStorePage() {
        GridView outros = App.fragment(main, OutrosFragment.class).gridView;
        // The second tab's grid holds four other apps, and a tap asks before leaving for the
        // store.
        assertEquals(4, outros.getAdapter().getCount());
        App.tap(outros, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnCancelaGererico).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling closes the dialog and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        App.tap(outros, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOKGenerico).performClick();
        Intent it = shadowOf(main).getNextStartedActivity();
        // Confirming opens the store page of the tapped app by its package name.
        assertEquals("market://details?id=pelvera.com.br.bulariodigital", it.getDataString());
    }

    @Test
    public void backOpensExitScreenWhoseButtonsCloseOrRestart() {
        // Back finishes the main screen and opens saiActivity instead of leaving straight away.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(saiActivity.class.getName(), it.getComponent().getClassName());

        saiActivity sai = Robolectric.buildActivity(saiActivity.class, it).setup().get();
        sai.findViewById(R.id.btnCancela).performClick();
        assertTrue(sai.isFinishing());
        // btnCancela starts MainActivity again, while btnBack below only closes and starts
        // nothing.
        assertEquals(MainActivity.class.getName(), shadowOf(sai).getNextStartedActivity().getComponent().getClassName());

        // A new saiActivity is built from the same Intent, since the first one has finished.
        sai = Robolectric.buildActivity(saiActivity.class, it).setup().get();
        sai.findViewById(R.id.btnBack).performClick();
        assertTrue(sai.isFinishing());
        assertNull(shadowOf(sai).getNextStartedActivity());
    }
}
