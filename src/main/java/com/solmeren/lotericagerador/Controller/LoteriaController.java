/*
 * Stores lottery bets and the numbers picked for each in two SQLite tables, and checks them
 * against saved draw results. save, update and delete write a bet row in tbl_jogo and then one row
 * per number in tbl_numeros_jogo, linked through id_jogo. conferirJogos loads the bets still
 * awaiting a draw and fetches each distinct concurso and tipo once through ResultadoController.
 * For every draw found, it marks those bets CONFERIDO and flags the matching numbers with acertou
 * and a highlight drawable. Every method that touches the database opens it from dbHelper and
 * closes it before returning.
 */
package com.solmeren.lotericagerador.Controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solmeren.lotericagerador.Dao.DBHelper;
import com.solmeren.lotericagerador.R;
import com.solmeren.lotericagerador.enums.TipoJogo;
import com.solmeren.lotericagerador.model.jogo.JogoVO;
import com.solmeren.lotericagerador.model.jogo.NumeroJogo;
import com.solmeren.lotericagerador.model.jogo.StatusJogo;
import com.solmeren.lotericagerador.model.sorteio.NumerosSorteados;
import com.solmeren.lotericagerador.model.sorteio.Sorteio;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoteriaController {

    /**
     * Schema of the bet table. status_jogo and jogo_tipo hold text that the list methods parse
     * back with StatusJogo.valueOf and TipoJogo.valueOf, so they must hold enum constant names or
     * loading throws IllegalArgumentException.
     */
    public static final String CREATE_TABLE_JOGO = "CREATE TABLE tbl_jogo (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "concurso INTEGER NOT NULL," +
            "total_acertos INTEGER ," +
            "jogo_tipo TEXT NOT NULL ," +
            "data_sorteio DATE," +
            "status_jogo TEXT NOT NULL)";

    /**
     * Schema of the picked numbers. numero_jogado is TEXT, so both the LIKE match against drawn
     * numbers and the ASC sort in getNumeroByJogo work on strings; acertou is stored as 1 or 0.
     */
    public static final String CREATE_TABLE_NUMERO_JOGO = "CREATE TABLE tbl_numeros_jogo (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "id_jogo INTEGER NOT NULL," +
            "numero_jogado TEXT," +
            "btn_color_background_id INTEGER NOT NULL," +
            "concurso INTEGER NOT NULL ," +
            "tipo_jogo TEXT NOT NULL," +
            "acertou BOOLEAN)";

    private static final String JOGO_TABLE = "tbl_jogo";
    private static final String JOGO_COLUMN_ID = "_id";
    private static final String JOGO_COLUMN_CONCURSO = "concurso";
    private static final String JOGO_COLUMN_TOTAL_ACERTOS = "total_acertos";
    private static final String JOGO_COLUMN_DATA_SORTEIO = "data_sorteio";
    private static final String JOGO_COLUMN_JOGO_TIPO = "jogo_tipo";
    private static final String JOGO_COLUMN_STATUS_JOGO = "status_jogo";
    /**
     * Projection for every bet query; columns are read by name through getColumnIndex, so their
     * order here does not matter.
     */
    private static final String [] JOGO_TABLE_TODOS_CAMPOS = {JOGO_COLUMN_ID, JOGO_COLUMN_CONCURSO, JOGO_COLUMN_TOTAL_ACERTOS, JOGO_COLUMN_DATA_SORTEIO, JOGO_COLUMN_STATUS_JOGO, JOGO_COLUMN_JOGO_TIPO};

    private static final String NUMEROS_COLUMN_ID = "_id";
    private static final String NUMEROS_COLUMN_ID_JOGO_VO = "id_jogo";
    private static final String NUMEROS_COLUMN_NUMERO_JOGADO = "numero_jogado";
    private static final String NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID = "btn_color_background_id";
    private static final String NUMEROS_COLUMN_ACERTOU = "acertou";
    private static final String NUMEROS_COLUMN_CONCURSO = "concurso";
    private static final String NUMEROS_COLUMN_TIPO_JOGO = "tipo_jogo";
    private static final String NUMEROS_TABLE = "tbl_numeros_jogo";
    /**
     * Projection for the number query in getNumeroByJogo, also read by name.
     */
    private static final String [] NUMEROS_CAMPOS = {NUMEROS_COLUMN_ID, NUMEROS_COLUMN_ID_JOGO_VO, NUMEROS_COLUMN_NUMERO_JOGADO, NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID, NUMEROS_COLUMN_ACERTOU, NUMEROS_COLUMN_CONCURSO, NUMEROS_COLUMN_TIPO_JOGO};

    private DBHelper dbHelper;
    private Context context;

    /**
     * The context is kept because conferirJogos builds a ResultadoController from it.
     */
    public LoteriaController(Context context){
        this.context = context;
        dbHelper = new DBHelper(context);
    }
    /*
    CRUD BASICO DA TABELA JOGO E NUMEROS JOGADOS
     */
    //SALVA
    public Long save(JogoVO vo){
        Long res = 0L;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(JOGO_COLUMN_CONCURSO, vo.getConcurso());
        values.put(JOGO_COLUMN_TOTAL_ACERTOS, vo.getTotalAcertos());
        values.put(JOGO_COLUMN_STATUS_JOGO, vo.getStatusJogo().getStatusJogo());
        values.put(JOGO_COLUMN_JOGO_TIPO, vo.getTipoJogo().getTipo());
        // The bet row is inserted first because its row id from insert is written into every
        // number as id_jogo; insert returns -1 if the row could not be written.
        res = db.insert(JOGO_TABLE, null, values);
        for (NumeroJogo n : vo.getNumerosJogados()){
            // Each number is stamped with the bet's concurso and tipo, reset to not hit, and
            // linked to the new row id before saveNumeros writes it, which changes the NumeroJogo
            // objects held in the caller's vo.
            n.setConcurso(vo.getConcurso()).setAcertou(false).setTipoJogo(vo.getTipoJogo()).setidJogoVO(res);
            saveNumeros(n);
        }
        db.close();
        return res;
    }
    //ATUALIZA
    public int update(JogoVO vo){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(JOGO_COLUMN_CONCURSO, vo.getConcurso());
        values.put(JOGO_COLUMN_TOTAL_ACERTOS, vo.getTotalAcertos());
        values.put(JOGO_COLUMN_STATUS_JOGO, vo.getStatusJogo().getStatusJogo());
        values.put(JOGO_COLUMN_JOGO_TIPO, vo.getTipoJogo().getTipo());
        // Matches by _id, so vo must come from one of the list methods or carry the id from save;
        // res counts only bet rows, not numbers.
        int res = db.update(JOGO_TABLE, values, JOGO_COLUMN_ID + " = ?", new String[] {String.valueOf(vo.getId())});
        for (NumeroJogo n : vo.getNumerosJogados()){
            // Each number is updated by its own _id with the values it carries; unlike save,
            // concurso, tipo and the link are not copied from vo first.
            updateNumeros(n);
        }
        db.close();
        return res;
    }
    //SALVA NUMEROS VINCULADO A UMA APOSTA(OBJETOVO JOGO)
    private void saveNumeros(NumeroJogo n){
        // Writes one number row with the fields the caller set; getTipoJogo must not be null,
        // since getTipo is called on it.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NUMEROS_COLUMN_ID_JOGO_VO, n.getidJogoVO());
        values.put(NUMEROS_COLUMN_NUMERO_JOGADO, n.getNumeroJogado());
        values.put(NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID, n.getBackgroundButtonColorId());
        values.put(NUMEROS_COLUMN_ACERTOU, n.isAcertou());
        values.put(NUMEROS_COLUMN_CONCURSO, n.getConcurso());
        values.put(NUMEROS_COLUMN_TIPO_JOGO, n.getTipoJogo().getTipo());
        db.insert(NUMEROS_TABLE, null, values);
        db.close();
    }
    //ATUALIZA NUMEROS VINCULADO A UMA APOSTA(OBJETOVO JOGO)
    private void updateNumeros(NumeroJogo n){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NUMEROS_COLUMN_ID_JOGO_VO, n.getidJogoVO());
        values.put(NUMEROS_COLUMN_NUMERO_JOGADO, n.getNumeroJogado());
        values.put(NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID, n.getBackgroundButtonColorId());
        values.put(NUMEROS_COLUMN_ACERTOU, n.isAcertou());
        values.put(NUMEROS_COLUMN_CONCURSO, n.getConcurso());
        values.put(NUMEROS_COLUMN_TIPO_JOGO, n.getTipoJogo().getTipo());
        // A number whose id is not in the table updates nothing and raises no error.
        db.update(NUMEROS_TABLE, values, NUMEROS_COLUMN_ID + " = ?", new String[] {String.valueOf(n.getId())});
        db.close();
    }
    //APAGA UMA APOSTA(OBJETOVO JOGO)
    public int delete(JogoVO vo){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Deletes the bet by _id, then each number listed in vo by its own _id, adding all counts:
        // a bet with 6 numbers gives 1 + 6 = 7.
        int total = db.delete(JOGO_TABLE, JOGO_COLUMN_ID + " = ?", new String[] {String.valueOf(vo.getId())});
        for (NumeroJogo n : vo.getNumerosJogados()){
            total += deleteNumeros(n);
        }
        db.close();
        Log.i("Registro", "Foram apagados " + total + " registros");
        return total;
    }
    //APAGA NUMEROS VINCULADOS A UMA APOSTA EXCLUIDA(OBJETOVO JOGO)
    private int deleteNumeros(NumeroJogo n){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int total = db.delete(NUMEROS_TABLE, NUMEROS_COLUMN_ID + " = ?", new String[] {String.valueOf(n.getId())});
        db.close();
        return total;
    }
    //CONFERE AS APOSTAS AINDA NAO CONFERIDAS COM OS SORTEIOS SALVOS
    public void conferirJogos(){
        /*INSERIR TODOS OS CONCURSOS REFERENTES AOS JOGOS NO MAPA, APENAS UMA VEZ POR NOME*/
        Sorteio sorteio;
        // The key is the concurso text and the tipo, so each draw is loaded only once. For example,
        // three Mega-Sena bets on concurso 2500 lead to a single lookup.
        Map<String, JogoVO> mapa = new HashMap<>();
        // Only bets in AGUARDANDO_SORTEIO are read, so a rerun skips bets already marked
        // CONFERIDO.
        List<JogoVO> naoConferidos = listarNaoConferidos();
        for (JogoVO vo : naoConferidos){
            System.out.println("Adicionandoao mapa");
            String chave = vo.getConcurso().toString() + vo.getTipoJogo();
            // The first bet seen for a key stands for all bets of that draw; only its concurso and
            // tipo are used afterward.
            if(!mapa.containsKey(chave)){
                System.out.println("Adicionandoao " + vo.getConcurso().toString());
                mapa.put(chave, vo);
            }
        }

        // HashMap gives no order, so draws are checked in no fixed sequence; each check is
        // independent of the others.
        for (JogoVO s : mapa.values()){
            System.out.println(s.getConcurso());
            // A new ResultadoController is built per key from the stored context.
            sorteio = new ResultadoController(context).getSorteioByConcurso(s.getConcurso().toString(), s.getTipoJogo());
            if(sorteio != null) {
                atualizarJogos(sorteio);
            }
        }
    }

    /**
     * Every bet with this concurso and tipo is marked CONFERIDO, and then the drawn numbers are
     * flagged. An empty Sorteio matches no bet.
     */
    private void atualizarJogos(Sorteio sorteio){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(JOGO_COLUMN_STATUS_JOGO, StatusJogo.CONFERIDO.getStatusJogo());
        // The filter has no status condition, so any bet row of this concurso and tipo, whatever
        // its status, becomes CONFERIDO.
        db.update(JOGO_TABLE, values, JOGO_COLUMN_CONCURSO + " = ? AND " + JOGO_COLUMN_JOGO_TIPO + " LIKE ?",
                new String[] {String.valueOf(sorteio.getConcurso()), String.valueOf(sorteio.getTipoJogo())});
        // Each drawn number triggers its own update over the numbers table.
        for (NumerosSorteados ns : sorteio.getNumerosSorteados()){
            conferirNumerosSorteados(ns, sorteio);
        }
        db.close();
    }

    private void conferirNumerosSorteados(NumerosSorteados numerosSorteados, Sorteio sorteio) {
        System.out.println("YYYY");
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NUMEROS_COLUMN_ACERTOU, true);
        // The highlight drawable replaces the stored button background, chosen per tipo by
        // getBackgroundBotaoAcertou.
        values.put(NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID, getBackgroundBotaoAcertou(sorteio.getTipoJogo()));
        // Flags every picked number of any bet with the same concurso, tipo and number text, so a
        // number shared by several bets is hit in all of them by one update. LIKE compares text,
        // so drawn and picked strings must share a format: "5" does not match "05".
        db.update(NUMEROS_TABLE, values, NUMEROS_COLUMN_CONCURSO + " = ? AND " +
                NUMEROS_COLUMN_NUMERO_JOGADO + " LIKE ? AND " +
                NUMEROS_COLUMN_TIPO_JOGO + " LIKE ?",
                new String[]{numerosSorteados.getConcurso(),
                numerosSorteados.getNumero(),
                sorteio.getTipoJogo().toString()});
        db.close();

    }

    //RETORNA UMA LISTA DETODOS AS APOSTAS QUE AINDA NAO FORAM CONFERIDAS
    public List<JogoVO> listarNaoConferidos(){
        List<JogoVO> jogos = new ArrayList<>();
        JogoVO jogoVO;
        StringBuilder sbWhere = new StringBuilder();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        sbWhere.append(JOGO_COLUMN_STATUS_JOGO).append(" LIKE ?");
        // The filter uses the enum's toString, while rows are written with getStatusJogo(); both
        // texts must agree for unchecked bets to be found.
        Cursor cursor = db.query(JOGO_TABLE, JOGO_TABLE_TODOS_CAMPOS, sbWhere.toString(), new String[] {StatusJogo.AGUARDANDO_SORTEIO.toString()}, null, null, null);
        while (cursor.moveToNext()){
            jogoVO = new JogoVO();
            // Each row is parsed with valueOf, which throws IllegalArgumentException on text that
            // is not a constant name; dataSorteio gets the current time, not the stored column.
            jogoVO.setId(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_ID)))
                    .setConcurso(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_CONCURSO)))
                    .setStatusJogo(StatusJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_STATUS_JOGO))))
                    .setTotalAcertos(cursor.getInt(cursor.getColumnIndex(JOGO_COLUMN_TOTAL_ACERTOS)))
                    .setDataSorteio(new Date())
                    .setTipoJogo(TipoJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_JOGO_TIPO))));
            // Numbers are loaded after setId because getNumeroByJogo queries by the bet id.
            jogoVO.setNumerosJogados(getNumeroByJogo(jogoVO));
            jogos.add(jogoVO);
        }
        db.close();
        cursor.close();
        return jogos;
    }
    //RETORNA UMA LISTA DE TODOS  OS NUMEROS APOSTADO DE UMA APOSTA
    private List<NumeroJogo> getNumeroByJogo(JogoVO vo){
        List<NumeroJogo> numeros = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Sorting is on the TEXT column, so unpadded numbers order as strings: "10" comes before
        // "2".
        Cursor cursor = db.query(NUMEROS_TABLE, NUMEROS_CAMPOS, NUMEROS_COLUMN_ID_JOGO_VO + " = ?", new String[] {String.valueOf(vo.getId())}, null, null, NUMEROS_COLUMN_NUMERO_JOGADO + " ASC");
        while (cursor.moveToNext()){
            numeros.add(new NumeroJogo()
                    .setBackgroundButtonColorId(cursor.getInt(cursor.getColumnIndex(NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID)))
                    .setId(cursor.getLong(cursor.getColumnIndex(NUMEROS_COLUMN_ID)))
                    .setidJogoVO(cursor.getLong(cursor.getColumnIndex(NUMEROS_COLUMN_ID_JOGO_VO)))
                    // O SQLITE GRAVA BOOLEAN COMO 1 OU 0
                    .setAcertou(cursor.getInt(cursor.getColumnIndex(NUMEROS_COLUMN_ACERTOU)) == 1)
                    .setConcurso(cursor.getLong(cursor.getColumnIndex(NUMEROS_COLUMN_CONCURSO)))
                    .setNumeroJogado(cursor.getString(cursor.getColumnIndex(NUMEROS_COLUMN_NUMERO_JOGADO)))
                    .setTipoJogo(TipoJogo.valueOf(cursor.getString(cursor.getColumnIndex(NUMEROS_COLUMN_TIPO_JOGO))))
            );
        }
        cursor.close();
        db.close();
        return numeros;
    }
    //RETORNA UMA LISTA COM OS VOS DE JOGOS AGUARDANDO SORTEIO
    public List<JogoVO> naoConferidos(){
        List<JogoVO> jogos = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Same query and result as listarNaoConferidos.
        Cursor cursor = db.query(JOGO_TABLE, JOGO_TABLE_TODOS_CAMPOS, JOGO_COLUMN_STATUS_JOGO + " LIKE ?", new String[] {StatusJogo.AGUARDANDO_SORTEIO.toString()}, null, null, null);
        while (cursor.moveToNext()){
            JogoVO jogoVO = new JogoVO();
            // setId runs before getNumeroByJogo(jogoVO) is evaluated, since Java evaluates the
            // chain's receiver before its argument, so the number query sees the id.
            jogoVO.setTipoJogo(TipoJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_JOGO_TIPO))))
                    .setDataSorteio(new Date())
                    .setTotalAcertos(cursor.getInt(cursor.getColumnIndex(JOGO_COLUMN_TOTAL_ACERTOS)))
                    .setId(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_ID)))
                    .setConcurso(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_CONCURSO)))
                    .setStatusJogo(StatusJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_STATUS_JOGO))))
                    .setNumerosJogados(getNumeroByJogo(jogoVO));
            jogos.add(jogoVO);
        }
        db.close();
        cursor.close();
        return jogos;
    }
    //RETORNA UMA LISTA COM OS VOS DE JOGOS NAO ARQUIVADOS
    public List<JogoVO> naoArquivados(){
        List<JogoVO> jogos = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // NOT LIKE with ARQUIVADO's getStatusJogo text returns every other status, both awaiting
        // and checked bets.
        Cursor cursor = db.query(JOGO_TABLE, JOGO_TABLE_TODOS_CAMPOS, JOGO_COLUMN_STATUS_JOGO + " NOT LIKE ?", new String[] {StatusJogo.ARQUIVADO.getStatusJogo()}, null, null, null);
        while (cursor.moveToNext()){
            JogoVO jogoVO = new JogoVO();
            jogoVO.setTipoJogo(TipoJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_JOGO_TIPO))))
                    .setDataSorteio(new Date())
                    .setTotalAcertos(cursor.getInt(cursor.getColumnIndex(JOGO_COLUMN_TOTAL_ACERTOS)))
                    .setId(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_ID)))
                    .setConcurso(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_CONCURSO)))
                    .setStatusJogo(StatusJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_STATUS_JOGO))))
                    .setNumerosJogados(getNumeroByJogo(jogoVO));
            jogos.add(jogoVO);
        }
        db.close();
        cursor.close();
        return jogos;
    }
    //RETORNA UMA LISTA DE TODOS OS JOGOS SALVOS
    public List<JogoVO> listAll(){
        List<JogoVO> jogos = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // No filter or ORDER BY: every bet comes back in SQLite's row order.
        Cursor cursor = db.query(JOGO_TABLE, JOGO_TABLE_TODOS_CAMPOS, null, null, null, null, null);
        while (cursor.moveToNext()){
            JogoVO jogoVO = new JogoVO();
            jogoVO.setTipoJogo(TipoJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_JOGO_TIPO))))
                    .setDataSorteio(new Date())
                    .setTotalAcertos(cursor.getInt(cursor.getColumnIndex(JOGO_COLUMN_TOTAL_ACERTOS)))
                    .setId(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_ID)))
                    .setConcurso(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_CONCURSO)))
                    .setStatusJogo(StatusJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_STATUS_JOGO))))
                    .setNumerosJogados(getNumeroByJogo(jogoVO));
            jogos.add(jogoVO);
        }
        db.close();
        cursor.close();
        return jogos;
    }

    private int getBackgroundBotaoAcertou(TipoJogo tipoJogo) {
        // Maps each tipo to its highlighted button drawable; any tipo not listed gives 0.
        switch (tipoJogo){
            case LOTOFACIL:
                return R.drawable.background_button_lotofacil_select;
            case MEGASENA:
                return R.drawable.background_button_megasena_select;
            case LOTOMANIA:
                return R.drawable.background_button_lotomania_select;
            case QUINA:
                return R.drawable.background_button_quina_select;
        }
        return 0;
    }
}
