/*
 * Declares an empty public class that has no fields, methods or constructors.
 */
package com.solmeren.lotericagerador.enums;

public class Servicos {
}
