/*
 * Raw ArrayList subtype that adds no members of its own.
 */
package app.util;

import java.util.ArrayList;

public final class ObjectList extends ArrayList {
}
