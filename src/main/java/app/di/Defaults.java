/*
 * Holds a single shared Boolean constant, DEFAULT, set to true.
 */
package app.di;

public final class Defaults {
    public static final Boolean DEFAULT = true;
}
