package com.solmeren.lotericagerador.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.solmeren.lotericagerador.Controller.LoteriaController;
import com.solmeren.lotericagerador.R;
import com.solmeren.lotericagerador.util.consulta_resultados.JsoupConsulta;

/**
 * Started by the "LOTERIAS" action: downloads the results of the bets still waiting, checks the
 * bets and tells the user. Main and MegasenaJogosLista poll conectado and concluiu.
 */
public class ServicoDownloadResultados extends Service {

    /**
     * True when the results site was reached on the last run.
     */
    public static volatile boolean conectado = false;
    /**
     * Set when a run ends, whether it worked or failed.
     */
    public static volatile boolean concluiu = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                conectado = false;
                try {
                    conectado = new JsoupConsulta(ServicoDownloadResultados.this).getResultadosLoterias();
                    if (conectado) {
                        new LoteriaController(ServicoDownloadResultados.this).conferirJogos();
                        avisarConclusao();
                    }
                } finally {
                    concluiu = true;
                    stopSelf();
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void avisarConclusao() {
        NotificationCompat.Builder notificacao = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon_megasena)
                .setContentTitle("Jogos conferidos")
                .setContentText("Os resultados dos seus jogos já estão na lista.");
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notificacao.build());
    }
}
