/*
 * Exit screen that shows the tiered banner and two buttons. Back just finishes the activity.
 * Cancel finishes it and then starts `MainActivity` again.
 */
package pelvera.com.br.sucosnaturais;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

public class saiActivity extends Activity {
    /**
     * Initialised with the activity itself, so the listeners below can use it as a context.
     */
    Context context = this;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile);
        AdView vMax = (AdView) findViewById(R.id.adViewMax);
        AdView vMed = (AdView) findViewById(R.id.adViewMed);
        AdView vGeral = (AdView) findViewById(R.id.adView);
        LinearLayout layADContainer = (LinearLayout) findViewById(R.id.layAd);
        // Same three-tier banner loading as the fragments, through the shared helper from
        // `MainActivity`.
        MainActivity.ads.bannerCPMDinamico(context,layADContainer, vMax, vMed, vGeral);


        Button btnBack = (Button)findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                finish(); }});

        Button btnCancela = (Button)findViewById(R.id.btnCancela);
        btnCancela.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                // `finish` only schedules this activity to close; the next lines still run and
                // open `MainActivity`.
                finish();
                Intent act = new Intent(context, MainActivity.class);
                context.startActivity(act);}});
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }



}
