/*
 * Ten constants naming value kinds, declared in order from NULL to PRIMITIVE.
 */
package model;

public enum ValueType {
    NULL, INT, LONG, FLOAT, DOUBLE, BOOLEAN, CHAR, STRING, ALL, PRIMITIVE
}
