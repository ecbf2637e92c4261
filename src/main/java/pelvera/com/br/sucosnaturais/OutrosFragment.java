package pelvera.com.br.sucosnaturais;

import android.content.ActivityNotFoundException;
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

public class OutrosFragment extends Fragment {
    Context context;
    GridView gridView;
    /**
     * Kept as a field so it outlives the view: when the view is recreated on the same fragment
     * instance, the existing items are reused.
     */
    ArrayList<Item> gridArray = new ArrayList<>();
    CustomGridViewAdapter customGridAdapter;
    /**
     * One helper holds the current dialog and its buttons; each tap replaces them with a new
     * dialog's views.
     */
    utilitarios utils = new utilitarios();
    String app1,app1a;
    String app2,app2a;
    String app3;
    String app4,app4a;
    String app5,app5a;
    String app6;
    String app8;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_outros, container, false);
        // adiciona banner
        context=rootView.getContext();
        AdView vMax = (AdView) rootView.findViewById(R.id.adViewMax);
        AdView vMed = (AdView) rootView.findViewById(R.id.adViewMed);
        AdView vGeral = (AdView) rootView.findViewById(R.id.adView);
        LinearLayout layADContainer = (LinearLayout) rootView.findViewById(R.id.layAd);
        // Hands the three banner slots to the shared helper, which tries them in turn; the
        // container layout is passed along too.
        MainActivity.ads.bannerCPMDinamico(context,layADContainer, vMax, vMed, vGeral);

        // Store package IDs for the four grid entries; the click handler copies one into a final
        // local so the OK listener can capture it.
        app1="pelvera.com.br.plantasmedicinais";
        app2="pelvera.com.br.bulariodigital";
        app3="pelvera.com.br.remedioscaseiros";
        app4="pelvera.com.br.bularioveterinario";

        // Icons are decoded on every view creation, but they are only used when the list is still
        // empty.
        Bitmap icon1 = BitmapFactory.decodeResource(getResources(),R.drawable.ic_plantas_s);
        Bitmap icon2 = BitmapFactory.decodeResource(getResources(),R.drawable.ic_bulas_s);
        Bitmap icon3 = BitmapFactory.decodeResource(getResources(),R.drawable.ic_caseiros_s);
        Bitmap icon4 = BitmapFactory.decodeResource(getResources(),R.drawable.ic_vet_s);

        // preenche a grade com os outros aplicativos
                if(gridArray.isEmpty()) {
                    // Reached only on first creation, so a second `onCreateView` does not append
                    // four more items. This insertion order fixes positions 0 to 3, which the
                    // click handler checks.
                    gridArray.add(new Item(icon1,"Plantas Medicinais"));
                    gridArray.add(new Item(icon2,"Bulário Digital"));
                    gridArray.add(new Item(icon3,"Remédios Caseiros"));
                    gridArray.add(new Item(icon4,"Bulas Veterinárias"));
                }

        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        // The adapter reads from `gridArray` directly, so the grid's order and count are those of
        // the list.
        customGridAdapter = new CustomGridViewAdapter(context, R.layout.grid_item, gridArray);
        gridView.setAdapter(customGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Echoes the tapped label, read from the item's own label view rather than from
                // `gridArray`.
                Toast.makeText(context, ((TextView) view.findViewById(R.id.grid_item_label)).getText(), Toast.LENGTH_SHORT).show();
                CharSequence txtPressed = ((TextView) view.findViewById(R.id.grid_item_label)).getText();

                // Each branch is chosen by label or by grid position. For example, tapping the
                // first cell gives `position` 0 and selects the plants app.
                if(txtPressed=="Plantas Medicinais" ||  position==0)
                {

                    // Final local copy so the anonymous OK listener can use it after this method
                    // returns.
                    final String pack=app1;
                    // Must come before the listener calls below, because this call creates the
                    // buttons being configured.
                    utils.showGenericDialog(context, "Importante", "você será direcionado para a loja do Google Play para instalar esse aplicativo.", "Cancela", "OK");
                    // The dialog layout includes a "don't show again" checkbox that this prompt
                    // has no use for.
                    utils.chkNoShowGenerica.setVisibility(View.GONE);

                    // Cancel only closes the dialog; nothing else happens.
                    utils.btnCancelaGererico.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            utils.dialog.dismiss();
                        }
                    });

                    utils.btnOKGenerico.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            utils.dialog.dismiss();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pack)));
                            } catch (ActivityNotFoundException e) {
                                // Thrown by `startActivity` when no installed app handles the URI;
                                // the dialog is already dismissed by then.
                                utils.mensagemExibir(context, "Importante", "Nenhuma loja de aplicativos foi encontrada neste aparelho.");
                            }
                        }
                    });

                }

                // Same flow as the first branch, for grid position 1 and package `app2`.
                if(txtPressed=="Bulário Digital" ||  position==1)
                {

                    final String pack=app2;
                    utils.showGenericDialog(context, "Importante", "você será direcionado para a loja do Google Play para instalar esse aplicativo.", "Cancela", "OK");
                    utils.chkNoShowGenerica.setVisibility(View.GONE);

                    utils.btnCancelaGererico.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            utils.dialog.dismiss();
                        }
                    });

                    utils.btnOKGenerico.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            utils.dialog.dismiss();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pack)));
                            } catch (ActivityNotFoundException e) {
                                utils.mensagemExibir(context, "Importante", "Nenhuma loja de aplicativos foi encontrada neste aparelho.");
                            }
                        }
                    });

                }

                // Same flow for grid position 2 and package `app3`.
                if(txtPressed=="Remédios Caseiros" ||  position==2)
                {

                    final String pack=app3;
                    utils.showGenericDialog(context, "Importante", "você será direcionado para a loja do Google Play para instalar esse aplicativo.", "Cancela", "OK");
                    utils.chkNoShowGenerica.setVisibility(View.GONE);

                    utils.btnCancelaGererico.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            utils.dialog.dismiss();
                        }
                    });

                    utils.btnOKGenerico.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            utils.dialog.dismiss();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pack)));
                            } catch (ActivityNotFoundException e) {
                                utils.mensagemExibir(context, "Importante", "Nenhuma loja de aplicativos foi encontrada neste aparelho.");
                            }
                        }
                    });

                }

                // Same flow for grid position 3 and package `app4`.
                if(txtPressed=="Bulas Veterinárias" ||  position==3)
                {

                    final String pack=app4;
                    utils.showGenericDialog(context, "Importante", "você será direcionado para a loja do Google Play para instalar esse aplicativo.", "Cancela", "OK");
                    utils.chkNoShowGenerica.setVisibility(View.GONE);

                    utils.btnCancelaGererico.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            utils.dialog.dismiss();
                        }
                    });

                    utils.btnOKGenerico.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            utils.dialog.dismiss();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pack)));
                            } catch (ActivityNotFoundException e) {
                                utils.mensagemExibir(context, "Importante", "Nenhuma loja de aplicativos foi encontrada neste aparelho.");
                            }
                        }
                    });

                }


            }
        });


        return rootView;
    }



}
