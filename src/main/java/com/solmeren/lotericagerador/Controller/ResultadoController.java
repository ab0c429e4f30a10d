/*
 * Stores draw results: one row per concurso and tipo in tbl_sorteio and one row per drawn number
 * in tbl_numeros_sorteado. save replaces any earlier result for the same concurso and tipo,
 * inserts the draw, then stamps each number with the new draw id, concurso and tipo before
 * inserting it. getSorteioByConcurso reads a draw back with its numbers, found by concurso and
 * tipo rather than by id_sorteio, and LoteriaController.conferirJogos uses it to check bets.
 */
package com.solmeren.lotericagerador.Controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solmeren.lotericagerador.Dao.DBHelper;
import com.solmeren.lotericagerador.enums.TipoJogo;
import com.solmeren.lotericagerador.model.sorteio.NumerosSorteados;
import com.solmeren.lotericagerador.model.sorteio.Sorteio;

import java.util.ArrayList;
import java.util.List;

public class ResultadoController {

    /**
     * Schema of draw results; tipo_jogo holds the enum's toString text, which getSorteioByConcurso
     * parses back with TipoJogo.valueOf.
     */
    public static final String CREATE_TABLE_SORTEIO = "CREATE TABLE tbl_sorteio (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "tipo_jogo TEXT NOT NULL, " +
            "concurso INTEGER NOT NULL, " +
            "valor_premio TEXT NOT NULL, " +
            "data_sorteio TEXT NOT NULL)";

    /**
     * concurso is TEXT here, unlike INTEGER in tbl_sorteio; this table's queries match it with
     * LIKE against the concurso as a string.
     */
    public static final String CREATE_TABLE_NUMEROS_SORTEADOS = "CREATE TABLE tbl_numeros_sorteado (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "numero_sorteado TEXT NOT NULL, " +
            "concurso TEXT NOT NULL," +
            "tipo_jogo TEXT NOT NULL," +
            "id_sorteio INTEGER NOT NULL)";

    private static final String SORTEIO_TABLE = "tbl_sorteio";
    private static final String SORTEIO_COLUMN_ID = "_id";
    private static final String SORTEIO_COLUMN_TIPO_JOGO = "tipo_jogo";
    private static final String SORTEIO_COLUMN_CONCURSO = "concurso";
    private static final String SORTEIO_COLUMN_VALOR_PREMIO = "valor_premio";
    private static final String SORTEIO_COLUMN_DATA_SORTEIO = "data_sorteio";
    private static final String [] COLUMNS_TABLE_SORTEIO = {
            SORTEIO_COLUMN_ID,
            SORTEIO_COLUMN_TIPO_JOGO,
            SORTEIO_COLUMN_CONCURSO,
            SORTEIO_COLUMN_VALOR_PREMIO,
            SORTEIO_COLUMN_DATA_SORTEIO};

    private static final String NUMEROS_SORTEADO_TABLE = "tbl_numeros_sorteado";
    private static final String NUMEROS_COLUMN_ID = "_id";
    private static final String NUMEROS_COLUMN_NUMERO_SORTEADO = "numero_sorteado";
    private static final String NUMEROS_CONCURSO = "concurso";
    private static final String NUMEROS_TIPO_JOGO = "tipo_jogo";
    private static final String NUMEROS_COLUMN_ID_SORTEIO = "id_sorteio";
    /**
     * Public projection of the drawn-number columns, read by name so their order does not matter.
     */
    public static final String [] COLUMNS_TABLE_NUMEROS_SORTEADOS = {
            NUMEROS_COLUMN_ID,
            NUMEROS_CONCURSO,
            NUMEROS_COLUMN_ID_SORTEIO,
            NUMEROS_TIPO_JOGO,
            NUMEROS_COLUMN_NUMERO_SORTEADO};

    private DBHelper dbHelper;
    private Context context;

    public ResultadoController(Context context){
        this.context = context;
        dbHelper = new DBHelper(context);
    }

    /*
    * APAGA O SORTEIO E OS NUMEROS JA SALVOS DO MESMO CONCURSO E TIPO DE JOGO, SALVANDO EM SEGUIDA
    * O SORTEIO E OS NUMEROS QUE FORAM ENCAMINHADOS NO ObjetoVo
     */
    public Long save(Sorteio sorteio){
        Long id = 0L;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Deleting first keeps one result per concurso and tipo: saving concurso 2500 QUINA twice
        // leaves one draw row and one set of numbers.
        db.delete(SORTEIO_TABLE, SORTEIO_COLUMN_CONCURSO + " = ? AND " +
                SORTEIO_COLUMN_TIPO_JOGO + " LIKE ?",
                new String[] {sorteio.getConcurso().toString(),
        sorteio.getTipoJogo().toString()});

        // Old numbers are removed by concurso and tipo, not by id_sorteio, so numbers tied to any
        // earlier draw row of that pair go too.
        db.delete(NUMEROS_SORTEADO_TABLE, NUMEROS_CONCURSO+" LIKE ?" + " AND "+
                        NUMEROS_TIPO_JOGO + " LIKE ?",
                new String[] {sorteio.getConcurso().toString(),
                        sorteio.getTipoJogo().toString()});

        ContentValues values = new ContentValues();
        values.put(SORTEIO_COLUMN_CONCURSO, sorteio.getConcurso());
        values.put(SORTEIO_COLUMN_DATA_SORTEIO, sorteio.getDataSorteio());
        values.put(SORTEIO_COLUMN_TIPO_JOGO, sorteio.getTipoJogo().toString());
        values.put(SORTEIO_COLUMN_VALOR_PREMIO, sorteio.getValorPremio());
        // The new draw id is needed before the numbers, which store it as id_sorteio.
        id = db.insert(SORTEIO_TABLE, null, values);
        for (NumerosSorteados n : sorteio.getNumerosSorteados()){
            // Changes the caller's NumerosSorteados objects: each gets the draw id, the concurso
            // as text and the tipo.
            n.setIdSorteio(id).setConcurso(sorteio.getConcurso().toString()).setTipoJogo(sorteio.getTipoJogo());
            saveNumerosSorteados(n);
        }
        db.close();
        return id;
    }

    /**
     * Returns the number row id from insert; save does not use it.
     */
    private Long saveNumerosSorteados(NumerosSorteados n) {
        Long res = 0L;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NUMEROS_COLUMN_ID_SORTEIO, n.getIdSorteio());
        values.put(NUMEROS_COLUMN_NUMERO_SORTEADO, n.getNumero());
        values.put(NUMEROS_CONCURSO, n.getConcurso());
        values.put(NUMEROS_TIPO_JOGO, n.getTipoJogo().toString());
        res = db.insert(NUMEROS_SORTEADO_TABLE, null, values);
        db.close();
        return res;
    }

    /**
     * Returns an empty new Sorteio, not null, when no draw matches; if several rows match, the
     * loop keeps the last one.
     */
    public Sorteio getSorteioByConcurso(String concurso, TipoJogo tipoJogo){
        Sorteio sorteio = new Sorteio();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // concurso and tipo are filtered, so several tipos may share a concurso.
        Cursor cursor = db.query(SORTEIO_TABLE, COLUMNS_TABLE_SORTEIO, SORTEIO_COLUMN_CONCURSO + " = ? AND " + SORTEIO_COLUMN_TIPO_JOGO + " LIKE ?", new String[] {concurso, tipoJogo.toString()}, null, null, null);
        while (cursor.moveToNext()){
            // Numbers come from concurso and tipo, not from this row's id.
            List<NumerosSorteados> ns = getNumerosSorteadoByConcurso(concurso, tipoJogo);
            sorteio = new Sorteio()
                        .setId(cursor.getLong(cursor.getColumnIndex(SORTEIO_COLUMN_ID)))
                        .setConcurso(cursor.getLong(cursor.getColumnIndex(SORTEIO_COLUMN_CONCURSO)))
                        .setTipoJogo(TipoJogo.valueOf(cursor.getString(cursor.getColumnIndex(SORTEIO_COLUMN_TIPO_JOGO))))
                        .setDataSorteio(cursor.getString(cursor.getColumnIndex(SORTEIO_COLUMN_DATA_SORTEIO)))
                        .setNumerosSorteados(ns)
                        .setValorPremio(cursor.getString(cursor.getColumnIndex(SORTEIO_COLUMN_VALOR_PREMIO)));
         }
        db.close();
        cursor.close();
        return sorteio;
    }

    /**
     * Drawn numbers of one concurso and tipo, in no set order since the query has no ORDER BY; an
     * unknown pair gives an empty list.
     */
    public List<NumerosSorteados> getNumerosSorteadoByConcurso(String concurso, TipoJogo tipoJogo){
        List<NumerosSorteados> numeros = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query(NUMEROS_SORTEADO_TABLE, COLUMNS_TABLE_NUMEROS_SORTEADOS, NUMEROS_CONCURSO + " LIKE ? AND " + NUMEROS_TIPO_JOGO + " LIKE ?", new String[] {concurso, tipoJogo.toString()}, null, null, null);
        while(cursor.moveToNext()){
            numeros.add(new NumerosSorteados()
                    .setIdSorteio(cursor.getLong(cursor.getColumnIndex(NUMEROS_COLUMN_ID_SORTEIO)))
                    .setId(cursor.getLong(cursor.getColumnIndex(NUMEROS_COLUMN_ID)))
                    .setNumero(cursor.getString(cursor.getColumnIndex(NUMEROS_COLUMN_NUMERO_SORTEADO)))
                    .setConcurso(cursor.getString(cursor.getColumnIndex(NUMEROS_CONCURSO)))
                    .setTipoJogo(TipoJogo.valueOf(cursor.getString(cursor.getColumnIndex(NUMEROS_TIPO_JOGO))))
            );
            System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        }
        cursor.close();
        return numeros;
    }

}
