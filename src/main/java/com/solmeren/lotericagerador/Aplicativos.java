/*
 * Shows a list of other apps under a fixed heading, with a banner ad above it. onCreate binds the
 * views, then consultarAplicativos loads the entries from AplicativoRepository on a worker thread,
 * wraps them in an AplicativoAdapter there, and hands the adapter to the ListView on the main
 * thread.
 */
package com.solmeren.lotericagerador;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solmeren.lotericagerador.adapter.AplicativoAdapter;
import com.solmeren.lotericagerador.model.AplicativoVO;
import com.solmeren.lotericagerador.repository.AplicativoRepository;

import java.util.List;

public class Aplicativos extends Activity {

	private ListView listView;
	private List<AplicativoVO>aplicativos=null;
	private AplicativoAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista_generica);
		
		TextView tv=(TextView)findViewById(R.id.tvInfo);
		tv.setText("Outros Aplicativos");
		
		AdView mAdView = (AdView) findViewById(R.id.adViewLinha);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("6DE0A36EDA4908F8B337C8131E1ACAB1m").build();
		mAdView.loadAd(adRequest);
		
		
		listView=(ListView)findViewById(R.id.listViewLinha);
		consultarAplicativos();
		
	
	}

	
	private void consultarAplicativos(){
		
		// The repository call runs off the main thread, and only the setAdapter step is posted
		// back, because views may only be touched on the main thread.
		new Thread(new Runnable() {
			public void run() {
				
				
				AplicativoRepository repository=new AplicativoRepository();
				aplicativos=repository.aplicativos();
				adapter=new AplicativoAdapter(Aplicativos.this, aplicativos);
				runOnUiThread(new Runnable() {
					
					@Override 
					public void run() {
						listView.setAdapter(adapter);
						
						
					}
				});
			}
		}).start();
	}
}
