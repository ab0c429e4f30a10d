/*
 * Holds one draw result: the contest string, the draw date and the drawn numbers as a string
 * array, with plain void setters. getDezenas returns the stored array itself, so a caller that
 * edits its elements changes this object.
 */
package com.solmeren.lotericagerador.model.Resultados;

import java.util.Date;

public class MegasenaRes {

    private String Concurso;
    private Date Data;
    private String Dezenas[];

    public Date getData() {
        return Data;
    }

    public void setData(Date data) {
        Data = data;
    }

    public String[] getDezenas() {
        return Dezenas;
    }

    public void setDezenas(String[] dezenas) {
        Dezenas = dezenas;
    }

    public String getConcurso() {
        return Concurso;
    }

    public void setConcurso(String concurso) {
        Concurso = concurso;
    }
}
