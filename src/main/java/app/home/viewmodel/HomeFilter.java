/*
 * Three constants naming the home file views: all, recent and favourite.
 */
package app.home.viewmodel;

public enum HomeFilter {
    ALL,
    RECENT,
    FAVOURITE
}
