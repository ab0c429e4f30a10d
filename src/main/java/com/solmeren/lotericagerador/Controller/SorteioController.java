/*
 * Persists lottery draws and their drawn numbers in SQLite and reads them back, using the tables
 * that DBHelper creates. salvar inserts a tbl_sorteio row only when no row with the same concurso
 * and tipo_jogo exists, then inserts one tbl_numeros_sorteado row per number, linked by
 * id_sorteio. getSorteioByConcurso finds a draw by concurso and type and fills in its numbers
 * through getNumerosBySorteio, which joins rows back by that id. Each method opens its own
 * database from the shared helper and closes it before returning, so no connection is held between
 * calls.
 */
package com.solmeren.lotericagerador.Controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solmeren.lotericagerador.Dao.DBHelper;
import com.solmeren.lotericagerador.enums.TipoJogo;
import com.solmeren.lotericagerador.model.jogo.JogoVO;
import com.solmeren.lotericagerador.model.sorteio.NumerosSorteados;
import com.solmeren.lotericagerador.model.sorteio.Sorteio;

import java.util.ArrayList;
import java.util.List;

public class SorteioController {
    public static final String CREATE_TABLE_SORTEIO = "CREATE TABLE tbl_sorteio (_id INTEGER PRIMARY KEY AUTOINCREMENT, tipo_jogo TEXT NOT NULL, concurso INTEGER NOT NULL, valor_premio TEXT NOT NULL, data_sorteio TEXT NOT NULL)";
    public static final String CREATE_TABLE_NUMEROS_SORTEADOS = "CREATE TABLE tbl_numeros_sorteado (_id INTEGER PRIMARY KEY AUTOINCREMENT, numero_sorteado TEXT NOT NULL, id_sorteio INTEGER NOT NULL)";
    //campos tabela sorteio
    private static final String SORTEIO_TABLE = "tbl_sorteio";
    private static final String SORTEIO_COLUMN_ID = "_id";
    private static final String SORTEIO_COLUMN_TIPO_JOGO = "tipo_jogo";
    private static final String SORTEIO_COLUMN_CONCURSO = "concurso";
    private static final String SORTEIO_COLUMN_VALOR_PREMIO = "valor_premio";
    private static final String SORTEIO_COLUMN_DATA_SORTEIO = "data_sorteio";
    private static final String[] COLUMNS_TABLE_SORTEIO = {SORTEIO_COLUMN_ID, SORTEIO_COLUMN_TIPO_JOGO,
            SORTEIO_COLUMN_CONCURSO, SORTEIO_COLUMN_VALOR_PREMIO, SORTEIO_COLUMN_DATA_SORTEIO};
    //campos tabela numerosSorteados
    private static final String NUMEROS_SORTEADO_TABLE = "tbl_numeros_sorteado";
    private static final String NUMEROS_COLUMN_ID = "_id";
    private static final String NUMEROS_COLUMN_ID_SORTEIO = "id_sorteio";
    private static final String NUMEROS_COLUMN_NUMERO_SORTEADO = "numero_sorteado";
    private static final String NUMEROS_COLUMN_CONCURSO = "concurso";
    private static final String NUMEROS_COLUMN_TIPO_JOGO = "tipo_jogo";
    /**
     * getNumerosBySorteio reads these columns; the concurso and tipo_jogo values that salvar
     * writes to number rows are not read back.
     */
    public static final String[] COLUMNS_TABLE_NUMEROS_SORTEADOS = {NUMEROS_COLUMN_ID, NUMEROS_COLUMN_ID_SORTEIO, NUMEROS_COLUMN_NUMERO_SORTEADO};

    private Context context;
    /**
     * There is one helper per controller, and every method calls getWritableDatabase on it and
     * closes the result itself.
     */
    private DBHelper dbHelper;

    public SorteioController(Context context) {
        this.context = context;
        this.dbHelper = new DBHelper(context);
    }

    /**
     * Saves only a concurso and type not yet stored. If one exists, its _id is copied into sorteio,
     * nothing is written, and false is returned. Returns true only when the draw row and at least
     * one number row were inserted, so an empty number list also yields false.
     */
    public boolean salvar(Sorteio sorteio) {

        boolean inseriuSorteio;
        boolean inseriuNumerosSorteados;
        // These are the bind values for the existence check; tipo_jogo is matched with LIKE
        // against the enum's toString, the same text this method stores.
        String[] argWhere = new String[]{String.valueOf(sorteio.getConcurso()), sorteio.getTipoJogo().toString()};
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        inseriuNumerosSorteados = false;
        inseriuSorteio = false;

        // Matches on concurso and tipo_jogo, so a stored draw of another tipo_jogo with the same
        // concurso does not count as existing.
        Cursor cursor = db.query(SORTEIO_TABLE, COLUMNS_TABLE_SORTEIO, SORTEIO_COLUMN_CONCURSO + " = ? AND " + SORTEIO_COLUMN_TIPO_JOGO + " LIKE ?", argWhere, null, null, null);
        if (cursor.moveToNext()) {
            Log.i("Id", "Setando id : ");
            sorteio.setId(cursor.getLong(cursor.getColumnIndex(SORTEIO_COLUMN_ID)));
        } else {

            Log.i("Sorteio", "Preenchendo o objeto do concurso " + sorteio.getConcurso());
            values.put(SORTEIO_COLUMN_TIPO_JOGO, sorteio.getTipoJogo().toString());
            values.put(SORTEIO_COLUMN_CONCURSO, sorteio.getConcurso());
            values.put(SORTEIO_COLUMN_VALOR_PREMIO, sorteio.getValorPremio());
            values.put(SORTEIO_COLUMN_DATA_SORTEIO, sorteio.getDataSorteio());
            // insert returns the new row id, or -1 on failure, so the > 0 check below counts any
            // error as not inserted.
            Long codigoGerado = db.insert(SORTEIO_TABLE, null, values);

            Log.i("Inserindo", "Codigo gerado : " + codigoGerado);
            if (codigoGerado > 0) {
                inseriuSorteio = true;
                // The new id is set on every number object first, so the caller's list holds the
                // foreign key even if a later number insert fails.
                for (NumerosSorteados ns : sorteio.getNumerosSorteados()) {
                    ns.setIdSorteio(codigoGerado);
                }
                for (NumerosSorteados ns : sorteio.getNumerosSorteados()) {
                    ContentValues valuesNumero = new ContentValues();
                    valuesNumero.put(NUMEROS_COLUMN_ID_SORTEIO, ns.getIdSorteio());
                    valuesNumero.put(NUMEROS_COLUMN_NUMERO_SORTEADO, ns.getNumero());
                    // concurso and tipo_jogo are also copied into each number row; the
                    // tbl_numeros_sorteado that DBHelper creates has both columns, with concurso
                    // as TEXT.
                    valuesNumero.put(NUMEROS_COLUMN_CONCURSO, sorteio.getConcurso());
                    valuesNumero.put(NUMEROS_COLUMN_TIPO_JOGO, sorteio.getTipoJogo().toString());
                    codigoGerado = db.insert(NUMEROS_SORTEADO_TABLE, null, valuesNumero);
                    Log.i("Inserindo", "Codigo gerado Numeros sorteados : " + codigoGerado);
                    // One successful number insert is enough to set the flag, so the method still
                    // returns true when only some numbers are stored.
                    if (codigoGerado > 0) {
                        inseriuNumerosSorteados = true;
                    }
                }
            }
        }
        db.close();
        cursor.close();
        // Both flags are already computed, so the non-short-circuit & gives the same result as &&.
        return inseriuNumerosSorteados & inseriuSorteio;
    }

    /**
     * Returns false without querying unless sorteio already has an id. The check row is found by
     * concurso alone (LIMIT 1). If such a row exists, the numbers are reloaded by sorteio's own
     * id, not the found row's id, and estaCompleto then judges the result. Example: a MEGASENA
     * draw with id 3 and six stored numbers yields true.
     */
    private boolean jaEstaAtualizado(Sorteio sorteio) {
        boolean resultado = false;
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        if (sorteio.getId() > 0) {
            String[] argWhere = new String[]{String.valueOf(sorteio.getConcurso())};
            Cursor cursor = db.query(SORTEIO_TABLE, COLUMNS_TABLE_SORTEIO, SORTEIO_COLUMN_CONCURSO + " = ?", argWhere, null, null, null, "1");
            if (cursor.moveToNext()) {
                sorteio.setNumerosSorteados(getNumerosBySorteio(sorteio));
            }
            resultado = estaCompleto(sorteio);
            db.close();
            cursor.close();
        }
        return resultado;
    }

    /**
     * Compares the number count with each type's draw size: 6 for MEGASENA, 15 for LOTOFACIL, 5
     * for QUINA and 20 for LOTOMANIA. An id of zero or less, any other type, or an exception such
     * as a null type or null list all give false.
     */
    boolean estaCompleto(Sorteio sorteio) {
        try {
            if (sorteio.getId() > 0) {

                switch (sorteio.getTipoJogo()) {
                    case MEGASENA:
                        return sorteio.getNumerosSorteados().size() == 6;
                    case LOTOFACIL:
                        return sorteio.getNumerosSorteados().size() == 15;
                    case QUINA:
                        return sorteio.getNumerosSorteados().size() == 5;
                    case LOTOMANIA:
                        return sorteio.getNumerosSorteados().size() == 20;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Loads the rows whose id_sorteio equals sorteio's id, and an id with no rows gives an empty
     * list. numero_sorteado is TEXT, so the ORDER BY is lexical: zero-padded values like '05' and
     * '12' sort in numeric order, and '00' comes first.
     */
    private List<NumerosSorteados> getNumerosBySorteio(Sorteio sorteio) {
        List<NumerosSorteados> numeros = new ArrayList<>();
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        String[] idSorteio = new String[]{String.valueOf(sorteio.getId())};
        Cursor cursor = db.query(NUMEROS_SORTEADO_TABLE, COLUMNS_TABLE_NUMEROS_SORTEADOS, NUMEROS_COLUMN_ID_SORTEIO + " = ?", idSorteio, null, null, NUMEROS_COLUMN_NUMERO_SORTEADO + " ASC");
        while (cursor.moveToNext()) {
            numeros.add(new NumerosSorteados()
                    .setId(cursor.getLong(cursor.getColumnIndex(NUMEROS_COLUMN_ID)))
                    .setNumero(cursor.getString(cursor.getColumnIndex(NUMEROS_COLUMN_NUMERO_SORTEADO)))
                    .setIdSorteio(cursor.getLong(cursor.getColumnIndex(NUMEROS_COLUMN_ID_SORTEIO)))
            );
        }
        db.close();
        cursor.close();

        return numeros;
    }

    /**
     * Looks up by vo's concurso and the getTipo() text of its type, using LIKE, and reads only the
     * first matching row. When nothing matches, sorteio keeps its constructed state and
     * getNumerosBySorteio still runs with its id. TipoJogo.valueOf needs the stored tipo_jogo to
     * equal an enum constant name exactly, or it throws.
     */
    public Sorteio getSorteioByConcurso(JogoVO vo) {
        Sorteio sorteio = new Sorteio();
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        String[] argWhere = new String[]{String.valueOf(vo.getConcurso()), vo.getTipoJogo().getTipo()};
        Cursor cursor = db.query(SORTEIO_TABLE, COLUMNS_TABLE_SORTEIO, SORTEIO_COLUMN_CONCURSO + " = ? AND " + SORTEIO_COLUMN_TIPO_JOGO + " like ?", argWhere, null, null, null);
        try {
            if (cursor.moveToNext()) {
                sorteio.setId(cursor.getLong(cursor.getColumnIndex(SORTEIO_COLUMN_ID)))
                        .setConcurso(cursor.getLong(cursor.getColumnIndex(SORTEIO_COLUMN_CONCURSO)))
                        .setDataSorteio(cursor.getString(cursor.getColumnIndex(SORTEIO_COLUMN_DATA_SORTEIO)))
                        .setTipoJogo(TipoJogo.valueOf(cursor.getString(cursor.getColumnIndex(SORTEIO_COLUMN_TIPO_JOGO))))
                        .setValorPremio(cursor.getString(cursor.getColumnIndex(SORTEIO_COLUMN_VALOR_PREMIO)));
            }
            sorteio.setNumerosSorteados(getNumerosBySorteio(sorteio));
        } finally {
            // This runs even when valueOf throws, so the cursor and database are closed on every
            // path.
            cursor.close();
            db.close();
        }

        return sorteio;
    }
}
