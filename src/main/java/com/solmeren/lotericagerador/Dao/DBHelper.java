/*
 * Creates and opens the dbloterias SQLite database at schema version 1, which holds played games
 * with their numbers and official draws with their numbers. SorteioController gets its connections
 * through this helper.
 */
package com.solmeren.lotericagerador.Dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {
    private static final int VERSAO_BANCO = 1;
    private static final String NOME_BANCO = "dbloterias";


    public DBHelper(Context context) {
        super(context, NOME_BANCO, null, VERSAO_BANCO);
    }

    /**
     * Runs only when the database file is first created and executes four CREATE TABLE statements.
     * None of them declares a foreign key, so rows are linked only by the id_jogo and id_sorteio
     * values the code writes.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE_JOGO = "CREATE TABLE tbl_jogo (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "concurso INTEGER NOT NULL," +
                "total_acertos INTEGER ," +
                "jogo_tipo TEXT NOT NULL ," +
                "data_sorteio DATE," +
                "status_jogo TEXT NOT NULL)";
        Log.i("Sql", CREATE_TABLE_JOGO);
        db.execSQL(CREATE_TABLE_JOGO);

        String CREATE_TABLE_NUMEROS_JOGO = "CREATE TABLE tbl_numeros_jogo (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id_jogo INTEGER NOT NULL," +
                "numero_jogado TEXT," +
                "btn_color_background_id INTEGER NOT NULL," +
                "concurso INTEGER NOT NULL ," +
                "tipo_jogo TEXT NOT NULL," +
                "acertou BOOLEAN" +
                ")";
        Log.i("Sql", CREATE_TABLE_NUMEROS_JOGO);
        db.execSQL(CREATE_TABLE_NUMEROS_JOGO);


        // This is the tbl_numeros_sorteado layout that is actually created; here concurso is TEXT,
        // while tbl_sorteio stores it as INTEGER.
        String CREATE_TABLE_NUMEROS_SORTEADO = "CREATE TABLE tbl_numeros_sorteado (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "numero_sorteado TEXT NOT NULL, " +
                "concurso TEXT NOT NULL," +
                "tipo_jogo TEXT NOT NULL," +
                "id_sorteio INTEGER NOT NULL)";
        Log.i("Sql", CREATE_TABLE_NUMEROS_SORTEADO);
        db.execSQL(CREATE_TABLE_NUMEROS_SORTEADO);

        String CREATE_TABLE_SORTEIO = "CREATE TABLE tbl_sorteio (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "tipo_jogo TEXT NOT NULL, " +
                "concurso INTEGER NOT NULL, " +
                "valor_premio TEXT NOT NULL, " +
                "data_sorteio TEXT NOT NULL)";
        Log.i("Sql", CREATE_TABLE_SORTEIO);
        db.execSQL(CREATE_TABLE_SORTEIO);

    }

    /**
     * This method is empty, so raising VERSAO_BANCO would call it without changing any table; a
     * schema change needs its statements added here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
