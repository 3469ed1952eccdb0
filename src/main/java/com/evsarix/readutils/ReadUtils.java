/*
 * Declares an empty public class with no fields or methods.
 */
package com.evsarix.readutils;

public class ReadUtils {
}
