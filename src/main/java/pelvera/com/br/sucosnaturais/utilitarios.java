/*
 * Shared helpers created with `new` and used as a plain object: a simple alert, a charset repair,
 * an asynchronous config fetch, a random light colour, and a reusable two-button dialog.
 * `showGenericDialog` stores the new dialog and its views in public fields. Callers attach
 * listeners to those fields after calling it, and each call replaces the previous set. `getStatus`
 * fills `resposta` and `pacote` only when its network callback runs, so they hold earlier values
 * until then.
 */
package pelvera.com.br.sucosnaturais;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class utilitarios extends Activity  {
    public String resposta="";
    public String pacote="";
    public Button btnCancelaGererico;
    public Button btnOKGenerico;
    public TextView txtMsgGenerica;
    public CheckBox chkNoShowGenerica;
    public Dialog dialog;
    String packAtual="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the alert at once; the OK button has no listener, so pressing it only closes the
     * dialog. The builder is returned in case the caller wants to reuse it.
     */
    public AlertDialog.Builder mensagemExibir(Context context, String titulo, String msg){
        AlertDialog.Builder mensagem = new AlertDialog.Builder(context);
        mensagem.setTitle(titulo);
        mensagem.setMessage(msg);
        mensagem.setNeutralButton("OK", null);
        mensagem.show();

        return mensagem;
    }

    /**
     * Turns each character back into its ISO-8859-1 byte and decodes those bytes as UTF-8. This
     * repairs UTF-8 text that was read as Latin-1; for example, "Ã©" becomes bytes C3 A9 and then
     * "é".
     */
    public static String convertUTF8toISO(String s){
        String out = null;

        try{
            out = new String(s.getBytes("ISO-8859-1"),"UTF-8");
        }
        catch (UnsupportedEncodingException e) {return null;}

        return out;
    }

    /**
     * Asynchronous: it returns right away, and `pacote` is updated later on the callback, so
     * reading it straight after this call gives the old value.
     */
    public void getStatus(Context context)
    {


        packAtual=context.getPackageName();
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // The URL path is built from this app's package name.
        String url="http://www.config-host.example/configs/"+packAtual+"/dados.json";
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        resposta=response;
                                    // Keeps the text between the first and second colon, with
                                    // quotes removed and whitespace trimmed; the response must
                                    // contain at least one colon, since element 1 is read.
                                    String[] sliptNome = resposta.split(":");
                                    pacote=sliptNome[1].replaceAll("\"", "").trim();
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP error, `pacote` is cleared, and `resposta` keeps
                        // its previous value.
                        pacote="";

                    }
                }
        );
        requestQueue.add(postRequest);
    }

public int generateRandomColor() {
        final Random mRandom = new Random();
        final int baseColor = Color.WHITE;

        final int baseRed = Color.red(baseColor);
        final int baseGreen = Color.green(baseColor);
        final int baseBlue = Color.blue(baseColor);

        // Averaging a random 0–255 value with white's 255 keeps each channel between 127 and 255,
        // giving light colours; for example, a draw of 100 gives (255+100)/2 = 177.
        final int red = (baseRed + mRandom.nextInt(256)) / 2;
        final int green = (baseGreen + mRandom.nextInt(256)) / 2;
        final int blue = (baseBlue + mRandom.nextInt(256)) / 2;

        return Color.rgb(red, green, blue);
    }


    public void showGenericDialog(Context context, String titulo, String msg, String cancelar, String ok)
            {

                // A new dialog is created on every call, replacing the fields; listeners set on
                // the old buttons no longer apply to the new dialog.
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.generic_dialog);
                // The title is set on the dialog window; only the buttons and message text come
                // from the layout views looked up below.
                dialog.setTitle(titulo);
                btnCancelaGererico = (Button) dialog.findViewById(R.id.btnCancelaGererico);
                btnOKGenerico = (Button) dialog.findViewById(R.id.btnOKGenerico);
                txtMsgGenerica = (TextView) dialog.findViewById(R.id.txtMsgGenerica);
                chkNoShowGenerica = (CheckBox) dialog.findViewById(R.id.chkNoShowGenerica);

                btnCancelaGererico.setText(cancelar);
                btnOKGenerico.setText(ok);
                txtMsgGenerica.setText(msg);
                dialog.show();

            }

}
