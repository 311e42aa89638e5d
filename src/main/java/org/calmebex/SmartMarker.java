/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package org.calmebex;

public interface SmartMarker {
}
