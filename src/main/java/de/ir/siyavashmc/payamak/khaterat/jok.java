/*
 * Declares an empty public class with no fields or methods.
 */
package de.ir.siyavashmc.payamak.khaterat;

public class jok {
}
