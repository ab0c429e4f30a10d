/*
 * Lists the user's saved games and keeps their results up to date. onCreate binds the buttons and
 * views, shows the non-archived games through atualizarLista, and starts a results check at once
 * if LoteriaController reports unchecked games. startService launches the "LOTERIAS" service and
 * swaps the update button for a progress bar, while a worker thread polls the service's static
 * concluiu flag every 2 seconds before it refreshes the list on the main thread. The list-all
 * button toggles between all games and the non-archived ones, a state tracked in motrarTodos.
 */
package com.solmeren.lotericagerador;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solmeren.lotericagerador.Controller.LoteriaController;
import com.solmeren.lotericagerador.adapter.JogoAdpater;
import com.solmeren.lotericagerador.model.jogo.JogoVO;
import com.solmeren.lotericagerador.model.megasena.MegasenaVO;
import com.solmeren.lotericagerador.service.ServicoDownloadResultados;
import com.solmeren.lotericagerador.util.CompartilharFull;
import com.solmeren.lotericagerador.util.DeviceTest;
import com.solmeren.lotericagerador.util.consulta_resultados.JsoupConsulta;

import java.util.List;

public class MegasenaJogosLista extends Activity implements View.OnClickListener {

	ListView listView;
	private JogoAdpater adapter;

	private List<JogoVO>jogos;
	boolean result=false;

	/**
	 * Shared by the list, toggle and service methods. It is created in onCreate before
	 * atualizarLista runs, because that method needs it.
	 */
	LoteriaController controller;

	ImageButton ibBack;
	ImageButton ibUpdate ;
	ImageButton ibListarTodos;
	ImageButton ibCompartilhar;

	ProgressBar progressBar;


	/**
	 * Progress indicator for a running check. It is shown in place of ibUpdate while a check runs,
	 * and the two swap back when it ends.
	 */
	ProgressBar pb;

	
	public boolean isMotrarTodos() {
		return motrarTodos;
	}

	public void setMotrarTodos(boolean motrarTodos) {
		this.motrarTodos = motrarTodos;
	}

	/**
	 * True while all games, archived ones included, are listed. onClick reads it to decide which
	 * list the toggle shows next.
	 */
	boolean motrarTodos=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.megasena_list_jogos);

		AdView mAdView = (AdView) findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(DeviceTest.DEVICE_TEST_1).build();
		mAdView.loadAd(adRequest);
		
		ibUpdate=(ImageButton)findViewById(R.id.ibUpdate);
		ibUpdate.setOnClickListener(this);

		ibBack=(ImageButton)findViewById(R.id.ibBack);
		ibBack.setOnClickListener(this);

		ibCompartilhar=(ImageButton)findViewById(R.id.ibCompartilhar);
		ibCompartilhar.setOnClickListener(this);

		

		ibListarTodos=(ImageButton)findViewById(R.id.ibListarTodos);
		ibListarTodos.setOnClickListener(this);

		pb=(ProgressBar)findViewById(R.id.progressBarAtualizar);
		pb.setVisibility(View.GONE);

		controller=new LoteriaController(this);

		listView=(ListView)findViewById(R.id.listaJogosMegasena);
		// Must come after the controller and pb are assigned, since atualizarLista uses both.
		atualizarLista();
		
		// Starts the service only when there are unchecked games, so opening the screen with none
		// does not show startService's toast.
		if(controller.listarNaoConferidos().size()>0){
			startService();
		}
	}


	/**
	 * Fetches results directly with JsoupConsulta instead of going through the service. Only when
	 * unchecked games exist and a network is up does it show the progress bar and run the fetch
	 * and conferirJogos on a worker thread. Every other path just refreshes the list.
	 */
	public void atualizarBanco(){

		List<JogoVO>naoConferidos = controller.listarNaoConferidos();
		if(naoConferidos.size()>0){
			if(getBolStatusConexao()){
				
				pb.setVisibility(View.VISIBLE);
				ibUpdate.setVisibility(View.GONE);
				new Thread(new Runnable() {
					@Override
					public void run() {


						JsoupConsulta jsoup=new  JsoupConsulta(MegasenaJogosLista.this);
						jsoup.getResultadosLoterias();
						LoteriaController controller=new LoteriaController(MegasenaJogosLista.this);
						controller.conferirJogos();

						// atualizarLista runs on the main thread and also hides the progress bar
						// again.
						runOnUiThread(new Runnable() {
							public void run() {
								atualizarLista();
								if(result){
								}
							}
						});
					}	
				}).start();

			}else{
				Toast.makeText(this, "Sem conectividade para atualizar jogo",Toast.LENGTH_LONG).show();
				atualizarLista();
			}
		}else{
			atualizarLista();
		}
	}

	/**
	 * Works like atualizarLista but lists controller.listAll(). It leaves motrarTodos unchanged,
	 * so the caller must set it.
	 */
	public void mostrarTodosJogos(){

		jogos=controller.listAll();
		System.out.println("Tamanho da lista "+jogos.size());
		adapter =new JogoAdpater(this, R.layout.megasena_jogos_feito, jogos);
		listView.setAdapter(adapter);
		listView.setClickable(true);
		pb.setVisibility(View.GONE);
		ibUpdate.setVisibility(View.VISIBLE);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MegasenaVO jogo=
						(MegasenaVO)parent.getItemAtPosition(position);
				Toast.makeText(MegasenaJogosLista.this, "F",Toast.LENGTH_SHORT).show();

			}
		});
	}

	/**
	 * Shows only games that are not archived and turns "show all" off. It also hides the progress
	 * bar and shows the update button, so calling it ends any busy state. It touches views and must
	 * run on the main thread.
	 */
	public void atualizarLista(){
		motrarTodos=false;
		jogos=controller.naoArquivados();
		System.out.println("Tamanho da lista "+jogos.size());
		adapter =new JogoAdpater(this, R.layout.megasena_jogos_feito, jogos);
		listView.setAdapter(adapter);
		listView.setClickable(true);
		pb.setVisibility(View.GONE);
		ibUpdate.setVisibility(View.VISIBLE);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MegasenaVO jogo=
						(MegasenaVO)parent.getItemAtPosition(position);
				Toast.makeText(MegasenaJogosLista.this, "F",Toast.LENGTH_SHORT).show();

			}
		});


	}





	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibBack:
			finish();
			break;
		case R.id.ibUpdate:
			atualizarLista();
			startService();
			break;
		case R.id.ibListarTodos:
			// mostrarTodosJogos does not set the flag, so it is set here after the call.
			if(!motrarTodos){
				mostrarTodosJogos();
				motrarTodos=true;
			}else{
				atualizarLista();
				motrarTodos =false;
			}
			break;
		case R.id.ibCompartilhar:
			Intent i=new Intent(this , CompartilharFull.class);
			startActivity(i);
			break;
		}


	}

	/**
	 * getActiveNetworkInfo returns null when there is no active network, and the resulting
	 * exception is caught, so the method returns false. A CONNECTING state also counts as
	 * connected.
	 */
	private boolean getBolStatusConexao(){
		boolean result = false;
		try{
			ConnectivityManager conn =
					(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
			if(conn.getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTED
					||
					conn.getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTING){
				result = true;
			}
		}catch(Exception e){
		}
		return result;
	}
	

	public void startService(){
		// With no unchecked games, nothing is started and only a toast is shown.
		if(controller.naoConferidos().size()>0){
			// Cleared before the service starts, so the poll below waits for this run rather than
			// ending on a true left by an earlier one.
			ServicoDownloadResultados.concluiu=false;
			ibUpdate.setVisibility(View.GONE);
			pb.setVisibility(View.VISIBLE);
			Intent it =new Intent("LOTERIAS").setPackage(getPackageName());
			startService(it);

			new Thread(new Runnable() {

				@Override
				public void run() {

					// Checked every 2 seconds with no time limit, so the progress bar stays until
					// the service sets concluiu.
					while(!ServicoDownloadResultados.concluiu){
						try{
							Thread.sleep(2000);
						}catch(Exception ex){}
						Log.i("Aguardando", "Aguardando conclusão");
						
					}
					// The buttons and the list are views, so this update is posted to the main
					// thread.
					runOnUiThread(new Runnable() {
						public void run() {
							ibUpdate.setVisibility(View.VISIBLE);
							pb.setVisibility(View.GONE);
							atualizarLista();
						}
					});
				}
			}).start();
		}else{
			Toast.makeText(MegasenaJogosLista.this, "Você não possui jogos para serem conferidos", Toast.LENGTH_SHORT).show();
		}
	}

	public void stopService(){
		// Matches the service by the same action and package that startService uses.
		Intent it =new Intent("LOTERIAS").setPackage(getPackageName());
		stopService(it);
	}
}
