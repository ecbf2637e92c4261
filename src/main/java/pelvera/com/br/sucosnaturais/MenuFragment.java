package pelvera.com.br.sucosnaturais;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class MenuFragment extends Fragment {

    public MenuFragment() {
    }

    /**
     * These fields live as long as the fragment, not its view. A pager can recreate the view while
     * keeping the fragment, so onCreateView may run more than once on the same instance.
     */
    GridView gridView;
    ArrayList<Item> gridArray = new ArrayList<Item>();
    CustomGridViewAdapter customGridAdapter;
    Context context;
    utilitarios utils = new utilitarios();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // The context comes from the inflated view and is reused by the adapter, the Toast and
        // each Intent below.
        this.context = view.getContext();
        AdView adViewMax = (AdView) view.findViewById(R.id.adViewMax);
        AdView adViewMed = (AdView) view.findViewById(R.id.adViewMed);
        AdView adViewGeral = (AdView) view.findViewById(R.id.adView);
        LinearLayout layad = (LinearLayout) view.findViewById(R.id.layAd);
        // The three banner views and their container go to the shared adFunctions helper in
        // MainActivity.ads, which decides how they are filled.
        MainActivity.ads.bannerCPMDinamico(this.context,layad,adViewMax,adViewMed,adViewGeral);

        // All 20 bitmaps are decoded from resources on every onCreateView call. The order icon to
        // icon20 matches the tile order below.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_listar_s);
        Bitmap icon2 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_minhas_s);

        Bitmap icon3 = BitmapFactory.decodeResource(getResources(), R.drawable.batidas);
        Bitmap icon4 = BitmapFactory.decodeResource(getResources(), R.drawable.bebidasquentes);
        Bitmap icon5 = BitmapFactory.decodeResource(getResources(), R.drawable.cafe);
        Bitmap icon6 = BitmapFactory.decodeResource(getResources(), R.drawable.chas);
        Bitmap icon7 = BitmapFactory.decodeResource(getResources(), R.drawable.coqueteis);
        Bitmap icon8 = BitmapFactory.decodeResource(getResources(), R.drawable.especiarias);
        Bitmap icon9 = BitmapFactory.decodeResource(getResources(), R.drawable.frutas);
        Bitmap icon10 = BitmapFactory.decodeResource(getResources(), R.drawable.graos_sementes);
        Bitmap icon11 = BitmapFactory.decodeResource(getResources(), R.drawable.milkshake);
        Bitmap icon12 = BitmapFactory.decodeResource(getResources(), R.drawable.outros);
        Bitmap icon13 = BitmapFactory.decodeResource(getResources(), R.drawable.plantas);
        Bitmap icon14 = BitmapFactory.decodeResource(getResources(), R.drawable.refresco);
        Bitmap icon15 = BitmapFactory.decodeResource(getResources(), R.drawable.smoothie);
        Bitmap icon16 = BitmapFactory.decodeResource(getResources(), R.drawable.suco);
        Bitmap icon17 = BitmapFactory.decodeResource(getResources(), R.drawable.vegetais);
        Bitmap icon18 = BitmapFactory.decodeResource(getResources(), R.drawable.verduras);
        Bitmap icon19 = BitmapFactory.decodeResource(getResources(), R.drawable.vitamina);
        Bitmap icon20 = BitmapFactory.decodeResource(getResources(), R.drawable.info2);

        if (gridArray.isEmpty()) {
            gridArray.add(new Item(icon, "Listar Todos"));
            gridArray.add(new Item(icon2, "Favoritos"));
            gridArray.add(new Item(icon3, "Batidas"));
            gridArray.add(new Item(icon4, "Bebidas Quentes"));
            gridArray.add(new Item(icon5, "Café"));
            gridArray.add(new Item(icon6, "Chás"));
            gridArray.add(new Item(icon7, "Coqueteis"));
            gridArray.add(new Item(icon8, "Especiarias"));
            gridArray.add(new Item(icon9, "Frutas"));
            gridArray.add(new Item(icon10, "Grãos e Sementes"));
            gridArray.add(new Item(icon11, "Milk-Shake"));
            gridArray.add(new Item(icon12, "Outros"));
            gridArray.add(new Item(icon13, "Plantas"));
            gridArray.add(new Item(icon14, "Refrescos"));
            gridArray.add(new Item(icon15, "Smoothies"));
            gridArray.add(new Item(icon16, "Sucos"));
            gridArray.add(new Item(icon17, "Vegetais"));
            gridArray.add(new Item(icon18, "Verduras"));
            gridArray.add(new Item(icon19, "Vitaminas"));
            gridArray.add(new Item(icon20, "Política de Privacidade"));
        }

        gridView = (GridView) view.findViewById(R.id.gridView1);
        // grid_item is the per-tile layout; the click handler reads grid_item_label from it to get
        // the tapped text.
        customGridAdapter = new CustomGridViewAdapter(context, R.layout.grid_item, gridArray);
        gridView.setAdapter(customGridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The tile's label is shown as a short Toast before any navigation happens.
                Toast.makeText(context, ((TextView) v.findViewById(R.id.grid_item_label)).getText(), Toast.LENGTH_SHORT).show();

                Intent it;
                CharSequence value = ((TextView) v.findViewById(R.id.grid_item_label)).getText();
                // One Intent to ListaSucos is built up front, and each branch below only adds
                // extras to it. The privacy branch replaces it with a browser Intent.
                it = new Intent(context, ListaSucos.class);
                if (value == "Listar Todos" || position == 0) {
                    it.putExtra("criterio", ("" ));
                    it.putExtra("tipo", ("todos"));
                    context.startActivity(it);
                    // ListaSucos is started first, and then the ad is shown if ready. Any
                    // exception from checking or showing the ad is swallowed, so the navigation
                    // above still stands.
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                // Position 1 is the only branch that sends tipo "favoritos". Its criterio is also
                // empty, so the list comes from favorites rather than a category.
                if (value == "Favoritos" || position == 1) {
                    it.putExtra("criterio", ("" ));
                    it.putExtra("tipo", ("favoritos"));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                if (value == "Batidas" || position == 2) {
                    it.putExtra("criterio", ("where categoria='batidas'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                // The stored category keys are lowercase and hyphenated, not the shown labels:
                // "Bebidas Quentes" becomes 'bebidas-quentes'.
                if (value == "Bebidas Quentes" || position == 3) {
                    it.putExtra("criterio", ("where categoria='bebidas-quentes'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                // Accents are dropped in the key: the "Café" tile filters on 'cafe'.
                if (value == "Café" || position == 4) {
                    it.putExtra("criterio", ("where categoria='cafe'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                if (value == "Chás" || position == 5) {
                    it.putExtra("criterio", ("where categoria='chas'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                if (value == "Coqueteis" || position == 6) {
                    it.putExtra("criterio", ("where categoria='coqueteis'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                if (value == "Especiarias" || position == 7) {
                    it.putExtra("criterio", ("where categoria='especiarias'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                if (value == "Frutas" || position == 8) {
                    it.putExtra("criterio", ("where categoria='frutas'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                // The label "Grãos e Sementes" maps to the key 'graos-e-sementes', dropping the
                // accent and using hyphens for spaces.
                if (value == "Grãos e Sementes" || position == 9) {
                    it.putExtra("criterio", ("where categoria='graos-e-sementes'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                // Position 10 keeps the label's hyphen: 'milk-shake'.
                if (value == "Milk-Shake" || position == 10) {
                    it.putExtra("criterio", ("where categoria='milk-shake'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                if (value == "Outros" || position == 11) {
                    it.putExtra("criterio", ("where categoria='outros'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                if (value == "Plantas" || position == 12) {
                    it.putExtra("criterio", ("where categoria='plantas'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                if (value == "Refrescos" || position == 13) {
                    it.putExtra("criterio", ("where categoria='refrescos'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                // This key is singular ('smoothie') while the label is plural, unlike for example
                // 'sucos' and 'vitaminas'. Any rename must match the category values in the
                // database.
                if (value == "Smoothies" || position == 14) {
                    it.putExtra("criterio", ("where categoria='smoothie'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                if (value == "Sucos" || position == 15) {
                    it.putExtra("criterio", ("where categoria='sucos'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                if (value == "Vegetais" || position == 16) {
                    it.putExtra("criterio", ("where categoria='vegetais'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                if (value == "Verduras" || position == 17) {
                    it.putExtra("criterio", ("where categoria='verduras'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                // Position 18 is the last category tile. Positions 0 to 18 all follow the same
                // steps: extras, startActivity, then the optional interstitial.
                if (value == "Vitaminas" || position == 18) {
                    it.putExtra("criterio", ("where categoria='vitaminas'" ));
                    it.putExtra("tipo", ("todos" ));
                    context.startActivity(it);
                    try {
                        if (MainActivity.SplashInterstitialAd.isLoaded()) {
                            MainActivity.SplashInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }

                // Tile 19 has no position test, only the label test. It starts a browser view
                // through the fragment's own startActivity, shows no interstitial, and leaves
                // ListaSucos unopened.
                if (value == "Política de Privacidade") {
                    it = new Intent(Intent.ACTION_VIEW,Uri.parse("http://privacy-policy.example/politica_privacidade_sem_local_app.html"));
                    startActivity(it);
                }
            }
        });

        // The same view is returned on every call, with a new adapter built over the fragment's
        // retained gridArray.
        return view;
    }
}
