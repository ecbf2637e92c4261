/*
 * Lists the favourite juices held in the database opened through DatabasehelperFavoritos, with ad
 * banners set up before the list. The database is opened in onCreate before any query and closed
 * in onDestroy. Search typing rebuilds the adapter with a LIKE filter on the two key columns, or
 * with no filter when the box is empty. A tapped row's columns are sent to HtmlActivity. The back
 * key and the back button both just finish the activity.
 */
package pelvera.com.br.sucosnaturais;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.json.JSONObject;

public class ListaActivityFavoritos extends ListActivity {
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
	/*BANCO*/
	DatabasehelperFavoritos myDbHelper = new DatabasehelperFavoritos(this);
	DBFunctions DB = new DBFunctions();
	utilitarios utils = new utilitarios();
	/*DATABASE*/
	private SQLiteDatabase database;
	Button btnBack,btnDesbloq,btnLimpTxtNome;
	ListAdapter adapter;
	
	/*LINHA CUSTOMIZADA*/
	String[] fields;
	int[] views;
	//*LINHA CUSTOMIZADA*//
	
	/*DATABASE*/
	private String[] allColumns = { 
			"_id","categoria","nome","ingredientes","descricao","chaveComAcento","chaveSemAcento"
	};
	
	/*SENHA*/
	String senha;
	
	/*ASSINATURA*/
	JSONObject jobj = null;
	//*ASSINATURA*//
	
	/*BANNER*/
	Context context = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the first query, because the database field stays null until trataDB
		// assigns it.
		trataDB();
		setContentView(R.layout.lista_layout); 
		
		AdView adViewPop = (AdView)findViewById(R.id.adViewMax); 
		AdView adViewMed = (AdView)findViewById(R.id.adViewMed);
		AdView adViewSmart = (AdView)findViewById(R.id.adView);
		LinearLayout layview = (LinearLayout)findViewById(R.id.layAd);
		
		MainActivity.ads.bannerCPMDinamico(context, layview, adViewPop, adViewMed, adViewSmart);
		
		 
		views = new int[] { R.id.rowNome,R.id.rowIngredientes,R.id.rowDescricao};
		fields = new String[] { "nome","ingredientes","descricao"};
		// The first list has no criterion, so every row of the table is shown.
		setListAdapter(DB.getData(context,R.layout.sub_row,database,"tblSucos",allColumns,null,views,fields));
	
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
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				// The same filter as the first list screen, but run against this activity's own
				// database. Empty text brings back the full table.
				if (text.length() > 0) {
					// aspas simples duplicadas para não quebrar o literal SQL
					String busca = text.toString().replace("'", "''");
					setListAdapter(DB.getData(context,R.layout.sub_row,database,"tblSucos",Databasehelper.allColumns,
					"chaveComAcento LIKE '%"+busca+"%' OR chaveSemAcento LIKE '%"+busca+"%'",views,fields));
				} else {
					setListAdapter(DB.getData(context,R.layout.sub_row,database,"tblSucos",
							Databasehelper.allColumns,null,views,fields));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			
			@Override
			public void afterTextChanged(Editable s) { }
		});
	}
	
	
	/**
	 * Opens the helper's database and then keeps the writable handle in the database field. A
	 * SQLException is rethrown unchanged, so a failure to open ends onCreate with that exception.
	 */
	public void trataDB() {
	try {
		myDbHelper.openDatabase();
		database = myDbHelper.getWritableDatabase();
	} catch (SQLException e) {
		throw e;
	}
	}
	
	/**
	 * Sends the row's seven values to HtmlActivity as string extras, with the numeric id converted
	 * through String.valueOf.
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
	protected void onDestroy() {
		// fecha a conexão sqlite
				if (temp != null) {
					temp.close();	
				}
				if (myDbHelper != null) {
					myDbHelper.closeDataBase();
					
				}
				super.onDestroy();
				Log.i("onDestroy()", "Delete DB_Bulas");
	}
	
	
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// getItem returns the adapter's cursor moved to the tapped position. The column reads
		// below therefore take that row's values.
		temp = (Cursor) l.getAdapter().getItem(position);
		startManagingCursor(temp);
		String categoria = temp.getString(temp.getColumnIndex("categoria"));
		String nome = temp.getString(temp.getColumnIndex("nome"));
		String ingredientes = temp.getString(temp.getColumnIndex("ingredientes"));
		String descricao = temp.getString(temp.getColumnIndex("descricao"));
		String chave_cac = temp.getString(temp.getColumnIndex("chaveComAcento"));
		String chave_sac = temp.getString(temp.getColumnIndex("chaveSemAcento"));
		this.verHtml(id,categoria,nome,ingredientes,descricao,chave_cac,chave_sac);
		super.onListItemClick(l, v, position, id);
	}
	
	
	/**
	 * The cls argument is ignored; the only effect is finish().
	 */
	private void startActivityAfterCleanup(Class<?> cls) {
		finish();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		
		// Only the ACTION_DOWN of the back key is handled here. Returning true consumes it, so the
		// framework's default back handling does not also run. Every other key, or the back key's
		// ACTION_UP, goes to super.
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			
			switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				startActivityAfterCleanup(null);
				return(true);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
