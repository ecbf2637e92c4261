/*
 * Shows rows of the tblSucos table as a list, with ad banners set up first. The first list is
 * built by DBAleatorio.getData from an optional criterion passed in the Intent extras, with
 * "RANDOM()" among its arguments. Each change to the search box swaps in a new adapter: non-empty
 * text filters on the two key columns, and empty text reloads the table with no criterion. Tapping
 * a row reads every column of that cursor row and opens HtmlActivity with the values as string
 * extras.
 */
package pelvera.com.br.sucosnaturais;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class ListaActivity extends ListActivity {
	TextView textView;
	EditText inputSearch;
	ListView listContent;
	Cursor temp;
	public String tipo;
	public String LocalId;
	public String hint;
	public String value;
	public String flagALL;
	
	/*UTILITARIOS*/
	int current_version;
	CharSequence filtro;
	String ab;
	String criterio;
	String flag;
	//*UTILITARIOS*//
	
	/*BANCO*/
	DBFunctionsAleatorio DBAleatorio = new DBFunctionsAleatorio();
	/**
	 * Its results are set directly as the list adapter each time the search text changes.
	 */
	DBFunctions DB = new DBFunctions();
	utilitarios utils = new utilitarios();
	Button btnBack,btnLimpTxtNome;
	ListAdapter adapter;
	
	/*LINHA CUSTOMIZADA*/
	String[] fields;
	int[] views;
	//*LINHA CUSTOMIZADA*//
	
	/*DATABASE*/
	private String[] allColumns = { 
			"_id","categoria","nome","ingredientes","descricao","chaveComAcento","chaveSemAcento"
	};
	Context context = this;
	LinearLayout ban;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista_layout); 
		
		getSharedPreferences("AUTHENTICATION_FILE_NAME", MODE_PRIVATE);
		
		// Chamada de anúncio no Android
		AdView adViewPop = (AdView)findViewById(R.id.adViewMax); 
		AdView adViewMed = (AdView)findViewById(R.id.adViewMed);
		AdView adViewSmart = (AdView)findViewById(R.id.adView);
		LinearLayout layview = (LinearLayout)findViewById(R.id.layAd);
		
		MainActivity.ads.bannerCPMDinamico(context, layview, adViewPop, adViewMed, adViewSmart);
		
		// A missing extras bundle and any flag other than "Categ" both leave criterio null and
		// tipo empty, so only "Categ" narrows the first list.
		Bundle b = getIntent().getExtras();
		if(b != null){
			flag = b.getString("flag");
			
			// When flag is "Categ", both criterio and tipo are read from the same bundle.
			if (flag.equals("Categ")) {
				criterio = b.getString("criterio");
				tipo = b.getString("tipo");
			} else {
				criterio = null;
				tipo = "";
			}
		}else{
			criterio = null;
			tipo="";
		}
		
		// views and fields are declared in matching order, pairing nome with rowNome, ingredientes
		// with rowIngredientes and descricao with rowDescricao.
		views = new int[] { R.id.rowNome,R.id.rowIngredientes,R.id.rowDescricao};
		fields = new String[] { "nome","ingredientes","descricao"};

		setListAdapter(DBAleatorio.getData(context,R.layout.sub_row,MainActivity.database,"tblSucos",allColumns,criterio,views,fields,"RANDOM()"));
		
		inputSearch=(EditText)findViewById(R.id.inputSearch);
		inputSearch.setHint(hint);
		
		btnBack = (Button) findViewById(R.id.btnBack);
		
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		}); 
		
		inputSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence text, int start, int before,
					int count) {
				
				// Runs on every keystroke, so each character rebuilds the adapter. Clearing the
				// box reloads with a null criterion and no "RANDOM()" argument, so the "Categ"
				// criterion is not reapplied.
				if (text.length() > 0) {
					// aspas simples duplicadas para não quebrar o literal SQL
					String busca = text.toString().replace("'", "''");
					// Typing uva gives the filter chaveComAcento LIKE '%uva%' OR chaveSemAcento
					// LIKE '%uva%', which matches uva anywhere in either key column. Typing d'uva
					// becomes '%d''uva%'.
					setListAdapter(DB.getData(context,R.layout.sub_row,MainActivity.database,"tblSucos",Databasehelper.allColumns,
					"chaveComAcento LIKE '%"+busca+"%' OR chaveSemAcento LIKE '%"+busca+"%'",views,fields));
				} else {
					setListAdapter(DB.getData(context,R.layout.sub_row,MainActivity.database,"tblSucos",
							Databasehelper.allColumns,null,views,fields));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}
	
	/**
	 * Puts all seven values into the Intent as string extras; the numeric id is turned into text
	 * first, so 42 is sent as "42".
	 */
	public void verHtml(long id,String categoria,String nome,String ingredientes,String descricao,String chave_cac,String chave_sac ) {
		Intent mIntent = new Intent(context, HtmlActivity.class);
		mIntent.putExtra("id", String.valueOf(id));
		mIntent.putExtra("categoria", categoria);
		mIntent.putExtra("nome", nome);
		mIntent.putExtra("ingredientes", ingredientes);
		mIntent.putExtra("descricao", descricao);
		mIntent.putExtra("chave_cac", chave_cac);
		mIntent.putExtra("chave_sac", chave_sac);
		context.startActivity(mIntent);
		
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// For a cursor-backed adapter, getItem returns the adapter's cursor already moved to the
		// tapped row. That is why the getString calls below read that row. startManagingCursor
		// ties the cursor to this activity's lifecycle.
		temp = (Cursor) l.getAdapter().getItem(position);
		startManagingCursor(temp);
		String categoria = temp.getString(temp.getColumnIndex("categoria"));
		String nome = temp.getString(temp.getColumnIndex("nome"));
		String ingredientes = temp.getString(temp.getColumnIndex("ingredientes"));
		String descricao = temp.getString(temp.getColumnIndex("descricao"));
		String chave_cac = temp.getString(temp.getColumnIndex("chaveComAcento"));
		String chave_sac = temp.getString(temp.getColumnIndex("chaveSemAcento"));

		// id is the row id the ListView reports for the tapped item, passed on unchanged.
		this.verHtml(id,categoria,nome,ingredientes,descricao,chave_cac,chave_sac);
		super.onListItemClick(l, v, position, id);
	}
	
}
