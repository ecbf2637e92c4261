/*
 * Lists juices from one of two databases kept on MainActivity: databaseMinhas when tipo is
 * "favoritos", otherwise database filtered by criterio in random order. Rows are drawn by
 * ListaSucosAdapter, which inflates the row layout held in the static layoutLinha. Each search
 * keystroke closes the current cursor, runs a parameterised LIKE query on the two key columns and
 * installs a new adapter. Clearing the text restores the first list. The cursor in use is closed
 * whenever it is replaced and in onDestroy.
 */
package pelvera.com.br.sucosnaturais;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

public class ListaSucos extends AppCompatActivity {
	
	String criterio;
	String tipo;
	
	/*LINHA CUSTOMIZADA*/
	public static int layoutLinha;
	String[] fields;
	int[] views;
	//*LINHA CUSTOMIZADA*//
	
	FrameLayout frame_search;
	
	/*LISTVIEW*/
	public static Cursor cursor;
	ListView lview;
	//*LISTVIEW*//
		
	/*GUI*/
	Button btnClear;
	EditText inputSearch;
	//*GUI*//		
	
	Context context = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_list);
		
		Bundle b = getIntent().getExtras();
		if(b!=null){
			criterio = b.getString("criterio");
			tipo = b.getString("tipo");
		}
		
		/*BANNER*/
		AdView adViewPop = findViewById(R.id.adViewMax);
		AdView adViewMed = findViewById(R.id.adViewMed);
		AdView adViewSmart = findViewById(R.id.adView);
		LinearLayout layview = findViewById(R.id.layAd);
		MainActivity.ads.bannerCPMDinamico(context, layview, adViewPop, adViewMed, adViewSmart);
		//*BANNER*//
		
		/*ASSOCIAÇÃO DO LAY*/
		layoutLinha = R.layout.row_lista_suco;
		//*ASSOCIAÇÃO DO LAY*//
		
		btnClear = findViewById(R.id.btnClear);

		fields = new String[] {"nome","ingredientes","descricao" };
		views = new int[] {R.id.textNome,R.id.textIngredientes,R.id.textDescricao};
	
		lview = findViewById(R.id.lview);
		
		initListViewItems();

		inputSearch=findViewById(R.id.inputSearch);
		inputSearch.setHint("Digite para Buscar");
	
		
		
		inputSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence text, int start, int before,int count) {
				
				if (text.length() > 0) {
					btnClear.setVisibility(View.VISIBLE);
					// The old adapter is dropped and its cursor closed before the new cursor is queried.
					((ListaSucosAdapter) lview.getAdapter()).getCursor().close();
					lview.setAdapter(null);

					// The text is bound as a query argument rather than spliced into the SQL, so
					// quotes need no escaping. Typing uva binds "%uva%" to both placeholders.
					String[] args = new String[] {"%"+text+"%", "%"+text+"%"};
					// The same choice as in initListViewItems decides which database is searched.
					// Search results have no random order and ignore criterio.
					if(tipo.equals("favoritos"))
                    {
						cursor=MainActivity.databaseMinhas.rawQuery("select * from tblSucos"
								+" where chaveComAcento like ?"
								+" or chaveSemAcento LIKE ?", args);
                    }else{
					    cursor=MainActivity.database.rawQuery("select * from tblSucos"
                                +" where chaveComAcento like ?"
                                +" or chaveSemAcento LIKE ?", args);
                    }
					ListaSucosAdapter a = new ListaSucosAdapter(context,
							layoutLinha, cursor, fields, views, 0);

					lview.setAdapter(a);

				} else {
					btnClear.setVisibility(View.GONE);
					initListViewItems();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) { }

			@Override
			public void afterTextChanged(Editable arg0) { }
		});

		
		
		// The clear button starts hidden and appears only once the search text is non-empty.
		btnClear.setVisibility(View.GONE);
		
		Button btnBack = findViewById(R.id.btnBack);
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		}); 

		btnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnClear.setVisibility(View.GONE);
				// Empties the box and reloads the first, unfiltered list.
				inputSearch.setText(null);
				initListViewItems();
			}
		});
			
		
	}

	/**
	 * Builds the first list for the current tipo and installs it. The previous adapter's cursor is
	 * closed first, so repeated calls do not leave cursors open.
	 */
	private void initListViewItems() {
		
		// The cursor of the list shown so far is closed before a new one replaces it.
		if (lview.getAdapter() != null) {
			((ListaSucosAdapter) lview.getAdapter()).getCursor().close();
		}
		if(tipo.equals("favoritos"))
        {

			cursor = MainActivity.databaseMinhas.rawQuery("select * from tblSucos", null);

        }else{
			// criterio is placed straight after the table name and before ORDER BY. It must
			// therefore be empty or a clause valid at that point, such as a WHERE condition.
			cursor = MainActivity.database.rawQuery("select * from tblSucos "+criterio+" ORDER BY RANDOM()", null);
        }
		
		ListaSucosAdapter a = new ListaSucosAdapter(context, ListaSucos.layoutLinha, cursor, fields, views, 0);
		lview.setAdapter(a);
		
	}

	/**
	 * Closes the cursor of whichever adapter is showing when the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {

		((ListaSucosAdapter) lview.getAdapter()).getCursor().close();
		super.onDestroy();
	}
}
