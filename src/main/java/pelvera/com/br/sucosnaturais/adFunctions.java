/*
 * Loads AdMob banners and interstitials by trying three ad unit IDs in a fixed order: max, then
 * med, then the general one. Each fallback is started only from the previous unit's
 * `onAdFailedToLoad`, so at most one load is in flight per chain. Banners stay hidden until one
 * loads and is made visible. The interstitial chain replaces the public `InterstitialAdAdMob`
 * field at each step, so readers of that field get whichever unit is currently loading.
 */
package pelvera.com.br.sucosnaturais;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class adFunctions extends Activity{
    /**
     * Replaced by each step of the fallback chain; after a failure it points to the next unit's
     * new ad object.
     */
    public InterstitialAd InterstitialAdAdMob;
    public InterstitialAd InterstitialAdAdMobSaida;

    /**
     * Called from the max unit's `onAdClosed` so that a fresh chain is loaded once a shown ad is
     * dismissed.
     */
    public void RequestIntersticial(Context context) {
            IntersticialCPMDinamico(context);
    }

    // adiciona intersticial
    public void IntersticialCPMDinamico(final Context context){

        // verifica o CPM Max
            AdRequest adRequest = new AdRequest.Builder().build();
            // A new ad object per request, with the unit ID taken from string resources.
            InterstitialAdAdMob = new InterstitialAd(context);
            InterstitialAdAdMob.setAdUnitId(context.getResources().getString(R.string.intersticial_max));
            InterstitialAdAdMob.setAdListener(new AdListener() {
                // Only the max-unit listener re-requests on close; ads from the med or general
                // units have no `onAdClosed` override here.
                public void onAdClosed() {
                        RequestIntersticial(context);
                }

                public void onAdFailedToLoad(int errorCode) {
                    // verifica o CPM Med
                    AdRequest adRequestMed = new AdRequest.Builder().build();
                    // On failure of the max unit, the field is overwritten with an ad for the med
                    // unit.
                    InterstitialAdAdMob = new InterstitialAd(context);
                    InterstitialAdAdMob.setAdUnitId(context.getResources().getString(R.string.intersticial_med));
                    InterstitialAdAdMob.setAdListener(new AdListener() {
                        public void onAdFailedToLoad(int errorCode) {
                            // verifica o CPM Geral
                            AdRequest adRequestGeral = new AdRequest.Builder().build();
                            InterstitialAdAdMob = new InterstitialAd(context);
                            InterstitialAdAdMob.setAdUnitId(context.getResources().getString(R.string.intersticial));
                            InterstitialAdAdMob.setAdListener(new AdListener() {
                                // Last fallback: a failure here leaves the field holding an
                                // unloaded ad, and no retry is made.
                                public void onAdFailedToLoad(int errorCode) {

                                }
                            });
                            InterstitialAdAdMob.loadAd(adRequestGeral);
                        }


                    });
                    InterstitialAdAdMob.loadAd(adRequestMed);

                }
            });
            InterstitialAdAdMob.loadAd(adRequest);


    }

    /**
     * Banner version of the same chain, using three separate views.
     */
    public void bannerCPMDinamico(final Context context, final LinearLayout layout, final AdView adMax, final AdView adMed, final AdView adGeral)
    {

        // verifica o CPM Max
        AdRequest adRequest = new AdRequest.Builder().build();
        adMax.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Visibility is set only on success, so a slot that fails to load never appears.
                adMax.setVisibility(View.VISIBLE);
            }

            // Only when the max banner fails does the med banner begin loading.
            public void onAdFailedToLoad(int errorCode) {
                // verifica o CPM Med
                AdRequest adRequestMed = new AdRequest.Builder().build();
                adMed.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        adMed.setVisibility(View.VISIBLE);
                    }

                    public void onAdFailedToLoad(int errorCode) {
                        // verifica o CPM Geral
                        AdRequest adRequestGeral = new AdRequest.Builder().build();
                        adGeral.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                adGeral.setVisibility(View.VISIBLE);
                            }

                            public void onAdFailedToLoad(int errorCode) {

                            }
                        });
                        adGeral.loadAd(adRequestGeral);
                    }


                });
                adMed.loadAd(adRequestMed);
            }
        });
        // Starts the chain; everything after this happens in the listener callbacks.
        adMax.loadAd(adRequest);
    }
}
