/*
 * Runs one lottery screen. The game type and the lower and upper count limits come from the
 * launching intent's "jogo", "min" and "max" extras. onCreate binds 100 number buttons and 50
 * result slots, shows the buttons that belong to the game, and routes every click to onClick. The
 * chosen numbers live in numerosGerados, which is filled either by a random draw (getSorteio via
 * SorteioJogos) or by toggling number buttons (selecionarBotao). After each change
 * mostrarDezenaEmOrdemCrescente sorts that list into the result slots, and saving turns it into a
 * JogoVO for LoteriaController after checking the contest field and the count.
 */
package com.solmeren.lotericagerador;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.solmeren.lotericagerador.Controller.LoteriaController;
import com.solmeren.lotericagerador.Sorteio.SorteioJogos;
import com.solmeren.lotericagerador.enums.TipoJogo;
import com.solmeren.lotericagerador.model.jogo.JogoVO;
import com.solmeren.lotericagerador.model.jogo.NumeroJogo;
import com.solmeren.lotericagerador.model.jogo.StatusJogo;
import com.solmeren.lotericagerador.util.DeviceTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity that is also its own click listener, so every button registered in this class funnels
 * into the single onClick switch.
 */
public class Megasena extends Activity implements View.OnClickListener {

	/**
	 * One field per number button, each matched to the layout id of the same name; all stay null
	 * until criarBotoes runs, so no method that walks them may run earlier.
	 */
	Button btUm, btDois, btTres, btQuatro, btCinco, btSeis, btSete, btOito, btNove, btDez, btOnze, btDoze, btTreze,
			btQuatorze, btQuinze, btDezeseis, btDezesete, btDezoito, btDezenove, btVinte, btVinteUm, btVinteDois,
			btVinteTres, btVinteQuatro, btVinteCinco, btVinteSeis, btVinteSete, btVinteOito, btVinteNove, btTrinta,
			btTrintaUm, btTrintaDois, btTrintaTres, btTrintaQuatro, btTrintaCinco, btTrintaSeis, btTrintaSete,
			btTrintaOito, btTrintaNove, btQuarenta, btQuarentaUm, btQuarentaDois, btQuarentaTres, btQuarentaQuatro,
			btQuarentaCinco, btQuarentaSeis, btQuarentaSete, btQuarentaOito, btQuarentaNove, btCinquenta,
			btCinquentaUm, btCinquentaDois, btCinquentaTres, btCinquentaQuatro, btCinquentaCinco, btCinquentaSeis,
			btCinquentaSete, btCinquentaOito, btCinquentaNove, btSessenta, btSessentaUm, btSessentaDois,
			btSessentaTres, btSessentaQuatro, btSessentaCinco, btSessentaSeis, btSessentaSete, btSessentaOito,
			btSessentaNove, btSetenta, btSetentaUm, btSetentaDois, btSetentaTres, btSetentaQuatro, btSetentaCinco,
			btSetentaSeis, btSetentaSete, btSetentaOito, btSetentaNove, btOitenta, btOitentaUm, btOitentaDois,
			btOitentaTres, btOitentaQuatro, btOitentaCinco, btOitentaSeis, btOitentaSete, btOitentaOito,
			btOitentaNove, btNoventa, btNoventaUm, btNoventaDois, btNoventaTres, btNoventaQuatro, btNoventaCinco,
			btNoventaSeis, btNoventaSete, btNoventaOito, btNoventaNove, btCem;

	ImageButton ibSalvar, ibListarJogos;
	/**
	 * edtTotalDezenas holds how many numbers a draw should produce; edtConcurso holds the contest
	 * number that a saved game is tied to.
	 */
	EditText edtTotalDezenas, edtConcurso;

	/**
	 * Draw engine built by the latest getSorteio call; a new one replaces it on every draw.
	 */
	public SorteioJogos megasena;

	Button[] arrayButtons = { btUm, btDois, btTres, btQuatro, btCinco, btSeis, btSete,
			btOito, btNove, btDez, btOnze, btDoze, btTreze, btQuatorze, btQuinze, btDezeseis, btDezesete, btDezoito,
			btDezenove, btVinte, btVinteUm, btVinteDois, btVinteTres, btVinteQuatro, btVinteCinco, btVinteSeis,
			btVinteSete, btVinteOito, btVinteNove, btTrinta, btTrintaUm, btTrintaDois, btTrintaTres, btTrintaQuatro,
			btTrintaCinco, btTrintaSeis, btTrintaSete, btTrintaOito, btTrintaNove, btQuarenta, btQuarentaUm,
			btQuarentaDois, btQuarentaTres, btQuarentaQuatro, btQuarentaCinco, btQuarentaSeis, btQuarentaSete,
			btQuarentaOito, btQuarentaNove, btCinquenta, btCinquentaUm, btCinquentaDois, btCinquentaTres,
			btCinquentaQuatro, btCinquentaCinco, btCinquentaSeis, btCinquentaSete, btCinquentaOito, btCinquentaNove,
			btSessenta, btSessentaUm, btSessentaDois, btSessentaTres, btSessentaQuatro, btSessentaCinco,
			btSessentaSeis, btSessentaSete, btSessentaOito, btSessentaNove, btSetenta, btSetentaUm, btSetentaDois,
			btSetentaTres, btSetentaQuatro, btSetentaCinco, btSetentaSeis, btSetentaSete, btSetentaOito,
			btSetentaNove, btOitenta, btOitentaUm, btOitentaDois, btOitentaTres, btOitentaQuatro, btOitentaCinco,
			btOitentaSeis, btOitentaSete, btOitentaOito, btOitentaNove, btNoventa, btNoventaUm, btNoventaDois,
			btNoventaTres, btNoventaQuatro, btNoventaCinco, btNoventaSeis, btNoventaSete, btNoventaOito,
			btNoventaNove, btCem };

	/**
	 * Fifty result slots that show the chosen numbers in sorted order; slots beyond the list size
	 * are hidden.
	 */
	Button btGeradoUm, btGeradoDois, btGeradoTres, btGeradoQuatro, btGeradoCinco, btGeradoSeis, btGeradoSete,
			btGeradoOito, btGeradoNove, btGeradoDez;

	Button btGeradoOnze, btGeradoDoze, btGeradoTreze, btGeradoQuatorze, btGeradoQuinze,
			btGeradoDezeseis, btGeradoDezesete, btGeradoDezoito, btGeradoDezenove, btGeradoVinte;

	Button btGeradoVinteUm, btGeradoVinteDois, btGeradoVinteTres, btGeradoVinteQuatro, btGeradoVinteCinco,
			btGeradoVinteSeis, btGeradoVinteSete, btGeradoVinteOito, btGeradoVinteNove, btGeradoTrinta;

	Button btGeradoTrintaUm, btGeradoTrintaDois, btGeradoTrintaTres, btGeradoTrintaQuatro, btGeradoTrintaCinco,
			btGeradoTrintaSeis, btGeradoTrintaSete, btGeradoTrintaOito, btGeradoTrintaNove, btGeradoQuarenta;

	Button btGeradoQuarentaUm, btGeradoQuarentaDois, btGeradoQuarentaTres, btGeradoQuarentaQuatro, btGeradoQuarentaCinco,
			btGeradoQuarentaSeis, btGeradoQuarentaSete, btGeradoQuarentaOito, btGeradoQuarentaNove, btGeradoCinquenta;

	/**
	 * Chosen numbers, stored as the button label strings and shared by the draw, manual toggling,
	 * painting, the sorted display and save. The 15 is only an initial capacity; the list grows
	 * past it when needed.
	 */
	private List<String> numerosGerados = new ArrayList<>(15);
	
	private TipoJogo tipoJogo;
	
	/**
	 * Static, so all instances share one reference, and each onCreate reassigns it.
	 */
	public static GoogleAnalytics analytics; // Analytics
    private Tracker mTracker; 
	
	/**
	 * Inclusive limits on how many numbers a game may have, read from the intent; both default to
	 * 0 when the extra is absent, and with max 0 no number can be chosen by hand.
	 */
	private int min, max;
	
	/**
	 * Reads the game settings from the intent, prepares ads and analytics, binds every button,
	 * shows the game's number buttons and empty result slots, and paints the menu and panels in
	 * the game's colors.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mega_sena);
		
		//Pegando o banner para exibir
        AdView mAdView2 = (AdView) findViewById(R.id.adView2);
        
        //Teste para quando roda no emulador
        
        AdRequest adRequest2 = new AdRequest.Builder()
	        .addTestDevice(DeviceTest.DEVICE_TEST_1)
	        .build();
        mAdView2.loadAd(adRequest2);
        
        analytics = GoogleAnalytics.getInstance(this);
        // Hits are held on the device and sent in batches every 1800 seconds.
        analytics.setLocalDispatchPeriod(1800);
      
        // Tracker settings come from the global_tracker XML resource.
        mTracker = analytics.newTracker(R.xml.global_tracker);
        mTracker.enableExceptionReporting(true); // Report uncaught exceptions
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.enableAutoActivityTracking(true);
		
        // Evaluated before tipoJogo is set, so the intent must carry a "jogo" extra naming a
        // TipoJogo constant; Enum.valueOf throws NullPointerException for a missing extra and
        // IllegalArgumentException for an unknown name, and onCreate catches neither.
        mTracker.send(new HitBuilders.EventBuilder()
        .setCategory("Tela de Jogo")
        .setAction("click")
        .setLabel("Tela de Jogo " + TipoJogo.valueOf(getIntent().getStringExtra("jogo")))
        .build());
        
		// Kept in a field because every background lookup, the dialog icon, the analytics action
		// and the save need the game type.
		tipoJogo = TipoJogo.valueOf(getIntent().getStringExtra("jogo"));
		
		min = getIntent().getIntExtra("min", 0);
		max = getIntent().getIntExtra("max", 0);
		
		
		//sortear
		ImageButton ibSortear = (ImageButton) findViewById(R.id.ibSortear);
		ibSortear.setOnClickListener(this);
		
		// Must run before processarInterface, deselecionarBotoesJogo and limparDisplayOrdenado,
		// because those loop over the button fields and would call methods on null otherwise.
		criarBotoes();

		// Re-reads the intent extra rather than using tipoJogo; both give the same constant.
		processarInterface(TipoJogo.valueOf(getIntent().getStringExtra("jogo")));
		deselecionarBotoesJogo();
		
		limparDisplayOrdenado();
		
		edtTotalDezenas = (EditText) findViewById(R.id.edtTotalDezenas);
		
		// Prefills the count with the minimum, so pressing draw right away draws min numbers, e.g.
		// 6 when the intent says min 6.
		edtTotalDezenas.setText(String.valueOf(min));
		
		edtConcurso = (EditText) findViewById(R.id.edtConcurso);
		
		//salvar o jogo
		ibSalvar = (ImageButton) findViewById(R.id.ibSalvar);
		ibSalvar.setOnClickListener(this);
		
		//lista jogos
		ibListarJogos = (ImageButton) findViewById(R.id.ibListarJogos);
		ibListarJogos.setOnClickListener(this);
		
		limparDisplayOrdenado();
		
		//Highlight
        LinearLayout llMenu = (LinearLayout) findViewById(R.id.llMenu);
        LinearLayout llJogo = (LinearLayout) findViewById(R.id.llJogo);
        LinearLayout llDezenas = (LinearLayout) findViewById(R.id.llDezenas);
		
		// A color resource id works as a background resource, so the menu bar takes the game's
		// color while the two panels take its unselected button drawable.
		llMenu.setBackgroundResource(getColorBackgroundByTipoJogo(tipoJogo));
		llJogo.setBackgroundResource(getBackgroundUnselectForButtons(tipoJogo));
		llDezenas.setBackgroundResource(getBackgroundUnselectForButtons(tipoJogo));
		
	}
	
	/**
	 * Sets the logo and, for three games, shows a leading block of number buttons: 60 for
	 * MEGASENA, 25 for LOTOFACIL, 80 for QUINA. LOTOMANIA only changes the logo, so its buttons
	 * keep the visibility the layout gives them.
	 */
	private void processarInterface(TipoJogo jogo) {
		
		ImageView logo = (ImageView) findViewById(R.id.ivLogoJogo);
		
		switch (jogo) {
		
		case MEGASENA:
			
			logo.setImageResource(R.drawable.logo_megasena_gde);
			mostrarBotoesParaMegasena();
			break;
		case LOTOFACIL:
			
			logo.setImageResource(R.drawable.logo_lotofacil_gde);
			mostrarBotoesParaLotoFacil();
			break;
		case QUINA:
			logo.setImageResource(R.drawable.logo_quina_gde);
			
			mostrarBotoesParaQuina();
			break;
			
		case LOTOMANIA:
			logo.setImageResource(R.drawable.logo_lotomania_gde);
			
			break;
		default:
			break;
		
		}
	}
	
	/**
	 * Looks up each button by its layout id and registers this Activity as its listener; the
	 * result slots get the listener too, so their clicks reach the default branch of onClick.
	 */
	private void criarBotoes() {
		
		//Botoes que ficam o sorteio do sistema
		btUm = (Button) findViewById(R.id.btUm);
      	btDois = (Button) findViewById(R.id.btDois);
      	btTres = (Button) findViewById(R.id.btTres);
      	btQuatro = (Button) findViewById(R.id.btQuatro);    	
      	btCinco = (Button) findViewById(R.id.btCinco);    	
      	btSeis = (Button) findViewById(R.id.btSeis); 
      	btSete = (Button) findViewById(R.id.btSete);
      	btOito = (Button) findViewById(R.id.btOito);    	
      	btNove = (Button) findViewById(R.id.btNove); 
      	btDez = (Button) findViewById(R.id.btDez);    	
      	btOnze = (Button) findViewById(R.id.btOnze); 
      	btDoze = (Button) findViewById(R.id.btDoze);    	
      	btTreze = (Button) findViewById(R.id.btTreze); 
      	btQuatorze = (Button) findViewById(R.id.btQuatorze);
      	btQuinze = (Button) findViewById(R.id.btQuinze);
      	btDezeseis = (Button) findViewById(R.id.btDezeseis);
      	btDezesete = (Button) findViewById(R.id.btDezesete);
      	btDezoito = (Button) findViewById(R.id.btDezoito);
      	btDezenove = (Button) findViewById(R.id.btDezenove);
      	btVinte = (Button) findViewById(R.id.btVinte);
      	btVinteUm = (Button) findViewById(R.id.btVinteUm);
      	btVinteDois = (Button) findViewById(R.id.btVinteDois);
      	btVinteTres = (Button) findViewById(R.id.btVinteTres);
      	btVinteQuatro = (Button) findViewById(R.id.btVinteQuatro);
      	btVinteCinco = (Button) findViewById(R.id.btVinteCinco);
      	btVinteSeis = (Button) findViewById(R.id.btVinteSeis);
      	btVinteSete = (Button) findViewById(R.id.btVinteSete);
      	btVinteOito = (Button) findViewById(R.id.btVinteOito);
      	btVinteNove = (Button) findViewById(R.id.btVinteNove);
      	btTrinta = (Button) findViewById(R.id.btTrinta);
      	btTrintaUm = (Button) findViewById(R.id.btTrintaUm);
      	btTrintaDois = (Button) findViewById(R.id.btTrintaDois);
      	btTrintaTres = (Button) findViewById(R.id.btTrintaTres);
      	btTrintaQuatro = (Button) findViewById(R.id.btTrintaQuatro);
      	btTrintaCinco = (Button) findViewById(R.id.btTrintaCinco);
      	btTrintaSeis = (Button) findViewById(R.id.btTrintaSeis);
      	btTrintaSete = (Button) findViewById(R.id.btTrintaSete);
      	btTrintaOito = (Button) findViewById(R.id.btTrintaOito);
      	btTrintaNove = (Button) findViewById(R.id.btTrintaNove);
      	btQuarenta = (Button) findViewById(R.id.btQuarenta);
      	btQuarentaUm = (Button) findViewById(R.id.btQuarentaUm);
      	btQuarentaDois = (Button) findViewById(R.id.btQuarentaDois);
      	btQuarentaTres = (Button) findViewById(R.id.btQuarentaTres);
      	btQuarentaQuatro = (Button) findViewById(R.id.btQuarentaQuatro);
      	btQuarentaCinco = (Button) findViewById(R.id.btQuarentaCinco);
      	btQuarentaSeis = (Button) findViewById(R.id.btQuarentaSeis);
      	btQuarentaSete = (Button) findViewById(R.id.btQuarentaSete);
      	btQuarentaOito = (Button) findViewById(R.id.btQuarentaOito);
      	btQuarentaNove = (Button) findViewById(R.id.btQuarentaNove);
      	btCinquenta = (Button) findViewById(R.id.btCinquenta);
      	btCinquentaUm = (Button) findViewById(R.id.btCinquentaUm);
      	btCinquentaDois = (Button) findViewById(R.id.btCinquentaDois);
      	btCinquentaTres = (Button) findViewById(R.id.btCinquentaTres);
      	btCinquentaQuatro = (Button) findViewById(R.id.btCinquentaQuatro);
      	btCinquentaCinco = (Button) findViewById(R.id.btCinquentaCinco);
      	btCinquentaSeis = (Button) findViewById(R.id.btCinquentaSeis);
      	btCinquentaSete = (Button) findViewById(R.id.btCinquentaSete);
      	btCinquentaOito = (Button) findViewById(R.id.btCinquentaOito);
      	btCinquentaNove = (Button) findViewById(R.id.btCinquentaNove);
      	btSessenta = (Button) findViewById(R.id.btSessenta);
      	btSessentaUm = (Button) findViewById(R.id.btSessentaUm);
      	btSessentaDois = (Button) findViewById(R.id.btSessentaDois);
      	btSessentaTres = (Button) findViewById(R.id.btSessentaTres);
      	btSessentaQuatro = (Button) findViewById(R.id.btSessentaQuatro);
      	btSessentaCinco = (Button) findViewById(R.id.btSessentaCinco);
      	btSessentaSeis = (Button) findViewById(R.id.btSessentaSeis);
      	btSessentaSete = (Button) findViewById(R.id.btSessentaSete);
      	btSessentaOito = (Button) findViewById(R.id.btSessentaOito);
      	btSessentaNove = (Button) findViewById(R.id.btSessentaNove);
      	btSetenta = (Button) findViewById(R.id.btSetenta);
      	btSetentaUm = (Button) findViewById(R.id.btSetentaUm);
      	btSetentaDois = (Button) findViewById(R.id.btSetentaDois);
      	btSetentaTres = (Button) findViewById(R.id.btSetentaTres);
      	btSetentaQuatro = (Button) findViewById(R.id.btSetentaQuatro);
      	btSetentaCinco = (Button) findViewById(R.id.btSetentaCinco);
      	btSetentaSeis = (Button) findViewById(R.id.btSetentaSeis);
      	btSetentaSete = (Button) findViewById(R.id.btSetentaSete);
      	btSetentaOito = (Button) findViewById(R.id.btSetentaOito);
      	btSetentaNove = (Button) findViewById(R.id.btSetentaNove);
      	btOitenta = (Button) findViewById(R.id.btOitenta);
      	btOitentaUm = (Button) findViewById(R.id.btOitentaUm);
      	btOitentaDois = (Button) findViewById(R.id.btOitentaDois);
      	btOitentaTres = (Button) findViewById(R.id.btOitentaTres);
      	btOitentaQuatro = (Button) findViewById(R.id.btOitentaQuatro);
      	btOitentaCinco = (Button) findViewById(R.id.btOitentaCinco);
      	btOitentaSeis = (Button) findViewById(R.id.btOitentaSeis);
      	btOitentaSete = (Button) findViewById(R.id.btOitentaSete);
      	btOitentaOito = (Button) findViewById(R.id.btOitentaOito);
      	btOitentaNove = (Button) findViewById(R.id.btOitentaNove);
      	btNoventa = (Button) findViewById(R.id.btNoventa);
      	btNoventaUm = (Button) findViewById(R.id.btNoventaUm);
      	btNoventaDois = (Button) findViewById(R.id.btNoventaDois);
      	btNoventaTres = (Button) findViewById(R.id.btNoventaTres);
      	btNoventaQuatro = (Button) findViewById(R.id.btNoventaQuatro);
      	btNoventaCinco = (Button) findViewById(R.id.btNoventaCinco);
      	btNoventaSeis = (Button) findViewById(R.id.btNoventaSeis);
      	btNoventaSete = (Button) findViewById(R.id.btNoventaSete);
      	btNoventaOito = (Button) findViewById(R.id.btNoventaOito);
      	btNoventaNove = (Button) findViewById(R.id.btNoventaNove);
      	btCem = (Button) findViewById(R.id.btCem);
      	
      	addOnclicListener(btUm, btDois, btTres, btQuatro, btCinco, btSeis, btSete,
      		btOito, btNove, btDez, btOnze, btDoze, btTreze, btQuatorze, btQuinze, btDezeseis, btDezesete, btDezoito,
      		btDezenove, btVinte, btVinteUm, btVinteDois, btVinteTres, btVinteQuatro, btVinteCinco, btVinteSeis,
      		btVinteSete, btVinteOito, btVinteNove, btTrinta, btTrintaUm, btTrintaDois, btTrintaTres, btTrintaQuatro,
      		btTrintaCinco, btTrintaSeis, btTrintaSete, btTrintaOito, btTrintaNove, btQuarenta, btQuarentaUm,
      		btQuarentaDois, btQuarentaTres, btQuarentaQuatro, btQuarentaCinco, btQuarentaSeis, btQuarentaSete,
      		btQuarentaOito, btQuarentaNove, btCinquenta, btCinquentaUm, btCinquentaDois, btCinquentaTres,
      		btCinquentaQuatro, btCinquentaCinco, btCinquentaSeis, btCinquentaSete, btCinquentaOito, btCinquentaNove,
      		btSessenta, btSessentaUm, btSessentaDois, btSessentaTres, btSessentaQuatro, btSessentaCinco,
      		btSessentaSeis, btSessentaSete, btSessentaOito, btSessentaNove, btSetenta, btSetentaUm, btSetentaDois,
      		btSetentaTres, btSetentaQuatro, btSetentaCinco, btSetentaSeis, btSetentaSete, btSetentaOito,
      		btSetentaNove, btOitenta, btOitentaUm, btOitentaDois, btOitentaTres, btOitentaQuatro, btOitentaCinco,
      		btOitentaSeis, btOitentaSete, btOitentaOito, btOitentaNove, btNoventa, btNoventaUm, btNoventaDois,
      		btNoventaTres, btNoventaQuatro, btNoventaCinco, btNoventaSeis, btNoventaSete, btNoventaOito,
      		btNoventaNove, btCem
      		);
		
		//Botoes que ficam em baixo para preencher em ordem cfescente
		btGeradoUm = (Button) findViewById(R.id.btGeradoUm);
		btGeradoDois = (Button) findViewById(R.id.btGeradoDois);
		btGeradoTres = (Button) findViewById(R.id.btGeradoTres);
		btGeradoQuatro = (Button) findViewById(R.id.btGeradoQuatro);
		btGeradoCinco = (Button) findViewById(R.id.btGeradoCinco);
		btGeradoSeis = (Button) findViewById(R.id.btGeradoSeis);
		btGeradoSete = (Button) findViewById(R.id.btGeradoSete);
		btGeradoOito = (Button) findViewById(R.id.btGeradoOito);
		btGeradoNove = (Button) findViewById(R.id.btGeradoNove);
		btGeradoDez = (Button) findViewById(R.id.btGeradoDez);
		
		btGeradoOnze = (Button) findViewById(R.id.btGeradoOnze);
		btGeradoDoze = (Button) findViewById(R.id.btGeradoDoze);
		btGeradoTreze = (Button) findViewById(R.id.btGeradoTreze);
		btGeradoQuatorze = (Button) findViewById(R.id.btGeradoQuatorze);
		btGeradoQuinze = (Button) findViewById(R.id.btGeradoQuinze);
		btGeradoDezeseis = (Button) findViewById(R.id.btGeradoDezeseis);
		btGeradoDezesete = (Button) findViewById(R.id.btGeradoDezesete);
		btGeradoDezoito = (Button) findViewById(R.id.btGeradoDezoito);
		btGeradoDezenove = (Button) findViewById(R.id.btGeradoDezenove);
		btGeradoVinte = (Button) findViewById(R.id.btGeradoVinte);
		
		btGeradoVinteUm = (Button) findViewById(R.id.btGeradoVinteUm);
		btGeradoVinteDois = (Button) findViewById(R.id.btGeradoVinteDois);
		btGeradoVinteTres = (Button) findViewById(R.id.btGeradoVinteTres);
		btGeradoVinteQuatro = (Button) findViewById(R.id.btGeradoVinteQuatro);
		btGeradoVinteCinco = (Button) findViewById(R.id.btGeradoVinteCinco);
		btGeradoVinteSeis = (Button) findViewById(R.id.btGeradoVinteSeis);
		btGeradoVinteSete = (Button) findViewById(R.id.btGeradoVinteSete);
		btGeradoVinteOito = (Button) findViewById(R.id.btGeradoVinteOito);
		btGeradoVinteNove = (Button) findViewById(R.id.btGeradoVinteNove);
		btGeradoTrinta = (Button) findViewById(R.id.btGeradoTrinta);
		
		btGeradoTrintaUm = (Button) findViewById(R.id.btGeradoTrintaUm);
		btGeradoTrintaDois = (Button) findViewById(R.id.btGeradoTrintaDois);
		btGeradoTrintaTres = (Button) findViewById(R.id.btGeradoTrintaTres);
		btGeradoTrintaQuatro = (Button) findViewById(R.id.btGeradoTrintaQuatro);
		btGeradoTrintaCinco = (Button) findViewById(R.id.btGeradoTrintaCinco);
		btGeradoTrintaSeis = (Button) findViewById(R.id.btGeradoTrintaSeis);
		btGeradoTrintaSete = (Button) findViewById(R.id.btGeradoTrintaSete);
		btGeradoTrintaOito = (Button) findViewById(R.id.btGeradoTrintaOito);
		btGeradoTrintaNove = (Button) findViewById(R.id.btGeradoTrintaNove);
		btGeradoQuarenta = (Button) findViewById(R.id.btGeradoQuarenta);
		
		btGeradoQuarentaUm = (Button) findViewById(R.id.btGeradoQuarentaUm);
		btGeradoQuarentaDois = (Button) findViewById(R.id.btGeradoQuarentaDois);
		btGeradoQuarentaTres = (Button) findViewById(R.id.btGeradoQuarentaTres);
		btGeradoQuarentaQuatro = (Button) findViewById(R.id.btGeradoQuarentaQuatro);
		btGeradoQuarentaCinco = (Button) findViewById(R.id.btGeradoQuarentaCinco);
		btGeradoQuarentaSeis = (Button) findViewById(R.id.btGeradoQuarentaSeis);
		btGeradoQuarentaSete = (Button) findViewById(R.id.btGeradoQuarentaSete);
		btGeradoQuarentaOito = (Button) findViewById(R.id.btGeradoQuarentaOito);
		btGeradoQuarentaNove = (Button) findViewById(R.id.btGeradoQuarentaNove);
		btGeradoCinquenta = (Button) findViewById(R.id.btGeradoCinquenta);
		
		addOnclicListener(btGeradoUm, btGeradoDois, btGeradoTres, btGeradoQuatro, btGeradoCinco, btGeradoSeis, btGeradoSete,
				btGeradoOito, btGeradoNove, btGeradoDez, btGeradoOnze, btGeradoDoze, btGeradoTreze, btGeradoQuatorze,
				btGeradoQuinze, btGeradoDezeseis, btGeradoDezesete, btGeradoDezoito, btGeradoDezenove, btGeradoVinte,
				btGeradoVinteUm, btGeradoVinteDois, btGeradoVinteTres, btGeradoVinteQuatro, btGeradoVinteCinco,
				btGeradoVinteSeis, btGeradoVinteSete, btGeradoVinteOito, btGeradoVinteNove, btGeradoTrinta, btGeradoTrintaUm,
				btGeradoTrintaDois, btGeradoTrintaTres, btGeradoTrintaQuatro, btGeradoTrintaCinco, btGeradoTrintaSeis,
				btGeradoTrintaSete, btGeradoTrintaOito, btGeradoTrintaNove, btGeradoQuarenta, btGeradoQuarentaUm,
				btGeradoQuarentaDois, btGeradoQuarentaTres, btGeradoQuarentaQuatro, btGeradoQuarentaCinco,
				btGeradoQuarentaSeis, btGeradoQuarentaSete, btGeradoQuarentaOito, btGeradoQuarentaNove, btGeradoCinquenta);
		
	}

	/**
	 * Every id must exist in the layout, since a null button from findViewById would throw when
	 * the listener is set here.
	 */
	private void addOnclicListener(Button ... botoes) {
		
		for (Button b: botoes) {
			
			b.setOnClickListener(this);
		}
	}


	/**
	 * Realiza a pintura dos botoes selecionados pela rotina de sorteio
	 */
	private void pintarBotoesSorteio() {
		
		// Buttons are matched by label below, so the order of this array has no effect on the
		// result.
		Button[] arrayButtons = { btDois, btUm, btTres, btQuatro, btCinco, btSeis, btSete,
				btOito, btNove, btDez, btOnze, btDoze, btTreze, btQuatorze, btQuinze, btDezeseis, btDezesete, btDezoito,
				btDezenove, btVinte, btVinteUm, btVinteDois, btVinteTres, btVinteQuatro, btVinteCinco, btVinteSeis,
				btVinteSete, btVinteOito, btVinteNove, btTrinta, btTrintaUm, btTrintaDois, btTrintaTres, btTrintaQuatro,
				btTrintaCinco, btTrintaSeis, btTrintaSete, btTrintaOito, btTrintaNove, btQuarenta, btQuarentaUm,
				btQuarentaDois, btQuarentaTres, btQuarentaQuatro, btQuarentaCinco, btQuarentaSeis, btQuarentaSete,
				btQuarentaOito, btQuarentaNove, btCinquenta, btCinquentaUm, btCinquentaDois, btCinquentaTres,
				btCinquentaQuatro, btCinquentaCinco, btCinquentaSeis, btCinquentaSete, btCinquentaOito, btCinquentaNove,
				btSessenta, btSessentaUm, btSessentaDois, btSessentaTres, btSessentaQuatro, btSessentaCinco,
				btSessentaSeis, btSessentaSete, btSessentaOito, btSessentaNove, btSetenta, btSetentaUm, btSetentaDois,
				btSetentaTres, btSetentaQuatro, btSetentaCinco, btSetentaSeis, btSetentaSete, btSetentaOito,
				btSetentaNove, btOitenta, btOitentaUm, btOitentaDois, btOitentaTres, btOitentaQuatro, btOitentaCinco,
				btOitentaSeis, btOitentaSete, btOitentaOito, btOitentaNove, btNoventa, btNoventaUm, btNoventaDois,
				btNoventaTres, btNoventaQuatro, btNoventaCinco, btNoventaSeis, btNoventaSete, btNoventaOito,
				btNoventaNove, btCem };
		
		Button b;
		
		// For each chosen number every button is scanned and painted when its label equals the
		// string, so the strings must be formatted exactly like the labels; with 6 numbers that is
		// 600 comparisons.
		for (String s : numerosGerados) {
			
			for (int i=0; i< arrayButtons.length ; i++) {
				b = arrayButtons[i];
		         
				if (s.equals(b.getText())) {
					
					b.setBackgroundResource(getBackgroundSelectForButtons(tipoJogo));
					// White text marks a chosen number; deselecionarBotoesJogo and selecionarBotao
					// set it back to black.
					b.setTextColor(getResources().getColor(R.color.branco));
		            }
			}
		}
	}

	/**
	 * Realiza o sorteio de acordo com o tipo de jogo 
	 */
	private void getSorteio() {
		
		deselecionarBotoesJogo();
		
		numerosGerados.clear();
		
		// Empty or non-numeric text, or more numbers than the game has, can't be drawn: the
		// limits are shown and no number stays selected.
		try {
			// A NumberFormatException from empty or non-numeric text is a subclass of
			// IllegalArgumentException, so it reaches the catch below; typing "abc" shows the min
			// and max toast.
			int totalDezenas = Integer.parseInt(edtTotalDezenas.getText().toString());
			
			megasena = new SorteioJogos(totalDezenas, tipoJogo);
			
			// The field now refers to the list that sortear returns, so later toggles, sorting and
			// saving act on that list.
			numerosGerados = megasena.sortear();
		} catch (IllegalArgumentException e) {
			// min and max in the message come from the intent, not from SorteioJogos.
			Toast.makeText(this, "Você pode selecionar no mínimo " + min + " dezenas e no máximo " + max + " dezenas", Toast.LENGTH_LONG).show();
		}
		
		// Runs after a failed draw too; the list is then empty, so nothing is painted and every
		// result slot stays hidden.
		pintarBotoesSorteio();
		
		mostrarDezenaEmOrdemCrescente();
	}

	/**
	 * Dispatches on the view id: the three image buttons have their own cases, and every other
	 * registered view, number buttons and result slots alike, goes to selecionarBotao.
	 */
	@Override
	public void onClick(View v) {
		
		System.out.println(v.getId());
		
		switch(v.getId()) {
		
		case R.id.ibSalvar:
			
			// Sent before any check, so refused saves are counted as well.
			mTracker.send(new HitBuilders.EventBuilder()
	        .setCategory("Salvar Jogo")
	        .setAction("Click")
	        .setLabel("Jogos feitos")
	        .build());
			
			// Only checks that the contest field isn't empty; the break leaves the whole switch,
			// so nothing is saved.
			if (edtConcurso.getText().length() < 1) {
				
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				
				dialog.setTitle("Dados incompleto");
				dialog.setIcon(getIconForMessage());
				dialog.setMessage("Necessário informar a qual concurso esse jogo pertence com 4 digitos.");
				dialog.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
					}
				}
				);
				
				dialog.show();
				break;
			}
			
			// Inclusive range from the intent: with min 6 and max 15, six to fifteen chosen
			// numbers pass, and five go to the dialog below.
			if (numerosGerados.size() >= min && numerosGerados.size() <= max) {
				
				JogoVO vo = new JogoVO();
				List<NumeroJogo> numerosJogos = new ArrayList<>();
				
				for (String s: numerosGerados) {
					
					// Each number is stored with the game's unselected background id alongside its
					// text.
					numerosJogos.add(new NumeroJogo().
							setNumeroJogado(s).
							setBackgroundButtonColorId(getBackgroundUnselectForButtons(tipoJogo))
							);
					
				}
				
				// The contest text must be a whole number for Long.valueOf; a new game starts
				// waiting for its draw with zero hits.
				vo.setNumerosJogados(numerosJogos).
				setConcurso(Long.valueOf(edtConcurso.getText().toString())).
				setTipoJogo(tipoJogo).
				setStatusJogo(StatusJogo.AGUARDANDO_SORTEIO).
				setTotalAcertos(0);
				
				// A result above zero counts as saved; otherwise nothing is reset and no message
				// is shown.
				Long result = new LoteriaController(this).save(vo);
				
				if (result > 0) {
					
					// Clearing the list as well as the buttons keeps the display and the next save
					// from reusing the saved numbers.
					deselecionarBotoesJogo();
					numerosGerados.clear();
					mostrarDezenaEmOrdemCrescente();
					Toast.makeText(this, "Jogo salvo!!!!", Toast.LENGTH_SHORT).show();
					
				} 

			} else {

				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				
				dialog.setTitle("Total de Dezenas inválido");
				dialog.setIcon(R.drawable.icon_megasena);
				dialog.setMessage("Você pode jogar de 6 a 15 dezenas verifique!!");
				dialog.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
					}
				}
				);
				
				dialog.show();
			}
			break;
			
		case R.id.ibSortear:
			// Action and label both carry the game's getTipo value, so draws can be counted per
			// game.
			mTracker.send(new HitBuilders.EventBuilder()
	        .setCategory("Sortear Número")
	        .setAction(tipoJogo.getTipo())
	        .setLabel(tipoJogo.getTipo())
	        .build());

			getSorteio();
		
		break;
		
		case R.id.ibListarJogos:
			
			mTracker.send(new HitBuilders.EventBuilder()
	        .setCategory("Listar Jogos")
	        .setAction("Click")
	        .setLabel("Jogos")
	        .build());
			
			// Opens the saved-games list on top of this screen, which stays on the back stack with
			// its current selection.
			Intent it = new Intent(this, MegasenaJogosLista.class);
			startActivity(it);
			
			break;
			
		// A result slot's id matches no number button, so such a click changes nothing in
		// selecionarBotao and only redraws the slots.
		default://seleciona botao
			selecionarBotao(v.getId());
		
		}
		
	}

	/**
	 * Hides all 100 number buttons and resets their background, then returns them in order from
	 * btUm to btCem, so index i holds the button labelled for i + 1; the mostrarBotoesPara methods
	 * rely on that order.
	 */
	private Button[] ocultarTodosBotoesJogo() {

		Button[] arrayButtons = { btUm, btDois, btTres, btQuatro, btCinco, btSeis, btSete,
				btOito, btNove, btDez, btOnze, btDoze, btTreze, btQuatorze, btQuinze, btDezeseis, btDezesete, btDezoito,
				btDezenove, btVinte, btVinteUm, btVinteDois, btVinteTres, btVinteQuatro, btVinteCinco, btVinteSeis,
				btVinteSete, btVinteOito, btVinteNove, btTrinta, btTrintaUm, btTrintaDois, btTrintaTres, btTrintaQuatro,
				btTrintaCinco, btTrintaSeis, btTrintaSete, btTrintaOito, btTrintaNove, btQuarenta, btQuarentaUm,
				btQuarentaDois, btQuarentaTres, btQuarentaQuatro, btQuarentaCinco, btQuarentaSeis, btQuarentaSete,
				btQuarentaOito, btQuarentaNove, btCinquenta, btCinquentaUm, btCinquentaDois, btCinquentaTres,
				btCinquentaQuatro, btCinquentaCinco, btCinquentaSeis, btCinquentaSete, btCinquentaOito, btCinquentaNove,
				btSessenta, btSessentaUm, btSessentaDois, btSessentaTres, btSessentaQuatro, btSessentaCinco,
				btSessentaSeis, btSessentaSete, btSessentaOito, btSessentaNove, btSetenta, btSetentaUm, btSetentaDois,
				btSetentaTres, btSetentaQuatro, btSetentaCinco, btSetentaSeis, btSetentaSete, btSetentaOito,
				btSetentaNove, btOitenta, btOitentaUm, btOitentaDois, btOitentaTres, btOitentaQuatro, btOitentaCinco,
				btOitentaSeis, btOitentaSete, btOitentaOito, btOitentaNove, btNoventa, btNoventaUm, btNoventaDois,
				btNoventaTres, btNoventaQuatro, btNoventaCinco, btNoventaSeis, btNoventaSete, btNoventaOito,
				btNoventaNove, btCem };
		
		for (Button b : arrayButtons) {
			
			b.setVisibility(View.GONE);
			b.setBackgroundResource(getBackgroundUnselectForButtons(tipoJogo));
			
		}
		
		return arrayButtons;	
	}

	/**
	 * Leaves indices 0 to 24 visible, btUm to btVinteCinco; the rest stay hidden by
	 * ocultarTodosBotoesJogo.
	 */
	private void mostrarBotoesParaLotoFacil() {
		
		Button[] buttons = ocultarTodosBotoesJogo();

		for (int i = 0 ; i < 25 ; i++) {
			
			buttons[i].setVisibility(View.VISIBLE);
			buttons[i].setBackgroundResource(getBackgroundUnselectForButtons(tipoJogo));
		}
		
	}

	/**
	 * Leaves indices 0 to 59 visible, btUm to btSessenta.
	 */
	private void mostrarBotoesParaMegasena() {
		
		Button[] buttons = ocultarTodosBotoesJogo();

		for (int i = 0 ; i < 60 ; i++) {
			
			buttons[i].setVisibility(View.VISIBLE);
			buttons[i].setBackgroundResource(getBackgroundUnselectForButtons(tipoJogo));
		}
		
	}
	
	/**
	 * Leaves indices 0 to 79 visible, btUm to btOitenta.
	 */
	private void mostrarBotoesParaQuina() {
		
		Button[] buttons = ocultarTodosBotoesJogo();

		for (int i = 0 ; i < 80 ; i++) {
			
			buttons[i].setVisibility(View.VISIBLE);
			buttons[i].setBackgroundResource(getBackgroundUnselectForButtons(tipoJogo));
		}
		
	}
		
	/**
	 * Toggles the number button with the given id: an unchosen number is added and painted if
	 * fewer than max are chosen, a chosen one is removed and repainted. min is not enforced here,
	 * only on save, and the sorted display is redrawn in every case.
	 */
	private void selecionarBotao(int id) {

		System.out.println("Entrou aqui" + id);
		// Buttons are matched by id below, so the order of this array has no effect.
		Button[] arrayButtons = { btDois, btUm, btTres, btQuatro, btCinco, btSeis, btSete,
				btOito, btNove, btDez, btOnze, btDoze, btTreze, btQuatorze, btQuinze, btDezeseis, btDezesete, btDezoito,
				btDezenove, btVinte, btVinteUm, btVinteDois, btVinteTres, btVinteQuatro, btVinteCinco, btVinteSeis,
				btVinteSete, btVinteOito, btVinteNove, btTrinta, btTrintaUm, btTrintaDois, btTrintaTres, btTrintaQuatro,
				btTrintaCinco, btTrintaSeis, btTrintaSete, btTrintaOito, btTrintaNove, btQuarenta, btQuarentaUm,
				btQuarentaDois, btQuarentaTres, btQuarentaQuatro, btQuarentaCinco, btQuarentaSeis, btQuarentaSete,
				btQuarentaOito, btQuarentaNove, btCinquenta, btCinquentaUm, btCinquentaDois, btCinquentaTres,
				btCinquentaQuatro, btCinquentaCinco, btCinquentaSeis, btCinquentaSete, btCinquentaOito, btCinquentaNove,
				btSessenta, btSessentaUm, btSessentaDois, btSessentaTres, btSessentaQuatro, btSessentaCinco,
				btSessentaSeis, btSessentaSete, btSessentaOito, btSessentaNove, btSetenta, btSetentaUm, btSetentaDois,
				btSetentaTres, btSetentaQuatro, btSetentaCinco, btSetentaSeis, btSetentaSete, btSetentaOito,
				btSetentaNove, btOitenta, btOitentaUm, btOitentaDois, btOitentaTres, btOitentaQuatro, btOitentaCinco,
				btOitentaSeis, btOitentaSete, btOitentaOito, btOitentaNove, btNoventa, btNoventaUm, btNoventaDois,
				btNoventaTres, btNoventaQuatro, btNoventaCinco, btNoventaSeis, btNoventaSete, btNoventaOito,
				btNoventaNove, btCem };

		
		/**
		 * Nao deve ultrapassar nenhum numero, no caso so pode clicar no numero se for menor que
		 * o total de dezenas do jogo
		 */
		try {
			Button b;
			for (int i = 0; i< arrayButtons.length; i++) {
				
				b = arrayButtons[i];
				if (b.getId() == id) {
					
					if (!numerosGerados.contains(b.getText())) {
						
						//Verifica o tamanho da lista e nao pode ultrapassar o tamanho do jogo
						
						if (numerosGerados.size() < max ) {
							
							System.out.println("Incluindo");
							// The stored string is the label text, the same form that
							// pintarBotoesSorteio matches and save stores.
							numerosGerados.add(b.getText().toString());
							
							b.setBackgroundResource(getBackgroundSelectForButtons(tipoJogo));
							b.setTextColor(getResources().getColor(R.color.branco));
							break;
						}
						
						// Reached when the list already holds max numbers: with max 15 and 15
						// chosen, a sixteenth tap lands here and nothing is added.
						Toast.makeText(this, "Você pode selecionar no mínimo " + min + " dezenas e no máximo " + max + " dezenas", Toast.LENGTH_LONG).show();
						break;
	
					} else if (numerosGerados.contains(b.getText())) {

						// List.remove(Object) drops the first equal entry; additions are guarded
						// by contains, so there is only one.
						numerosGerados.remove(b.getText());
						System.out.println("removendo");
						b.setBackgroundResource(getBackgroundUnselectForButtons(tipoJogo));
						b.setTextColor(getResources().getColor(R.color.preto));
							
						break;
					}
				}
				
			}
		} catch (Exception e) {
				
			// Any exception in the loop is only printed, and the display is still redrawn below.
			e.printStackTrace();
		}
		
		mostrarDezenaEmOrdemCrescente();
	}

	/**
	 * Resets every number button to the unselected look but leaves numerosGerados untouched, so a
	 * caller that wants a clean state must clear the list too, as getSorteio and the save branch
	 * do.
	 */
	private void deselecionarBotoesJogo() {

		Button[] arrayButtons = { btDois, btUm, btTres, btQuatro, btCinco, btSeis, btSete,
				btOito, btNove, btDez, btOnze, btDoze, btTreze, btQuatorze, btQuinze, btDezeseis, btDezesete, btDezoito,
				btDezenove, btVinte, btVinteUm, btVinteDois, btVinteTres, btVinteQuatro, btVinteCinco, btVinteSeis,
				btVinteSete, btVinteOito, btVinteNove, btTrinta, btTrintaUm, btTrintaDois, btTrintaTres, btTrintaQuatro,
				btTrintaCinco, btTrintaSeis, btTrintaSete, btTrintaOito, btTrintaNove, btQuarenta, btQuarentaUm,
				btQuarentaDois, btQuarentaTres, btQuarentaQuatro, btQuarentaCinco, btQuarentaSeis, btQuarentaSete,
				btQuarentaOito, btQuarentaNove, btCinquenta, btCinquentaUm, btCinquentaDois, btCinquentaTres,
				btCinquentaQuatro, btCinquentaCinco, btCinquentaSeis, btCinquentaSete, btCinquentaOito, btCinquentaNove,
				btSessenta, btSessentaUm, btSessentaDois, btSessentaTres, btSessentaQuatro, btSessentaCinco,
				btSessentaSeis, btSessentaSete, btSessentaOito, btSessentaNove, btSetenta, btSetentaUm, btSetentaDois,
				btSetentaTres, btSetentaQuatro, btSetentaCinco, btSetentaSeis, btSetentaSete, btSetentaOito,
				btSetentaNove, btOitenta, btOitentaUm, btOitentaDois, btOitentaTres, btOitentaQuatro, btOitentaCinco,
				btOitentaSeis, btOitentaSete, btOitentaOito, btOitentaNove, btNoventa, btNoventaUm, btNoventaDois,
				btNoventaTres, btNoventaQuatro, btNoventaCinco, btNoventaSeis, btNoventaSete, btNoventaOito,
				btNoventaNove, btCem };

		try {
			Button b;

			for (int i = 0; i< arrayButtons.length; i++) {
					
				b = arrayButtons[i];
				
				// The background depends on tipoJogo, so that field must be set before this runs,
				// as onCreate does.
				b.setBackgroundResource(getBackgroundUnselectForButtons(tipoJogo));
				b.setTextColor(getResources().getColor(R.color.preto));
						
			}
		} catch (Exception e) {
				
			e.printStackTrace();
		}
	}

	/**
	 * Sorts numerosGerados in place, so saved games keep this order too. Sorting is by String
	 * order, so "10" comes before "9" unless labels share a fixed width such as "09". With more
	 * than 50 numbers the extra ones have no slot and are not shown.
	 */
	private void mostrarDezenaEmOrdemCrescente() {
		
		Collections.sort(numerosGerados);
		
		Button[] array = { btGeradoUm, btGeradoDois, btGeradoTres, btGeradoQuatro, btGeradoCinco, btGeradoSeis, btGeradoSete,
				btGeradoOito, btGeradoNove, btGeradoDez, btGeradoOnze, btGeradoDoze, btGeradoTreze, btGeradoQuatorze,
				btGeradoQuinze, btGeradoDezeseis, btGeradoDezesete, btGeradoDezoito, btGeradoDezenove, btGeradoVinte,
				btGeradoVinteUm, btGeradoVinteDois, btGeradoVinteTres, btGeradoVinteQuatro, btGeradoVinteCinco,
				btGeradoVinteSeis, btGeradoVinteSete, btGeradoVinteOito, btGeradoVinteNove, btGeradoTrinta, btGeradoTrintaUm,
				btGeradoTrintaDois, btGeradoTrintaTres, btGeradoTrintaQuatro, btGeradoTrintaCinco, btGeradoTrintaSeis,
				btGeradoTrintaSete, btGeradoTrintaOito, btGeradoTrintaNove, btGeradoQuarenta, btGeradoQuarentaUm,
				btGeradoQuarentaDois, btGeradoQuarentaTres, btGeradoQuarentaQuatro, btGeradoQuarentaCinco,
				btGeradoQuarentaSeis, btGeradoQuarentaSete, btGeradoQuarentaOito, btGeradoQuarentaNove, btGeradoCinquenta
		};
		
		// Copy of the sorted list in the same order; the slots read from this copy.
		List<String> listaOrdenada = new ArrayList<>(numerosGerados.size());
		
		int i = 0;
		for (String s : numerosGerados) {
			
			listaOrdenada.add(i, s);
			i++;
		}
		
		// Hiding every slot first drops numbers removed since the last redraw.
		limparDisplayOrdenado();
		
		Button b;
		int j = 0;
		for (int x=0; x < array.length; x++){

			b = array[x];

			// j always equals x, so slot x shows the x-th sorted number when there is one and
			// otherwise stays hidden.
			if (listaOrdenada.size() > j) {
				
				b.setText(listaOrdenada.get(j));
				b.setBackgroundResource(getBackgroundSelectForButtons(tipoJogo));
				b.setVisibility(View.VISIBLE);
				b.setTextColor(getResources().getColor(R.color.branco));
			}
			j++;
		}		
	}

	/**
	 * Empties and hides all 50 result slots with the btn_megasena_unselect background for every
	 * game; mostrarDezenaEmOrdemCrescente repaints the visible ones with the game's own drawable.
	 */
	private void limparDisplayOrdenado() {

		Button[] array = { btGeradoUm, btGeradoDois, btGeradoTres, btGeradoQuatro, btGeradoCinco, btGeradoSeis, btGeradoSete,
				btGeradoOito, btGeradoNove, btGeradoDez, btGeradoOnze, btGeradoDoze, btGeradoTreze, btGeradoQuatorze,
				btGeradoQuinze, btGeradoDezeseis, btGeradoDezesete, btGeradoDezoito, btGeradoDezenove, btGeradoVinte,
				btGeradoVinteUm, btGeradoVinteDois, btGeradoVinteTres, btGeradoVinteQuatro, btGeradoVinteCinco,
				btGeradoVinteSeis, btGeradoVinteSete, btGeradoVinteOito, btGeradoVinteNove, btGeradoTrinta, btGeradoTrintaUm,
				btGeradoTrintaDois, btGeradoTrintaTres, btGeradoTrintaQuatro, btGeradoTrintaCinco, btGeradoTrintaSeis,
				btGeradoTrintaSete, btGeradoTrintaOito, btGeradoTrintaNove, btGeradoQuarenta, btGeradoQuarentaUm,
				btGeradoQuarentaDois, btGeradoQuarentaTres, btGeradoQuarentaQuatro, btGeradoQuarentaCinco,
				btGeradoQuarentaSeis, btGeradoQuarentaSete, btGeradoQuarentaOito, btGeradoQuarentaNove, btGeradoCinquenta
		};
		
		for (Button b : array) {
			
			b.setText("");
			b.setBackgroundResource(R.drawable.btn_megasena_unselect);
			b.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Maps the game to its unselected button drawable; any other value gives 0, and
	 * setBackgroundResource(0) removes the background.
	 */
	private int getBackgroundUnselectForButtons(TipoJogo tipoJogo) {
		
		int resourceId = 0;
		
		switch (tipoJogo) {
		
		case MEGASENA:
			
			resourceId = R.drawable.background_button_mesena_default;
			break;
		case LOTOFACIL:

			resourceId = R.drawable.background_button_lotofacil_default;
			break;
		case QUINA:

			resourceId = R.drawable.background_button_quina_default;
			break;
		case LOTOMANIA:

			resourceId = R.drawable.background_button_lotomania_default;
			break;
		default:
			break;
		}
		
		return resourceId;
	}
	
	/**
	 * Selected counterpart of getBackgroundUnselectForButtons, also 0 for any other value.
	 */
	private int getBackgroundSelectForButtons(TipoJogo tipoJogo) {
		
		int resourceId = 0;
		
		switch (tipoJogo) {
		
		case MEGASENA:
			
			resourceId = R.drawable.background_button_megasena_select;
			break;
		case LOTOFACIL:

			resourceId = R.drawable.background_button_lotofacil_select;
			break;
		case QUINA:

			resourceId = R.drawable.background_button_quina_select;
			break;
		case LOTOMANIA:

			resourceId = R.drawable.background_button_lotomania_select;
			break;
		default:
			break;
		}
		
		return resourceId;
	}
	
	/**
	 * Icon for the missing-contest dialog, the game's large logo; null for any other value.
	 */
	private Drawable getIconForMessage() {
		
		Drawable draw = null;
		
		switch (tipoJogo) {
		
		case MEGASENA:
			
			draw = getResources().getDrawable(R.drawable.logo_megasena_gde);
			break;
		case LOTOFACIL:
			
			draw = getResources().getDrawable(R.drawable.logo_lotofacil_gde);
			break;
		case QUINA:
			
			draw = getResources().getDrawable(R.drawable.logo_quina_gde);
			break;
		case LOTOMANIA:
			
			draw = getResources().getDrawable(R.drawable.logo_lotomania_gde);
			break;
		default:
			break;
		
		}
		
		return draw;
	}

	/**
	 * Color resource for the menu bar, applied as a background; 0 for any other value.
	 */
	private int getColorBackgroundByTipoJogo(TipoJogo tipoJogo) {
		
		int resourceId = 0;
		
		switch (tipoJogo) {
		
		case MEGASENA:
			
			resourceId = R.color.color_megasena;
			break;
		case LOTOFACIL:

			resourceId = R.color.color_lotofacil;
			break;
		case QUINA:

			resourceId = R.color.color_quina;
			break;
		case LOTOMANIA:

			resourceId = R.color.color_lotomania;
			break;
		default:
			break;
		}
		
		return resourceId;
	}


}
