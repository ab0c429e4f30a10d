/*
 * Serves as the app's home screen, with ten lottery buttons, an options menu, a banner ad and
 * analytics events. onCreate sets up the ad and the tracker, wires each button to onClick, and
 * registers a daily repeating alarm that starts the results service through the "LOTERIAS" action.
 * Each number-game button opens the Megasena activity with a game type and a min/max count, and
 * each other game button opens MyWebView on a results page. The check-games menu item starts the
 * same service and polls its static concluiu and conectado flags from a background thread, so it
 * can report a failed connection.
 */
package com.solmeren.lotericagerador;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.solmeren.lotericagerador.enums.TipoJogo;
import com.solmeren.lotericagerador.service.ServicoDownloadResultados;
import com.solmeren.lotericagerador.util.CompartilharFull;
import com.solmeren.lotericagerador.util.DeviceTest;

import java.util.Calendar;

/**
 * Implements OnClickListener itself, so one onClick switch handles every image button by view id.
 */
public class Main extends AppCompatActivity implements View.OnClickListener {

	ImageButton ibMegaSena;
	ImageButton ibLotofacil;
	ImageButton ibLotomania;
	ImageButton ibTimeMania;
	ImageButton ibQuina;
	ImageButton ibDuplasena;
	ImageButton ibFederal;
	ImageButton ibLoteca;
	ImageButton ibInstantanea;
	ImageButton ibLotogol;
	String[] numerosSorteados;

	/**
	 * Created in onCreate and used by the startup events, onResume and onClick. onResume relies on
	 * onCreate having already assigned it.
	 */
	private Tracker mTracker;
    public static GoogleAnalytics analytics ;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		AdView mAdView = (AdView) findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest
				.Builder().addTestDevice(DeviceTest.DEVICE_TEST_1).build();
		mAdView.loadAd(adRequest);

		analytics 
        = GoogleAnalytics.getInstance(this);
		// Queued hits are sent in batches every 1800 seconds, that is every 30 minutes, rather
		// than at once.
		analytics.setLocalDispatchPeriod(1800);
		mTracker 
        = analytics.newTracker(R.xml.global_tracker); 
		// Uncaught exceptions are reported, the advertising id is attached to hits, and activity
		// starts are tracked automatically.
		mTracker.enableExceptionReporting(true);
		mTracker.enableAdvertisingIdCollection(true);
		mTracker.enableAutoActivityTracking(true);
		mTracker.send(
				new 
				HitBuilders.EventBuilder()
				.setCategory("Iniciou Aplicação")
				.setAction("click")
				.setLabel("Iniciou pesquisa")	
				.build());
		mTracker.send(
				new 
				HitBuilders.EventBuilder()
				.setCategory("Inicializou")
				.setAction("Start")
				.build()
				);
		
		createButtons();

		new Thread(
				new Runnable() {

					@Override
					public void run() {
					}
				}).start();
		// Runs on every onCreate, but startService itself creates the alarm only when none is
		// registered yet.
		startService();
	}

	private void consultarMegasena() {
		System.out.println("Consultando Megasena");
		new Thread(new Runnable() {

			@Override
			public void run() {

				for(String s:numerosSorteados){
					System.out.println(s);
				}
			}
		}).start();

	}

	/**
	 * Schedules a broadcast with action "LOTERIAS" that first fires 3 seconds from now and then
	 * repeats every 3000 ms. Request code 0 and flags 0 mean that a later call with an equal
	 * intent reuses the same PendingIntent, so its alarm replaces the earlier one.
	 */
	private void enviarBroadCast(){
		Intent intent
		= new Intent("LOTERIAS");
		PendingIntent pi
		= PendingIntent.getBroadcast(this, 0, intent, 0);
		Calendar calendar 
		= Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.SECOND, 3);
		AlarmManager am
		= (AlarmManager)
		getSystemService(Context.ALARM_SERVICE);
		am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 3000L, pi);		
	}


	/**
	 * Builds one Tracker from the global_tracker resource on the first call and returns it on
	 * every later call. The method is synchronized, so two threads making the first call at once
	 * cannot both create a tracker.
	 */
	public class AnalyticsApplication extends Application {
	    private Tracker mTracker;

	    synchronized public Tracker 
	    getDefaultTracker() {
	        if (mTracker 
	            == null) {
	            GoogleAnalytics analytics
	             = GoogleAnalytics.getInstance(this);
	            
	            mTracker 
	                = analytics.newTracker(R.xml.global_tracker);
	        }
	        return 
	            mTracker;
	    }
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Sends a screen view named "Pagina Inicial" each time the screen comes to the foreground,
		// including the first time, right after onCreate.
		mTracker.setScreenName("Pagina Inicial");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		
		
		
	}
	
	/**
	 * Binds all ten buttons by id and registers this activity as the click listener for each one.
	 * A button id missing from the layout gives null, and setOnclickListener would then throw on
	 * it.
	 */
	private void createButtons(){

		ibMegaSena=(ImageButton)findViewById(R.id.ibMegasena);
		ibLotofacil=(ImageButton)findViewById(R.id.ibLotoFacil);
		ibLotomania=(ImageButton)findViewById(R.id.ibLotoMania);
		ibTimeMania=(ImageButton)findViewById(R.id.ibTimeMania);
		ibQuina=(ImageButton)findViewById(R.id.ibQuina);
		ibDuplasena=(ImageButton)findViewById(R.id.ibDuplaSena);
		ibFederal=(ImageButton)findViewById(R.id.ibFederal);
		ibLoteca=(ImageButton)findViewById(R.id.ibLoteca);
		ibInstantanea=(ImageButton)findViewById(R.id.ibInstantanea);
		ibLotogol=(ImageButton)findViewById(R.id.ibLotogol);

		setOnclickListener(ibMegaSena, ibLotofacil, ibLotomania, ibTimeMania, ibQuina, ibDuplasena, ibFederal, ibLoteca, ibLotogol ,ibInstantanea);

	}

	/**
	 * Takes varargs, so any number of buttons can be passed. With none, the loop does nothing.
	 */
	public void setOnclickListener(ImageButton...imageButtons){

		for(ImageButton ib : imageButtons){
			ib.setOnClickListener(this);
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	/**
	 * Returns true for every item handled here. Any other id falls through to the result of the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean b=true;
		int id = item.getItemId();
		switch (id) {
		case R.id.action_ver_jogos : 
			Intent it =new Intent(this,MegasenaJogosLista.class);
			startActivity(it);
			break;
		// The check runs asynchronously. A toast says the user will be told at the end, the
		// service is started, and a worker thread waits on the service's static flags.
		case R.id.action_conferir:
			try {

				Toast.makeText(Main.this, "Conferindo jogos. \n	Ao final você será avisado.",Toast.LENGTH_LONG).show();
				ServicoDownloadResultados.concluiu=false;
				// setPackage makes the intent explicit to this app, which startService requires
				// for service intents from Android 5.0 onward.
				Intent it2 =new Intent("LOTERIAS").setPackage(getPackageName());
				startService(it2);
				new Thread(new Runnable() {

					@Override
					public void run() {

						// Polls the service's static flag every 3 seconds on this background
						// thread. The flag is cleared before the service starts, so the wait
						// ends on this run's completion.
						while(!ServicoDownloadResultados.concluiu){
							try{
								Thread.sleep(3000);
							}catch(Exception ex){}

						}
						// conectado is read only after concluiu turns true, so it reflects the
						// finished run. The failure toast is posted to the main thread because
						// this code runs on the worker thread. A successful run shows nothing
						// here.
						if(!ServicoDownloadResultados.conectado){
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(Main.this, "Jogos não foram conferidos. \n	Verifique sua conexão com a internt internet",Toast.LENGTH_LONG).show();

								}
							});
						}
					}
				}).start();

			} catch (Exception e) {

				e.printStackTrace();
			}
			break;
		case R.id.action_compartilhar :
			Intent it3 =new Intent(this,CompartilharFull.class);
			startActivity(it3);
			break;
		case R.id.action_classificar:
			// Opens the app's store page in whichever app handles ACTION_VIEW for that address.
			Intent i2=new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.solmeren.lotericagerador"));
			startActivity(i2);
			break;
		case R.id.action_outros:
			Intent app =new Intent(this,Aplicativos.class);
			startActivity(app);
			break;
			
		case R.id.action_sair : 
			// Closes only this activity, not the whole task.
			finish();
			break;

		default:b= super.onOptionsItemSelected(item);
		break;
		}
		return b;
	}

	/**
	 * Every case sends an "Action" event naming the game before it starts the next screen. Ids not
	 * listed are ignored.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.ibMegasena : 
			mTracker.send(
					new 
					HitBuilders.EventBuilder()
					.setCategory("Action")
					.setAction("Selecionou Megasena")
					.setLabel("Megasena")
					.build());
			// All four number games share the Megasena activity and are told apart by the "jogo"
			// extra, which holds the TipoJogo name. "min" and "max" are the counts passed with it,
			// here 6 and 15.
			Intent it= new Intent(Main.this, Megasena.class);
			it.putExtra("jogo", TipoJogo.MEGASENA.toString());
			it.putExtra("min", 6);
			it.putExtra("max", 15);
			startActivity(it);
			break;
		
		case R.id.ibLotoFacil : 
			mTracker.send(
					new 
					HitBuilders.EventBuilder()
					.setCategory("Action")
					.setAction("Selecionou Lotofacil")
					.setLabel("Lotofácil")
					.build());
			Intent it2= new Intent(Main.this, Megasena.class);
			it2.putExtra("jogo", TipoJogo.LOTOFACIL.toString());
			it2.putExtra("min", 15);
			it2.putExtra("max", 18);
			startActivity(it2);
			break;
		case R.id.ibQuina : 
			mTracker.send(
					new 
					HitBuilders.EventBuilder()
					.setCategory("Action")
					.setAction("Selecionou Quina")
					.setLabel("Quina")
					.build());
			Intent it3= new Intent(Main.this, Megasena.class);
			it3.putExtra("jogo", TipoJogo.QUINA.toString());
			it3.putExtra("min", 5);
			it3.putExtra("max", 7);
			startActivity(it3);
			break;
		case R.id.ibLotoMania : 
			mTracker.send(
					new 
					HitBuilders.EventBuilder()
					.setCategory("Action")
					.setAction("Selecionou Lotomania")
					.setLabel("Lotomania")
					.build());
			Intent it4= new Intent(Main.this, Megasena.class);
			it4.putExtra("jogo", TipoJogo.LOTOMANIA.toString());
			// min and max are both 50 here, the only game in this switch whose two bounds are
			// equal.
			it4.putExtra("min", 50);
			it4.putExtra("max", 50);
			startActivity(it4);
			break;
		case R.id.ibDuplaSena : 
			mTracker.send(
					new 
					HitBuilders.EventBuilder()
					.setCategory("Action")
					.setAction("Selecionou DuplaSena")
					.setLabel("DuplaSena")
					.build());
			// The other five games open MyWebView with a page address in the "url" extra instead
			// of going to the number generator.
			Intent it5= new Intent(Main.this, MyWebView.class);
			it5.putExtra("url", "http://loterias.caixa.gov.br/wps/portal/loterias/landing/duplasena");
			startActivity(it5);
			break;
		case R.id.ibFederal : 
			mTracker.send(
					new 
					HitBuilders.EventBuilder()
					.setCategory("Action")
					.setAction("Selecionou Federal")
					.setLabel("Loteria Federal")
					.build());
			Intent it6= new Intent(Main.this, MyWebView.class);
			
			it6.putExtra("url", "http://loterias.caixa.gov.br/wps/portal/loterias/landing/federal");
			startActivity(it6);
			break;
		case R.id.ibLoteca : 
			mTracker.send(
					new 
					HitBuilders.EventBuilder()
					.setCategory("Action")
					.setAction("Selecionou Loteca")
					.setLabel("Loteca")
					.build());
			Intent it7= new Intent(Main.this, MyWebView.class);
			it7.putExtra("url", "http://loterias.caixa.gov.br/wps/portal/loterias/landing/loteca");
			startActivity(it7);
			break;
		case R.id.ibLotogol : 
			mTracker.send(
					new 
					HitBuilders.EventBuilder()
					.setCategory("Action")
					.setAction("Selecionou Lotogol")
					.setLabel("Lotogol")
					.build());
			Intent it8= new Intent(Main.this, MyWebView.class);
			
			it8.putExtra("url", "http://loterias.caixa.gov.br/wps/portal/loterias/landing/lotogol");
			startActivity(it8);
			break;
		case R.id.ibInstantanea : 
			mTracker.send(
					new 
					HitBuilders.EventBuilder()
					.setCategory("Action")
					.setAction("Selecionou Instantanea")
					.setLabel("Instantanea")
					.build());
			Intent it9= new Intent(Main.this, MyWebView.class);
			it9.putExtra("url", "http://loterias.caixa.gov.br/wps/portal/loterias/landing/instantanea/");
			startActivity(it9);
			break;
		}

	}

	/**
	 * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms, the repeat interval of the results alarm.
	 */
	Long VINTE_QUATRO_HORAS_MILLIS=86400000L;
	/**
	 * Creates the daily results alarm only once. With FLAG_NO_CREATE, getService returns null when
	 * no matching PendingIntent exists, so alarmeAtivo is true when there is no alarm yet and one
	 * must be made. The lookup and the creation use the same request code 0, action "LOTERIAS" and
	 * package so that they match.
	 */
	public void startService(){
		boolean alarmeAtivo = (PendingIntent.getService(this, 0, 
				new Intent("LOTERIAS").setPackage(getPackageName()), PendingIntent.FLAG_NO_CREATE) == null);
		if(alarmeAtivo){
			Intent intent
			= new Intent("LOTERIAS").setPackage(getPackageName());
			PendingIntent pi
			= PendingIntent.getService(
					this, 0, intent, 0);

			Calendar calendar 
			= Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			// The first run comes 3 seconds after the alarm is created, and after that it repeats
			// every VINTE_QUATRO_HORAS_MILLIS.
			calendar.add(Calendar.SECOND, 3);
			AlarmManager am
			= (AlarmManager)
			getSystemService(Context.ALARM_SERVICE);
			// RTC_WAKEUP sets the trigger in wall-clock time and wakes the device to start the
			// service.
			am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), VINTE_QUATRO_HORAS_MILLIS, pi);		

			Log.i("Alarme::", "Alarme de consultas criado");
			
		}else{
			Log.i("Alarme::", "Alarme de consultas já existe!!!!");
		}

	}

	/**
	 * Stops a running instance of the service that matches the same action and package. The
	 * repeating alarm registered in startService stays in place.
	 */
	public void stopService(){
		Intent it =new Intent("LOTERIAS").setPackage(getPackageName());
		stopService(it);
	}

}
