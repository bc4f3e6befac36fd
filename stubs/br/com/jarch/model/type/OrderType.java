// Stand-in for the OrderType enum of an outside library that is not used here: only the
// directions that ClauseOrderByUtils and FieldOrder read.
package br.com.jarch.model.type;

public enum OrderType {
    ASC, DESC
}
