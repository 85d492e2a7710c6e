/*
 * Lists three request kinds, RDI, SYNC and PAGING, with no behaviour attached.
 */
package app.background;

public enum RequestType {
    RDI,
    SYNC,
    PAGING
}
