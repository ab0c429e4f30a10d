package com.solmeren.lotericagerador.repository;

import android.util.Log;

import com.solmeren.lotericagerador.model.AplicativoVO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the maker's published apps from the JSON array the apps site serves.
 */
public class AplicativoRepository {

    public static String URL_APLICATIVOS = "http://127.0.0.1:8089/aplicativos_publicados/aplicativos.json";

    /**
     * Blocks on the network, so call it off the main thread. Gives an empty list when the site
     * can't be reached or answers anything but the array.
     */
    public List<AplicativoVO> aplicativos() {
        List<AplicativoVO> aplicativos = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(Jsoup.connect(URL_APLICATIVOS).ignoreContentType(true).execute().body());
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                aplicativos.add(new AplicativoVO()
                        .setName(app.getString("name"))
                        .setUrl(app.getString("url"))
                        .setType(app.getString("type"))
                        .setLogo(app.getString("logo"))
                        .setStatus(app.getString("status")));
            }
        } catch (IOException | JSONException e) {
            Log.i("Aplicativos", "Lista de aplicativos indisponível " + e);
            aplicativos.clear();
        }
        return aplicativos;
    }
}
