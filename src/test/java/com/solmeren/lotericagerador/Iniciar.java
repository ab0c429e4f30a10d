package com.solmeren.lotericagerador;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: runs the app in its host, Robolectric. It launches the activity the
 * manifest declares as launcher, lets it settle and writes a screenshot of its window under
 * target/. Run it with: mvn -q test -Dtest=Iniciar
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Iniciar {

	@Test
	public void iniciar() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		View janela = activity.getWindow().getDecorView();
		Bitmap tela = Bitmap.createBitmap(janela.getWidth(), janela.getHeight(), Bitmap.Config.ARGB_8888);
		janela.draw(new Canvas(tela));
		File png = new File("target/tela-inicial.png").getAbsoluteFile();
		try (FileOutputStream saida = new FileOutputStream(png)) {
			tela.compress(Bitmap.CompressFormat.PNG, 100, saida);
		}
		System.out.println("Tela inicial: " + png);
	}
}
