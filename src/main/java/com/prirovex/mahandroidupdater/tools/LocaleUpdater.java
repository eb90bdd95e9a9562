/*
 * Declares an empty class with no fields or methods.
 */
package com.prirovex.mahandroidupdater.tools;

public class LocaleUpdater {
}
