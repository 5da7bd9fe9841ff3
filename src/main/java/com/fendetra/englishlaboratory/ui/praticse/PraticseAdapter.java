/*
 * Declares PraticseAdapter as an empty class with no fields or methods.
 */
package com.fendetra.englishlaboratory.ui.praticse;

public class PraticseAdapter {}
