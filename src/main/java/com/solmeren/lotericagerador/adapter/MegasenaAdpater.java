/*
 * Declares an empty public class in the adapter package, with no fields or methods.
 */
package com.solmeren.lotericagerador.adapter;

public class MegasenaAdpater {
}
