/*
 * Declares one lookup that takes an int concurso and returns a String array.
 */
package com.solmeren.lotericagerador.Consulta;

public interface Consulta {

    String[] consulta(int concurso);
}
