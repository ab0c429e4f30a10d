package com.solmeren.lotericagerador.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Offers the app's store page to share, through the system chooser, and closes.
 */
public class CompartilharFull extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent it = new Intent(Intent.ACTION_SEND);
		it.setType("text/plain");
		it.putExtra(Intent.EXTRA_TEXT, "Gere e confira seus jogos da loteria: "
				+ "https://play.google.com/store/apps/details?id=com.solmeren.lotericagerador");
		startActivity(Intent.createChooser(it, "Compartilhar"));
		finish();
	}
}
