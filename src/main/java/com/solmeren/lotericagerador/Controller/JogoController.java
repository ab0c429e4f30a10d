/*
 * Stores games and their played numbers in two SQLite tables obtained through DBHelper: one row
 * per game in tbl_jogo and one row per played number in tbl_numeros_jogo, linked by id_jogo.
 * salvarJogo inserts the game, takes the generated row id and stamps it onto each NumeroJogo
 * before inserting the numbers. The list methods read game rows first and then call numerosByJogo
 * for each game to attach its numbers. Checking runs from conferirBilhetes through
 * jogosNaoConferidos to conferir, which gets the draw from SorteioController and, in one
 * transaction, sets the game to CONFERIDO and flags each matching number with the selected
 * drawable for the game's type. Status and type are written as text and read back with valueOf, so
 * the stored text must equal an enum constant name.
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
import java.util.List;

public class JogoController {

    /**
     * Schema for game rows. total_acertos is written as 0 on insert, and status_jogo and jogo_tipo
     * hold enum text that the readers pass to valueOf.
     */
    public static final String CREATE_TABLE_JOGO = "CREATE TABLE tbl_jogo " +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "concurso INTEGER NOT NULL," +
            "total_acertos INTEGER ," +
            "jogo_tipo TEXT NOT NULL ," +
            "data_sorteio DATE," +
            "status_jogo TEXT NOT NULL)";

    private static final String JOGO_TABLE = "tbl_jogo";
    private static final String JOGO_COLUMN_CONCURSO = "concurso";
    private static final String JOGO_COLUMN_DATA_SORTEIO = "data_sorteio";
    private static final String JOGO_COLUMN_STATUS_JOGO = "status_jogo";
    private static final String JOGO_COLUMN_JOGO_TIPO = "jogo_tipo";
    private static final String JOGO_COLUMN_TOTAL_ACERTOS = "total_acertos";
    private static final String JOGO_COLUMN_ID = "_id";

    /**
     * Schema for per-number rows. id_jogo holds tbl_jogo._id, and concurso and tipo_jogo are
     * copied from the game so conferir can match numbers without a join. numero_jogado is TEXT, so
     * sorting and matching compare strings, not numeric values.
     */
    public static final String CREATE_TABLE_NUMERO_JOGO = "CREATE TABLE tbl_numeros_jogo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "id_jogo INTEGER NOT NULL," +
            "numero_jogado TEXT," +
            "btn_color_background_id INTEGER NOT NULL," +
            "concurso INTEGER NOT NULL ," +
            "tipo_jogo TEXT NOT NULL," +
            "acertou BOOLEAN)";

    private static final String NUMEROS_TABLE = "tbl_numeros_jogo";
    private static final String NUMEROS_COLUMN_ID = "_id";
    private static final String NUMEROS_COLUMN_ID_JOGO_VO = "id_jogo";
    private static final String NUMEROS_COLUMN_TIPO_JOGO = "tipo_jogo";
    private static final String NUMEROS_COLUMN_CONCURSO = "concurso";
    private static final String NUMEROS_COLUMN_NUMERO_JOGADO = "numero_jogado";
    private static final String NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID = "btn_color_background_id";
    private static final String NUMEROS_COLUMN_ACERTOU = "acertou";

    /**
     * Six-column projection used by jogosNaoConferidos. The two list methods build their own
     * arrays with the same six columns.
     */
    private static final String[] JOGO_TABLE_TODOS_CAMPOS = {JOGO_COLUMN_ID, JOGO_COLUMN_CONCURSO,
            JOGO_COLUMN_TOTAL_ACERTOS, JOGO_COLUMN_DATA_SORTEIO, JOGO_COLUMN_STATUS_JOGO,
            JOGO_COLUMN_JOGO_TIPO};


    /**
     * Source of the SQLiteDatabase that each query and update in this class opens with
     * getWritableDatabase.
     */
    private DBHelper dbHelper;

    /**
     * Kept so checking code can build a SorteioController when it needs a draw.
     */
    private Context context;

    public JogoController(Context context) {

        this.context = context;
        this.dbHelper = new DBHelper(context);
    }

    /**
     * Inserts the game with zero hits and status AGUARDANDO_SORTEIO, then one row per number.
     * Returns true only when the game row and at least one number row were inserted, so an empty
     * number list returns false even though the game row stays. No transaction wraps the inserts,
     * so a failed number insert leaves the game and the earlier numbers stored.
     */
    public boolean salvarJogo(JogoVO jogoVO) {

        boolean inseriuJogo = false;
        boolean inseriuNumeros = false;
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues jogoValues = new ContentValues();
        jogoValues.put(JOGO_COLUMN_CONCURSO, jogoVO.getConcurso());
        jogoValues.put(JOGO_COLUMN_TOTAL_ACERTOS, 0);
        jogoValues.put(JOGO_COLUMN_STATUS_JOGO, StatusJogo.AGUARDANDO_SORTEIO.getStatusJogo());
        jogoValues.put(JOGO_COLUMN_JOGO_TIPO, jogoVO.getTipoJogo().toString());

        // insert returns -1 on failure. Otherwise it returns the new _id, which becomes id_jogo
        // for every number row.
        Long codigoGerado = db.insert(JOGO_TABLE, null, jogoValues);
        if (codigoGerado != -1) {
            inseriuJogo = true;
            // Writes the new id, a false hit flag, and the game's type and concurso into each
            // NumeroJogo. These are the caller's own objects, so they keep these values after the
            // call.
            for (NumeroJogo numerosJogos : jogoVO.getNumerosJogados()) {
                numerosJogos.setidJogoVO(codigoGerado);
                numerosJogos.setAcertou(false);
                numerosJogos.setTipoJogo(jogoVO.getTipoJogo());
                numerosJogos.setConcurso(jogoVO.getConcurso());
            }
            for (NumeroJogo numeroJogo : jogoVO.getNumerosJogados()) {

                ContentValues numeroValues = new ContentValues();

                // ContentValues stores the Boolean, and SQLite keeps it as the integer 1 or 0.
                numeroValues.put(NUMEROS_COLUMN_ACERTOU, numeroJogo.isAcertou());
                numeroValues.put(NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID, numeroJogo.getBackgroundButtonColorId());
                numeroValues.put(NUMEROS_COLUMN_ID_JOGO_VO, numeroJogo.getidJogoVO());
                numeroValues.put(NUMEROS_COLUMN_NUMERO_JOGADO, numeroJogo.getNumeroJogado());
                numeroValues.put(NUMEROS_COLUMN_TIPO_JOGO, numeroJogo.getTipoJogo().toString());
                numeroValues.put(NUMEROS_COLUMN_CONCURSO, numeroJogo.getConcurso());

                Long idNumeroJogo = db.insert(NUMEROS_TABLE, null, numeroValues);
                // A single successful insert sets the flag. With 6 numbers of which 5 fail, the
                // method still returns true.
                if (idNumeroJogo != -1) {
                    inseriuNumeros = true;
                }

            }
        }
        return inseriuJogo && inseriuNumeros;
    }

    /**
     * Returns every game whose status text differs from ARQUIVADO. Numbers are attached in a
     * second loop that starts after the cursor is closed, so only one cursor is open at a time.
     */
    public List<JogoVO> listAllNaoArquivados() {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        List<JogoVO> jogos = new ArrayList<>();
        String[] JOGO_TABLE_COLUMNS = {JOGO_COLUMN_CONCURSO, JOGO_COLUMN_DATA_SORTEIO, JOGO_COLUMN_ID, JOGO_COLUMN_JOGO_TIPO,
                JOGO_COLUMN_STATUS_JOGO, JOGO_COLUMN_TOTAL_ACERTOS};

        // The status is a bound argument. status_jogo is NOT NULL, so every row that is not
        // archived matches.
        Cursor cursor = db.query(JOGO_TABLE, JOGO_TABLE_COLUMNS, "status_jogo <> ?", new String[]{StatusJogo.ARQUIVADO.getStatusJogo()},
                null, null, null);

        while (cursor.moveToNext()) {
            System.out.println("CCCC");
            // Columns are looked up by name, so the order of the projection does not matter.
            // valueOf throws IllegalArgumentException if a stored status or type is not a constant
            // name.
            jogos.add(new JogoVO()
                    .setId(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_ID)))
                    .setConcurso(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_CONCURSO)))
                    .setStatusJogo(StatusJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_STATUS_JOGO))))
                    .setTipoJogo(TipoJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_JOGO_TIPO))))
                    .setTotalAcertos(cursor.getInt(cursor.getColumnIndex(JOGO_COLUMN_TOTAL_ACERTOS))));
        }
        cursor.close();
        for (JogoVO jogoVO : jogos) {
            jogoVO.setNumerosJogados(this.numerosByJogo(jogoVO));
        }
        return jogos;
    }

    /**
     * Same as listAllNaoArquivados but without a WHERE clause, so archived games are included.
     */
    public List<JogoVO> listAll() {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        List<JogoVO> jogos = new ArrayList<>();
        String[] JOGO_TABLE_COLUMNS = {JOGO_COLUMN_CONCURSO, JOGO_COLUMN_DATA_SORTEIO, JOGO_COLUMN_ID, JOGO_COLUMN_JOGO_TIPO,
                JOGO_COLUMN_STATUS_JOGO, JOGO_COLUMN_TOTAL_ACERTOS};
        Cursor cursor = db.query(JOGO_TABLE, JOGO_TABLE_COLUMNS, null, null, null, null, null);

        while (cursor.moveToNext()) {
            System.out.println("CCCC");
            jogos.add(new JogoVO()
                    .setId(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_ID)))
                    .setConcurso(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_CONCURSO)))
                    .setStatusJogo(StatusJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_STATUS_JOGO))))
                    .setTipoJogo(TipoJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_JOGO_TIPO))))
                    .setTotalAcertos(cursor.getInt(cursor.getColumnIndex(JOGO_COLUMN_TOTAL_ACERTOS))));
        }
        cursor.close();
        for (JogoVO jogoVO : jogos) {
            jogoVO.setNumerosJogados(this.numerosByJogo(jogoVO));
        }
        return jogos;
    }

    /**
     * Returns the number rows whose id_jogo equals the game's id. Only id, number, hit flag,
     * background id and id_jogo are read, so tipoJogo and concurso stay unset on the returned
     * objects unless a caller sets them.
     */
    public List<NumeroJogo> numerosByJogo(JogoVO jogoVO) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        List<NumeroJogo> numerosJogo = new ArrayList<>();
        // Sorting is by text: with "2", "10" and "33" stored unpadded, the order is "10", "2",
        // "33".
        Cursor cursor = db.query(NUMEROS_TABLE, new String[]{NUMEROS_COLUMN_ACERTOU, NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID,
                NUMEROS_COLUMN_ID, NUMEROS_COLUMN_ID_JOGO_VO, NUMEROS_COLUMN_NUMERO_JOGADO}, NUMEROS_COLUMN_ID_JOGO_VO + " = ?",
                new String[]{String.valueOf(jogoVO.getId())}, null, null, NUMEROS_COLUMN_NUMERO_JOGADO + " ASC", null);

        while (cursor.moveToNext()) {
            System.out.println("Adicionando item a lista de numeros por jogo");
            // SQLite guarda o BOOLEAN como 0/1
            numerosJogo.add(new NumeroJogo().setId(cursor.getLong(cursor.getColumnIndex(NUMEROS_COLUMN_ID)))
                    .setNumeroJogado(cursor.getString(cursor.getColumnIndex(NUMEROS_COLUMN_NUMERO_JOGADO)))
                    .setAcertou(cursor.getInt(cursor.getColumnIndex(NUMEROS_COLUMN_ACERTOU)) != 0)
                    .setBackgroundButtonColorId(cursor.getInt(cursor.getColumnIndex(NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID)))
                    .setidJogoVO(cursor.getLong(cursor.getColumnIndex(NUMEROS_COLUMN_ID_JOGO_VO))));
        }
        cursor.close();
        return numerosJogo;
    }

    /**
     * Loads every game, archived ones included, and fetches each game's draw only to print its
     * concurso and type. Nothing is written.
     */
    public void conferirJogos() {

        List<JogoVO> jogosNaoConferidos = this.listAll();
        System.out.println("Jogos não conferidos " + jogosNaoConferidos.size());

        for (JogoVO j : jogosNaoConferidos) {
            // A new SorteioController is built for each game.
            Sorteio sorteio = new SorteioController(this.context).getSorteioByConcurso(j);
            System.out.println("Concurso.: " + sorteio.getConcurso());
            System.out.println("Concurso.: " + sorteio.getTipoJogo());
        }
    }

    /**
     * Returns the games whose status matches AGUARDANDO_SORTEIO under LIKE, which ignores ASCII
     * letter case. Each game gets its numbers before it is added to the list. dataSorteio is set
     * to the current time, not read from the stored column.
     */
    public List<JogoVO> jogosNaoConferidos() {

        Log.i("Conferindo jogo", "Selecionado todos os jogos não conferidos");

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        List<JogoVO> jogosNaoConferidos = new ArrayList<>();

        Cursor cursor = db.query(JOGO_TABLE, JOGO_TABLE_TODOS_CAMPOS, JOGO_COLUMN_STATUS_JOGO + " LIKE ?",
                new String[]{StatusJogo.AGUARDANDO_SORTEIO.getStatusJogo()}, null, null, null);
        try {

            while (cursor.moveToNext()) {
                JogoVO jogo = new JogoVO();
                // The chain runs left to right, so setId runs before numerosByJogo(jogo) is
                // evaluated and the number query sees the loaded id.
                jogosNaoConferidos.add(jogo.setId(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_ID)))
                        .setTotalAcertos(cursor.getInt(cursor.getColumnIndex(JOGO_COLUMN_TOTAL_ACERTOS)))
                        .setTipoJogo(TipoJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_JOGO_TIPO))))
                        .setStatusJogo(StatusJogo.valueOf(cursor.getString(cursor.getColumnIndex(JOGO_COLUMN_STATUS_JOGO))))
                        .setConcurso(cursor.getLong(cursor.getColumnIndex(JOGO_COLUMN_CONCURSO)))
                        .setDataSorteio(new Date())
                        .setNumerosJogados(this.numerosByJogo(jogo)));
            }

        } finally {
            // Runs even if valueOf throws partway through the loop, so the handle and the cursor
            // are released on that path too.
            db.close();
            cursor.close();
        }
        Log.i("Lista", "Tamanho da Lista de Jogos não conferidos " + jogosNaoConferidos.size());

        return jogosNaoConferidos;
    }

    /**
     * Counts the pairs of played and drawn numbers whose strings are equal, then sets the game to
     * CONFERIDO with that total. Example: played "05", "12", "33" against drawn "12", "33", "40"
     * gives 2. A number that appears twice in the draw list counts twice.
     */
    public void atualizarJogosPorId(JogoVO jogoVO, Sorteio sorteio) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        List<NumerosSorteados> listaSorteio = sorteio.getNumerosSorteados();
        List<NumeroJogo> numeroJogoList = jogoVO.getNumerosJogados();

        int total = 0;

        for (NumeroJogo v : numeroJogoList) {
            for (NumerosSorteados ns : listaSorteio) {
                if (ns.getNumero().equals(v.getNumeroJogado())) {
                    total = total + 1;
                }
            }
        }

        ContentValues values = new ContentValues();
        values.put(JOGO_COLUMN_STATUS_JOGO, StatusJogo.CONFERIDO.getStatusJogo());
        values.put(JOGO_COLUMN_TOTAL_ACERTOS, total);
        // Matches by _id. The result is 0 when no row has that id.
        int linhasAfetadas = db.update(JOGO_TABLE, values, JOGO_COLUMN_ID + " = ?", new String[]{jogoVO.getId().toString()});
        Log.i("Atualização de Jogo", "Linhas Afetadas " + linhasAfetadas);
        db.close();
    }

    /**
     * Marks as hits, with the type's selected background, the rows of this game whose
     * numero_jogado matches a drawn number under LIKE. The WHERE clause uses only the game id and
     * the drawn number.
     */
    private void atualizarNumerosJogoPorJogo(JogoVO jogoVO, Sorteio sorteio) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        List<NumerosSorteados> listaSorteio = sorteio.getNumerosSorteados();
        List<NumeroJogo> numeroJogoList = jogoVO.getNumerosJogados();

        ContentValues values = new ContentValues();

        values.put(NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID, this.getBackgroundSelectForButtons(jogoVO.getTipoJogo()));
        values.put(NUMEROS_COLUMN_ACERTOU, true);

        for (NumeroJogo jogo : numeroJogoList) {

            for (NumerosSorteados ns : listaSorteio) {

                int linhasAfetadas = db.update(NUMEROS_TABLE, values, NUMEROS_COLUMN_ID_JOGO_VO +" =? AND "+
                                NUMEROS_COLUMN_NUMERO_JOGADO + " LIKE ?"
                        , new String[]{String.valueOf(jogoVO.getId()), ns.getNumero()});

                Log.i("Atualizando", "Linhas Afetadas " + linhasAfetadas);
            }
        }
        db.close();
    }

    /**
     * Works like atualizarNumerosJogoPorJogo but filters by each played number's concurso instead
     * of the game id. Matching numbers in any game with that concurso are marked.
     */
    private void conferirNumeroPorConcursoJogo(JogoVO jogoVO, Sorteio sorteio) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        List<NumerosSorteados> listaSorteio = sorteio.getNumerosSorteados();
        List<NumeroJogo> numeroJogoList = jogoVO.getNumerosJogados();

        for (NumeroJogo nj : numeroJogoList) {
            ContentValues values = new ContentValues();

            values.put(NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID, this.getBackgroundSelectForButtons(jogoVO.getTipoJogo()));
            values.put(NUMEROS_COLUMN_ACERTOU, true);
            for (NumerosSorteados ns : listaSorteio) {

                int linhasAfetadas = db.update(NUMEROS_TABLE, values, NUMEROS_COLUMN_CONCURSO + " =? AND "
                                + NUMEROS_COLUMN_NUMERO_JOGADO + " LIKE ? "
                        , new String[]{String.valueOf(nj.getConcurso()), ns.getNumero()});

                Log.i("Atualizando", "Linhas Afetadas " + linhasAfetadas);
            }
        }
        db.close();
    }

    /**
     * Changes only the status to ARQUIVADO, which hides the game from listAllNaoArquivados. Its
     * number rows stay.
     */
    public void arquivar(JogoVO jogoVO) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(JOGO_COLUMN_STATUS_JOGO, StatusJogo.ARQUIVADO.getStatusJogo());
        int res = db.update(JOGO_TABLE, values, JOGO_COLUMN_ID + " = ?", new String[]{String.valueOf(jogoVO.getId())});
        Log.i("Arquivando", "Total de jogos arquivados " + res);
        db.close();
    }

    /**
     * Deletes the game row by id, then its number rows through deleteNumeroJogo, which opens its
     * own handle from the same helper.
     */
    public void deleteJogo(JogoVO jogoVO) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int totalDeletado = database.delete(JOGO_TABLE, JOGO_COLUMN_ID + " = ?",
                new String[]{String.valueOf(jogoVO.getId())});
        Log.i("Exclusão", "Jogo Total de registro excluídos" + totalDeletado);
        deleteNumeroJogo(jogoVO);
        database.close();
    }

    /**
     * Adds one to concurso on the caller's object, resets each number to not hit with the type's
     * default background, and inserts the result as a new game. The old row is left as it was.
     * salvarJogo resets the hit flag but not the background, so the background is reset here.
     * Example: a game for concurso 2500 is saved again as 2501 with status AGUARDANDO_SORTEIO.
     */
    public void refazerParaProximoConcurso(JogoVO jogoVO) {
        jogoVO.setConcurso(jogoVO.getConcurso() + 1);
        for (NumeroJogo jogo : jogoVO.getNumerosJogados()) {
            jogo.setAcertou(false).setBackgroundButtonColorId(getBackgroundUnselectForButtons(jogoVO.getTipoJogo()));
        }
        salvarJogo(jogoVO);
    }

    /**
     * Deletes every number row whose id_jogo equals the game's id.
     */
    private void deleteNumeroJogo(JogoVO jogoVO) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int totalDeletado = database.delete(NUMEROS_TABLE, NUMEROS_COLUMN_ID_JOGO_VO + " = ?",
                new String[]{String.valueOf(jogoVO.getId())});
        Log.i("Exclusão", "Número Total de registro excluídos" + totalDeletado);
        database.close();
    }

    /**
     * Maps the game type to its selected-button drawable id. A type without a case returns 0, and
     * a null type makes the switch throw NullPointerException.
     */
    private int getBackgroundSelectForButtons(TipoJogo tipoJogo) {
        int background = 0;
        switch (tipoJogo) {
            case MEGASENA:
                background = R.drawable.background_button_megasena_select;
                break;
            case LOTOFACIL:
                background = R.drawable.background_button_lotofacil_select;
                break;
            case QUINA:
                background = R.drawable.background_button_quina_select;
                break;
            case LOTOMANIA:
                background = R.drawable.background_button_lotomania_select;
                break;
        }

        return background;
    }

    /**
     * Same mapping for the default, unselected drawable.
     */
    private int getBackgroundUnselectForButtons(TipoJogo tipoJogo) {
        int background = 0;
        switch (tipoJogo) {
            case MEGASENA:
                background = R.drawable.background_button_mesena_default;
                break;
            case LOTOFACIL:
                background = R.drawable.background_button_lotofacil_default;
                break;
            case QUINA:
                background = R.drawable.background_button_quina_default;
                break;
            case LOTOMANIA:
                background = R.drawable.background_button_lotomania_default;
                break;
        }

        return background;
    }

    /**
     * Rewrites hits, status, concurso and type on the row with the game's id and returns how many
     * rows changed.
     */
    private int updateJogo(JogoVO jogoVO) {

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues value = new ContentValues();

        value.put(JOGO_COLUMN_TOTAL_ACERTOS, jogoVO.getTotalAcertos());
        value.put(JOGO_COLUMN_STATUS_JOGO, jogoVO.getStatusJogo().toString());
        value.put(JOGO_COLUMN_CONCURSO, jogoVO.getConcurso());
        value.put(JOGO_COLUMN_JOGO_TIPO, jogoVO.getTipoJogo().toString());

        int registrosAfetados = db.update(JOGO_TABLE, value, JOGO_COLUMN_ID + " = ?", new String[]{String.valueOf(jogoVO.getId())});
        db.close();

        return registrosAfetados;
    }

    /**
     * Rewrites every column of the number row with the object's id from its fields. getTipoJogo
     * must be non-null or toString throws.
     */
    private int updateNumeroJogo(NumeroJogo numeroJogo) {

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        ContentValues value = new ContentValues();

        value.put(NUMEROS_COLUMN_CONCURSO, numeroJogo.getConcurso());
        value.put(NUMEROS_COLUMN_TIPO_JOGO, numeroJogo.getTipoJogo().toString());
        value.put(NUMEROS_COLUMN_ACERTOU, numeroJogo.isAcertou());
        value.put(NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID, numeroJogo.getBackgroundButtonColorId());
        value.put(NUMEROS_COLUMN_ID_JOGO_VO, numeroJogo.getidJogoVO());
        value.put(NUMEROS_COLUMN_NUMERO_JOGADO, numeroJogo.getNumeroJogado());
        int registrosAfetados = db.update(NUMEROS_TABLE, value, NUMEROS_COLUMN_ID + " = ?", new String[]{String.valueOf(numeroJogo.getId())});
        db.close();
        return registrosAfetados;

    }

    /**
     * Checks each game that is awaiting a draw through conferir. An exception on one game is
     * printed and the loop moves on to the next.
     */
    public void conferirBilhetes() {

        List<JogoVO> naoConferidos = jogosNaoConferidos();

        for (JogoVO v : naoConferidos) {
            try {
                conferir(v);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }

    /**
     * Compares numbers in memory, writes each hit row, and then writes the game. It repeats up to
     * 100 passes while any game is still awaiting a draw.
     */
    @Deprecated
    public void conferirBilhetes2(){
        int loop = 100;
        List<JogoVO> naoConferidos;
        do {
            naoConferidos = jogosNaoConferidos();
            // Declared once per pass, not per game, so after a failed lookup it still holds the
            // previous game's draw. The concurso check below keeps that draw from being applied to
            // this game.
            Sorteio sorteio = null;

            SorteioController sorteioController = new SorteioController(this.context);
            for (JogoVO vo : naoConferidos) {
                int totalAcertos = 0;
                System.out.println("Obtendo sorteio por Jogo");
                try {
                    sorteio = sorteioController.getSorteioByConcurso(vo);
                    System.out.println("tamanho da lista de sorteio " + sorteio.getNumerosSorteados().size());
                    for (NumeroJogo n : vo.getNumerosJogados()) {
                        for (NumerosSorteados ns : sorteio.getNumerosSorteados()) {
                            // Compares the number strings exactly. updateNumeroJogo opens and
                            // closes the database once for each hit it writes.
                            if (n.getNumeroJogado().equals(ns.getNumero())) {
                                n.setAcertou(true);
                                n.setBackgroundButtonColorId(getBackgroundSelectForButtons(vo.getTipoJogo()));
                                n.setTipoJogo(vo.getTipoJogo());
                                n.setConcurso(vo.getConcurso());
                                System.out.println("Acertou o numero " + ns.getNumero());
                                updateNumeroJogo(n);
                                totalAcertos++;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (sorteio != null) {
                        // Both values are compared with equals. The game is set to CONFERIDO only
                        // when the draw is for its own concurso.
                        if (sorteio.getConcurso().equals(vo.getConcurso())) {
                            vo.setTotalAcertos(totalAcertos);
                            vo.setStatusJogo(StatusJogo.CONFERIDO);
                            updateJogo(vo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            loop--;
        } while (naoConferidos.size() > 0 && loop > 0);
    }

    /**
     * Gets the draw for the game's concurso. A null draw or one whose id is not positive leaves
     * the game untouched and still awaiting. Otherwise, in one transaction, it sets the game to
     * CONFERIDO and then flags matching numbers. total_acertos is not written here.
     */
    public void conferir(JogoVO vo) {
        SQLiteDatabase database = this.dbHelper.getWritableDatabase();
        Sorteio sorteio = new SorteioController(this.context).getSorteioByConcurso(vo);
        if (sorteio != null && sorteio.getId() > 0) {
            database.beginTransaction();
            ContentValues contentValues = new ContentValues();
            //atualizando status do jogo.
            contentValues.put(JOGO_COLUMN_STATUS_JOGO,StatusJogo.CONFERIDO.getStatusJogo());
            int res = database.update(JOGO_TABLE,contentValues,JOGO_COLUMN_ID + " = ?", new String[]{String.valueOf(vo.getId())});
            // res is 0 when no row has the game's id. In that case no numbers change, but the
            // empty transaction still commits.
            if (res > 0) {
                //Atualizando a lista de Numeros Jogo.
                //Buscando numeros de jogos por concursos
                for (NumerosSorteados ns : sorteio.getNumerosSorteados()) {
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put(NUMEROS_COLUMN_BUTTON_BACKGROUND_COLOR_ID, getBackgroundSelectForButtons(vo.getTipoJogo()));
                    contentValues2.put(NUMEROS_COLUMN_ACERTOU, true);
                    // Matches by concurso, type and number, so the same numbers in every game of
                    // this concurso and type are marked. The number text must match exactly apart
                    // from ASCII case.
                    database.update(NUMEROS_TABLE, contentValues2, NUMEROS_COLUMN_CONCURSO + " = ? AND " + NUMEROS_COLUMN_TIPO_JOGO + " LIKE ? AND "
                            + NUMEROS_COLUMN_NUMERO_JOGADO + " LIKE ?", new String[]{vo.getConcurso().toString(), vo.getTipoJogo().toString(), ns.getNumero()});
                }
            }
            // Must come before endTransaction. Without it, endTransaction rolls back every update
            // made above.
            database.setTransactionSuccessful();
            database.endTransaction();
            database.close();
        }

    }

    /**
     * Opens the database and fetches the game's draw only to print its concurso. No row is
     * changed.
     */
    private void updateNumeros(JogoVO vo) {
        this.dbHelper.getWritableDatabase();
        Sorteio sorteio = new SorteioController(this.context).getSorteioByConcurso(vo);
        if (sorteio != null) {
            System.out.println(sorteio.getConcurso());
            System.out.println("==========================================");
        }
    }


}
