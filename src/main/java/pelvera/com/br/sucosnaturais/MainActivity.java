/*
 * Starts the app: it shows a splash image, opens the two SQLite databases, and begins loading an
 * interstitial ad while a 5-second timer runs. Whichever comes first, an ad load or the timer,
 * calls inicia once to replace the splash with the two-tab pager; the interstitialCanceled flag
 * keeps the other from calling it again. The ad is only loaded here, not shown: it is kept in the
 * static SplashInterstitialAd, which MenuFragment shows when a tile is tapped. The static database
 * handles and helpers are shared the same way with other screens.
 */
package pelvera.com.br.sucosnaturais;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds the latest interstitial. Every request or fallback replaces it, so readers such as
     * MenuFragment always get the most recently created instance, loaded or not.
     */
    public static InterstitialAd SplashInterstitialAd;
    public static SharedPreferences prfs;
    public static String Rede;
    static Databasehelper myDbHelper;
    static DatabasehelperFavoritos myDbHelperFavoritos;
    static SQLiteDatabase database;
    static SQLiteDatabase databaseMinhas;
    static SharedPreferences.Editor editor;
    static utilitarios utils = new utilitarios();
    public static adFunctions ads = new adFunctions();

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    Context context = this;
    DBFunctions DB = new DBFunctions();
    /**
     * Fallback timer started in onCreate; it is cancelled by the timer task itself or by whichever
     * onAdLoaded wins the race.
     */
    Timer waitTimer;
    /**
     * Set to true by the first of the timer or an ad load, so inicia runs once. It is never reset,
     * so later ad loads (after an ad is closed) do not rebuild the screen.
     */
    boolean interstitialCanceled = false;
    int appbrain;

    /**
     * The default back handling runs first, and then saiActivity is started from this activity's
     * context.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent it = new Intent(context,saiActivity.class);
        context.startActivity(it);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare ImageView is the whole content until inicia swaps in activity_main, so nothing
        // else exists on screen during the wait.
        ImageView imgview = new ImageView(this);
        imgview.setImageResource(R.drawable.carrega);
        setContentView(imgview);
        utils.getStatus(context);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // Volume 0 makes ads play muted for the whole app, not just this screen.
        float mobileVolume = 0;
        MobileAds.setAppVolume(mobileVolume);

        // trataDB ends by calling requestIntersticial, so the ad request starts before the
        // 5-second timer below is scheduled.
        trataDB();

        // wait for ad to load (for a max of 5 seconds)
        waitTimer = new Timer();
        // This task runs on the Timer's background thread, so the flag and the view work are posted
        // to the UI thread, where the ad listeners also read the flag. Whichever of them sets it
        // first calls inicia, and the other one then skips it.
        waitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // if interstitial is still loading, move on to the next screen
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (!interstitialCanceled) {
                            interstitialCanceled = true;
                            inicia();
                        }
                        waitTimer.cancel();
                    }
                });
            } // scheduled w: 5 * 1000 ms (= 5 s)
        }, 5 * 1000);
    }
    /**
     * Shows a "new version available" dialog only when utils.pacote has more than 5 characters and
     * utils.resposta does not contain utils.packAtual. For example, an empty pacote skips the
     * dialog entirely.
     */
    public void testVersion(){
        if (utils.pacote.length()>5) {
            if (!utils.resposta.contains(utils.packAtual)){
                utils.showGenericDialog(context,"Attention","Este APP não está mais disponível na loja de aplicativos, baixe agora a nova versão","Cancela","Baixar Agora");
                utils.chkNoShowGenerica.setVisibility(View.GONE);

                // Cancel only closes the dialog; the current app keeps running normally.
                utils.btnCancelaGererico.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        utils.dialog.dismiss();
                    }
                });

                utils.btnOKGenerico.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+utils.pacote)));
                        } catch (ActivityNotFoundException e) {
                            utils.mensagemExibir(context, "Importante", "Nenhuma loja de aplicativos foi encontrada neste aparelho.");
                        }
                    }
                });
            }
        }
    }
    /**
     * Runs on the UI thread, from the timer's runOnUiThread block or an ad listener, guarded by
     * interstitialCanceled. The splash view is discarded here.
     */
    public void inicia() {

        setContentView(R.layout.activity_main);

        // Called after setContentView so the dialog appears over the main layout instead of the
        // splash image.
        testVersion();

        // Create the adapter that will return a fragment for each of the two
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Tab titles come from SectionsPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Creates both database helpers, then opens the main database read-only and the favorites
     * database writable.
     */
    public void trataDB() {
        myDbHelper = new Databasehelper(this);
        myDbHelperFavoritos = new DatabasehelperFavoritos(this);

        try {
            myDbHelper.createDatabase();
            myDbHelperFavoritos.createDatabase();
        } catch (Exception ioe) {
            utils.mensagemExibir(context,"Importante","Ocorreu um erro ao carregar o banco de dados principal, talvez você não tenha espaço suficiente no seu aparelho");
        }
        // Each open is in its own try, so a failure in one still lets the next run. A failed open
        // only shows a message and leaves the static field with whatever value it had before.
        try {
            database = myDbHelper.getReadableDatabase();
        } catch (Exception sqle) {
            utils.mensagemExibir(context,"Importante","Ocorreu um erro ao carregar o banco de dados principal, caso o app não funcione, favor sair e entrar novamente");
        }
        try {
            databaseMinhas = myDbHelperFavoritos.getWritableDatabase();
        } catch (Exception sqle) {
            utils.mensagemExibir(context,"Importante","Ocorreu um erro ao carregar o banco de dados de favoritos, caso o app não funcione, favor sair e entrar novamente");
        }

        // Done last, so the ad request is not issued until the database setup above has finished.
        requestIntersticial();
    }

    /**
     * Tries three ad units in a fixed order: intersticial_max, then intersticial_med on failure,
     * then intersticial. Each fallback builds a new InterstitialAd and overwrites
     * SplashInterstitialAd. If all three fail, nothing more happens here and the timer alone moves
     * the app on.
     */
    public void requestIntersticial() {
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        SplashInterstitialAd = new InterstitialAd(context);
        SplashInterstitialAd.setAdUnitId(context.getResources().getString(R.string.intersticial_max));
        SplashInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Second attempt, nested inside the first unit's failure callback so it starts
                // only after that failure.
                AdRequest interstitialRequest = new AdRequest.Builder().build();
                SplashInterstitialAd = new InterstitialAd(context);
                SplashInterstitialAd.setAdUnitId(context.getResources().getString(R.string.intersticial_med));
                SplashInterstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Third and last attempt; its failure handler below does nothing, ending
                        // the chain.
                        AdRequest interstitialRequest = new AdRequest.Builder().build();
                        SplashInterstitialAd = new InterstitialAd(context);
                        SplashInterstitialAd.setAdUnitId(context.getResources().getString(R.string.intersticial));
                        SplashInterstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdClosed() {
                                // After any shown ad is closed, the whole chain restarts from
                                // intersticial_max so a fresh ad is ready for the next tap in
                                // MenuFragment.
                                requestIntersticial();
                            }

                            @Override
                            public void onAdLoaded() {
                                // The same race check appears in all three listeners. For example,
                                // if this fires at 3 s, inicia runs and the timer is cancelled
                                // before its 5 s task; if it fires at 7 s, the flag is already set
                                // and only the loaded ad is kept.
                                if (!interstitialCanceled) {
                                    interstitialCanceled = true;
                                    inicia();
                                    waitTimer.cancel();
                                }
                            }

                            // No further fallback: with the third unit failed,
                            // SplashInterstitialAd stays an unloaded ad, and isLoaded checks
                            // elsewhere return false.
                            @Override
                            public void onAdFailedToLoad(int errorCode) {

                            }


                        });
                        SplashInterstitialAd.loadAd(interstitialRequest);
                    }

                    @Override
                    public void onAdClosed() {
                        requestIntersticial();
                    }

                    @Override
                    public void onAdLoaded() {
                        if (!interstitialCanceled) {
                            interstitialCanceled = true;
                            inicia();
                            waitTimer.cancel();
                        }
                    }
                });
                SplashInterstitialAd.loadAd(interstitialRequest);
            }

            @Override
            public void onAdClosed() {
                requestIntersticial();
            }

            @Override
            public void onAdLoaded() {
                if (!interstitialCanceled) {
                    interstitialCanceled = true;
                    inicia();
                    waitTimer.cancel();
                }
            }
        });
        // Starts the first attempt; the listeners above drive everything after it.
        SplashInterstitialAd.loadAd(interstitialRequest);
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // The section number travels in the arguments Bundle rather than a field, so
            // onCreateView reads it back from getArguments.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);
            TextView textView = (TextView) rootView.findViewById(R.id.section_label);
            // Fills the section_format string resource with the stored number, for example 1 for
            // the first section.
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fragments are created and cached by the given manager, here the activity's support
         * FragmentManager.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 is the recipe-category grid (MenuFragment) and 1 is OutrosFragment. getCount
         * limits positions to 0 and 1, so the null return is not reached by the pager.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case 0:
                    return new MenuFragment();
                case 1:
                    return new OutrosFragment();
            }
            return null;
        }



        @Override
        public int getCount() {
            // Must match the number of cases in getItem and getPageTitle. Raising it without
            // adding cases would make getItem return null for the new page.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles use the same positions as getItem: 0 is "SUCOS" and 1 is "MAIS SAÚDE".
            switch (position) {
                case 0:
                    return "SUCOS";
                case 1:
                    return "MAIS SAÚDE";
            }
            return null;
        }
    }



}
