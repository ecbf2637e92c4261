/*
 * A SimpleCursorAdapter for the juice list that builds each row itself instead of relying on the
 * from/to column mapping. newView inflates the layout held in ListaSucos.layoutLinha. bindView
 * copies every column of the current row into final locals. It then shows the name and description
 * and wires two click targets that open HtmlActivity with the copied values.
 */
package pelvera.com.br.sucosnaturais;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * The from, to and flags arguments go straight to SimpleCursorAdapter. Row drawing is done by the
 * overrides below.
 */
public class ListaSucosAdapter extends SimpleCursorAdapter {
	
	public ListaSucosAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to,  int flags) {
		super(context, layout, c, from, to, flags);
	}
	
	/**
	 * The layout passed to the constructor is not used here; rows come from the static
	 * ListaSucos.layoutLinha. attachToRoot is false because the ListView adds the row itself.
	 */
	@Override
	public View newView(Context c, Cursor cc, ViewGroup vg)
	{
		// Resgatar serviço inflater do contexto
		LayoutInflater li = (LayoutInflater) c.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflar a estrutura do XML em um objeto View pelo layout inflater service.
		
		View v = li.inflate(ListaSucos.layoutLinha, vg, false);
		// Retornar objeto view
		return v;
	}
	
	/**
	 * super.bindView is not called, so the from/to mapping is skipped. Only textNome and
	 * textDescricao are filled, and ingredientes is read only to be passed on.
	 */
	@Override
	public void bindView(View v, final Context context, Cursor cursor) {

        // The values are copied into finals because the listeners run later, when the shared
        // cursor may sit on another row. Each listener keeps the values of the row it was bound
        // to.
        final Integer _id = cursor.getInt(cursor.getColumnIndex("_id"));
        final String strCategoria = cursor.getString(cursor.getColumnIndex("categoria"));
        final String strNome = cursor.getString(cursor.getColumnIndex("nome"));
        final String strIngredientes = cursor.getString(cursor.getColumnIndex("ingredientes"));
        final String strDescricao = cursor.getString(cursor.getColumnIndex("descricao"));
        final String strChaveCac = cursor.getString(cursor.getColumnIndex("chaveComAcento"));
        final String strChaveSac = cursor.getString(cursor.getColumnIndex("chaveSemAcento"));

        TextView textNome = v.findViewById(R.id.textNome);
        TextView textDescricao = v.findViewById(R.id.textDescricao);

        textNome.setText(strNome);
        textDescricao.setText(strDescricao);
        
        LinearLayout layout = v.findViewById(R.id.layVerBula);
        // Tapping the row's container opens the same screen as the button below, with identical
        // extras.
        layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (v != null) 
				{
					Intent mIntent = new Intent(context, HtmlActivity.class);
					// The Integer id is sent as text, for example 7 becomes "7".
					mIntent.putExtra("id", String.valueOf(_id));
			    	mIntent.putExtra("categoria", strCategoria);
			    	mIntent.putExtra("nome", strNome);
			    	mIntent.putExtra("ingredientes", strIngredientes);
			    	mIntent.putExtra("descricao", strDescricao);
			    	mIntent.putExtra("chave_cac", strChaveCac);
			    	mIntent.putExtra("chave_sac", strChaveSac);
			    	context.startActivity(mIntent);

				}
			}
		});

        Button btnVerBula = v.findViewById(R.id.btnVerBula);
        // The extras match those from the container's listener, so both targets open the same
        // detail view.
        btnVerBula.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (v != null) 
				{
					Intent mIntent = new Intent(context, HtmlActivity.class);
					mIntent.putExtra("id", String.valueOf(_id));
			    	mIntent.putExtra("categoria", strCategoria);
			    	mIntent.putExtra("nome", strNome);
			    	mIntent.putExtra("ingredientes", strIngredientes);
			    	mIntent.putExtra("descricao", strDescricao);
			    	mIntent.putExtra("chave_cac", strChaveCac);
			    	mIntent.putExtra("chave_sac", strChaveSac);
			    	context.startActivity(mIntent);

				}
			}
		});
	}

}
